/*
 * Shows the scheduled payments list and fetches it in pages of 50. Construction inflates the list,
 * adds item decorations and requests page 0. loadPage posts a FlagResult event on the EventBus
 * inside the activity's callService, and marks requestSent. displaySchedulePayments receives each
 * result, appends rows to the shared items list, rebuilds the adapter, updates the first tab's
 * count text and sets hasMorePages when a full page arrives. The scroll listener requests the next
 * page near the end of the list, but only when pageItemCount is 50. It then resets pageItemCount
 * to 0, so no second request goes out until the next result.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentsListActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentActivityListAdapter;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.payments.SchedulePaymentFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.lpea.PaymentsActivityModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import flags.AlertFlags;
import app.events3.FlagResult;
import app.logging.Logger;
import app.ui.UiUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class SchedulePaymentFragmentView extends BaseView implements IView {
    @BindView(R.id.recycler_view_scheduled_transfer)
    RecyclerView rvScheduleTransfers;
    @BindView(R.id.layout_pagination_progressbar)
    LinearLayout bottomLayout;
    @BindView(R.id.progress_scheduled_transfer)
    ContentLoadingProgressBar contentLoadingProgressBar;
    public PaymentActivityListAdapter adapter;
    public final View view;
    public final LinearLayoutManager layoutManager;
    /**
     * The pager position restored after each adapter rebuild; the scroll listener sets it to the
     * first visible position.
     */
    public int lastVisibleItem = 0;
    public int firstVisibleItem;
    public int totalItemCount;
    public int visibleItemCount;
    /**
     * Becomes true once a page with exactly 50 rows arrives; the shown code never sets it back to
     * false.
     */
    public boolean hasMorePages = false;
    /**
     * Offset of the last requested page; it grows by 50 per page and is 0 while the first page is
     * loaded.
     */
    public int pageOffset = 0;
    /**
     * Rows from every loaded page, kept across results so each new adapter shows the whole list so
     * far.
     */
    public final ArrayList items = new ArrayList();
    public final int position;
    /**
     * Size of the last non-empty result; 50 means another page may exist, and the scroll listener
     * resets it to 0 after requesting the next page.
     */
    public int pageItemCount;
    public final EventBus eventBus;
    /**
     * Read by PaymentsActivityView so that selecting the scheduled tab does not repeat the first
     * request.
     */
    public boolean requestSent = false;
    public SchedulePaymentFragmentView(LayoutInflater inflater, ViewGroup container, SchedulePaymentFragment fragmentOwner) {
        this.view = inflater.inflate(R.layout.fragment_schedule_transfer, container, false);
        unbinder = ButterKnife.bind(this, view);

        eventBus = EventBus.getDefault();

        layoutManager = new LinearLayoutManager(view.getContext());

        rvScheduleTransfers.setLayoutManager(layoutManager);
        rvScheduleTransfers.setItemAnimator(new DefaultItemAnimator());
        rvScheduleTransfers.addItemDecoration(new VerticalSpaceItemDecoration());
        rvScheduleTransfers.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
        rvScheduleTransfers.addItemDecoration(new SimpleDividerItemDecoration(view.getContext(), LinearLayoutManager.HORIZONTAL));
        rvScheduleTransfers.setNestedScrollingEnabled(false);

        // The owning fragment must have a "position" argument; PaymentsActivityView sets it to 0
        // for this page.
        position = fragmentOwner.getArguments().getInt("position");

        // The first page is requested during construction, so the callable below can set
        // requestSent before the user switches tabs.
        loadPage(0);

        // Loads the next page of 50 items when scrolling near the end of the list
        rvScheduleTransfers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                // Only downward scrolls are checked.
                if (dY > 0) {
                    // The names hold other values than they suggest: firstVisibleItem holds the
                    // child count and visibleItemCount holds the first visible position.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = visibleItemCount;

                    logger.getClass();

                    // Example: 10 children, first visible position 30, total 50 gives 40 >= 35, so
                    // a new page is considered once the first visible row is within 15 of the end.
                    if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 15)) {
                        if (!hasMorePages) {
                            return;
                        }

                        // Example: after a full first page, pageOffset goes from 0 to 50,
                        // loadPage(50) is sent and pageItemCount drops to 0. Further scrolls then
                        // skip this block until the next result sets it again.
                        if (pageItemCount == 50) {
                            pageOffset += 50;
                            loadPage(pageOffset);
                            bottomLayout.setVisibility(View.VISIBLE);
                            pageItemCount = 0;
                        }
                    }
                }
            }
        });
    }

    public static final Logger logger = Logger.initLogger("ScheduleTransferFragmentView");

    /**
     * Only page 0 shows the main progress bar; whether it is the first page is also passed to
     * callService.
     */
    public final void loadPage(int pageNo) {
        boolean isFirstPage = pageNo == 0;

        if (isFirstPage) {
            showProgress(true);
        }

        ((BaseActivity) view.getContext()).callService(new Callable() {
            @Override
            public Object call() {
                // The event carries the tab position and the page offset.
                FlagResult flagResult = new FlagResult(311, position, pageNo, false);
                eventBus.post(flagResult);
                // Set inside the callable, so it becomes true only once callService has run it.
                requestSent = true;
                AlertFlags.alertShown = false;
                return 1;
            }
        }, isFirstPage);
    }

    /**
     * If bottomLayout has been cleared by unbind, the exception is logged instead of being thrown.
     */
    public final void hidePaginationProgress() {
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception error) {
            logger.logMessage(PaymentTextUtils.appendExceptionMessage(error, new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer ")));
        }
    }

    public final void showProgress(boolean show) {
        UiUtils.setProgressVisible(show, contentLoadingProgressBar);
    }

    /**
     * Each call appends to items, so repeated results for the same page would add duplicate rows.
     */
    public final void displaySchedulePayments(PaymentsActivityModel paymentsActivityModel) {
        logger.getClass();

        List<LPEATransactionModel> scheduledPayments =
                paymentsActivityModel.getExternalAccounts().getScheduleExternalPaymentList();

        ArrayList items = this.items;

        // An empty or null result adds a type-3 item only while no rows are loaded, and leaves
        // pageItemCount unchanged.
        if (scheduledPayments == null || scheduledPayments.size() <= 0) {
            if (items.isEmpty()) {
                items.add(new PaymentActivityListAdapter.Item(3, null));
            }
        } else {
            // Example: a result of 50 rows sets pageItemCount to 50, which later sets
            // hasMorePages. A result of 20 stops further scroll loads.
            pageItemCount = scheduledPayments.size();
            for (int i = 0; i < scheduledPayments.size(); i++) {
                items.add(new PaymentActivityListAdapter.Item(2, scheduledPayments.get(i)));
            }
        }

        // A new adapter is built from the full list each time, which is why the scroll position is
        // restored further down.
        adapter = new PaymentActivityListAdapter("scheduled", items);
        rvScheduleTransfers.setAdapter(adapter);
        // Needs tab 0 to have an AppCompatTextView custom view, which PaymentsActivityView
        // attaches from item_tab.
        AppCompatTextView tab = ( AppCompatTextView) ((PaymentsListActivity) view.getContext()).activityView.tabLayout.getTabAt(0).getCustomView();
        // The count text is updated only for the first page's result.
        if (pageOffset == 0) {
            int scheduledPaymentCount = paymentsActivityModel.getExternalAccounts().getScheduleExternalPaymentCount();
            // Example: a count of 120 shows the title followed by ":99+", while a count of 7 shows
            // the title followed by ": 7".
            if (scheduledPaymentCount > 99)
                tab.setText(view.getContext().getResources().getString(R.string.tab_title_schedule_payments) + ":99+");
            else
                tab.setText(view.getContext().getResources().getString(R.string.tab_title_schedule_payments) + ": " + scheduledPaymentCount);
        }

        layoutManager.scrollToPosition(lastVisibleItem);

        if (pageItemCount == 50) {
            hasMorePages = true;
        }
    }
}
