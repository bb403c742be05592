/*
 * Shows the results of a transaction search in a RecyclerView and loads further pages as the user
 * scrolls. The constructor reads searchType, search_criteria and search_result from the fragment
 * arguments and fills the list with a transfer, bill-pay or account adapter, or shows the
 * no-result text when the list is empty. A page of exactly 50 entries sets hasMorePages. Scrolling
 * down near the end then posts an ActivityRequest with the criteria and the updated loadedCount,
 * shows the bottom progress layout and zeroes lastPageCount. One of the append methods is then
 * expected to add the next page, hide the progress layout and recompute lastPageCount.
 */
package com.welriren.mobilebanking.views.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.adapter.search.SearchAccountResultAdapter;
import com.welriren.mobilebanking.controllers.adapter.transfer.TransferActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.search.SearchResultFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.events3.ActivityRequest;
import app.logging.Logger;
import androidx.recyclerview.widget.DefaultItemAnimator;


public class SearchResultFragmentView extends BaseView implements IView {

  public static final Logger LOG = Logger.initLogger("SearchResultFragmentView");

  /**
   * This text and the layouts below are bound by ButterKnife.bind in the constructor.
   */
  @BindView(R.id.no_search_result)
  AppCompatTextView mNoSearchResult;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.layout_pagination_progressbar)
  LinearLayout bottomLayout;

  public final View rootView;
  public final LinearLayoutManager layoutManager;
  public final SearchResultFragment fragment;
  public final Bundle arguments;
  /**
   * Raw list handed to the transfer adapter at construction; appendTransferResults adds to it and
   * then notifies that adapter.
   */
  public final ArrayList transferItems = new ArrayList<>();

  public TransferActivityListAdapter transferAdapter;
  public SearchAccountResultAdapter accountAdapter;
  public BillPayActivityListAdapter billPayAdapter;
  /**
   * Raw list handed to the bill-pay adapter at construction; appendBillPayResults adds to it, then
   * prunes it with removeFooterItems.
   */
  public final ArrayList billPayItems = new ArrayList<>();
  /**
   * Grows by 50 with each page request, so the first request carries 50 and the second 100.
   */
  public int loadedCount = 0;
  /**
   * Set when a page of exactly 50 arrives and not cleared anywhere in this class, so lastPageCount
   * is what blocks repeated requests.
   */
  public boolean hasMorePages = false;
  /**
   * Size of the latest page received, or 0 once a request for the next page has been posted.
   */
  public int lastPageCount;
  public SearchCriteria searchCriteria = null;
  /**
   * Despite its name, the scroll listener stores the layout manager's child count here.
   */
  public int firstVisiblePosition;
  public int totalItemCount;
  /**
   * Holds the first visible item index recorded by the last downward scroll; 0 before any scroll,
   * so the first scrollToPosition goes to the top.
   */
  public int lastVisiblePosition;
  public ArrayList accountResults;

  public SearchResultFragmentView(LayoutInflater inflater, ViewGroup container,
      SearchResultFragment fragment) {

    rootView = inflater.inflate(R.layout.search_transaction_result, container,false);
    this.fragment = fragment;
    SearchTransactionActivity activity = (SearchTransactionActivity) rootView.getContext();
    if (activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setTitle(activity.getString(R.string.search_result_title));
    }
    // The returned Unbinder is kept in unbinder; the fields below are usable only after this call.
    unbinder = ButterKnife.bind(this, rootView);

    layoutManager= new LinearLayoutManager(rootView.getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new VerticalSpaceItemDecoration());

    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
    // Three decorations are added in order: vertical spacing, then two dividers built with
    // different constructors.
    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(),
        0));
    recyclerView.setNestedScrollingEnabled(false);
    arguments = fragment.getArguments();
    if (arguments != null) {
      String searchTag = arguments.getString("searchType");
      searchCriteria = arguments.getSerializable("search_criteria") != null ?
          (SearchCriteria) arguments.getSerializable("search_criteria") : null;
      // Tags are compared ignoring case; any tag other than Transfer or BillPay, including a
      // missing one, falls to the account branch at the end.
      if (!TextUtils.isEmpty(searchTag) && searchTag.equalsIgnoreCase("Transfer")) {
           TransferActivityModel activityModel =
            (TransferActivityModel) arguments.getSerializable("search_result");
        if (activityModel != null) {
          List<TransferTransactionModel> transactionList =
              activityModel.getObject().getPostedTransactionList();
          // If activityModel itself is null, none of this runs: no adapter is set and the
          // no-result text stays hidden.
          lastPageCount = 0;
          if (transactionList != null && transactionList.size() > 0) {
            lastPageCount = transactionList.size();
            TransferTransactionModel tranModel;
            for (int index = 0; index < transactionList.size(); index++) {
              tranModel = transactionList.get(index);
              transferItems.add(
                  new TransferActivityListAdapter.Item(2, tranModel));
            }
            transferAdapter = new TransferActivityListAdapter(transferItems);
            recyclerView.setAdapter(transferAdapter);
            layoutManager.scrollToPosition(lastVisiblePosition);
            // Only a full page of 50 enables paging; for example, 37 rows means no further request
            // is made.
            if (lastPageCount == 50) {
              hasMorePages = true;
            }
          } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the no-result
            // text shows.
            mNoSearchResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
          }
        }
      } else if (!TextUtils.isEmpty(searchTag) && searchTag.equalsIgnoreCase("BillPay")) {
        BillPayActivityModel billPayActivityModel =
            (BillPayActivityModel) arguments.getSerializable("search_result");
        if (billPayActivityModel != null) {
          List<BillPayPaymentModel> billPayPaymentList =
              billPayActivityModel.getBillPayObject().getPostedPaymentList();
          lastPageCount = 0;
          if (billPayPaymentList != null && billPayPaymentList.size() > 0) {
            lastPageCount = billPayPaymentList.size();
            BillPayPaymentModel billPayModel;
            for (int index = 0; index < billPayPaymentList.size(); index++) {
              billPayModel = billPayPaymentList.get(index);
              billPayItems.add(new BillPayActivityListAdapter.Item(2, billPayModel));
            }
            billPayAdapter = new BillPayActivityListAdapter(billPayItems);
            recyclerView.setAdapter(billPayAdapter);
            // Items of type 3 are pruned after the adapter is attached, because removeFooterItems
            // notifies billPayAdapter.
            removeFooterItems(billPayItems);
            layoutManager.scrollToPosition(lastVisiblePosition);
            if (lastPageCount == 50) {
              hasMorePages = true;
            }
          } else {
            mNoSearchResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
          }
        }
      } else {
         accountResults =
            (ArrayList) arguments.getSerializable("search_result");
        lastPageCount = 0;
        if (accountResults != null && accountResults.size() > 0) {
          lastPageCount = accountResults.size();
          Context mContext = rootView.getContext();
          accountAdapter = new SearchAccountResultAdapter(mContext, accountResults);
          recyclerView.setAdapter(accountAdapter);
          layoutManager.scrollToPosition(lastVisiblePosition);
          if (lastPageCount == 50) {
            hasMorePages = true;
          }
        } else {
          mNoSearchResult.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.INVISIBLE);
        }
      }
    }
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are checked, so scrolling up never requests a page.
        if (dy > 0) //check for scroll down
        {
          int visibleThreshold = 15;
          firstVisiblePosition = layoutManager.getChildCount();
          totalItemCount = layoutManager.getItemCount();
          lastVisiblePosition  = layoutManager.findFirstVisibleItemPosition();
          // With 10 attached children, first visible index 25 and 50 items, 10 + 25 = 35 meets 50
          // - 15 = 35 and a page is requested.
          if (firstVisiblePosition + lastVisiblePosition >= (totalItemCount - visibleThreshold)) {
            if (!hasMorePages) {
              return;
            }
            if (lastPageCount == 50) {
              loadedCount = loadedCount + 50;
              EventBus.getDefault().post(new ActivityRequest(808, searchCriteria, loadedCount));
              bottomLayout.setVisibility(View.VISIBLE);
              // Zeroing lastPageCount makes further scroll events skip the request until an append
              // method records a new full page.
              lastPageCount = 0;
            }
          }
        }
      }
    });
  }


  @OnClick(R.id.ok_btn)
  public void handleOkButton() {
    // Passes no arguments, unlike the edit button.
    fragment.switcher.switchFragment(3, null);
  }

  @OnClick(R.id.edit_search)
  public void handleEditButton() {
    // Passes this screen's original arguments back, so the edit view receives the same searchType
    // and criteria.
    fragment.switcher.switchFragment(0, arguments);
  }

  /**
   * Removes entries whose item type is 3 and calls notifyDataSetChanged on every pass, so
   * billPayAdapter must already be set.
   */
  public void removeFooterItems(ArrayList billPayItems) {
    for (int index = 0; index < billPayItems.size(); index++) {
      if (((BillPayActivityListAdapter.Item) billPayItems.get(index)).type == 3) {
        billPayItems.remove(index);
      }
      billPayAdapter.notifyDataSetChanged();
    }
  }

  public void appendAccountResults(ArrayList accountResults) {
    this.lastPageCount = 0;
    if (accountResults != null && accountResults.size() > 0) {
      lastPageCount = accountResults.size();
      // Requires the constructor to have built accountResults and accountAdapter from a non-empty
      // first page; otherwise a non-empty page here hits a null reference.
      this.accountResults.addAll(accountResults);
      accountAdapter.notifyDataSetChanged();
    }
    // The progress layout is hidden even when the page is empty; then lastPageCount stays 0 and no
    // further request follows.
    bottomLayout.setVisibility(View.GONE);
    layoutManager.scrollToPosition(lastVisiblePosition);
    if (lastPageCount == 50) {
      hasMorePages = true;
    }
  }

  public void appendBillPayResults(BillPayActivityModel activityModel) {
      // activityModel and its bill-pay object are dereferenced without a null check.
      List<BillPayPaymentModel> billPayPaymentList =
          activityModel.getBillPayObject().getPostedPaymentList();
      this.lastPageCount = 0;
      if (billPayPaymentList != null && billPayPaymentList.size() > 0) {
        lastPageCount = billPayPaymentList.size();
        BillPayPaymentModel billPayModel;
        List<BillPayActivityListAdapter.Item> itemList = new ArrayList<>();
        for (int index = 0; index < billPayPaymentList.size(); index++) {
          billPayModel = billPayPaymentList.get(index);
          itemList.add(new BillPayActivityListAdapter.Item(2, billPayModel));
        }
        // New rows are added as one batch after all items are built, then type-3 items are pruned
        // as in the constructor.
        billPayItems.addAll(itemList);
        billPayAdapter.notifyDataSetChanged();
        removeFooterItems(billPayItems);

      }
    bottomLayout.setVisibility(View.GONE);
    layoutManager.scrollToPosition(lastVisiblePosition);
    if (lastPageCount == 50) {
      hasMorePages = true;
    }
  }

  public void appendTransferResults(TransferActivityModel activityModel) {
      // activityModel and its transfer object are dereferenced without a null check.
      List<TransferTransactionModel> postedTransactionList =
          activityModel.getObject().getPostedTransactionList();
      this.lastPageCount = 0;
      if (postedTransactionList != null && postedTransactionList.size() > 0) {
        lastPageCount = postedTransactionList.size();
        TransferTransactionModel transferModel;
        List<TransferActivityListAdapter.Item> itemList = new ArrayList<>();
        for (int index = 0; index < postedTransactionList.size(); index++) {
          transferModel = postedTransactionList.get(index);
          itemList.add(new TransferActivityListAdapter.Item(2, transferModel));
        }
        transferItems.addAll(itemList);
        // Unlike the bill-pay path, transfer rows are not pruned after appending.
        transferAdapter.notifyDataSetChanged();
      }
    bottomLayout.setVisibility(View.GONE);
    // Restores the first visible index recorded by the last downward scroll, so the list stays
    // where the request was made.
    layoutManager.scrollToPosition(lastVisiblePosition);
    if (lastPageCount == 50) {
      hasMorePages = true;
    }
  }
}
