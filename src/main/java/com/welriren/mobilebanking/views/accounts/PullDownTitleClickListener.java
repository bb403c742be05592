package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import app.network.TraceHelper;

/**
 * Each title click toggles the pull-down.
 */
class PullDownTitleClickListener implements View.OnClickListener {
  public final AccountDetailView accountDetailView;

  public PullDownTitleClickListener(AccountDetailView accountDetailView) {
    this.accountDetailView = accountDetailView;
  }

  @Override
  public final void onClick(View view) {
    // The trace opened here is ended in finally, even if populatePullDown throws.
    TraceHelper.beginTrace(view);
    try {
      AccountDetailView.populatePullDown(this.accountDetailView);
      return;
    } finally {
      TraceHelper.endTrace();
    }
  }
}
