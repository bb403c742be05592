/*
 * Shows the list of scheduled transfers and pages through it using EventBus events. A sticky
 * WarningResult with offset 311 asks TransferActivityLogic for the page at result.limit under
 * "Scheduled". WarningResults with offsets 314, 317 or 320 show the loaded TransferActivityModel
 * or a popup message, hide the progress and set the host TransferListActivity's awaitingActivation
 * back to true. A PayeeRequest with sequence 0 and type 5 opens TransferDetailsActivity for the
 * transfer it carries. The fragment reloads from page 0 on resume when AlertFlags.refreshScheduled
 * has been set.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.events.TransferActivityLogic;
import app.events3.PayeeRequest;
import app.events3.WarningResult;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.ScheduleTransferFragmentView;

import flags.AlertFlags;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleTransferFragment extends BaseFragment {

    public static final Logger logger = Logger.initLogger("ScheduleTransferFragment");

    public ScheduleTransferFragmentView fragmentView;

    public ScheduleTransferFragment() {

    }

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as early as onCreate so sticky events already posted are delivered. onPause
        // unsubscribes and onResume subscribes again, and the isRegistered checks keep EventBus
        // from throwing on a second register.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        adobePageName = "transferScheduled";
        fragmentView = new ScheduleTransferFragmentView(inflater, container, this);
        // Clears the shared reload flag when the view is built, so onResume reloads only if
        // something sets the flag after this point.
        AlertFlags.refreshScheduled = false;
        return fragmentView.rootView;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Stops event delivery while paused. The check skips the call when the fragment is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reload if needed
        if (AlertFlags.refreshScheduled) {
            // The flag is reset before reloading, so one request to refresh causes one reload.
            AlertFlags.refreshScheduled = false;
            // Old rows are dropped and the adapter is told before reloading, so stale items are
            // not shown. The adapter may not exist yet, hence the null check.
            fragmentView.items.clear();
            TransferActivityListAdapter historyLoader = fragmentView.adapter;
            if (historyLoader != null) {
                historyLoader.notifyDataSetChanged();
            }
            // Clearing dataRequested lets loadPage(0) start a fresh request from the first page.
            fragmentView.dataRequested = false;
            if (!fragmentView.dataRequested) {
                fragmentView.loadPage(0);
            }
        }
    }

    //onEvent
    @Subscribe
    public void onEvent(PayeeRequest payeeRequest) {
        // Only sequence 0 with type 5 is handled here. TransferHistoryFragment reacts to the same
        // event type with sequence 1, so both fragments can listen without both opening details.
        if (payeeRequest.sequence == 0 && payeeRequest.type == 5) {
            TransferTransactionModel scheduledModel = (TransferTransactionModel) payeeRequest.payload;
            scheduledModel.getCanEditTransaction();
            Intent scheduleTransaction = new Intent(getActivity(), TransferDetailsActivity.class);
            // Flag 1 plus the TransferListActivity extra go to TransferDetailsActivity. The
            // history list sends flag 2 and no TransferListActivity extra.
            scheduleTransaction.putExtra("flag",1);
            scheduleTransaction.putExtra("TransferListActivity",true);
            Bundle extras = new Bundle();
            extras.putSerializable("scheduled_model", scheduledModel);
            scheduleTransaction.putExtras(extras);
            // Started through the activity with request code 2, so the result goes to the
            // activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(scheduleTransaction, 2);
        }
    }

    /**
     * Sticky, so a result posted while this fragment was unsubscribed is delivered when it
     * registers. Cases 314, 317 and 320 remove the event after use so it is not delivered again.
     */
    @Subscribe(sticky = true)
    public void onEvent(final WarningResult result) {

        int id = result.offset;

        switch (id) {
            // A loaded page: hides both progress indicators, shows the payload and sets
            // awaitingActivation back to true after case 311 cleared it.
            case 314:
                fragmentView.setProgressVisible(false);
                fragmentView.showTransfers((TransferActivityModel)result.payload);
                fragmentView.hidePaginationProgress();
                ((TransferListActivity)getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;
            // Cases 317 and 320 do the same work: show result.label in a popup anchored to the
            // host's toolbar.
            case 317:
                fragmentView.setProgressVisible(false);
                String number = result.label;
                Toolbar myBar = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), number, myBar);
                ((TransferListActivity)getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;
            // result.limit is the page offset. Only offset 0 shows the full progress; for example,
            // limit 0 shows it and limit 20 does not.
            case 311:
                ((TransferListActivity)getActivity()).awaitingActivation = false;
                if (result.limit == 0) {
                    fragmentView.setProgressVisible(true);
                }
                TransferActivityLogic activityLogic = TransferActivityLogic.getInstance();
                // init(311) is called before loadPage, so the logic is set up with this id before
                // the "Scheduled" page is requested.
                activityLogic.init(311);
                activityLogic.loadPage(result.limit, "Scheduled");
                break;
            case 320:
                fragmentView.setProgressVisible(false);
                String message = result.label;
                Toolbar myBarNew = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), message, myBarNew);
                ((TransferListActivity)getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;

        }
    }

}
