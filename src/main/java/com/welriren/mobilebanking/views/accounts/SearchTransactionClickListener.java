package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced search icon click to target.handleSearchTransactionClick().
 */
class SearchTransactionClickListener extends DebouncingOnClickListener {
  public final AccountDetailView target;

  public SearchTransactionClickListener(AccountDetailView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.handleSearchTransactionClick();
  }
}
