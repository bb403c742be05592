/*
 * Shows a paged list of transfers pending approval, starting with a header row and requesting
 * pages at offsets that step by 50. loadPage posts a SuccessResult request with this tab's
 * position and an offset, and populateList, fed with each response, appends the rows and rebuilds
 * the adapter. A downward-scroll listener calls loadPage with the next offset once the user nears
 * the end. hasMorePages gates this, and so does lastPageSize, which records whether the last page
 * was full and is zeroed while a request is outstanding.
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

import app.events3.SuccessResult;
import app.logging.Logger;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import flags.AlertFlags;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferPendingApprovalFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class TransfersPendingApprovalFragmentView extends BaseView implements IView {

    public static final Logger logger = Logger.initLogger("TransfersPendingApprovalFragmentView");
    public final View rootView;
    public final EventBus eventBus;
    /**
     * Read from the "position" argument, so the host fragment must have arguments, and sent with
     * every page request.
     */
    public final int position;
    public final LinearLayoutManager layoutManager;
    /**
     * Updated by downward scrolls and used by populateList to restore the scroll spot after it
     * swaps in a new adapter.
     */
    public int firstVisiblePosition = 0;
    public int visibleCount, totalCount;
    /**
     * Set true after a page of exactly 50 rows arrives and not reset in this class.
     */
    public boolean hasMorePages = false;
    public int lastPageSize;
    public int currentOffset = 0;
    public TransferActivityListAdapter adapter;
    @BindView(R.id.recycler_view_pending_approval)
    RecyclerView rvPendingApproval;
    @BindView(R.id.progress_pending_approval)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.layout_pagination_progressbar)
    LinearLayout bottomLayout;
    /**
     * Accumulates every row across pages; index 0 is the type-1 header added in the constructor.
     */
    public final ArrayList<TransferActivityListAdapter.Item> items = new ArrayList<>();

    public boolean awaitingResponse = false;

    public TransfersPendingApprovalFragmentView(LayoutInflater inflater, ViewGroup container, TransferPendingApprovalFragment hostFragment) {
        rootView = inflater.inflate(R.layout.fragment_pending_approvals, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();
        position = hostFragment.getArguments().getInt("position");

        rootView.getContext();
        layoutManager = new LinearLayoutManager(rootView.getContext());
        rvPendingApproval.setLayoutManager(layoutManager);
        rvPendingApproval.setItemAnimator(new DefaultItemAnimator());

        rvPendingApproval.addItemDecoration(new VerticalSpaceItemDecoration());
        rvPendingApproval.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        rvPendingApproval.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), 0));
        items.add(new TransferActivityListAdapter.Item(1, null));
        rvPendingApproval.setNestedScrollingEnabled(false);

        rvPendingApproval.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward movement (positive dy) can trigger a load, so scrolling back up
                // does not request a page.
                if (dy > 0) {
                    // For example, 10 visible rows starting at position 30 of 55 gives 40, which
                    // meets 55 - 15, so the load check below passes.
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // Request the next page of 50 once the list is scrolled near its end
                    if (visibleCount + firstVisiblePosition >= totalCount - 15) {
                        if (!hasMorePages) return;

                        // A full page of 50 suggests more rows; a shorter last page means the list
                        // is complete and nothing is requested.
                        if (lastPageSize == 50) {
                            currentOffset = currentOffset + 50;
                            bottomLayout.setVisibility(View.VISIBLE);
                            loadPage(currentOffset);
                            // Zeroing it blocks repeat requests from further scroll events until
                            // populateList records the next page's size.
                            lastPageSize = 0;
                            logger.getClass();
                        } else {
                            logger.getClass();
                        }
                    }
                }
            }
        });
    }

    /**
     * Offsets run 0, 50, 100 and so on. The flag passed to callService is true only for offset 0.
     */
    public final void loadPage(int offset) {
        boolean isFirstPage = (offset == 0);
        ((BaseActivity) rootView.getContext()).callService(new Callable<Object>() {
            @Override
            public Object call() {
                eventBus.post(new SuccessResult(312, position, offset, false));
                awaitingResponse = true;
                AlertFlags.alertShown = false;
                return 1;
            }
        }, isFirstPage);
    }

    public final void hidePaginationProgress() {
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            // Any exception from hiding the footer is caught and logged with the method name
            // rather than thrown.
            String message = PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer "));
            logger.getClass();
            Logger.logMessage(message);
        }
    }

    public final void showProgress(boolean show) {
        UiUtils.setProgressVisible(show, contentLoadingProgressBar);
    }

    /**
     * Adds one type-2 item per transaction, or one type-3 item when the page is null or empty and
     * only the header row is loaded. It then builds a new adapter over the whole accumulated list.
     */
    public final void populateList(TransferActivityModel pendingTransactionListModel) {
        List<TransferTransactionModel> pendingTransactionList = pendingTransactionListModel.getObject().getPendingTransactionList();
        // Starting at 0 means a null or empty page leaves lastPageSize at 0, which stops further
        // scroll loads.
        lastPageSize = 0;
        if (pendingTransactionList != null && pendingTransactionList.size() > 0) {
            lastPageSize = pendingTransactionList.size();
            logger.getClass();
            for (int i = 0; i < pendingTransactionList.size(); i++) {
                pendingTransactionList.get(i).getBeneficiary().getAccountNickName();
                items.add(new TransferActivityListAdapter.Item(2, pendingTransactionList.get(i)));
            }
        } else if (items.size() == 1) {
            // The empty-state row is added only when the header is the sole item, so an empty
            // later page after real rows adds nothing.
            items.add(new TransferActivityListAdapter.Item(3, null));
        }
        // A new adapter over the whole list replaces the old one each time, so the scroll position
        // is reapplied next.
        adapter = new TransferActivityListAdapter("pending", items);
        rvPendingApproval.setAdapter(adapter);
        layoutManager.scrollToPosition(firstVisiblePosition);

        // For example, a first page of 50 rows sets this and leaves lastPageSize at 50, so the
        // next qualifying scroll requests offset 50.
        if (lastPageSize == 50)
            hasMorePages = true;

    }
}
