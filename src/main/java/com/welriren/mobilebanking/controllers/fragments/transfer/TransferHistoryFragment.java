/*
 * Shows the posted transfer history in TransferListActivity, paging through it with sticky
 * ErrorResult events. Offset 313 sets the host's awaitingActivation to false and asks
 * TransferActivityLogic for the page at result.limit under "Posted". Offset 316 shows the returned
 * TransferActivityModel, while 319 and 322 show result.label in a popup on the host toolbar. Those
 * three hide the progress, set awaitingActivation back to true and remove the sticky event. A
 * PayeeRequest with sequence 1 and type 5 opens TransferDetailsActivity with flag 2, and onResume
 * reloads from page 0 when AlertFlags.refreshHistory is set.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.events.TransferActivityLogic;
import app.events3.ErrorResult;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferHistoryFragmentView;

import flags.AlertFlags;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferHistoryFragment extends BaseFragment {


    public static final Logger logger = Logger.initLogger("TransferHistoryFragment");

    public TransferHistoryFragmentView fragmentView;

    public TransferHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        adobePageName = "transferHistory";
        fragmentView = new TransferHistoryFragmentView(inflater, container, this);
        // Clears the shared reload flag when the view is built, so onResume reloads only if the
        // flag is set after this point.
        AlertFlags.refreshHistory = false;
        return fragmentView.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // UnReg event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reg Event Bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reload if needed
        if (AlertFlags.refreshHistory) {
            // Old rows are dropped and the adapter is told before reloading. The adapter may not
            // exist yet, hence the null check.
            fragmentView.items.clear();
            TransferActivityListAdapter historyLoader = fragmentView.adapter;
            if (historyLoader != null) {
                historyLoader.notifyDataSetChanged();
            }
            // Clearing loading lets loadPage(0) start from the first page.
            fragmentView.loading = false;
            if (!fragmentView.loading) {
                fragmentView.loadPage(0);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    //onEvent
    @Subscribe
    public void onEvent(final PayeeRequest request) {
         // Only sequence 1 with type 5 is handled here; sequence 0 belongs to the scheduled list.
         if (request.sequence == 1 && request.type == 5) {
             TransferTransactionModel scheduledModel = (TransferTransactionModel) request.payload;
            Intent historyTransaction = new Intent(getActivity(), TransferDetailsActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("scheduled_model", scheduledModel);
            historyTransaction.putExtra("flag",2);
            historyTransaction.putExtras(extras);
            // Plain startActivity, so no result comes back, unlike the scheduled list's request
            // code 2.
            getActivity().startActivity(historyTransaction);
        }
    }

    /**
     * Sticky, so a result posted while this fragment was unsubscribed is delivered when it
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(final ErrorResult result) {

        int id = result.offset;
        switch (id) {
            // Cases 319 and 322 do the same work: show result.label in a popup anchored to the
            // host's toolbar.
            case 319:
                fragmentView.setProgressVisible(false);
                String message = result.label;
                Toolbar myBarNew = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), message, myBarNew);
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 322:
                fragmentView.setProgressVisible(false);
                String errormessage = result.label;
                Toolbar myBar = ((TransferListActivity) getActivity()).transferView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), errormessage, myBar);
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 313:
                ((TransferListActivity) getActivity()).awaitingActivation = false;
                // result.limit is the page offset. Only offset 0 shows the full progress; for
                // example, limit 0 shows it and limit 20 does not.
                if (result.limit == 0) {
                    fragmentView.setProgressVisible(true);
                }

                TransferActivityLogic activityLogic = TransferActivityLogic.getInstance();
                // init(313) is called before loadPage, so the logic is set up with this id before
                // the "Posted" page is requested.
                activityLogic.init(313);
                activityLogic.loadPage(result.limit, "Posted");
                break;


            case 316:
                fragmentView.setProgressVisible(false);
                // Shows the page, then hides the pagination progress that a later page request
                // would rely on.
                fragmentView.showTransactions((TransferActivityModel) result.payload);
                fragmentView.hidePaginationProgress();
                ((TransferListActivity) getActivity()).awaitingActivation = true;
                EventBus.getDefault().removeStickyEvent(result);
                break;

        }
    }
}
