/*
 * Shows one tab's transfer history as a RecyclerView list that grows page by page. loadPage asks
 * the hosting BaseActivity to run a task that posts a request event on the default EventBus.
 * showTransactions is called with each resulting TransferActivityModel and appends its posted
 * transactions to a shared items list. A scroll listener requests the next page of 50 rows when
 * the user nears the end of the list. It does so only after hasMore has been set and the last page
 * delivered exactly 50 rows.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferHistoryFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.ErrorResult;
import app.logging.Logger;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import flags.AlertFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class TransferHistoryFragmentView extends BaseView implements IView {

    @BindView(R.id.recycler_view_transfer_history) RecyclerView rvTransferHistory;
    @BindView(R.id.progress_transfer_history) ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.layout_pagination_progressbar) LinearLayout bottomLayout;
    public static final Logger LOG = Logger.initLogger("TransferHistoryFragmentView");

    public final LinearLayoutManager layoutManager;
    /**
     * Holds the rows from every page. showTransactions only appends to it, and each new adapter is
     * built over this same list.
     */
    public final ArrayList<TransferActivityListAdapter.Item> items = new ArrayList<>();
    public TransferActivityListAdapter adapter;
    public final View rootView;
    public final EventBus eventBus;
    /**
     * In onScrolled, firstVisibleItem receives the attached child count and lastVisibleItem
     * receives the first visible adapter position. scrollPosition copies that position so it can
     * be restored after a reload.
     */
    public int firstVisibleItem, lastVisibleItem, totalItemCount, scrollPosition = 0;
    public final int tabPosition;
    /**
     * hasMore becomes true once a page of exactly 50 rows arrives. It stays true from then on
     * within the shown code.
     */
    public boolean loading, hasMore = false;
    public int transactionCount;
    /**
     * Row offset of the last requested page, stepping 0, 50, 100 and so on.
     */
    public int pageOffset = 0;

    public TransferHistoryFragmentView(LayoutInflater inflater, ViewGroup parent,
                                       TransferHistoryFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_transfer_history, parent, false);
        unbinder = ButterKnife.bind(this, rootView);

        eventBus = EventBus.getDefault();
        // The fragment's arguments must carry an int "position", and that value is sent with every
        // page request.
        tabPosition = fragment.getArguments().getInt("position");
        rootView.getContext();
        layoutManager = new LinearLayoutManager(rootView.getContext());

        rvTransferHistory.setLayoutManager(layoutManager);
        rvTransferHistory.setItemAnimator(new DefaultItemAnimator());
        rvTransferHistory.addItemDecoration(new VerticalSpaceItemDecoration());
        rvTransferHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        rvTransferHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), 0));
        rvTransferHistory.setNestedScrollingEnabled(false);
        rvTransferHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    scrollPosition = lastVisibleItem;

                    // Example: 10 attached children, first visible position 30 and 50 items in
                    // total give 10 + 30 = 40, which is at least 50 - 15 = 35, so the end counts
                    // as reached.
                    boolean endHasReached = (firstVisibleItem + lastVisibleItem >= totalItemCount - 15);
                    if (endHasReached) {
                        if (!hasMore) return;
                        // transactionCount is reset to 0 after this check succeeds. As a result, a
                        // burst of scroll events starts only one request, and the next request
                        // waits until showTransactions records another full page.
                        if (transactionCount == 50) {
                            pageOffset += 50;
                            loadPage(pageOffset);
                            bottomLayout.setVisibility(View.VISIBLE);
                            transactionCount = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * page is a row offset. Only page 0 asks callService to show the progress indicator. The task
     * posts an ErrorResult carrying the tab position and the offset, sets loading and resets
     * AlertFlags.alertShown.
     */
    public final void loadPage(final int page) {
        boolean showProgress = page == 0;

        final BaseActivity activity = (BaseActivity) rootView.getContext();
        activity.callService(new Callable() {
            @Override
            public Object call() {
                ErrorResult result = new ErrorResult(313, tabPosition,
                        page, false);
                eventBus.post(result);
                loading = true;
                AlertFlags.alertShown = false;
                return 1;
            }
        }, showProgress);
    }

    /**
     * Any exception here, such as a null bottomLayout, is logged with the method name instead of
     * being thrown.
     */
    public final void hidePaginationProgress() {
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            String appendExceptionMessage = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer "));
            Logger.logMessage(appendExceptionMessage);
        }
    }

    public final void setProgressVisible(boolean visible) {
        UiUtils.setProgressVisible(visible, contentLoadingProgressBar);
    }

    public final void showTransactions(TransferActivityModel transferActivityModel) {
        List<TransferTransactionModel> postedTransactionList =
                transferActivityModel.getObject().getPostedTransactionList();

        // Reset first, so a page with any size other than 50 rows, or no rows, leaves the count
        // off 50 and stops further scroll-triggered loads.
        transactionCount = 0;

        if (postedTransactionList != null && postedTransactionList.size() > 0) {
            transactionCount = postedTransactionList.size();

            for (int i = 0; i < postedTransactionList.size(); i++) {
                items.add(new TransferActivityListAdapter.Item(
                        2, postedTransactionList.get(i)));
            }

        } else if (items.isEmpty()) {
            // An empty or null page adds one type-3 item with no transaction while no rows are
            // loaded.
            items.add(new TransferActivityListAdapter.Item(
                    3, null));
        }

        // Each call replaces the adapter with a new one over the whole items list. Scrolling to
        // scrollPosition then returns the list to where the last downward scroll left it instead
        // of the top.
        adapter = new TransferActivityListAdapter("history", items);
        rvTransferHistory.setAdapter(adapter);
        layoutManager.scrollToPosition(scrollPosition);

        if (transactionCount == 50) {
            hasMore = true;
        }
    }
}
