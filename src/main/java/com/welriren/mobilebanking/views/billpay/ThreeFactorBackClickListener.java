package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on the back button; calls handleBackButton on the captured
 * target.
 */
class ThreeFactorBackClickListener extends DebouncedClickListener {
  public final ThreeFactorDetailsFragmentView target;

  public ThreeFactorBackClickListener(ThreeFactorDetailsFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.handleBackButton();
  }
}
