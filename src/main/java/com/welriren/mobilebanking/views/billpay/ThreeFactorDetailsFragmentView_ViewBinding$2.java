package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on the cancel button; calls handleCancelButton on the
 * captured target.
 */
class ThreeFactorDetailsFragmentView_ViewBinding$2 extends DebouncedClickListener {
  public final ThreeFactorDetailsFragmentView val$target;

  public ThreeFactorDetailsFragmentView_ViewBinding$2(ThreeFactorDetailsFragmentView target) {
    this.val$target = target;
  }

  @Override
  public final void doClick(View view) {
    this.val$target.handleCancelButton();
  }
}
