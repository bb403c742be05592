package com.welriren.mobilebanking.views.bsa;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Subclass of DebouncedClickListener on btn_done; calls handleDoneButtonClick on the target
 * captured at bind time.
 */
class CustomerConfirmationFragmentView_ViewBinding$1 extends DebouncedClickListener {
  public final CustomerConfirmationFragmentView val$target;

  public CustomerConfirmationFragmentView_ViewBinding$1(CustomerConfirmationFragmentView target) {
    this.val$target = target;
  }

  @Override
  public final void doClick(View view) {
    this.val$target.handleDoneButtonClick();
  }
}
