package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Edit-button click handler. It forwards to onClickActionButton() on the target captured at bind
 * time.
 */
class PayBillCancelActionClickListener
    extends DebouncedClickListener {
  public final PayBillCancelFragmentView target;

  public PayBillCancelActionClickListener(PayBillCancelFragmentView payBillCancelFragmentView) {
    this.target = payBillCancelFragmentView;
  }

  @Override
  public final void doClick(View p0) {
    // The clicked view is ignored; only the target matters.
    target.onClickActionButton();
  }
}
