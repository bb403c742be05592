/*
 * Runs the payment review step and reacts to sticky PaymentEvent results on the default EventBus.
 * Codes 912 and 914 start an add or an edit through the PaymentsBusinessLogic singleton. Codes 917
 * and 930 write confirmation data into the TransferSubmissionModel held in the fragment arguments,
 * then switch to fragment index 2. The error codes hide progress and pass through
 * showTransferError. Registration happens in onCreate and is undone in onDestroy, so results still
 * arrive while the fragment is paused. The home menu item switches back to index 0 with the same
 * arguments.
 */
package com.welriren.mobilebanking.controllers.fragments.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.payments.PaymentsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentReviewFragmentView;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;
import app.alerts.AnalyticsTracker;
import app.events3.PaymentEvent;
import app.logging.Logger;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

/**
 * Review screen for a payment. It sends the submit or modify request and handles the results,
 * which all arrive as PaymentEvent events on the default EventBus.
 */
public class PaymentReviewFragment extends BaseFragment {

    public static final Logger log = Logger.initLogger("TransferReviewFragment");
    /**
     * Built in onCreateView and null before that; getBaseView, the error codes and
     * showTransferError all use it.
     */
    public PaymentReviewFragmentView reviewView;
    /**
     * Kept so onDestroy unregisters from the same bus instance that onCreate registered with.
     */
    public EventBus eventBus;

    public PaymentReviewFragment() {}

    /**
     * The int argument is ignored, so this builds the same fragment as the no-argument
     * constructor.
     */
    public PaymentReviewFragment(int i) {}

    @Override
    public final BaseView getBaseView() {
        return reviewView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would never see the home item.
        this.setHasOptionsMenu(true);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a SchedulePaymentActivity or this cast throws ClassCastException. The
        // edit flow only sets the page name, while the new-payment flow also sends a page view at
        // once.
        if(((SchedulePaymentActivity)getActivity()).isScheduleRequest()){
            adobePageName = "externalPaymentsEditReviewStep2" ;
        } else{
            adobePageName = "externalPaymentsReviewStep2" ;
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:externalPaymentsReviewStep2"));
        }
        reviewView = new PaymentReviewFragmentView(inflater, container, this);
        return reviewView.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Sticky, so a result posted before registration is still delivered. Only 912, 914, 917, 918,
     * 920 and 930 remove their event; the other codes stay sticky and are delivered again on the
     * next registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(PaymentEvent response) {
        // submission is used by 912 and 914, payload by 917 and 930; other codes use priority and
        // message.
        TransferSubmissionModel submissionModel = response.submission;
        Serializable payload = response.payload;
        switch (response.code) {
            case 912:
                // submit the reviewed transfer
                EventBus.getDefault().removeStickyEvent(response);
                try {
                    PaymentsBusinessLogic businessLogic = PaymentsBusinessLogic.getInstance();
                    // The result code is registered on the singleton before the request starts;
                    // the modify path uses 929 instead of 913.
                    businessLogic.register(913);
                    businessLogic.addPayment(submissionModel);
                } catch (Exception e) {
                    // Any exception from getInstance, register or addPayment is only logged. No
                    // error is shown and progress is not touched.
                    ErrorLogger.logError(e, new StringBuilder("Method:callTransferSubmitWS(), Type:transfer service error: "));
                }
                break;

            case 914:
                // modify the reviewed transfer
                EventBus.getDefault().removeStickyEvent(response);
                try {
                    PaymentsBusinessLogic businessLogic = PaymentsBusinessLogic.getInstance();
                    businessLogic.register(929);
                    businessLogic.editPayment(submissionModel);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callModifyTransferWS(), Type:modify transfer service error: "));
                }
                break;

            // Priorities 40185 and 40186 show a plain alert and all others go to
            // showTransferError. This event is not removed, so it stays sticky.
            case 915:
                UiUtils.showProgress(getActivity(), false, false);
                if (response.priority != 40186 && response.priority != 40185) {
                    showTransferError(response.priority, response.message);
                } else {
                    AlertSettingsUtils.showAlertMessage(getActivity(), response.message);
                }
                break;

            // These three codes share one error path and are not removed from the sticky store.
            case 916:
            case 931:
            case 932:
                UiUtils.showProgress(getActivity(), false, false);
                showTransferError(response.priority, response.message);
                break;

            case 917:
                // With any other payload nothing runs and the event stays sticky.
                if (payload instanceof ExternalAccountDetails) {
                    // transfer confirmation success
                    ExternalAccountDetails externalAccountDetails = (ExternalAccountDetails) payload;
                    String ealpid = externalAccountDetails.getEalpid();
                    String fromAccountBalance = externalAccountDetails.getFromAccountNumber();
                    String toAccountBalance = externalAccountDetails.getToAccountNumber();

                    // getArguments returns the fragment's own bundle, so this puts the updated
                    // model back into the arguments. When there are no arguments, switchFragment
                    // receives null.
                    Bundle bundleClonedData = getArguments();
                    if (getArguments() != null) {
                        // Expects a TransferSubmissionModel stored under "TransferSubmitModel";
                        // setConfirmationNumber is called on it with no null check.
                        TransferSubmissionModel model = (TransferSubmissionModel) getArguments()
                                .getSerializable("TransferSubmitModel");
                        model.setConfirmationNumber(ealpid);
                        model.setFromAccountBalance(fromAccountBalance);
                        model.setToAccountBalance(toAccountBalance);
                        bundleClonedData.putSerializable("TransferSubmitModel", model);
                    }
                    UiUtils.showProgress(getActivity(), false, false);
                    // The switch happens before the sticky event is removed.
                    fragmentSwitcher.switchFragment(2, bundleClonedData);
                    EventBus.getDefault().removeStickyEvent(response);
                }
                break;

            case 918:
                showTransferError(response.priority, response.message);
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(response);
                break;

            case 920:
                // A fixed outage dialog is shown, and showTransferError may then open a second
                // dialog with the response message.
                reviewView.showErrorDialog("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                showTransferError(response.priority, response.message);
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(response);
                break;

            case 930:
                if (payload instanceof ExternalAccountDetails) {
                    String ealpid = ((ExternalAccountDetails) payload).getEalpid();
                    Bundle formData = getArguments();
                    if (getArguments() != null) {
                        TransferSubmissionModel model = (TransferSubmissionModel) getArguments()
                                .getSerializable("TransferSubmitModel");
                        // Unlike 917, only the ealpid is copied, through setEalpid, and no
                        // balances are set.
                        model.setEalpid(ealpid);
                        formData.putSerializable("TransferSubmitModel", model);
                    }
                    UiUtils.showProgress(getActivity(), false, false);
                    fragmentSwitcher.switchFragment(2, formData);
                    EventBus.getDefault().removeStickyEvent(response);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Progress is always hidden first. For example, priority 50011 opens the incremented-date
     * dialog, 40185 shows an alert, and 12 closes any popup and then shows an error dialog.
     */
    public final void showTransferError(int priority, String message) {
        // Transfer error response
        UiUtils.showProgress(getActivity(), false, false);
        if (priority == 40186 || priority == 40185) {
            AlertSettingsUtils.showAlertMessage(getActivity(), message);
        } else if (priority == 50011) {
            reviewView.showIncrementedDateDialog(message);
        } else {
            UiUtils.closePopup2();
            reviewView.showErrorDialog(message, false, false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                // Passes the same arguments back to index 0; after 917 or 930 these already hold
                // the updated model.
                fragmentSwitcher.switchFragment(0, getArguments());

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
