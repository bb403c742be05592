package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Back-button click handler. It forwards to handleBackButtonClicked() on the target captured at
 * bind time.
 */
class PayBillCancelBackClickListener
    extends DebouncedClickListener {
  public final PayBillCancelFragmentView target;

  public PayBillCancelBackClickListener(PayBillCancelFragmentView payBillCancelFragmentView) {
    this.target = payBillCancelFragmentView;
  }

  @Override
  public final void doClick(View p0) {
    // The clicked view is ignored; only the target matters.
    target.handleBackButtonClicked();
  }
}
