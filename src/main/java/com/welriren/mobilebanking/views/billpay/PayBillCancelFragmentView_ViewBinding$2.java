package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import i4.b_2;

/**
 * Edit-button click handler. It forwards to onClickActionButton() on the target captured at bind
 * time.
 */
class PayBillCancelFragmentView_ViewBinding$2
    extends b_2 {
  public final PayBillCancelFragmentView target;

  public PayBillCancelFragmentView_ViewBinding$2(PayBillCancelFragmentView payBillCancelFragmentView) {
    this.target = payBillCancelFragmentView;
  }

  @Override
  public final void a(View p0) {
    // The clicked view is ignored; only the target matters.
    target.onClickActionButton();
  }
}
