package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for Done; a(View) calls handleDoneButtonClickEvent and ignores v.
 */
class TransferConfirmationFragmentView_ViewBinding$3 extends DebouncingOnClickListener {
  public final TransferConfirmationFragmentView view;

  public TransferConfirmationFragmentView_ViewBinding$3(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    this.view.handleDoneButtonClickEvent();
  }
}
