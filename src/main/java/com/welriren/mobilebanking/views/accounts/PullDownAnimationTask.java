package com.welriren.mobilebanking.views.accounts;

import android.view.animation.Animation;

/**
 * Animates the container to its own height, capped at getPopupHeight(). Example: a 2000 px
 * container with a 1416 px popup animates to 1416 over 1000 ms.
 */
class PullDownAnimationTask implements Runnable {
  public final AccountDetailView accountDetailView;

  public PullDownAnimationTask(AccountDetailView accountDetailView) {
    this.accountDetailView = accountDetailView;
  }

  @Override
  public final void run() {
    Animation dropDownAnim;
    if (this.accountDetailView.pullDownContainer.getHeight() > this.accountDetailView.getPopupHeight()) {
      dropDownAnim = new DropDownAnim(this.accountDetailView.pullDownContainer, this.accountDetailView.getPopupHeight());
    } else {
      dropDownAnim = new DropDownAnim(this.accountDetailView.pullDownContainer, this.accountDetailView.pullDownContainer.getHeight());
    }
    dropDownAnim.setDuration(1000L);
    this.accountDetailView.pullDownContainer.setAnimation(dropDownAnim);
  }
}
