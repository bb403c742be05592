package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a cancel click to the target. It keeps the target reachable until unbind removes this
 * listener.
 */
class ActivateContactCancelClickListener extends DebouncedClickListener {
  public final ActivateContactFragmentView target;

  public ActivateContactCancelClickListener(ActivateContactFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View paramView) {
    this.target.onCancelButtonClick();
  }
}
