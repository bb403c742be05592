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
    public static final Logger logger = Logger.initLogger("TransferReviewFragment");
    public TransferReviewFragmentView reviewView;

    @Override
    public final BaseView getBaseView() {
        return this.reviewView;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setHasOptionsMenu(true);

        // Initialize the event bus manager and register this fragment to the event bus
        eventBus = EventBus.getDefault();
        // Stays registered until E() unregisters it. A sticky TransferFormState already posted is
        // delivered as soon as this call runs.
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireActivity() must return a ScheduleTransferActivity. When editing a scheduled transfer, a
        // different page name is used and no page view is tracked here.
        if (((ScheduleTransferActivity) requireActivity()).isScheduledTransfer()) {
            adobePageName = "transferEditReviewStep2";
        } else {
            adobePageName = "transferReviewStep2";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:transferReviewStep2"));
        }




        reviewView = new TransferReviewFragmentView(inflater, container, this);
        return reviewView.rootView;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Returning true consumes the home press. Any other item returns false so other
            // handlers can process it.
            fragmentSwitcher.switchFragment(0, getArguments());
            return true;
        }
        return false;
    }

    /**
     * Sticky events: cases 302, 308, 303, 323, 306 and 305 remove theirs. Case 324 does not, so
     * it is delivered again on the next register call.
     */
    @Subscribe(sticky = true)
    public void onEvent(TransferFormState transferFormState) {

        TransferReviewModel transferReviewModel;

        // switch depending on event id
        switch (transferFormState.type) {
            // Copies confirmation number, both balances and status into the TransferSubmitModel
            // held in getArguments(). If getArguments() holds no model, null is put back under that key.
            case 302: {
                transferReviewModel = transferFormState.review;
                String confirmationNumber = transferReviewModel.getConfirmationNumber();
                String fromAccountBalance = transferReviewModel.getFromAccountBalance();
                String toAccountBalance = transferReviewModel.getToAccountBalance();
                String status = transferReviewModel.getStatus();

                TransferSubmissionModel transferSubmitModel;

                // update information bundle with the confirmation number
                if (getArguments() != null) {
                    transferSubmitModel = (TransferSubmissionModel) getArguments().getSerializable("TransferSubmitModel");

                    if (transferSubmitModel != null) {
                        transferSubmitModel.setConfirmationNumber(confirmationNumber);
                        transferSubmitModel.setFromAccountBalance(fromAccountBalance);
                        transferSubmitModel.setToAccountBalance(toAccountBalance);
                        transferSubmitModel.setStatus(status);
                    }

                    // update information bundle with the balances
                    getArguments().putSerializable("TransferSubmitModel", transferSubmitModel);
                }
                // call move to the next fragment
                UiUtils.showProgress(requireActivity(), false, false);

                // Only moves on after getArguments() has been updated, so position 2 receives the new values.
                fragmentSwitcher.switchFragment(2, getArguments());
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
                if (getArguments() != null) {
                    transferSubmitModel = (TransferSubmissionModel) getArguments().getSerializable("TransferSubmitModel");

                    if (transferSubmitModel != null) {
                        transferSubmitModel.setConfirmationNumber(confirmationNumber);

                        transferSubmitModel.setStatus(transferReviewModel.getStatus());
                    }

                    transferReviewModel.getStatus();

                    // update information bundle with the status
                    getArguments().putSerializable("TransferSubmitModel", transferSubmitModel);
                }

                // call move to the next fragment
                UiUtils.showProgress(requireActivity(), false, false);
                fragmentSwitcher.switchFragment(2, getArguments());
                EventBus.getDefault().removeStickyEvent(transferFormState);
                break;
            }

            // handleResponseError runs first. Only 40084 additionally records StatusCode and
            // switches back to position 0. Other codes stay on this screen.
            case 303: {
                // Cancels the progress spinner and popup alert
                final String errorCode = transferFormState.message;
                final int status = transferFormState.code;
                handleResponseError(status, errorCode);
                UiUtils.showProgress(requireActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(transferFormState);

                if (status == 40084) {

                    if (getArguments() != null) {
                        getArguments().putString("StatusCode", String.valueOf(status));
                    }
                    fragmentSwitcher.switchFragment(0, getArguments());
                }
                break;
            }


            // start(308) is called before editTransfer(data). An exception from either is only
            // logged, and the spinner is not touched.
            case 323: {
                final TransferSubmissionModel data = transferFormState.submission;
                EventBus.getDefault().removeStickyEvent(transferFormState);

                try {
                    final TransferBusinessLogic transferService = TransferBusinessLogic.getInstance();
                    // Start the modify transfer service call
                    transferService.init(308);
                    transferService.editTransfer(data);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callModifyTransferWS(), Type:modify transfer service error: "));
                }

                break;
            }

            // Same pattern as case 323, with start(302) before createTransfer(data).
            case 306: {

                final TransferSubmissionModel data = transferFormState.submission;
                EventBus.getDefault().removeStickyEvent(transferFormState);

                try {

                    final TransferBusinessLogic transferService = TransferBusinessLogic.getInstance();
                    // Start the submit transfer service call
                    transferService.init(302);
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

                    transferService.init(309);
                    transferService.init(310);

                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callCancelTransferWS(), Type:cancel transfer service error: "));

                }
                break;
            }

            case 305: {

                // get status code
                final int status = transferFormState.code;
                final String msg = transferFormState.message;
                handleResponseError(status, msg);

                // shut off the progress spinner
                UiUtils.showProgress(requireActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(transferFormState);
                break;
            }
        }
    }

    /**
     * 40185 and 40186 go to the host's error dialog. 50011 shows the date prompt. 40084 only
     * writes RestValidationTransfer into getArguments(), which must be non-null then. Every other code closes
     * any open popup and shows an error popup.
     */
    public final void handleResponseError(int errorCode, String errorText) {

        UiUtils.showProgress(requireActivity(), false, false);

        if (errorCode != 40186
                && errorCode != 40185) {

            if (errorCode == 50011) {
                reviewView.showFormattedDatePrompt(errorText);
            } else if (errorCode == 40084) {
                // Add entry to information bundle to identify that we are going back
                getArguments().putString("RestValidationTransfer", String.valueOf(errorCode));
            } else {

                UiUtils.closePopup2();

                final Fragment fragmentActivity = reviewView.fragment;

                // Cancels the progress spinner if being shown
                UiUtils.showProgress(fragmentActivity.getActivity(), false, false);

                // TextUtils.isEmpty treats null and "" alike, so both get the fallback text.
                if (TextUtils.isEmpty(errorText)) {
                    errorText = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                }
                UiUtils.showErrorPopup(fragmentActivity.getActivity(), ((ScheduleTransferActivity)
                        fragmentActivity.getActivity()).scheduleTransferView.toolbar, errorText, "", false, false);
            }
        } else {
            ((ScheduleTransferActivity) requireActivity()).showErrorDialog(errorText, "transfer");
        }

    }


}
