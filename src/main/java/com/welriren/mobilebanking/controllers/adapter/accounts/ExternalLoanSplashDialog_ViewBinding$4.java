/*
 * Click listener that ExternalLoanSplashDialog_ViewBinding sets on btn_cancel_transaction_lpea;
 * doClick ignores the clicked view and calls the dialog's handleCancelLpeaTransactionClick.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalLoanSplashDialog_ViewBinding$4 extends DebouncingOnClickListener {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$4(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View p0) {
    this.val$target.handleCancelLpeaTransactionClick();
  }
}
