package com.welriren.mobilebanking.views.bsa;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on btn_done; calls handleDoneButtonClick on the target
 * captured at bind time.
 */
class CustomerConfirmationDoneClickListener extends DebouncedClickListener {
  public final CustomerConfirmationFragmentView target;

  public CustomerConfirmationDoneClickListener(CustomerConfirmationFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.handleDoneButtonClick();
  }
}
