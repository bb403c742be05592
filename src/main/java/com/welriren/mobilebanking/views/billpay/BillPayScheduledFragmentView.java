/*
 * Shows a paged list of scheduled bill payments and asks for more pages as the user scrolls down.
 * The constructor inflates and binds the layout, sets up the RecyclerView and requests the first
 * page at offset 0. loadPage posts a coded request on the default EventBus through the hosting
 * activity's callService. showScheduledPayments takes a response, appends its rows, rebuilds the
 * adapter and, for the first page only, writes counts onto the activity's tabs. pageOffset,
 * loadedPageSize, hasMorePages and savedVisibleCount are shared between the scroll listener and
 * showScheduledPayments, and together they control when the next page is requested.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.prefs.AppSession;
import app.events3.CodedMessageResult;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayScheduledFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import flags.AlertFlags;

import org.greenrobot.eventbus.EventBus;

public class BillPayScheduledFragmentView extends BaseView implements IView {
    public static final Logger logger = Logger.initLogger("BillPayScheduledFragment");
    @BindView(R.id.recycler_view_scheduled_billpay)
    RecyclerView rvScheduleBillPay;
    /**
     * Created in the constructor and read by the scroll listener to measure how far down the list
     * the user is.
     */
    public final LinearLayoutManager layoutManager;
    @BindView(R.id.progress_scheduled_billpay)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.layout_pagination_progressbar)
    LinearLayout bottomLayout;
    public BillPayActivityListAdapter adapter;
    /**
     * Overwritten on every downward scroll. Only the scroll listener reads them, so they hold no
     * state between events.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Holds every row shown so far, across all pages. The shown code only appends to it, so each
     * page adds to the rows before it.
     */
    public final ArrayList listItems;
    public final View rootView;
    public final int fragmentPosition;
    public boolean requestPending;
    /**
     * Size of the last page received. It is set to 0 right after the next page is requested, so
     * further scroll events can't request again until showScheduledPayments records a new full
     * page.
     */
    public int loadedPageSize;
    /**
     * First visible position from the last downward scroll. It is restored after each adapter
     * rebuild, because setting a new adapter would otherwise jump the list back to the top.
     */
    public int savedVisibleCount = 0;
    public boolean hasMorePages = false;
    /**
     * Offset of the last page requested. It stays 0 until the first scroll-triggered request, and
     * showScheduledPayments uses that to tell the first page apart.
     */
    public int pageOffset = 0;
    public final AppSession sessionManager;
    public final EventBus eventBus;

    public BillPayScheduledFragmentView(LayoutInflater inflater, ViewGroup viewGroup, BillPayScheduledFragment scheduledFragment) {
        listItems = new ArrayList<>();
        requestPending = false;
        sessionManager = AppSession.getInstance();
        rootView = inflater.inflate(R.layout.fragment_scheduled_billpay, viewGroup, false);
        // The views must be bound before rvScheduleBillPay is configured below, since the field is
        // null until then. The returned Unbinder is kept in the inherited unbinder field.
        unbinder =ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();
        layoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false);
        rvScheduleBillPay.setLayoutManager(layoutManager);
        rvScheduleBillPay.setItemAnimator(new DefaultItemAnimator());
        rvScheduleBillPay.addItemDecoration(new VerticalSpaceItemDecoration());
        rvScheduleBillPay.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        // Adds two divider decorations, one with the default orientation and one horizontal.
        rvScheduleBillPay.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), LinearLayoutManager.HORIZONTAL));
        rvScheduleBillPay.setNestedScrollingEnabled(false);
        // The fragment's arguments must be non-null here, and the "position" value they carry goes
        // into every request this view sends.
        fragmentPosition = scheduledFragment.getArguments().getInt("position");
        // The first page is requested before the scroll listener exists, and offset 0 makes
        // loadPage ask for the blocking progress dialog.
        loadPage(0);

        rvScheduleBillPay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a request; upward scrolls are
                // ignored.
                if (dy > 0) {
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    savedVisibleCount = visibleItemCount;
                    logger.d("Overriden method onScrolled");
                    // Fires within 15 rows of the end. Example: totalItemCount 50, 8 attached
                    // children and first visible position 28 give 36 >= 35, so a request is made.
                    if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 15)) {
                        if (hasMorePages) {
                            // a full page holds 50 items; only then is another page requested
                            if (loadedPageSize == 50) {
                                // The offset moves forward one page at a time: 0, then 50, then
                                // 100.
                                pageOffset = pageOffset + 50;
                                loadPage(pageOffset);
                                // Shows the footer spinner for later pages in place of the
                                // blocking dialog; hidePaginationProgress hides it again.
                                bottomLayout.setVisibility(View.VISIBLE);
                                loadedPageSize = 0;

                            }


                        }
                    }
                }
            }
        });
    }

    /**
     * i is the item offset. The progress dialog flag is true only for offset 0, so later pages
     * show only the footer spinner. The lambda passed to callService posts the request event,
     * marks requestPending, resets the bill pay alert flag and returns 1.
     */
    public final void loadPage(final int i) {
        boolean shouldShowProgressDialog = i == 0;
        ((BaseActivity) rootView.getContext()).callService(() -> {
            // 515 is the service id of the scheduled bill pay request
            CodedMessageResult event = new CodedMessageResult(515, fragmentPosition, i);
            eventBus.post(event);
            requestPending = true;
            AlertFlags.billPayAlertShown = false;
            return 1;
        }, shouldShowProgressDialog);
    }

    /**
     * Any exception from hiding the footer is caught and logged, so this call never throws.
     */
    public final void hidePaginationProgress() {
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            String exeptionMessage = "Method:hidePaginationProgress(), Type:Null pointer ";
            logger.e(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder(exeptionMessage)));
        }
    }

    public final void setProgressVisible(boolean isVisible) {
        UiUtils.setProgressVisible(isVisible, contentLoadingProgressBar);
    }

    /**
     * Each payment becomes an adapter item of type 2. If a response is empty and nothing is shown
     * yet, a single type 3 item with a null payload is added instead. The adapter is then rebuilt
     * over the whole list. Example: a first page of 50 sets hasMorePages; a second page of 20
     * leaves loadedPageSize at 20, so the scroll gate stops asking for more.
     */
    public final void showScheduledPayments(BillPayActivityModel billPayActivityModel) {
        List<BillPayPaymentModel> list = billPayActivityModel.getBillPayObject().getScheduledPaymentList();
        // Reset first, so an empty or null list leaves it at 0 and blocks further paging.
        loadedPageSize = 0;
        if (list != null && list.size() > 0) {
            loadedPageSize = list.size();
            for (int i = 0; i < list.size(); i++) {
                listItems.add(new BillPayActivityListAdapter.Item(2, list.get(i)));
            }
        } else if (listItems.size() <= 0)
            listItems.add(new BillPayActivityListAdapter.Item(3, null));
        // A new adapter is built over the full accumulated list on every response, not just the
        // new rows.
        adapter = new BillPayActivityListAdapter("scheduled", listItems);
        rvScheduleBillPay.setAdapter(adapter);
        // Tab counts are updated only for the first page's response, because later pages repeat
        // the same totals.
        if (pageOffset == 0) {
            // The context must be a BillPayListActivity whose tab 0 has a custom text view.
            TextView scheduledTab = (AppCompatTextView) ((BillPayListActivity) rootView.getContext()).listView.tabLayout.getTabAt(0).getCustomView();
            int scheduledTransactionCount = billPayActivityModel.getBillPayObject().getScheduledTransactionCount();
            logger.d("scheduledTransactionCount " + scheduledTransactionCount);

            // Counts above 99 are capped in the label. For example, 150 shows as ":99+" after the
            // tab title.
            if (scheduledTransactionCount > 99)
                scheduledTab.setText(rootView.getContext().getResources().getString(R.string.tab_subnav_schedule_billpay) + ":" + "99+");
            else
                scheduledTab.setText(rootView.getContext().getResources().getString(R.string.tab_subnav_schedule_billpay) + ":" + scheduledTransactionCount);

            // The pending tab at index 1 is labelled only for sub users, or for users whose
            // USER_TYPE is "B" (case ignored) and who have sub users.
            if (sessionManager.getBoolean("sub_user") || (sessionManager.getString("USER_TYPE").equalsIgnoreCase("B") && sessionManager.getBoolean("HAS_SUB_USERS"))) {
                TextView pendingApprovalTab = (AppCompatTextView) ((BillPayListActivity) rootView.getContext()).listView.tabLayout.getTabAt(1).getCustomView();
                int pendingTransactionCount = billPayActivityModel.getBillPayObject().getPendingTransactionCount();
                if (pendingTransactionCount > 99)
                    pendingApprovalTab.setText(rootView.getContext().getResources().getString(R.string.tab_subnav_pending_approval) + ":" + "99+");
                else
                    pendingApprovalTab.setText(rootView.getContext().getResources().getString(R.string.tab_subnav_pending_approval) + ":" + pendingTransactionCount);
            }

        }
        // Restores the position recorded by the scroll listener, because the adapter swap above
        // resets scrolling.
        layoutManager.scrollToPosition(savedVisibleCount);
        // Only a full page of 50 enables paging. The shown code never sets hasMorePages back to
        // false.
        if (loadedPageSize == 50) {
            hasMorePages = true;
        }
    }
}
