/*
 * Click listener that ExternalLoanSplashDialog_ViewBinding sets on btn_lpea_pay_from_external_acc;
 * doClick ignores the view and calls the dialog's handleFromExternalClick.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalLoanSplashDialog_ViewBinding$3 extends DebouncingOnClickListener {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$3(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View p0) {
    this.val$target.handleFromExternalClick();
  }
}
