/*
 * Shows a paged list of pending bill payments that need approval inside a RecyclerView. loadPage
 * posts a sticky ReportRequest through the activity's callService with the fragment's position and
 * a row offset. showPendingPayments appends the returned payments to the shared items list and
 * rebuilds the adapter, restoring the last scroll position. A scroll listener requests the next
 * 50-row page when the user nears the end, using lastPageSize and hasMorePages to allow only one
 * request per full page.
 */
package com.welriren.mobilebanking.views.billpay;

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
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayPendingApprovalFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.ReportRequest;

import flags.AlertFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.logging.Logger;

import org.greenrobot.eventbus.EventBus;

import androidx.recyclerview.widget.DefaultItemAnimator;

import viewutil.ViewUtils;

public class BillPayPendingApprovalFragmentView extends BaseView implements IView {
    public final EventBus eventBus;
    public final View rootView;
    /**
     * Taken from the fragment's "position" argument, which the list view sets to 2 for this
     * fragment, and forwarded in every ReportRequest.
     */
    public final int position;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Updated on each downward scroll and used by showPendingPayments to return to the same row
     * after the adapter is replaced.
     */
    public int scrollPosition = 0;
    /**
     * Set true once a 50-row page arrives; nothing shown sets it back to false.
     */
    public boolean hasMorePages = false;
    public int pageOffset = 0;
    /**
     * Size of the last page shown. It is reset to 0 when a new page is requested, so further
     * scroll events cannot request again until showPendingPayments stores a full page of 50.
     */
    public int lastPageSize;
    public BillPayActivityListAdapter adapter;
    public final LinearLayoutManager layoutManager;
    /**
     * Shared, growing list given to every new adapter. Index 0 always holds a type 1 item with no
     * payment, added in the constructor.
     */
    public final ArrayList items = new ArrayList();
    public boolean hasItems = false;
    /**
     * Read by BillPayListActivityView.selectPage to decide whether this tab still needs its first
     * load.
     */
    public boolean pageLoaded = false;

    public static final Logger logger = Logger.initLogger("BillPayPendingApprovalFragmentView");
    @BindView(R.id.recycler_view_pending_approval)
    RecyclerView rvPendingApprovalBillPay;
    @BindView(R.id.layout_pagination_progressbar)
    LinearLayout bottomLayout;
    @BindView(R.id.progress_pending_approval)
    ContentLoadingProgressBar contentLoadingProgressBar;

    public BillPayPendingApprovalFragmentView(LayoutInflater inflater, ViewGroup root, BillPayPendingApprovalFragment pendingApprovalFragment) {
        rootView = inflater.inflate(R.layout.fragment_pending_approvals_billpay, root, false);
        unbinder = ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();
        position = pendingApprovalFragment.getArguments().getInt("position");
        rootView.getContext();
        layoutManager = new LinearLayoutManager(rootView.getContext());
        rvPendingApprovalBillPay.setLayoutManager(layoutManager);
        rvPendingApprovalBillPay.setItemAnimator(new DefaultItemAnimator());
        rvPendingApprovalBillPay.addItemDecoration(new VerticalSpaceItemDecoration());
        rvPendingApprovalBillPay.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        rvPendingApprovalBillPay.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), 0));
        // The type 1 item is added before any data arrives, so it stays first in the list.
        items.add(new BillPayActivityListAdapter.Item(1, null));
        rvPendingApprovalBillPay.setNestedScrollingEnabled(false);
        rvPendingApprovalBillPay.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. For example, with 51 items (the first item
                // plus 50 payments), first visible 20 and 17 visible, 20 + 17 = 37 ≥ 51 − 15 = 36,
                // so offset 50 is requested.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    scrollPosition = firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    logger.getClass();
                    // load the next page when close to the end of the list
                    if (visibleItemCount + firstVisibleItem >= totalItemCount - 15) {
                        if (!hasMorePages) {
                            return;
                        }
                        // Requires the last page to have been full: a page shorter than 50 stops
                        // further requests even though hasMorePages stays true.
                        if (lastPageSize == 50) {
                            pageOffset += 50;
                            bottomLayout.setVisibility(View.VISIBLE);
                            loadPage(pageOffset);
                            // Clearing lastPageSize straight after the request blocks duplicate
                            // requests from the scroll events that follow.
                            lastPageSize = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * Only offset 0 passes true to callService. pageLoaded is set inside the callable, so
     * selectPage sees it only after callService has invoked it.
     */
    public final void loadPage(int offset) {
        // Only the first page (offset 0) passes true to callService. Later pages pass false.
        boolean refresh = offset == 0;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                ReportRequest request = new ReportRequest(517, position, offset);
                // The request is posted sticky, so a subscriber that registers after posting still
                // receives the latest one.
                eventBus.postSticky(request);
                pageLoaded = true;
                // Clears the shared billPayAlertShown flag on every page request.
                AlertFlags.billPayAlertShown = false;
                return 1;
            }
        };
        ((BaseActivity) rootView.getContext()).callService(callable, refresh);
    }

    public final void hidePaginationProgress() {
        try {
            // Once unbind has cleared bottomLayout this call throws; the exception is logged
            // instead of propagated.
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            StringBuilder str = new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer ");
            String err =PaymentTextUtils.appendExceptionMessage(e, str);
            logger.getClass();
            Logger.logMessage(err);

        }
    }

    public final void setProgressVisible(boolean visible) {
        ViewUtils.toggleProgress(visible,contentLoadingProgressBar);
    }

    /**
     * Appends the payments from the returned pending list as type 2 items, then rebuilds the
     * adapter and scrolls back to scrollPosition.
     */
    public final void showPendingPayments(BillPayActivityModel data) {
        List<BillPayPaymentModel> paymentModels = data.getBillPayObject().getPendingPaymentList();
        lastPageSize = 0;
        if (paymentModels != null && paymentModels.size() > 0) {
            lastPageSize = paymentModels.size();
            for (int i = 0; i < paymentModels.size(); i++) {
                items.add(new BillPayActivityListAdapter.Item(2, paymentModels.get(i)));
            }
            // hasItems records that at least one payment has been shown; after that, an empty page
            // adds nothing.
            if (!hasItems) {
                hasItems = true;
            }
        } else if (!hasItems) {
            items.add(new BillPayActivityListAdapter.Item(3, null));
        }
        // A fresh adapter is created on every call over the same items list, which is why the
        // scroll position must be restored next.
        adapter = new BillPayActivityListAdapter("pending", items);
        rvPendingApprovalBillPay.setAdapter(adapter);
        layoutManager.scrollToPosition(scrollPosition);
        // Exactly 50 rows marks a full page, which enables the scroll listener's next request.
        if (lastPageSize == 50) {
            hasMorePages = true;
        }
    }

}
