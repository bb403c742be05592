/*
 * Fills ChildViewHolder.tvChildName from a child row's layout when ButterKnife.bind runs on that
 * holder, and sets it back to null in unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class PullDownAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public PullDownAdapter.ChildViewHolder target;

  public PullDownAdapter$ChildViewHolder_ViewBinding(PullDownAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Finds and casts in one step, so a layout missing tv_pull_down_child, or holding another view
    // class there, fails at bind time.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_child, "field 'tvChildName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PullDownAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvChildName = null;
  }
}
