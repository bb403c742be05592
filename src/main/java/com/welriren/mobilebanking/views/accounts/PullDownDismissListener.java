package com.welriren.mobilebanking.views.accounts;

import android.widget.PopupWindow;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Runs on every dismissal, including outside touches. The title arrow, description and scroll
 * position are therefore reset here as well, and collapse() marks the popup closed so the next
 * click reopens it.
 */
class PullDownDismissListener implements PopupWindow.OnDismissListener {
  public final AccountDetailView accountDetailView;

  public PullDownDismissListener(AccountDetailView accountDetailView) {
    this.accountDetailView = accountDetailView;
  }

  @Override
  public final void onDismiss() {
    this.accountDetailView.customTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.summary_icon_downarrow, 0);
    this.accountDetailView.customTitle.setContentDescription("Expand");
    this.accountDetailView.scrollPosition = this.accountDetailView.listView.getFirstVisiblePosition();
    this.accountDetailView.collapse();
  }
}
