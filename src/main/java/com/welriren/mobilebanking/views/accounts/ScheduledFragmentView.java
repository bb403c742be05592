/*
 * Shows scheduled bill payments and transfers as a two-group expandable list under a header with a
 * quick-look label and the server date. loadScheduledData posts two sticky EventBus requests
 * through the hosting AccountSummaryActivity. Each result comes back through onListLoaded, which
 * stores it in groupData and counts arrivals in pendingLoads. Once two have arrived, it rebuilds
 * the adapter, expands every group and updates the scheduled tab count. fetchTransfers and
 * fetchPayments refresh one side by presetting pendingLoads to 1. applyFilter shares the same
 * counter, and the two counts are static, so all instances share them.
 */
package com.welriren.mobilebanking.views.accounts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.adapter.accounts.ScheduleActivityAdapter;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FloatingExpandableList.WrapperExpandableListAdapter;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.BillPayActionRequest;
import app.events3.TransferUpdateRequest;

import flags.AlertFlags;

import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * @category To show scheduled activities on summary screen
 */
public class ScheduledFragmentView extends BaseView implements IView {

    /**
     * Static, so every instance sees the same totals. Their sum drives the tab title, and when
     * both are zero the fetch methods fall back to a full load.
     */
    public static int transferCount = 0;
    public static int billPaymentCount = 0;
    public View rootView = null;
    public ScheduleActivityAdapter adapter;
    @BindView(R.id.exp_scheduled_activity)
    public ExpandableListView scheduledExpandableListView;
    @BindView(R.id.scheduled_act_progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;
    /**
     * Guards loadScheduledData against repeat calls. It becomes true only when the posted callable
     * runs, not when the call is made.
     */
    public boolean requested = false;
    /**
     * Passed to every new ScheduleActivityAdapter. applyFilter is the only method here that
     * changes them.
     */
    public String transferFilter = "", paymentFilter = "";
    public boolean showTransfers = true, showPayments = true;
    /**
     * Maps a group title from groupTitles to that group's result list. It is kept across rebuilds,
     * so a single-group refresh still shows the other group's earlier results.
     */
    public final HashMap groupData;
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public final ArrayList groupTitles;
    /**
     * Counts group results or filter calls since the last rebuild. Reaching 2 triggers a rebuild
     * and a reset to 0.
     */
    public int pendingLoads = 0;
    public final EventBus eventBus;
    /**
     * Assigned in the constructor before HeaderViewHolder is created, because that constructor
     * reads it.
     */
    public final View headerView;
    /*handler for fetching payment data*/
    @SuppressLint("HandlerLeak")
    public final
    Handler paymentRetryHandler = new Handler(new Handler.Callback() {
        // Only a message with what equal to 1 reruns fetchPayments. Every message is reported as
        // handled.
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                fetchPayments();
            }
            return true;
        }
    });
    /*handler for fetching transfer data*/
    @SuppressLint("HandlerLeak")
    public final
    Handler transferRetryHandler = new Handler(new Handler.Callback() {
        // Only a message with what equal to 1 reruns fetchTransfers. Every message is reported as
        // handled.
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                fetchTransfers();
            }
            return true;
        }
    });

    /**
     * Order matters here. rootView and headerView must be set before HeaderViewHolder reads them,
     * and binding must happen before scheduledExpandableListView is used.
     */
    public ScheduledFragmentView(LayoutInflater inflater, ViewGroup parent) {
        //First load the view through layout-xml and add its Listeners
        this.rootView = inflater.inflate(R.layout.fragment_scheduled_activity, parent, false);
        this.groupData = new HashMap();
        this.eventBus = EventBus.getDefault();
        this.groupTitles = new ArrayList();
        // Index 0 is bill payments and index 1 is transfers. onListLoaded ids and click group
        // positions rely on this order.
        groupTitles.add("Bill Payments");
        groupTitles.add("Transfers");
        this.headerView = inflater.inflate(R.layout.header_welcome_bar, null);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
        unbinder = ButterKnife.bind(this, rootView);
        scheduledExpandableListView.addHeaderView(headerViewHolder.itemView);
        // A click on a child opens that child's details screen, and the returned false leaves the
        // click unconsumed.
        scheduledExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Children with a tag set are skipped, so no screen opens for them.
                if (v.getTag() == null) {
                    switch (groupPosition) {
                        // Group 0 opens bill pay details. Any other group opens transfer details.
                        // Both pass flag 1 and the child model, serialized under
                        // "scheduled_model".
                        case 0:
                            intent.setClass(rootView.getContext(), BillPayDetailsActivity.class);
                            intent.putExtra("flag", 1);
                            bundle.putSerializable("scheduled_model",
                                    (BillPayPaymentModel) adapter.getChild(groupPosition, childPosition));
                            break;
                        default:
                            intent.setClass(rootView.getContext(), TransferDetailsActivity.class);
                            intent.putExtra("flag", 1);
                            bundle.putSerializable("scheduled_model",
                                    (TransferTransactionModel) adapter.getChild(groupPosition, childPosition));
                            break;
                    }
                    // The activity is started for a result with request code 1, so the context
                    // must be an AccountSummaryActivity or the cast fails.
                    intent.putExtra("AccountSummary", true);
                    intent.putExtras(bundle);
                    ((AccountSummaryActivity) rootView.getContext()).startActivityForResult(intent, 1);
                }
                return false;
            }
        });


    }

    /**
     * Load and show data on the current view from valid response
     *
     * @param results records for current view
     * @param id      assign view
     */
    public final void onListLoaded(ArrayList results, int id, int count) {
        // id 0 stores bill payments and any other id stores transfers. For example, bill pay
        // arrives and pendingLoads goes from 0 to 1 with no rebuild. Transfers then arrive, it
        // goes from 1 to 2, the list is rebuilt and the counter resets to 0.
        scheduledExpandableListView.setVisibility(View.VISIBLE);
        pendingLoads++;
        // Check condition for adding data to Global arrays
        if (id == 0) {
            groupData.put(groupTitles.get(0), results);
            logger.d("bill pay size " + count);
            billPaymentCount = count;
        } else {
            groupData.put(groupTitles.get(1), results);
            logger.d("transfers size " + count);
            transferCount = count;
        }

        //Show the list once both groups are loaded
        if (pendingLoads == 2) {
            setLoading(false);
            scheduledExpandableListView.setVisibility(View.VISIBLE);
            // Set Schedule list fetched value in adapter
            adapter = new ScheduleActivityAdapter(groupTitles, groupData, "schedule", transferFilter, paymentFilter, showTransfers, showPayments);
            scheduledExpandableListView.setDividerHeight(2);
            WrapperExpandableListAdapter objAdapter = new WrapperExpandableListAdapter(adapter);
            scheduledExpandableListView.setAdapter(objAdapter);

            //for expanding a group
            for (int i = 0; i < adapter.groups.size(); i++) {
                scheduledExpandableListView.expandGroup(i);
            }
            //then refresh the scheduled tab title count
            View view = ((AccountSummaryActivity) rootView.getContext()).accountSummaryView.tabLayout.getTabAt(1).getCustomView();
            TextView tvQuickLookHeader = (AppCompatTextView) view;
            int scheduledCount = transferCount + billPaymentCount;
            // Counts above 99 are capped in the text. For example, 80 transfers plus 25 payments
            // gives ":99+", while 40 plus 30 gives ":70".
            if (scheduledCount > 99)
                tvQuickLookHeader.setText(rootView.getContext().getResources().getString(R.string.tab_title_scheduled_activity) + ":99+");
            else
                tvQuickLookHeader.setText(rootView.getContext().getResources().getString(R.string.tab_title_scheduled_activity) + ":" + scheduledCount);
            pendingLoads = 0;
        }
    }

    /**
     * Shows an error popup with the given title and an empty
     * scheduled details list
     *
     * @param title title of the error popup
     */

    public final void showWithTitle(String title) {
        // This closes any popup and stops the progress bar before showing the error popup with an
        // empty message. It leaves pendingLoads, the counts and groupData untouched.
        UiUtils.closePopup();
        setLoading(false);
        UiUtils.showErrorPopup(rootView.getContext(),
                ((AccountSummaryActivity) rootView.getContext()).accountSummaryView.toolbar, title,
                "", false, false);
        //for setting scheduled details list visible
        scheduledExpandableListView.setVisibility(View.VISIBLE);
        // A fresh empty map is used, so both groups appear empty while groupData keeps its stored
        // results.
        adapter = new ScheduleActivityAdapter(groupTitles, new HashMap(), "schedule", transferFilter, paymentFilter, showTransfers, showPayments);
        WrapperExpandableListAdapter objAdapter = new WrapperExpandableListAdapter(adapter);
        scheduledExpandableListView.setAdapter(objAdapter);
        //for expanding a group
        for (int i = 0; i < adapter.groups.size(); i++) {

            scheduledExpandableListView.expandGroup(i);

        }
    }

    /**
     * Default load call of all scheduled records, done only once
     */
    public final void loadScheduledData() {

        // After the first request has run, later calls do nothing unless a fetch method clears
        // requested first.
        if (!requested) {
            ((AccountSummaryActivity) rootView.getContext()).callService(
                    (Callable<Integer>) () -> {
                        // The callable runs through callService. It marks the request made, shows
                        // progress and posts both requests as sticky events, which stay on the bus
                        // for subscribers that register later.
                        logger.d("loadScheduledData");
                        requested = true;
                        setLoading(true);
                        eventBus.postSticky(new BillPayActionRequest(1531));
                        eventBus.postSticky(new TransferUpdateRequest(1326));
                        return 1;
                    }, false);

        }

    }

    /**
     * to load the transfer data
     */


    public final void fetchTransfers() {
        // With both counts at 0 the full load is used instead, with requested cleared so that it
        // runs.
        if (0 == billPaymentCount && 0 == transferCount) {
            requested = false;
            loadScheduledData();
        } else if (CurrencyFormatter.isNetworkAvailable(rootView
                .getContext())) {
            logger.d("fetchTransfers mPendingLoads =1");
            // Presetting the counter to 1 lets the next single onListLoaded call reach 2 and
            // rebuild the list. This branch also clears AlertFlags.refreshTransfers.
            pendingLoads = 1;
            eventBus.postSticky(new BillPayActionRequest(536));
            AlertFlags.refreshTransfers = false;
            requested = true;
        } else {
            ((BaseActivity) rootView.getContext())
                    .showConnectionErrorDialog(((AccountSummaryActivity) rootView.getContext()),
                            ErrorLogger.getResourceString(rootView, R.string.network_error),
                            transferRetryHandler, false);
        }
    }

    /*for fetching the payment data*/
    public final void fetchPayments() {
        // With both counts at zero, this takes the same fallback to a full load as fetchTransfers.
        if (0 == billPaymentCount && 0 == transferCount) {
            requested = false;
            loadScheduledData();
        } else {
            if (CurrencyFormatter.isNetworkAvailable(rootView
                    .getContext())) {
                logger.d("fetchPayments mPendingLoads =1");
                // Works like the transfer branch: the counter is preset to 1,
                // AlertFlags.refreshPayments is cleared and requested is set.
                pendingLoads = 1;
                eventBus.postSticky(new TransferUpdateRequest(1311));
                AlertFlags.refreshPayments = false;
                requested = true;
            } else {
                ((BaseActivity) rootView.getContext())
                        .showConnectionErrorDialog(((AccountSummaryActivity) rootView.getContext()),
                                ErrorLogger.getResourceString(rootView, R.string.network_error),
                                paymentRetryHandler, false);


            }
        }
    }

    public final void setLoading(boolean toggleLoading) {
        // pDialog is an optional binding and may be null when the layout lacks the progress bar.
        // It is passed through as is.
        UiUtils.setProgressVisible(toggleLoading, pDialog);
    }

    public final void applyFilter(String filterValue, String mFilterType) {
        // Each call counts toward the rebuild, whatever the filter type. The type is compared
        // without case. "transfer" stores the filter, hides transfers and zeroes transferCount,
        // and "payment" does the same for payments. Any other type only bumps the counter.
        pendingLoads++;
        if (mFilterType.equalsIgnoreCase("transfer")) {
            transferFilter = filterValue;
            showTransfers = false;
            transferCount = 0;
        } else if (mFilterType.equalsIgnoreCase("payment")) {
            paymentFilter = filterValue;
            showPayments = false;
            billPaymentCount = 0;
        }
        logger.d("pending loads" + pendingLoads);
        //Checking pending loads of data
        if (pendingLoads == 2) {
            setLoading(false);
            adapter = new ScheduleActivityAdapter(groupTitles, groupData, "schedule", transferFilter, paymentFilter, showTransfers, showPayments);
            scheduledExpandableListView.setDividerHeight(0);
            scheduledExpandableListView.setDivider(null);
            WrapperExpandableListAdapter objAdapter = new WrapperExpandableListAdapter(adapter);
            scheduledExpandableListView.setAdapter(objAdapter);

            //for expanding a group
            for (int i = 0; i < adapter.groups.size(); i++) {
                scheduledExpandableListView.expandGroup(i);
            }
            pendingLoads = 0;
        }
    }

    /**
     * An inner class, so it reads the outer headerView and rootView. Those must already be set
     * when it is constructed.
     */
    public class HeaderViewHolder {
        @BindView(R.id.lbl_acc_summ_quick_look)
        AppCompatTextView tvQuickLook;
        @BindView(R.id.lbl_acc_summ_month)
        AppCompatTextView tvCurrentMonth;
        @BindView(R.id.lbl_acc_summ_date)
        AppCompatTextView tvCurrentDate;
        public final View itemView;

        /**
         * @param itemView Create header view
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            AppSession appSession = AppSession.getInstance();
            // The name label is found through headerView rather than itemView. The constructor's
            // caller passes headerView, so both refer to the same view.
            headerView.findViewById(R.id.lbl_acc_summ_name).setVisibility(View.GONE);
            tvQuickLook.setText(headerView.getResources().getString(R.string.str_scheduled_quick_look));
            tvQuickLook.setContentDescription(rootView.getResources().getString(R.string.str_scheduled_quick_look));
            // The quick-look label is fixed at 16 scaled pixels, whatever size the layout gives
            // it.
            tvQuickLook.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvQuickLook.setContentDescription(rootView.getResources().getString(R.string.str_scheduled_quick_look));
            //Show server Date
            final String[] month = AppUtils.getHeaderDate(appSession.getString("SERVER_DATE"));
            tvCurrentMonth.setText(UiUtils.spaceLetters(month[0].toUpperCase()));
            tvCurrentMonth.setContentDescription(month[0].toUpperCase());
            tvCurrentDate.setText(month[1]);
            tvCurrentDate.setContentDescription(month[1]);
            this.itemView = itemView;

        }
    }


}
