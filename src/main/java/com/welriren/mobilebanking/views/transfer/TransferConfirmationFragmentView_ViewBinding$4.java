package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import i4.b_2;

/**
 * Make-transfer click listener; a(View) calls handleMakeAnotherTransferButtonClickEvent and
 * ignores v.
 */
class TransferConfirmationFragmentView_ViewBinding$4 extends b_2 {
  public final TransferConfirmationFragmentView view;

  public TransferConfirmationFragmentView_ViewBinding$4(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void a(View v) {
    this.view.handleMakeAnotherTransferButtonClickEvent();
  }
}
