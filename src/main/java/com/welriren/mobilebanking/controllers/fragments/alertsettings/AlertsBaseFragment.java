/*
 * Base fragment for the alert-settings screens that uses sticky event-bus events to check whether
 * the contact in its arguments has a registered P2P token. A code-2063 event stores its parent
 * request in pendingEvent and requests the tokens under code 2064. The 2064 reply compares each
 * token's contact id with the id of the "value" argument model, then re-posts the stored message
 * and code with that flag. The fragment subscribes in onCreate and onResume and unsubscribes in
 * onPause. UpdateAlertContactSettingsFragment and UpdateAlertEmailFragment call super.onEvent
 * before handling their own codes.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;

import app.adapter.CallbackAdapter;
import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.p2p.P2PRegisteredTokensModel;
import com.welriren.mobilebanking.views.BaseView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlertsBaseFragment extends BaseFragment {
  /**
   * Set by a code-2063 event and read when the 2064 reply arrives. It is replaced with an empty
   * request after every 2064 event, whether or not anything was posted.
   */
  public AlertSettingsRequest pendingEvent;

  public AlertsBaseFragment() {}

  /**
   * The argument is ignored; subclasses construct through super(0).
   */
  public AlertsBaseFragment(int i) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Guarded because EventBus.register throws if this subscriber is already registered, and
    // onResume repeats the same registration.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public BaseView getBaseView() {
    // Returns null. UpdateAlertContactSettingsFragment overrides this to return its content view.
    return null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // While unregistered, sticky events are kept by the bus and delivered when onResume registers
    // again.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Sticky, so a request posted before registration is still delivered on register. The
   * removeStickyEvent call at the end stops it from being delivered again.
   */
  @Subscribe(sticky = true)
  public void onEvent(AlertSettingsRequest request) {
    switch (request.code) {
      // Registered P2P tokens arrived: re-post the pending event, flagged with whether this contact is registered.
      case 2064: {
        // Nothing is re-posted unless the arguments hold a "value" model. For example, with no
        // arguments only the pendingEvent reset below happens.
        Bundle bundle = getArguments();
        boolean isRegistered = false;
        AlertDeliverySettingsModel model = null;

        if (bundle != null) {
          if (bundle.containsKey("value")) {
            model = (AlertDeliverySettingsModel) bundle.get("value");
          }

          if (model != null) {
            // Both branches post the same request. With no token list, isRegistered stays false,
            // so the stored event is re-posted as unregistered.
            if (request.registeredTokens != null) {
              for (P2PRegisteredTokensModel tokensModel : request.registeredTokens) {
                // Each token's contact id is compared with the model id, and the loop stops at the
                // first match.
                if (tokensModel.getZelleContact().getId().equals(model.getId())) {
                  isRegistered = true;
                  break;
                }
              }
              EventBus.getDefault().post(new AlertSettingsRequest(pendingEvent.message, pendingEvent.code, isRegistered));
            } else {
              EventBus.getDefault().post(new AlertSettingsRequest(pendingEvent.message, pendingEvent.code, isRegistered));
            }
          }
        }
        pendingEvent = new AlertSettingsRequest();
      }
      break;
      // Remember the event to answer later and request the registered P2P tokens.
      case 2063: {
        ((BaseActivity) getActivity()).callService(new Callable() {
          // Runs through the host's callService, so getActivity() must be a BaseActivity.
          @Override
          public Object call() {
            UiUtils.closePopup2();
            UiUtils.showProgress(getActivity(), true, false);

            // Saved before the token request goes out, so the 2064 branch can re-post it.
            pendingEvent = request.parentRequest;
            P2PServiceManager p2pServiceManager = P2PServiceManager.getInstance();
            // The executor takes its request code from the manager right after this registration,
            // which ties the token request to code 2064.
            p2pServiceManager.register(2064);
            CallbackAdapter executor = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getTokens);
            executor.setRequestCode(p2pServiceManager.requestCode);
            executor.createHolder().execute();
            return 1;
          }
        }, false);
      }
      break;
    }

    // Removed after any code, including ones this switch ignores, so a subclass's super call has
    // already cleared it from the sticky store.
    EventBus.getDefault().removeStickyEvent(request);
  }
}
