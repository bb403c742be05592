package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a next click to the target. The reference lasts until unbind clears this listener.
 */
class ActivateContactFragmentView_ViewBinding$2 extends DebouncedClickListener {
  public final ActivateContactFragmentView val$target;

  public ActivateContactFragmentView_ViewBinding$2(ActivateContactFragmentView paramActivateContactFragmentView) {
    this.val$target = paramActivateContactFragmentView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onNextButtonClick();
  }
}
