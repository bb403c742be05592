package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the ad image; a(View) calls handleAdSpaceClick and ignores v.
 */
class AdSpaceClickListener extends DebouncingOnClickListener {
  public final TransferConfirmationFragmentView view;

  public AdSpaceClickListener(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    this.view.handleAdSpaceClick();
  }
}
