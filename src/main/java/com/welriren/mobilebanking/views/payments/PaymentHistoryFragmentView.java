/*
 * Shows a paged list of external payment history in a RecyclerView. fetchHistory posts a request
 * event through the activity's callService. showHistory takes a result model, appends its rows to
 * the shared items list and rebuilds the adapter. A scroll listener watches for the user nearing
 * the end and fetches the next page of 50 when the last page was full. hidePaginationProgress
 * removes the bottom spinner shown during that fetch.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.ui.UiUtils;
import app.events3.ValueResult;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentActivityListAdapter;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentHistoryFragment;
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

import flags.AlertFlags;

import org.greenrobot.eventbus.EventBus;

public class PaymentHistoryFragmentView extends BaseView implements IView {
    public static final Logger LOG = Logger.initLogger("PaymentHistoryFragmentView");

    @BindView(R.id.recycler_view_transfer_history)
    RecyclerView rvTransferHistory;
    @BindView(R.id.progress_transfer_history)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.layout_pagination_progressbar)
    LinearLayout bottomLayout;
    public PaymentActivityListAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final View rootView;
    public final EventBus eventBus;
    public final int position;
    /**
     * Refreshed on each downward scroll; scrollPosition keeps the first visible row so showHistory
     * can return to it after the adapter is replaced.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    public int scrollPosition = 0;
    /**
     * hasMorePages turns true once a page of exactly 50 arrives. loadedItemCount holds the latest
     * page size and is zeroed when a further fetch starts, so the scroll listener asks for one
     * page per response. pageOffset is the start record of the latest page request.
     */
    public boolean hasMorePages = false;
    public int pageOffset = 0, loadedItemCount;
    /**
     * Rows from every page received so far; showHistory appends here and hands the whole list to a
     * new adapter.
     */
    public final ArrayList<PaymentActivityListAdapter.Item> items = new ArrayList<>();
    public boolean requesting = false;

    public PaymentHistoryFragmentView(LayoutInflater inflater, ViewGroup container, PaymentHistoryFragment fragment) {

        rootView = inflater.inflate(R.layout.fragment_transfer_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        eventBus = EventBus.getDefault();
        // Fragment arguments are required here; their position value goes into every history
        // request.
        position = fragment.getArguments().getInt("position");

        layoutManager = new LinearLayoutManager(rootView.getContext());
        rvTransferHistory.setLayoutManager(layoutManager);
        rvTransferHistory.setItemAnimator(new DefaultItemAnimator());
        rvTransferHistory.addItemDecoration(new VerticalSpaceItemDecoration());
        rvTransferHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        rvTransferHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(),0));
        rvTransferHistory.setNestedScrollingEnabled(false);
        rvTransferHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    scrollPosition = firstVisibleItem;

                    // Fires within 15 rows of the end: with 10 visible rows starting at row 30 of
                    // 50, 40 >= 35, so the next page is considered.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 15) {
                        // close to the end of the list: load the next page
                        if (!hasMorePages) {
                            return;
                        }
                        // A page of fewer than 50 rows is treated as the last one. Zeroing
                        // loadedItemCount afterwards stops repeat fetches on later scroll events
                        // until showHistory records the next page.
                        if (loadedItemCount == 50) {

                            pageOffset+=50;
                            fetchHistory(pageOffset);
                            bottomLayout.setVisibility(View.VISIBLE);
                            loadedItemCount = 0;
                        }
                    }
                }
            }
        });
    }

    public void setProgressVisible(boolean visible) {
        UiUtils.setProgressVisible(visible, contentLoadingProgressBar);
    }

    /**
     * Appends payment rows, or an empty-list row if nothing has been shown yet, then rebuilds the
     * adapter and scrolls back to the saved row.
     */
    public void showHistory(PaymentsActivityModel paymentsActivityModel) {
        List<LPEATransactionModel> externalPayments = paymentsActivityModel.getExternalAccounts().getHistoryExternalPaymentList();
        loadedItemCount = 0;

        // A null or empty page adds nothing once earlier pages filled the list, so existing rows
        // stay.
        if (externalPayments != null && externalPayments.size() > 0) {

            loadedItemCount = externalPayments.size();
            for (int i = 0; i < externalPayments.size(); i++) {
                // 2: payment row
                items.add(new PaymentActivityListAdapter.Item(2, externalPayments.get(i)));
            }
        } else if (items.isEmpty()) {
            // 3: empty-list row
            items.add(new PaymentActivityListAdapter.Item(3, null));
        }

        adapter = new PaymentActivityListAdapter("history", items);
        rvTransferHistory.setAdapter(adapter);
        layoutManager.scrollToPosition(scrollPosition);
        // Exactly 50 rows marks a full page, letting the scroll listener ask for offset plus 50.
        if (loadedItemCount == 50)
            hasMorePages = true;
    }

    public void hidePaginationProgress() {
        // Any exception here is logged rather than thrown.
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            LOG.e(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer ")));
        }
    }

    /**
     * Offset 0 is the first page and asks callService for a full widget refresh; later offsets do
     * not.
     */
    public void fetchHistory(int offset) {
        final int startRecord2 = offset;
        final boolean fullWidgetRefresh = offset == 0;

        ((BaseActivity) rootView.getContext()).callService(new Callable() {
            @Override
            public Object call() {

                // Carries this fragment's position and the start record.
                ValueResult req = new ValueResult(313, position, startRecord2, false);
                eventBus.post(req);
                requesting = true;
                AlertFlags.alertShown = false;
                return 1;
            }
        }, fullWidgetRefresh);
    }
}
