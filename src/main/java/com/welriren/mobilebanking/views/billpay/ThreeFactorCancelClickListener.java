package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on the cancel button; calls handleCancelButton on the
 * captured target.
 */
class ThreeFactorCancelClickListener extends DebouncedClickListener {
  public final ThreeFactorDetailsFragmentView target;

  public ThreeFactorCancelClickListener(ThreeFactorDetailsFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.handleCancelButton();
  }
}
