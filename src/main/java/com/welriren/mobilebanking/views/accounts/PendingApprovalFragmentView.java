/*
 * Shows pending bill payments and transfers in an expandable list with two groups, bill payments
 * first and transfers second, under a header that carries the server date. Fetches post sticky
 * request events on the default EventBus, and replies come back through onItemsLoaded. applyFilter
 * adds to the same loadCount, so the adapter is rebuilt only when that shared counter reaches two,
 * after which it is reset. The static billPayCount and transferCount decide whether a later fetch
 * asks for both lists or for one, and they feed the pending total shown on the activity's third
 * tab. Several methods cast the view's context to AccountSummaryActivity.
 */
package com.welriren.mobilebanking.views.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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

import flags.AlertFlags;
import app.events3.BillPayPayeeRequest;
import app.events3.TransferFetchRequest;
import formatting.CurrencyFormatter;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

/**
 * View listing the bill payments and transfers that are pending approval
 */
public class PendingApprovalFragmentView extends BaseView implements IView {


    /**
     * Bound through the optional lookup, so this progress bar may stay null when the layout lacks
     * it.
     */
    @BindView(R.id.scheduled_act_progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.exp_scheduled_activity)
    public ExpandableListView scheduledExpandableListView;

    /**
     * Holds the inflated layout, and it is also the source of the Context used for resources,
     * activity casts and starting detail screens.
     */
    public View rootView = null;
    /**
     * Static, so this count and billPayCount are shared by every instance and outlive any single
     * view.
     */
    public static int transferCount;
    public static int billPayCount;
    /**
     * Index 0 is the bill-payment group and index 1 is the transfer group; onItemsLoaded and the
     * child click handler both depend on that order.
     */
    public final ArrayList<String> groupTitles;
    public ScheduleActivityAdapter scheduleAdapter;
    /**
     * While this is true, requestPendingData posts nothing.
     */
    public boolean requestSent = false;
    public final EventBus eventBus;
    public String transferFilter = "";
    public String paymentFilter = "";
    /**
     * Stays true until applyFilter receives a "transfer" view type; it is passed to the adapter
     * together with transferFilter.
     */
    public boolean transferFlag = true;
    public boolean paymentFlag = true;
    /**
     * Counts completed loads and filter calls; the value 2 triggers an adapter rebuild.
     */
    public int loadCount = 0;
    /**
     * Keyed by the group titles, so a new load for a group replaces that group's previous list.
     */
    public final HashMap<String, ArrayList<?>> childrenByGroup = new HashMap<>();
    public final Logger logger;

    public PendingApprovalFragmentView(LayoutInflater inflater, ViewGroup container) {
        logger = Logger.initLogger(getClass().getSimpleName());
        this.rootView = inflater.inflate(R.layout.fragment_scheduled_activity, container, false);
        eventBus = EventBus.getDefault();
        groupTitles = new ArrayList<>();
        groupTitles.add("Bill Payments");
        groupTitles.add("Transfers");

        // The header is inflated without a parent and is added to the list later, once the list
        // itself is bound.
        View mView = inflater.inflate(R.layout.header_welcome_bar, null);
        final HeaderViewHolder headerViewHolder = new HeaderViewHolder();
        ButterKnife.bind(headerViewHolder, mView);

        AppSession appSession = AppSession.getInstance();

        mView.findViewById(R.id.lbl_acc_summ_name).setVisibility(View.GONE);
        headerViewHolder.tvQuickLook.setText(mView.getResources().getString(R.string.str_pending_quick_look));
        headerViewHolder.tvQuickLook.setContentDescription(rootView.getResources().getString(R.string.str_pending_quick_look));
        headerViewHolder.tvQuickLook.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String descriptionText = rootView.getContext().getResources().getString(R.string.str_pending_quick_look);
        // Replaces the plain text set a few lines above with the HTML-parsed version; the
        // LinkMovementMethod that follows is what makes any links in it clickable.
        headerViewHolder.tvQuickLook.setText(Html.fromHtml(descriptionText));
        headerViewHolder.tvQuickLook.setMovementMethod(LinkMovementMethod.getInstance());
        headerViewHolder.tvQuickLook.setContentDescription(rootView.getResources().getString(R.string.str_pending_quick_look));

        String serverDateStr = appSession.getString("SERVER_DATE");
        // Index 0 is used as the month and index 1 as the day; the month is letter-spaced for
        // display, while its content description stays unspaced so it reads as a word.
        String[] serverDate = AppUtils.getHeaderDate(serverDateStr);
        headerViewHolder.tvCurrentMonth.setText(UiUtils.spaceLetters(serverDate[0].toUpperCase()));
        headerViewHolder.tvCurrentMonth.setContentDescription(serverDate[0].toUpperCase());
        headerViewHolder.tvCurrentDate.setText(serverDate[1]);
        headerViewHolder.tvCurrentDate.setContentDescription(serverDate[1]);

        // scheduledExpandableListView is null until this bind runs, so the header can only be
        // added after it, and that happens before any adapter is set here.
        unbinder = ButterKnife.bind(this, rootView);
        scheduledExpandableListView.addHeaderView(mView.getRootView());

        scheduledExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only rows without a tag open a detail screen. Group 0 children are cast to
                // BillPayPaymentModel and all others to TransferTransactionModel, both sent with
                // flag 3.
                if (v.getTag() == null) {
                    if (groupPosition == 0) {
                        intent.setClass(rootView.getContext(), BillPayDetailsActivity.class);
                        intent.putExtra("flag", 3);
                        bundle.putSerializable("scheduled_model", (BillPayPaymentModel) scheduleAdapter.getChild(groupPosition, childPosition));
                    } else {
                        intent.setClass(rootView.getContext(), TransferDetailsActivity.class);
                        intent.putExtra("flag", 3);
                        bundle.putSerializable("scheduled_model", (TransferTransactionModel) scheduleAdapter.getChild(groupPosition, childPosition));
                    }
                    intent.putExtras(bundle);
                    rootView.getContext().startActivity(intent);
                }
                // Returning false leaves the click unconsumed even when a detail activity was
                // started.
                return false;
            }
        });

    }

    /**
     * Its three fields are filled by the generated header binding when ButterKnife.bind runs in
     * the constructor.
     */
    public class HeaderViewHolder {
        @BindView(R.id.lbl_acc_summ_quick_look)
        AppCompatTextView tvQuickLook;
        @BindView(R.id.lbl_acc_summ_month)
        AppCompatTextView tvCurrentMonth;
        @BindView(R.id.lbl_acc_summ_date)
        AppCompatTextView tvCurrentDate;
    }


    /**
     * requestType 0 files the items under bill payments and any other value under transfers, and
     * size is stored as that group's static count. The call counts toward loadCount but does not
     * check which type arrived.
     */
    public final void onItemsLoaded(ArrayList<?> items, int requestType, int size) {
        loadCount++;


        String tag;

        if (requestType == 0) {
            tag = groupTitles.get(0);
            childrenByGroup.put(tag, items);
            logger.d(" onItemsLoaded items list size " + items.size() + "");
            billPayCount = size;

        } else {
            tag = groupTitles.get(1);
            childrenByGroup.put(tag, items);
            logger.d(" onItemsLoaded items list size " + items.size() + "");
            transferCount = size;

        }

        // The second counted call builds the adapter and sets the tab text to the pending title, a
        // colon, and the total. For example, 60 bill pays plus 45 transfers gives 105, which shows
        // "99+", while 3 plus 4 shows "7".
        if (loadCount == 2) {
            showProgress(false);
            scheduledExpandableListView.setVisibility(View.VISIBLE);


            // Setting up adapter for the ExpandableListView
            scheduleAdapter = new ScheduleActivityAdapter(groupTitles, childrenByGroup, "pending", transferFilter, paymentFilter, transferFlag, paymentFlag);

            WrapperExpandableListAdapter wrapperExpandableListAdapter = new WrapperExpandableListAdapter(scheduleAdapter);
            scheduledExpandableListView.setAdapter(wrapperExpandableListAdapter);

            TextView tabTwo = (AppCompatTextView) ((AccountSummaryActivity) rootView.getContext()).accountSummaryView.tabLayout.getTabAt(2).getCustomView();
            int total = transferCount + billPayCount;
            if (total > 99) {
                tabTwo.setText("" + rootView.getContext().getResources().getString(R.string.tab_title_pending_approval) + ":" + "99+");
            } else {
                tabTwo.setText("" + rootView.getContext().getResources().getString(R.string.tab_title_pending_approval) + ":" + total);
            }
            for (int i = 0; i < scheduleAdapter.groups.size(); i++) {
                scheduledExpandableListView.expandGroup(i);
            }
            // Reset so the next pair of loads or filter calls can trigger another rebuild.
            loadCount = 0;
        }

    }


    /**
     * Shows accName in an error popup anchored to the activity toolbar, then shows the list with
     * an empty map in "schedule" mode so every group is empty.
     */
    public final void showScheduleFor(String accName) {
        UiUtils.closePopup2();
        showProgress(false);
        UiUtils.showErrorPopup(rootView.getContext(), ((AccountSummaryActivity) rootView.getContext()).accountSummaryView.toolbar, accName, "", false, false);
        scheduledExpandableListView.setVisibility(View.VISIBLE);
        // Setting up adapter for the ExpandableListView
        scheduleAdapter = new ScheduleActivityAdapter(groupTitles, new HashMap<String, ArrayList<?>>(), "schedule", transferFilter, paymentFilter, transferFlag, paymentFlag);
        WrapperExpandableListAdapter wrapperExpandableListAdapter = new WrapperExpandableListAdapter(scheduleAdapter);
        scheduledExpandableListView.setAdapter(wrapperExpandableListAdapter);


        for (int i = 0; i < scheduleAdapter.groups.size(); i++) {
            scheduledExpandableListView.expandGroup(i);
        }
    }


    /**
     * On message 1 it opens the web page when the network is up; otherwise it shows the connection
     * dialog and passes this same handler, so a retry comes back here.
     */
    public final Handler webHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {

                if (CurrencyFormatter.isNetworkAvailable(rootView.getContext())) {
                    ((AccountSummaryActivity) rootView.getContext()).launchBrowser("https://www.bank.example/mbk-home");
                } else {
                    ((BaseActivity) rootView.getContext()).showConnectionErrorDialog
                            (((AccountSummaryActivity) rootView.getContext()), ErrorLogger.getString(rootView, R.string.network_error), webHandler, false);

                }
            }
            // Returning true marks every message as handled, including messages whose what is not
            // 1.
            return true;


        }
    });

    /**
     * Retry target for the connection dialog raised by fetchBillPays.
     */
    public final Handler billPayRetryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                fetchBillPays();
            }
            return true;
        }
    });

    /**
     * Retry target for the connection dialog raised by fetchTransfers.
     */
    public final Handler transferRetryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                fetchTransfers();
            }
            return true;
        }

    });

    /**
     * When both static counts are zero it clears requestSent and asks for both lists. Otherwise it
     * posts only a BillPayPayeeRequest, with loadCount preset to 1 so a single reply reaches 2.
     */
    public final void fetchTransfers() {
        if (PendingApprovalFragmentView.billPayCount == 0 && PendingApprovalFragmentView.transferCount == 0) {
            requestSent = false;
            requestPendingData();

        } else {
            logger.d("BillPayPayeeRequest");
            if (CurrencyFormatter.isNetworkAvailable(rootView.getContext())) {
                loadCount = 1;
                showProgress(true);
                BillPayPayeeRequest billPayPayeeRequest = new BillPayPayeeRequest(1535);
                eventBus.postSticky(billPayPayeeRequest);
                // Resets the shared bill-pay alert flag together with the new request.
                AlertFlags.billPayAlertShown = false;
                requestSent = true;
            } else {
                ((BaseActivity) rootView.getContext()).showConnectionErrorDialog
                        (((AccountSummaryActivity) rootView.getContext()), ErrorLogger.getString(rootView, R.string.network_error), transferRetryHandler, false);

            }
        }
    }

    /**
     * Same guard as fetchTransfers, but the single request it posts is a TransferFetchRequest, and
     * it does not show progress.
     */
    public final void fetchBillPays() {
        if (PendingApprovalFragmentView.billPayCount == 0 && PendingApprovalFragmentView.transferCount == 0) {
            requestSent = false;
            requestPendingData();

        } else if (CurrencyFormatter.isNetworkAvailable(rootView.getContext())) {
            logger.d("TransferFetchRequest");
            loadCount = 1;
            TransferFetchRequest fetchRequest = new TransferFetchRequest(1312);
            eventBus.postSticky(fetchRequest);
            AlertFlags.transferAlertShown = false;
            requestSent = true;
        } else {
            ((BaseActivity) rootView.getContext()).showConnectionErrorDialog
                    (((AccountSummaryActivity) rootView.getContext()), ErrorLogger.getString(rootView, R.string.network_error), billPayRetryHandler, false);

        }
    }

    /**
     * Both sticky events are posted inside the Callable handed to the activity's callService;
     * requestSent is set there, so repeated calls post nothing until a fetch method clears it.
     * loadCount is not touched, so both replies are counted from its current value.
     */
    public final void requestPendingData() {
        if (!requestSent) {
            ((AccountSummaryActivity) rootView.getContext()).callService(new Callable() {
                @Override
                public Object call() {
                    logger.d("requestPendingData");
                    requestSent = true;
                    showProgress(true);
                    TransferFetchRequest fetchRequest = new TransferFetchRequest(331);
                    BillPayPayeeRequest billPayPayeeRequest = new BillPayPayeeRequest(1533);

                    eventBus.postSticky(billPayPayeeRequest);
                    eventBus.postSticky(fetchRequest);

                    return 1;
                }
            }, false);
        }
    }

    public final void showProgress(boolean status) {
        UiUtils.setProgressVisible(status, pDialog);
    }

    /**
     * Only "transfer" or "payment", matched without regard to case, change filter state, and each
     * zeroes its group's static count. Any other value only increments loadCount. Starting from 0,
     * a transfer call and then a payment call rebuild the adapter on the second call.
     */
    public final void applyFilter(String transactionTypeName, String viewTypeName) {
        loadCount++;
        if (viewTypeName.equalsIgnoreCase("transfer")) {
            transferFilter = transactionTypeName;
            transferFlag = false;
            transferCount = 0;

        } else if (viewTypeName.equalsIgnoreCase("payment")) {
            paymentFilter = transactionTypeName;
            paymentFlag = false;
            billPayCount = 0;

        }
        logger.d(" applyFilter " + loadCount);
        if (loadCount == 2) {
            showProgress(false);
            // Rebuilds from the cached childrenByGroup with the current filters and flags; no new
            // request is made.
            scheduleAdapter = new ScheduleActivityAdapter(groupTitles, childrenByGroup, "pending", transferFilter, paymentFilter, transferFlag, paymentFlag);
            scheduledExpandableListView.setDividerHeight(0);
            scheduledExpandableListView.setDivider(null);
            WrapperExpandableListAdapter wrapperExpandableListAdapter = new WrapperExpandableListAdapter(scheduleAdapter);
            scheduledExpandableListView.setAdapter(wrapperExpandableListAdapter);
            for (int i = 0; i < scheduleAdapter.groups.size(); i++) {
                scheduledExpandableListView.expandGroup(i);
            }
            loadCount = 0;


        }
    }


}
