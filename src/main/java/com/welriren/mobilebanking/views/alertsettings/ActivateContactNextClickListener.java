package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a next click to the target. The reference lasts until unbind clears this listener.
 */
class ActivateContactNextClickListener extends DebouncedClickListener {
  public final ActivateContactFragmentView target;

  public ActivateContactNextClickListener(ActivateContactFragmentView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View paramView) {
    this.target.onNextButtonClick();
  }
}
