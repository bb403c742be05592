/*
 * Shows a paged list of scheduled transfers and keeps the counts in the tab titles current. The
 * constructor sets up the RecyclerView and asks for the first page through loadPage(0). That call
 * runs a Callable in the host activity's callService, which posts a WarningResult on the default
 * EventBus, and the rows arrive later through showTransfers. showTransfers and the scroll listener
 * share pageOffset, pageItemCount, hasMorePages and scrollPosition. A page of exactly 50 rows sets
 * hasMorePages; a downward scroll near the end then requests the next offset and zeroes
 * pageItemCount, so no further request fires until another page arrives.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.transfer.ScheduleTransferFragment;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import flags.AlertFlags;
import app.events3.WarningResult;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class ScheduleTransferFragmentView extends BaseView implements IView {
   public final View rootView;
   public final AppSession session;
   public final EventBus eventBus;
   /**
    * Read from the fragment's "position" argument and sent with every page request; Bundle.getInt
    * gives 0 when the key is absent, but getArguments() itself must not be null.
    */
   public final int position;
   @BindView(R.id.recycler_view_scheduled_transfer)
   RecyclerView rvScheduleTransfers;
   @BindView(R.id.progress_scheduled_transfer)
   ContentLoadingProgressBar contentLoadingProgressBar;
   @BindView(R.id.layout_pagination_progressbar)
   LinearLayout bottomLayout;
   public final LinearLayoutManager layoutManager;
   public int visibleItemCount;
   public int totalItemCount;
   public int firstVisibleItem;
   /**
    * First visible row seen on the last downward scroll; showTransfers scrolls back to it after
    * replacing the adapter, so the list returns to where the user was.
    */
   public int scrollPosition = 0;
   public boolean hasMorePages = false;
   /**
    * Offset of the last page requested by scrolling; it stays 0 until the first such request, and
    * showTransfers updates the tab counts only while it is still 0.
    */
   public int pageOffset = 0;
   /**
    * Row count of the latest non-empty page; it is reset to 0 right after a request, so the 50-row
    * check in the scroll listener blocks duplicate requests.
    */
   public int pageItemCount;
   public TransferActivityListAdapter adapter;
   /**
    * Every row loaded so far, across all pages, in arrival order.
    */
   public final ArrayList<TransferActivityListAdapter.Item> items = new ArrayList<>();
   public static final Logger logger = Logger.initLogger(ScheduleTransferFragmentView.class.getSimpleName());
   /**
    * Set true once a request's Callable runs; this class never reads it.
    */
   public boolean dataRequested = false;

   public ScheduleTransferFragmentView(LayoutInflater inflater, ViewGroup container, ScheduleTransferFragment fragment) {
      this.rootView = inflater.inflate(R.layout.fragment_schedule_transfer, container, false);
      this.unbinder = ButterKnife.bind(this, this.rootView);
      this.session = AppSession.getInstance();
      this.eventBus = EventBus.getDefault();
      this.layoutManager = new LinearLayoutManager(rootView.getContext());
      this.rvScheduleTransfers.setLayoutManager(this.layoutManager);
      this.rvScheduleTransfers.setItemAnimator(new DefaultItemAnimator());
      this.rvScheduleTransfers.addItemDecoration(new VerticalSpaceItemDecoration());
      this.rvScheduleTransfers.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
      this.rvScheduleTransfers.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), 0));
      this.rvScheduleTransfers.setNestedScrollingEnabled(false);
      this.position = fragment.getArguments().getInt("position");
      this.loadPage(0);
      this.rvScheduleTransfers.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls can trigger a request; upward scrolls leave scrollPosition
            // untouched.
            if(dy > 0) {
               visibleItemCount = layoutManager.getChildCount();
               totalItemCount = layoutManager.getItemCount();
               firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
               scrollPosition = firstVisibleItem;
               // Request the next page of 50 once the list is scrolled close to its end
               if(visibleItemCount + firstVisibleItem >= totalItemCount - 15 && hasMorePages && pageItemCount == 50) {
                  // Example: with 50 rows loaded, 10 visible and the first visible at 26, 10 + 26
                  // = 36 >= 50 - 15 = 35, so the offset goes from 0 to 50 and that page is
                  // requested.
                  pageOffset += 50;
                  loadPage(pageOffset);
                  // The bottom spinner stays up until hidePaginationProgress is called.
                  bottomLayout.setVisibility(View.VISIBLE);
                  // Zeroing here keeps later scroll events from passing the pageItemCount == 50
                  // test and requesting offset 100 before page 50 has arrived.
                  pageItemCount = 0;
               }

            }
         }
      });
   }

   /**
    * The parameter shadows the field. An offset of 0 marks the first page, and that flag is handed
    * to callService.
    */
   public final void loadPage(final int pageOffset) {
      boolean firstPage = pageOffset == 0;
      // Copied to a final local so the anonymous Callable can capture it.
      final int transferPosition = this.position;
      ((BaseActivity)this.rootView.getContext()).callService(new Callable() {
         @Override
         public final Object call() {
            // The event carries the tab position and the requested offset from the parameter, not
            // the field.
            eventBus.post(new WarningResult(311, transferPosition, pageOffset, false));
            dataRequested = true;
            AlertFlags.pending = false;
            return Integer.valueOf(1);
         }
      }, firstPage);
   }

   /**
    * Any exception from hiding the bar is caught and logged with the method name instead of being
    * passed up.
    */
   public final void hidePaginationProgress() {
      try {
         this.bottomLayout.setVisibility(View.GONE);
      } catch (Exception exception) {
         String message = PaymentTextUtils.appendExceptionMessage(exception,
               new StringBuilder("Method:hidePaginationProgress(), Type:Null pointer "));
         Logger.logMessage(message);
      }

   }

   public final void setProgressVisible(boolean show) {
      UiUtils.setProgressVisible(show, this.contentLoadingProgressBar);
   }

   /**
    * Appends the page to items, which is never cleared, and rebuilds the adapter over the whole
    * list. A null or empty page adds a single type-3 row while no rows are loaded, and leaves
    * pageItemCount unchanged.
    */
   public final void showTransfers(TransferActivityModel model) {
      // Only the transaction list is null-checked; model.getObject() must not be null.
      List<TransferTransactionModel> scheduleHistory = model.getObject().getTransferTransactionModel();
      if(scheduleHistory != null && scheduleHistory.size() > 0) {
         // A full page of 50 sets hasMorePages below; a shorter one, e.g. 37, fails the scroll
         // listener's pageItemCount == 50 test, so no further page is requested.
         this.pageItemCount = scheduleHistory.size();
         for(int index = 0; index < scheduleHistory.size(); ++index) {
            this.items.add(new TransferActivityListAdapter.Item(2, scheduleHistory.get(index)));
         }
      } else if (this.items.isEmpty()) {
         this.items.add(new TransferActivityListAdapter.Item(3, null));
      }

      this.adapter = new TransferActivityListAdapter("scheduled", this.items);
      this.rvScheduleTransfers.setAdapter(this.adapter);
      if(this.pageOffset == 0) {
         // The host context must be a TransferListActivity whose first tab uses an
         // AppCompatTextView as its custom view.
         TextView scheduleTabTitle = (AppCompatTextView)((TransferListActivity)this.rootView.getContext()).transferView.tabLayout.getTabAt(0).getCustomView();
         int schedulesTransactionCount = model.getObject().getScheduledTransactionCount();
         // Counts above 99 are capped in the label: 120 shows ":99+", 42 shows ":42".
         if(schedulesTransactionCount > 99) {
            scheduleTabTitle.setText(this.rootView.getContext().getResources().getString(R.string.tab_title_schedule_transfers) + ":99+");
         } else {
            scheduleTabTitle.setText(this.rootView.getContext().getResources().getString(R.string.tab_title_schedule_transfers) + ":" + schedulesTransactionCount);
         }

         // && binds tighter than ||, so the pending tab is updated for a sub user, or for
         // USER_TYPE "B" in any letter case that has sub users.
         if(AppSession.getBoolean("sub_user") || AppSession.getString("USER_TYPE").equalsIgnoreCase("B") && AppSession.getBoolean("HAS_SUB_USERS")) {
            TextView pendingApprovalHistory = (AppCompatTextView)((TransferListActivity)this.rootView.getContext()).transferView.tabLayout.getTabAt(1).getCustomView();
            int pendingTransactionCount = model.getObject().getPendingTransactionCount();
            if(pendingTransactionCount > 99) {
               pendingApprovalHistory.setText(this.rootView.getContext().getResources().getString(R.string.tab_title_pending_approval) + ":99+");
            } else {
               pendingApprovalHistory.setText(this.rootView.getContext().getResources().getString(R.string.tab_title_pending_approval) + ":" + pendingTransactionCount);
            }
         }
      }

      this.layoutManager.scrollToPosition(this.scrollPosition);
      // Only a page of exactly 50 rows turns hasMorePages on.
      if(this.pageItemCount == 50) {
         this.hasMorePages = true;
      }

   }
}
