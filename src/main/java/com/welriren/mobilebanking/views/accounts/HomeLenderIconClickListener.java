package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on img_homelender to target.homelenderIV(). It holds the target until
 * unbind() detaches this listener.
 */
class HomeLenderIconClickListener extends DebouncingOnClickListener {
  public final AccountDetailFragmentView target;

  public HomeLenderIconClickListener(AccountDetailFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.homelenderIV();
  }
}
