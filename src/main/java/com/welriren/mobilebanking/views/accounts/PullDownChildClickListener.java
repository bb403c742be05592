package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

import com.welriren.mobilebanking.controllers.fragments.accounts.AccountDetailFragment;
import com.welriren.mobilebanking.model.PullDownModel;

import java.util.List;

import app.events3.AccountRequest;

import unnamed.ErrorLogger;

/**
 * Finds the clicked row through the group name at groupPosition. It posts an AccountRequest with
 * that row's child index, then closes the popup.
 */
class PullDownChildClickListener implements ExpandableListView.OnChildClickListener {
  public final AccountDetailView accountDetailView;

  public PullDownChildClickListener(AccountDetailView accountDetailView) {
    this.accountDetailView = accountDetailView;
  }

  @Override
  public final boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
    try {
      // Sub-header rows also carry a row index, always "0".
      String str = ((PullDownModel)((List)this.accountDetailView.groupedItems.get(this.accountDetailView.groupNames.get(groupPosition))).get(childPosition)).getChildIndex();
      String str2 = ((PullDownModel)((List)this.accountDetailView.groupedItems.get(this.accountDetailView.groupNames.get(groupPosition))).get(childPosition)).getProductCode();
      AccountDetailFragment.dataLoaded = false;
      this.accountDetailView.eventBus.post(new AccountRequest(str, this.accountDetailView.accountModel));
      this.accountDetailView.collapse();
    } catch (Exception exception) {
      // Any failure is logged, and the click is still reported as handled.
      ErrorLogger.logError(exception, new StringBuilder("Method:setOnChildClickListener(), Type:Generic error: "), AccountDetailView.logger);
    }
    // Returning true consumes the click.
    return true;
  }
}
