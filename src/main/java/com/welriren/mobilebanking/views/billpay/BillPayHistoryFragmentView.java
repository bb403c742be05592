/*
 * Shows a paged list of posted bill payments in a RecyclerView and asks for further pages as the
 * user scrolls down. loadPostedPayments posts a request event through the activity's callService,
 * and the result comes back into showHistory. showHistory appends the page to the shared items
 * list, rebuilds the adapter and restores the scroll position. A page counts as full at 50
 * entries: the scroll listener requests the next offset only while lastPageSize is 50, then zeroes
 * it so one burst of scrolling sends one request. hidePaginationProgress hides the footer spinner.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter.Item;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayHistoryFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.CampaignBaseRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

public class BillPayHistoryFragmentView extends BaseView implements IView {

  public static final Logger log = Logger.initLogger("TransferHistoryFragmentView");
  public final View view;
  @BindView(R.id.recycler_view_billpay_history)
  RecyclerView rvHistoryBillPay;
  @BindView(R.id.progress_billpay_history)
  ContentLoadingProgressBar contentLoadingProgressBar;
  @BindView(R.id.layout_pagination_progressbar)
  LinearLayout bottomLayout;
  public final EventBus eventBus;
  /**
   * Read from the fragment's "position" argument and sent with every page request.
   */
  public final int position;
  public BillPayActivityListAdapter adapter;
  public final LinearLayoutManager layoutManager;
  /**
   * lastPageSize is both the size of the last page shown and the gate for the next request. A
   * value of zero means no request may go out.
   */
  public int firstVisibleItem, visibleItemCount, totalItemCount, lastPageSize;
  /**
   * Written by the scroll listener and read by showHistory, so a rebuilt adapter reopens at the
   * first row the user last saw.
   */
  public int scrollPosition = 0;
  public boolean hasMorePages = false;
  /**
   * Grows by 50 for each requested page: 0, 50, 100 and so on.
   */
  public int pageOffset = 0;
  /**
   * Holds adapter Item entries for every page received so far. showHistory passes this same list
   * to each new adapter, so entries build up across pages.
   */
  public final ArrayList items = new ArrayList<>();

  public boolean historyRequested = false;

  public BillPayHistoryFragmentView(LayoutInflater inflater, ViewGroup container, BillPayHistoryFragment callback) {
    // attachToRoot is false because the container attaches this view, not the inflater.
    view = inflater.inflate(R.layout.fragment_history_billpay, container, false);
    // Binding must come before the RecyclerView setup below, since rvHistoryBillPay is null until
    // then.
    unbinder = ButterKnife.bind(this, view);
    eventBus = EventBus.getDefault();
    position = callback.getArguments().getInt("position");

    view.getContext();
    layoutManager = new LinearLayoutManager(view.getContext());
    rvHistoryBillPay.setLayoutManager(layoutManager);

    DefaultItemAnimator listItemAnimator = new DefaultItemAnimator();
    rvHistoryBillPay.setItemAnimator(listItemAnimator);
    rvHistoryBillPay.addItemDecoration(new VerticalSpaceItemDecoration());
    rvHistoryBillPay.addItemDecoration(new SimpleDividerItemDecoration(view.getContext()));
    rvHistoryBillPay.addItemDecoration(new SimpleDividerItemDecoration(view.getContext(), 0));
    rvHistoryBillPay.setNestedScrollingEnabled(false);
    rvHistoryBillPay.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls can trigger a load.
        if (dy > 0) {
          visibleItemCount = layoutManager.getChildCount();
          totalItemCount = layoutManager.getItemCount();
          firstVisibleItem = scrollPosition = layoutManager.findFirstVisibleItemPosition();
          log.getClass();
          // Load the next page once the list is scrolled near its end and the last page was full.
          if (visibleItemCount + firstVisibleItem >= totalItemCount - 15) {
            if (!hasMorePages) {
              return;
            }
            // Example: 10 rows visible from row 30 of 50 loaded gives 10 + 30 = 40, which is at
            // least 50 - 15 = 35. If the last page held 50 rows, the offset moves from 0 to 50 and
            // the footer spinner appears.
            if (lastPageSize == 50) {
              pageOffset += 50;
              loadPostedPayments(pageOffset);
              bottomLayout.setVisibility(View.VISIBLE);
              // Zeroing blocks further requests from later scroll events until showHistory records
              // the next page's size.
              lastPageSize = 0;
            }
          }
        }
      }
    });
  }

  /**
   * Only offset 0 passes clearHistory as true to callService. The request is posted sticky, so a
   * subscriber that registers later still receives it.
   */
  public final void loadPostedPayments(final int offset) {
    final boolean clearHistory = offset == 0;
    ((BaseActivity) view.getContext()).callService(new Callable() {
      @Override
      public Object call() throws Exception {
        // The request carries the fixed code 516, the position argument and the offset.
        CampaignBaseRequest campaignBaseRequest = new CampaignBaseRequest(516, position, offset);
        eventBus.postSticky(campaignBaseRequest);
        // Set inside the callable only after the post, so it records that a request was actually
        // sent.
        historyRequested = true;
        return 1;
      }
    }, clearHistory);
  }

  public final void hidePaginationProgress() {
    try {
      bottomLayout.setVisibility(View.GONE);
    } catch (Exception e) {
      // A failed visibility change is logged with the method name and an error type prefix instead
      // of being rethrown.
      String sb = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder(
          "Method:hidePaginationProgress(), "
              + "Type:View update error: "));
      log.getClass();
      Logger.logMessage(sb);
      Map values = AppUtils.values;
    }
  }

  public final void setProgressVisible(boolean visible) {
    UiUtils.setProgressVisible(visible, contentLoadingProgressBar);
  }

  /**
   * An empty or null page adds a single type 3 placeholder entry, and only if nothing is shown
   * yet. A non-empty page appends each payment as a type 2 entry and removes placeholder entries.
   */
  public final void showHistory(BillPayActivityModel model) {
    List<BillPayPaymentModel> postedPaymentList = model.getBillPayObject().getPostedPaymentList();
    // Reset first, so an empty page leaves the scroll listener's gate closed.
    lastPageSize = 0;
    if ( postedPaymentList == null || postedPaymentList.size()<=0) {
      if (items.isEmpty()) {
        items.add(new Item(3, null));
      }
      adapter = new BillPayActivityListAdapter("history", items);
    }else{
      lastPageSize = postedPaymentList.size();
      for (int i = 0; i < postedPaymentList.size(); i++) {
        items.add(new Item(2, postedPaymentList.get(i)));
        adapter = new BillPayActivityListAdapter("history", items);
        for (int i2 = 0; i2 < items.size(); i2++) {
          Item item = (Item) items.get(i2);
          log.getClass();
          if (item.type == 3) {
            items.remove(i2);
          }
          adapter.notifyDataSetChanged();
        }
      }
    }
    // A new adapter is set each time, so the scroll position saved by the listener is restored
    // right after.
    rvHistoryBillPay.setAdapter(adapter);
    layoutManager.scrollToPosition(scrollPosition);
    // Only a full page of 50 turns paging on. A shorter page leaves lastPageSize below 50, so the
    // scroll listener requests nothing more.
    if( lastPageSize == 50){
      hasMorePages = true;
    }
  }
}
