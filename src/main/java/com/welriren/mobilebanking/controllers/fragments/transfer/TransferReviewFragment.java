package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.transfer.TransferReviewModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferReviewFragmentView;

import app.events.TransferBusinessLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.AnalyticsTracker;

import app.events3.TransferFormState;

import app.logging.Logger;

import unnamed.ErrorLogger;

/**
 * Review step of a transfer: submits, modifies or cancels the transfer and
 * moves on to the confirmation step when the service answers.
 */
public class TransferReviewFragment extends NewBaseFragment {

    public EventBus eventBus;
    public static final Logger logger22 = Logger.initLogger("TransferReviewFragment");
    public TransferReviewFragmentView reviewView;

    @Override
    public final BaseView getBaseView() {
        return this.reviewView;
    }

    @Override
    public final void C(Bundle bundle) {

        super.C(bundle);
        Z();

        // Initialize the event bus manager and register this fragment to the event bus
        eventBus = EventBus.getDefault();
        // Stays registered until E() unregisters it. A sticky TransferFormState already posted is
        // delivered as soon as this call runs.
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // T() must return a ScheduleTransferActivity. When editing a scheduled transfer, a
        // different page name is used and no page view is tracked here.
        if (((ScheduleTransferActivity) T()).isScheduledTransfer()) {
            adobePageName = "transferEditReviewStep2";
        } else {
            adobePageName = "transferReviewStep2";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:transferReviewStep2"));
        }




        reviewView = new TransferReviewFragmentView(inflater, container, this);
        return reviewView.rootView;
    }

    @Override
    public final void E() {

        super.E();
        eventBus.unregister(this);
    }

    @Override
    public final boolean J(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Returning true consumes the home press. Any other item returns false so other
            // handlers can process it.
            fragmentSwitcher.switchFragment(0, g_2);
            return true;
        }
        return false;
    }

    /**
     * Sticky events: cases 302, 308, 303 and 305 remove theirs. Cases 323, 306 and 324 do not, so
     * those are delivered again on the next register call.
     */
    @Subscribe(sticky = true)
    public void onEvent(TransferFormState transferFormState) {

        TransferReviewModel transferReviewModel;

        // switch depending on event id
        switch (transferFormState.code) {
            // Copies confirmation number, both balances and status into the TransferSubmitModel
            // held in g_2. If g_2 holds no model, null is put back under that key.
            case 302: {
                transferReviewModel = transferFormState.review;
                String confirmationNumber = transferReviewModel.getConfirmationNumber();
                String fromAccountBalance = transferReviewModel.getFromAccountBalance();
                String toAccountBalance = transferReviewModel.getToAccountBalance();
                String status = transferReviewModel.getStatus();

                TransferSubmissionModel transferSubmitModel;

                // update information bundle with the confirmation number
                if (g_2 != null) {
                    transferSubmitModel = (TransferSubmissionModel) g_2.getSerializable("TransferSubmitModel");

                    if (transferSubmitModel != null) {
                        transferSubmitModel.setConfirmationNumber(confirmationNumber);
                        transferSubmitModel.setFromAccountBalance(fromAccountBalance);
                        transferSubmitModel.setToAccountBalance(toAccountBalance);
                        transferSubmitModel.setStatus(status);
                    }

                    // update information bundle with the balances
                    g_2.putSerializable("TransferSubmitModel", transferSubmitModel);
                }
                // call move to the next fragment
                UiUtils.showProgress(T(), false, false);

                // Only moves on after g_2 has been updated, so position 2 receives the new values.
                fragmentSwitcher.switchFragment(2, g_2);
                EventBus.getDefault().removeStickyEvent(transferFormState);
                break;
            }
            // Unlike case 302, only confirmation number and status are copied. Balances keep their
            // earlier values.
            case 308: {
                transferReviewModel = transferFormState.review;
                String confirmationNumber = transferReviewModel.getConfirmationNumber();
                TransferSubmissionModel transferSubmitModel;

                // update information bundle with the confirmation number
                if (g_2 != null) {
                    transferSubmitModel = (TransferSubmissionModel) g_2.getSerializable("TransferSubmitModel");

                    if (transferSubmitModel != null) {
                        transferSubmitModel.setConfirmationNumber(confirmationNumber);

                        transferSubmitModel.setStatus(transferReviewModel.getStatus());
                    }

                    transferReviewModel.getStatus();

                    // update information bundle with the status
                    g_2.putSerializable("TransferSubmitModel", transferSubmitModel);
                }

                // call move to the next fragment
                UiUtils.showProgress(T(), false, false);
                fragmentSwitcher.switchFragment(2, g_2);
                EventBus.getDefault().removeStickyEvent(transferFormState);
                break;
            }

            // handleResponseError runs first. Only 40084 additionally records StatusCode and
            // switches back to position 0. Other codes stay on this screen.
            case 303: {
                // Cancels the progress spinner and popup alert
                final String errorCode = transferFormState.text;
                final int status = transferFormState.count;
                handleResponseError(status, errorCode);
                UiUtils.showProgress(T(), false, false);
                EventBus.getDefault().removeStickyEvent(transferFormState);

                if (status == 40084) {

                    if (g_2 != null) {
                        g_2.putString("StatusCode", String.valueOf(status));
                    }
                    fragmentSwitcher.switchFragment(0, g_2);
                }
                break;
            }


            // start(308) is called before editTransfer(data). An exception from either is only
            // logged, and the spinner is not touched.
            case 323: {
                final TransferSubmissionModel data = transferFormState.submission;

                try {
                    final TransferBusinessLogic transferService = TransferBusinessLogic.getInstance();
                    // Start the modify transfer service call
                    transferService.start(308);
                    transferService.editTransfer(data);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callModifyTransferWS(), Type:modify transfer service error: "));
                }

                break;
            }

            // Same pattern as case 323, with start(302) before createTransfer(data).
            case 306: {

                final TransferSubmissionModel data = transferFormState.submission;

                try {

                    final TransferBusinessLogic transferService = TransferBusinessLogic.getInstance();
                    // Start the submit transfer service call
                    transferService.start(302);
                    transferService.createTransfer(data);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callTransferSubmitWS(), Type:transfer service error: "));
                }
                break;
            }

            // Starts 309 and then 310, and sends no data.
            case 324: {
                try {
                    final TransferBusinessLogic transferService = TransferBusinessLogic.getInstance();

                    transferService.start(309);
                    transferService.start(310);

                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callCancelTransferWS(), Type:cancel transfer service error: "));

                }
                break;
            }

            case 305: {

                // get status code
                final int status = transferFormState.count;
                final String msg = transferFormState.text;
                handleResponseError(status, msg);

                // shut off the progress spinner
                UiUtils.showProgress(T(), false, false);
                EventBus.getDefault().removeStickyEvent(transferFormState);
                break;
            }
        }
    }

    /**
     * 40185 and 40186 go to the host's error dialog. 50011 shows the date prompt. 40084 only
     * writes RestValidationTransfer into g_2, which must be non-null then. Every other code closes
     * any open popup and shows an error popup.
     */
    public final void handleResponseError(int errorCode, String errorText) {

        UiUtils.showProgress(T(), false, false);

        if (errorCode != 40186
                && errorCode != 40185) {

            if (errorCode == 50011) {
                reviewView.showFormattedDatePrompt(errorText);
            } else if (errorCode == 40084) {
                // Add entry to information bundle to identify that we are going back
                g_2.putString("RestValidationTransfer", String.valueOf(errorCode));
            } else {

                UiUtils.closePopup2();

                final Fragment fragmentActivity = reviewView.fragment;

                // Cancels the progress spinner if being shown
                UiUtils.showProgress(fragmentActivity.f(), false, false);

                // TextUtils.isEmpty treats null and "" alike, so both get the fallback text.
                if (TextUtils.isEmpty(errorText)) {
                    errorText = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                }
                UiUtils.showErrorPopup(fragmentActivity.f(), ((ScheduleTransferActivity)
                        fragmentActivity.f()).scheduleTransferView.toolbar, errorText, "", false, false);
            }
        } else {
            ((ScheduleTransferActivity) T()).showErrorDialog(errorText, "transfer");
        }

    }


}
