/*
 * Drives a payment-cancel screen that listens on the default EventBus between onCreateView or
 * onResume and onPause. Sticky PaymentEvent codes pick the step. Code 933 sends the LPEA cancel
 * request and keeps the submission on the payments logic. Code 934 switches to fragment 2 with the
 * arguments bundle. Codes 303 and 935 show the event's message, codes 305 and 936 show a fixed
 * unavailability message, and both pairs hide progress.
 */
package com.welriren.mobilebanking.controllers.fragments.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.payments.PaymentsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentCancelFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;
import app.events3.PayeeRequest;
import app.events3.PaymentEvent;
import app.logging.Logger;
import app.ui.UiUtils;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import unnamed.ErrorLogger;

/**
 * Payment cancel screen. The action mode selects both the view built in onCreateView and the
 * home-button behaviour. Each instance reads its own copy back from the arguments in onCreate.
 */
public class PaymentCancelFragment extends BaseFragment {

    public static final Logger LOG = Logger.initLogger("PaymentCancelFragment");
    public PaymentCancelFragmentView view;

    /**
     * Static and shared across instances; the value of the latest step is the fallback when the
     * arguments hold none. Values 1 to 3 select a home action; any other value still consumes home
     * but does nothing.
     */
    public static int actionMode;
    private int instanceActionMode;

    public PaymentCancelFragment() {}

    public PaymentCancelFragment(int i) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Falls back to the static value when there are no arguments or no "cancel_page_type" key.
        // For example, arguments without the key and actionMode 2 give instanceActionMode 2.
        instanceActionMode = args != null ? args.getInt("cancel_page_type", actionMode) : actionMode;
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            // Without a "pageName" argument, adobePageName keeps whatever value it already held.
            if (args.containsKey("pageName")) {
                adobePageName = getArguments().getString("pageName");
            }
        }

        // Reads instanceActionMode, which the lifecycle has already set because onCreate runs
        // before onCreateView.
        view = new PaymentCancelFragmentView(inflater, container, this, instanceActionMode);
        // Registered here once the view exists and again in onResume behind an isRegistered
        // check, so both paths can run without a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Home is consumed for every mode, so super sees only other items.
        if (item.getItemId() == android.R.id.home) {
            // Mode 1 casts the host to PaymentCancelActivity, so that mode requires that activity.
            if(instanceActionMode == 1){
                ((PaymentCancelActivity)getActivity()).finishWithTransferCancel();
            }
            else if (instanceActionMode == 2){
                view.handleBackButtonClicked();
            }
            else if (instanceActionMode == 3){
                view.handleDoneButtonClickEvent();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unconditional, which relies on onCreateView or onResume having registered before every
        // pause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe()
    public void onEvent(PayeeRequest request) {
        if (request.type == 8) {
            LOG.getClass();
            TransferTransactionModel transactionModel = (TransferTransactionModel) request.payload;
            Bundle bundle = new Bundle();
            bundle.putSerializable("scheduled_model", transactionModel);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PaymentEvent request) {

        switch (request.code) {
            case 935:
            case 303: {
                LOG.getClass();
                String message = request.message;
                // A priority of 50011 shows the message in an alert dialog; any other priority
                // shows it as an inline error.
                if (request.priority == 50011) {
                    UiUtils.showProgress(getActivity(), false, false);
                    view.showAlertDialog(message);
                } else {
                    view.showErrorMessage(message, false, false);
                }
                // Progress is hidden after both branches.
                UiUtils.showProgress(getActivity(), false, false);
                break;
            }

            case 934: {

                // These are the fragment's own arguments rather than a copy. When they are null,
                // switchFragment receives null.
                Bundle lpeaData = getArguments();

                if (getArguments() != null) {
                    lpeaData.putSerializable("scheduled_model", (LPEATransactionModel) getArguments().getSerializable("scheduled_model"));
                }
                UiUtils.showProgress(getActivity(), false, false);
                fragmentSwitcher.switchFragment(2, lpeaData);
            }
            break;

            case 936:
            case 305: {
                LOG.getClass();
                view.showErrorMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                UiUtils.showProgress(getActivity(), false, false);
                break;
            }

            case 933: {
                LOG.getClass();
                PaymentsBusinessLogic logic = PaymentsBusinessLogic.getInstance();
                // The logic is registered with 933 before sending, and its requestId tags the
                // cancel request.
                logic.register(933);
                CallbackAdapter cancelRequest = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.cancelLPEAPayment);
                // The event's text field becomes the request body as given.
                cancelRequest.setRequestBody(request.text);
                ErrorLogger.sendRequest(cancelRequest, logic.requestId);
                // The submission is kept on the shared logic instance after the request has been
                // sent.
                logic.pendingTransfer = request.submission;
            }
            break;
        }

        // Runs for every code, including those the switch ignores, so no PaymentEvent is
        // redelivered on a later registration.
        EventBus.getDefault().removeStickyEvent(request);
    }

}
