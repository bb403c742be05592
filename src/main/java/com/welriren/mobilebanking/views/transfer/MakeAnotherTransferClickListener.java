package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Make-transfer click listener; a(View) calls handleMakeAnotherTransferButtonClickEvent and
 * ignores v.
 */
class MakeAnotherTransferClickListener extends DebouncingOnClickListener {
  public final TransferConfirmationFragmentView view;

  public MakeAnotherTransferClickListener(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    this.view.handleMakeAnotherTransferButtonClickEvent();
  }
}
