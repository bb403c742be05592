package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on the next button; calls handleNextButton on the captured
 * target.
 */
class ThreeFactorDetailsFragmentView_ViewBinding$1 extends DebouncedClickListener {
  public final ThreeFactorDetailsFragmentView val$target;

  public ThreeFactorDetailsFragmentView_ViewBinding$1(ThreeFactorDetailsFragmentView target) {
    this.val$target = target;
  }

  @Override
  public final void doClick(View view) {
    this.val$target.handleNextButton();
  }
}
