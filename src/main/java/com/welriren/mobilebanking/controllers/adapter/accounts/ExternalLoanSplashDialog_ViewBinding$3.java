package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import i4.b_2;

/**
 * Pay-from-external listener. Every click calls handleFromExternalClick, whatever view is passed
 * in.
 */
class ExternalLoanSplashDialog_ViewBinding$3 extends b_2 {
  public final ExternalLoanSplashDialog val$target;

  public ExternalLoanSplashDialog_ViewBinding$3(ExternalLoanSplashDialog target) {
    this.val$target = target;
  }

  @Override
  public void a(View p0) {
    this.val$target.handleFromExternalClick();
  }
}
