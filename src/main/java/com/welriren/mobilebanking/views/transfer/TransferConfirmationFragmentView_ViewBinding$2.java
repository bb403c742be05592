package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import i4.b_2;

/**
 * Click listener for the ad image; a(View) calls handleAdSpaceClick and ignores v.
 */
class TransferConfirmationFragmentView_ViewBinding$2 extends b_2 {
  public final TransferConfirmationFragmentView view;

  public TransferConfirmationFragmentView_ViewBinding$2(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void a(View v) {
    this.view.handleAdSpaceClick();
  }
}
