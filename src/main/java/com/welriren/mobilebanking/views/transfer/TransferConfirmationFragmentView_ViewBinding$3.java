package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import i4.b_2;

/**
 * Click listener for Done; a(View) calls handleDoneButtonClickEvent and ignores v.
 */
class TransferConfirmationFragmentView_ViewBinding$3 extends b_2 {
  public final TransferConfirmationFragmentView view;

  public TransferConfirmationFragmentView_ViewBinding$3(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void a(View v) {
    this.view.handleDoneButtonClickEvent();
  }
}
