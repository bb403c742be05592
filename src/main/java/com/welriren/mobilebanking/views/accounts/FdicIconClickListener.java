package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on img_fdic to target.fdicIV(). It holds the target until unbind()
 * detaches this listener.
 */
class FdicIconClickListener extends DebouncingOnClickListener {
  public final AccountDetailFragmentView target;

  public FdicIconClickListener(AccountDetailFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.fdicIV();
  }
}
