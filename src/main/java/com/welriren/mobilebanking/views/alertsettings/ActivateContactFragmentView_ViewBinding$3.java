package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a resend-code click. Like the others, it holds the target until unbind detaches it.
 */
class ActivateContactFragmentView_ViewBinding$3 extends DebouncedClickListener {
  public final ActivateContactFragmentView val$target;

  public ActivateContactFragmentView_ViewBinding$3(ActivateContactFragmentView paramActivateContactFragmentView) {
    this.val$target = paramActivateContactFragmentView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onResendCodeClick();
  }
}
