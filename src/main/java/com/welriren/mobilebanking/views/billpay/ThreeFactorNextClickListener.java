package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on the next button; calls handleNextButton on the captured
 * target.
 */
class ThreeFactorNextClickListener extends DebouncedClickListener {
  public final ThreeFactorDetailsFragmentView target;

  public ThreeFactorNextClickListener(ThreeFactorDetailsFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.handleNextButton();
  }
}
