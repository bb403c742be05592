/*
 * Click listener that ExternalLoanSplashDialog_ViewBinding sets on the close view; each click
 * reaching doClick is passed to the dialog's onCloseClick.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalLoanSplashDialog_ViewBinding$1 extends DebouncingOnClickListener {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$1(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View p0) {
    this.val$target.onCloseClick();
  }
}
