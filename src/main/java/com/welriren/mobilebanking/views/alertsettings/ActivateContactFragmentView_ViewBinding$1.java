package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a cancel click to the target. It keeps the target reachable until unbind removes this
 * listener.
 */
class ActivateContactFragmentView_ViewBinding$1 extends DebouncedClickListener {
  public final ActivateContactFragmentView val$target;

  public ActivateContactFragmentView_ViewBinding$1(ActivateContactFragmentView paramActivateContactFragmentView) {
    this.val$target = paramActivateContactFragmentView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onCancelButtonClick();
  }
}
