package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the link; a(View) calls handleLinkTransfer and ignores v.
 */
class LinkTransferClickListener extends DebouncingOnClickListener {
  public final TransferConfirmationFragmentView view;

  public LinkTransferClickListener(
      TransferConfirmationFragmentView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    this.view.handleLinkTransfer();
  }
}
