package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for Done; a(View) calls handleDoneButtonClickEvent and ignores v.
 */
class TransferDoneClickListener extends DebouncingOnClickListener {
  public final TransferConfirmationFragmentView view;

  public TransferDoneClickListener(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    this.view.handleDoneButtonClickEvent();
  }
}
