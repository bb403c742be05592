package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import i4.b_2;

/**
 * Pay-from-mnt listener. Every click calls handleFromMntClick, whatever view is passed.
 */
class ExternalLoanSplashDialog_ViewBinding$2 extends b_2 {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$2(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void a(View p0) {
    this.val$target.handleFromMntClick();
  }
}
