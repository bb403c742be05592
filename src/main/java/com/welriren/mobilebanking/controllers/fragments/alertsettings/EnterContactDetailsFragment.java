/*
 * Handles entry of a new alert contact inside AddContactActivity, setting adobePageName to the
 * email or mobile variant from the activity's isEmailProfile flag. Sticky AlertSettingsRequest
 * events drive it. Code 2035 enrolls the entered value through AlertSettingsBusinessLogic. Codes
 * 2036 and 2061 set the activity's resultRequested flag and switch to fragment 1, passing a
 * formatted phone number or an email. Codes 2010 and 2011 hide progress and report the message. It
 * registers with the bus in onCreate and onResume, unregisters in onPause, and removes each event
 * it receives from the sticky store.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;
import app.alerts.AlertSettingsUtils;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.EnterContactDetailsFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterContactDetailsFragment extends BaseFragment {

  public EnterContactDetailsFragmentView contentView;

  public EnterContactDetailsFragment() {}

  public EnterContactDetailsFragment(int i) {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The host is cast to AddContactActivity here and in several handlers, so any other host
    // activity causes a ClassCastException.
    if (((AddContactActivity) getActivity()).isEmailProfile) {
      adobePageName = "alertEnrollEmailStep1";
    } else {
      adobePageName = "alertEnrollMobileStep1";
    }
    // The view gets this fragment as its controller and is kept in contentView, which onPause and
    // getBaseView read.
    contentView = new EnterContactDetailsFragmentView(inflater, container, this);
    return contentView.rootView;
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Closes any open popup and the soft keyboard when the fragment leaves its activity.
    UiUtils.closePopup2();
    UiUtils.hideSoftKeyboard2(getActivity());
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
    EventBus.getDefault().unregister(this);
    // Uses contentView's context, so this relies on onCreateView having run before the fragment
    // pauses.
    UiUtils.hideSoftKeyboard2((AddContactActivity) contentView.rootView.getContext());
  }

  @Override
  public final BaseView getBaseView() {
    return contentView;
  }

  /**
   * Sticky delivery lets a request posted before onResume registration still reach this fragment.
   */
  @Subscribe(sticky = true)
  public void onEvent(final AlertSettingsRequest request) {
    switch (request.code) {
      case 2035: {
        ((BaseActivity) getActivity()).callService(new Callable() {
          // Popups are closed and progress is shown before enrollment starts. The 2010/2011
          // handlers hide that progress again.
          @Override
          public Object call() {
            UiUtils.closePopup2();
            UiUtils.showProgress(getActivity(), true, false);

            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
            // Registers 2035, the code of this request, before enrollContact sends the message and
            // alertId together with adobePageName.
            alertSettingsBusinessLogic.register(request.code);
            alertSettingsBusinessLogic.enrollContact(request.message, request.alertId, adobePageName);
            return 1;
          }
        }, false);
      }
      break;
      case 2010: {
        UiUtils.showProgress(getActivity(), false, false);
        // Priorities 40186 and 40185 get an alert dialog. 40035, 40039, 40042 and 40044 are
        // re-posted as code 2037 with the same message. Any other priority shows a popup anchored
        // to the activity toolbar.
        if (request.priority == 40186 || request.priority == 40185) {
          AlertSettingsUtils.showAlertMessage(getActivity(), request.message);
        } else if (request.priority == 40035 || request.priority == 40039 || request.priority == 40042 || request.priority == 40044) {
          EventBus.getDefault().post(new AlertSettingsRequest(2037, request.message));
        } else {
          Toolbar toolbar = ((AddContactActivity) getActivity()).activityView.toolbar;
          UiUtils.showOrUpdatePopup(getActivity(), request.message, toolbar);
        }
      }
      break;
      case 2036: {
        ((AddContactActivity) getActivity()).resultRequested = true;
        UiUtils.showProgress(getActivity(), false, false);
        Bundle bundle = new Bundle();
        // The raw message goes through formatPhoneNumber before it is stored under "phone_number";
        // the email case below stores the message unchanged.
        bundle.putString("phone_number", AlertSettingsUtils.formatPhoneNumber(request.message));

        // With no fragmentSwitcher the flag is still set and progress hidden, but no switch
        // happens.
        if (fragmentSwitcher != null) {
          fragmentSwitcher.switchFragment(1, bundle);
        }
      }
      break;
      case 2011: {
        UiUtils.showProgress(getActivity(), false, false);
        Toolbar toolbar = ((AddContactActivity) getActivity()).activityView.toolbar;
        UiUtils.showOrUpdatePopup(getActivity(), request.message, toolbar);
      }
      break;
      case 2061: {
        ((AddContactActivity) getActivity()).resultRequested = true;
        UiUtils.showProgress(getActivity(), false, false);
        Bundle bundle = new Bundle();
        bundle.putString("email", request.message);

        if (fragmentSwitcher != null) {
          fragmentSwitcher.switchFragment(1, bundle);
        }
      }
      break;
    }

    // Every received code, including ones the switch ignores, is cleared from the sticky store.
    EventBus.getDefault().removeStickyEvent(request);
  }
}
