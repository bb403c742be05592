/*
 * Shows the list of pending transfers and reacts to events on the default EventBus. The fragment
 * registers in onCreate, unregisters in onPause and registers again in onResume. While it is
 * registered, sticky SuccessResult events drive the list: 312 starts a page load through
 * TransferActivityLogic, 315 fills the list, and 318 and 321 show an error popup. Each of these
 * cases also sets awaitingActivation on the host TransferListActivity. A PayeeRequest with
 * sequence 2 and type 5 opens TransferDetailsActivity for the chosen transaction.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransfersPendingApprovalFragmentView;

import app.events.TransferActivityLogic;

import app.events3.PayeeRequest;
import app.events3.SuccessResult;

import flags.AlertFlags;

import app.logging.Logger;

import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This fragment displays the list of pending transfers.
 */
public class TransferPendingApprovalFragment extends BaseFragment {
    public static final Logger logger = Logger.initLogger("TransferPendingApprovalFragment");

    public TransfersPendingApprovalFragmentView approvalView;

    @Override
    public final BaseView getBaseView() {
        return this.approvalView;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // onResume checks isRegistered before registering, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        adobePageName = "transferPending";
        approvalView = new TransfersPendingApprovalFragmentView(inflater, container, this);
        // Clearing the flag here means the first onResume after the view is built does not reload.
        // A reload happens only if something sets the flag to true again.
        AlertFlags.refreshActivity = false;
        return approvalView.rootView;
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Unregister the event listener.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public final void onResume() {

        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        if (AlertFlags.refreshActivity) {
            // Resets the list to a single Item(1, null) entry before the reload from page 0.
            approvalView.items.clear();
            approvalView.items.add(new TransferActivityListAdapter.Item(1, null));

            // If there is an adapter already, let it redraw the reset list.
            if (approvalView.adapter != null) {
                approvalView.adapter.notifyDataSetChanged();
            }
            // awaitingResponse is cleared just before it is checked, so every refresh calls
            // loadPage(0).
            approvalView.awaitingResponse = false;

            if (!approvalView.awaitingResponse) {
                approvalView.loadPage(0);
            }
        }

    }

    @Override
    public final void onStop() {

        super.onStop();
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sticky delivery replays the last SuccessResult each time onResume registers again. Cases
     * 315, 318 and 321 remove their event so it is not replayed, while this method leaves a 312
     * event on the bus.
     */
    @Subscribe(sticky = true)
    public void onEvent(SuccessResult successResult) {

        // offset selects the kind of event. Any offset other than 312, 315, 318 or 321 is ignored.
        switch (successResult.offset) {
            // limit acts as the start index here. At 0 the full spinner is shown; a later page,
            // such as 20, loads without it.
            case 312: {

                ((TransferListActivity) getActivity()).awaitingActivation = false;
                // If startIndex is 0 or if this is the first request, then show the progress spinner.
                if (successResult.limit == 0) {
                    approvalView.showProgress(true);
                }

                // Start the transfer activity service.
                final TransferActivityLogic transferActivityLogic = TransferActivityLogic.getInstance();
                // The shared singleton is set up with 312 before loadPage is called on it.
                transferActivityLogic.init(312);
                transferActivityLogic.loadPage(successResult.limit, "Pending");
                return;
            }


            case 315: {
                //Cancels the progress spinner
                approvalView.showProgress(false);

                // The payload must be a TransferActivityModel, or this cast throws
                // ClassCastException.
                final TransferActivityModel transfersData = (TransferActivityModel) successResult.payload;

                approvalView.populateList(transfersData);

                // Cancels the progress bar
                approvalView.hidePaginationProgress();
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(successResult);
                return;
            }

            case 318: {

                // Cancels the progress spinner
                approvalView.showProgress(false);

                // Get the error message.
                final String errorMessage = successResult.label;

                // The host activity must be a TransferListActivity. Its toolbar anchors the error
                // popup.
                final Toolbar actionBarToolbar = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), errorMessage, actionBarToolbar);
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(successResult);
                return;
            }

            // Handled the same way as 318.
            case 321: {

                // Cancels the progress spinner
                approvalView.showProgress(false);

                // Get the error message.
                final String errorMessage = successResult.label;

                final Toolbar actionBarToolbar = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), errorMessage, actionBarToolbar);
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(successResult);
                return;
            }

            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(PayeeRequest payeeRequest) {

        // Requests with any other sequence are ignored.
        if (payeeRequest.sequence != 2) return;
        switch (payeeRequest.type) {
            case 5:

                final Intent transferDetailsIntent = new Intent(getActivity(), TransferDetailsActivity.class);
                // TransferDetailsActivity receives flag 3, with the transaction under
                // "scheduled_model". This handler is not sticky, so a request posted while the
                // fragment is unregistered (after onPause) is not delivered here.
                transferDetailsIntent.putExtra("flag", 3);

                final Bundle transferModelBundle = new Bundle();
                transferModelBundle.putSerializable("scheduled_model", (TransferTransactionModel) payeeRequest.payload);
                transferDetailsIntent.putExtras(transferModelBundle);
                getActivity().startActivity(transferDetailsIntent);
                break;


            default:
                break;
        }
    }
}
