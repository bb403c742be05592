package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a resend-code click. Like the others, it holds the target until unbind detaches it.
 */
class ActivateContactResendClickListener extends DebouncedClickListener {
  public final ActivateContactFragmentView target;

  public ActivateContactResendClickListener(ActivateContactFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View paramView) {
    this.target.onResendCodeClick();
  }
}
