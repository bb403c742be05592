/*
 * Runs the BSA customer details step: it requests profile dropdown data through a service call and
 * fills the form from CustomerProfileResult events on the default EventBus. The fragment
 * subscribes for sticky events in onCreate and unsubscribes in onDestroy, so the subscription
 * outlives a single view. Code 2001 starts the request, 2002 fills the form, and 2007 and 2008
 * show an error; each of the last three removes its sticky event once it has been handled. Sticky
 * delivery at registration comes before onCreateView, so results that need the view are deferred
 * and then replayed from the sticky store once the view has been built.
 */
package com.welriren.mobilebanking.controllers.fragments.bsa;

import app.bsa.BsaBusinessLogic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.CustomerDetailsFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;
import api.service.ServiceDispatcher;

import app.ui.UiUtils;

import app.events3.CustomerProfileResult;

import app.logging.Logger;

public class CustomerDetailsFragment extends BaseFragment {
    public static final Logger log = Logger.initLogger("CustomerProfileFragment");
    public CustomerDetailsFragmentView view;
    /**
     * Kept from onCreate so that onCreateView and onDestroy use the same bus the fragment
     * registered on.
     */
    public EventBus eventBus;

    public CustomerDetailsFragment() {}

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        eventBus = EventBus.getDefault();
        // Registering a sticky subscriber delivers the latest sticky CustomerProfileResult at
        // once, while view is still null.
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "bsaRefreshDetailsStep2";
        view = new CustomerDetailsFragmentView(inflater, container, this);
        // A result that arrived before the view existed is still sticky; handle it now.
        CustomerProfileResult pending = eventBus.getStickyEvent(CustomerProfileResult.class);
        // 2001 is left out because onEvent runs it even without a view, and its case does not
        // remove the sticky event, so replaying it here would send the request a second time.
        if (pending != null && pending.code != 2001) {
            onEvent(pending);
        }
        return view.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(final CustomerProfileResult result) {
        // Results need the view; until it exists they stay sticky and are handled in onCreateView.
        if (view == null && result.code != 2001) {
            return;
        }
        switch (result.code) {
            // 2001 needs no view and only uses the activity, which must be a BaseActivity for the
            // cast below to succeed.
            case 2001:
                // callback received for customer profile information
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        int requestCode = result.code;
                        BsaBusinessLogic bsaBusinessLogic = BsaBusinessLogic.getInstance();

                        // The listener is started with the 2001 code, the adapter takes the shared
                        // pendingRequestId as its request code, and pendingRequests is increased
                        // before execute, so that counter already includes this call when it runs.
                        bsaBusinessLogic.startListening(requestCode);
                        CallbackAdapter serviceAdapter = new CallbackAdapter(ServiceModule.Bsa, ServiceEndpoint.getCustomerProfileDropDown);
                        serviceAdapter.setRequestCode(bsaBusinessLogic.pendingRequestId);
                        ServiceDispatcher dispatcher = serviceAdapter.createHolder();
                        bsaBusinessLogic.pendingRequests++;
                        dispatcher.execute();
                        UiUtils.showProgress(getActivity(), true, false);
                        return 1;
                    }
                }, false);
                break;
            case 2002:
                // Hides the progress indicator shown when the 2001 request was sent.
                UiUtils.showProgress(getActivity(), false, false);
                // populate form
                view.populateForm(result.profile, result.alienStatus, false);
                //Remove sticky event after pre-populate the data
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 2007:
                UiUtils.closePopup2();
                // The fallback text is used when result.text is null or empty, because
                // TextUtils.isEmpty covers both.
                String errorMessage = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                if (!TextUtils.isEmpty(result.text)) {
                    errorMessage = result.text;
                }
                view.showErrorMessage(errorMessage, false, false);
                UiUtils.showProgress(getActivity(), false, false);
                //Remove sticky event after display error message
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 2008:
                UiUtils.closePopup2();
                // Code 2008 always shows the fixed text and ignores result.text.
                view.showErrorMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false,
                        false);
                UiUtils.showProgress(getActivity(), false, false);
                //Remove sticky event after display error message
                EventBus.getDefault().removeStickyEvent(result);
                break;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Every item returns true; only home finishes the activity.
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return true;
    }

    public CustomerDetailsFragment(int i) {}
}
