/*
 * Fills SubHeaderViewHolder.tvSubHeader from a sub-header row's layout when ButterKnife.bind runs
 * on that holder, and sets it back to null in unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class PullDownAdapter$SubHeaderViewHolder_ViewBinding implements Unbinder {
  public PullDownAdapter.SubHeaderViewHolder target;

  public PullDownAdapter$SubHeaderViewHolder_ViewBinding(PullDownAdapter.SubHeaderViewHolder target,
      View source) {
    this.target = target;

    // Finds and casts together, so a layout without tv_pull_down_sub_header, or with another view
    // class there, fails when bound.
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_sub_header, "field 'tvSubHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PullDownAdapter.SubHeaderViewHolder target = this.target;
    // Calling unbind again finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSubHeader = null;
  }
}
