/*
 * Fills HeaderViewHolder.tvHeaderName from a group header layout when ButterKnife.bind runs on
 * that holder, and sets it back to null in unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class PullDownAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PullDownAdapter.HeaderViewHolder target;

  public PullDownAdapter$HeaderViewHolder_ViewBinding(PullDownAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Finds and casts together, so a layout without tv_pull_down_main_header, or with another view
    // class there, fails when bound.
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_main_header, "field 'tvHeaderName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PullDownAdapter.HeaderViewHolder target = this.target;
    // A repeat unbind sees target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHeaderName = null;
  }
}
