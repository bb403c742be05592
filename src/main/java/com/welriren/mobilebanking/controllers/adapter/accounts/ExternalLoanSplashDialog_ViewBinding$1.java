package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import i4.b_2;

/**
 * Close view's click listener. Every click calls onCloseClick, whatever view is passed.
 */
class ExternalLoanSplashDialog_ViewBinding$1 extends b_2 {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$1(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void a(View p0) {
    this.val$target.onCloseClick();
  }
}
