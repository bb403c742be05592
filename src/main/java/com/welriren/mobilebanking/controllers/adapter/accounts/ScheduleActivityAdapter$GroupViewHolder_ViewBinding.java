/*
 * Binds the three view fields of a group header holder (title text, expand arrow image and
 * pending-approval label) by resource id, and sets them to null again in unbind. Only the
 * constructor binds, and unbind works once.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduleActivityAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  public ScheduleActivityAdapter.GroupViewHolder target;

  public ScheduleActivityAdapter$GroupViewHolder_ViewBinding(
      ScheduleActivityAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // The header title uses the combined find-and-cast helper; the arrow and the pending label use
    // findView followed by castView.
    target.lblListHeader = ViewFinder.findViewAsType(source, R.id.lblListHeader, "field 'lblListHeader'", AppCompatTextView.class);
    target.imgGroupIndicator = ViewFinder.castView(ViewFinder.findView(source, R.id.img_group_indicator, "field 'imgGroupIndicator'"), R.id.img_group_indicator, "field 'imgGroupIndicator'", AppCompatImageView.class);
    target.lblPendingApproval = ViewFinder.castView(ViewFinder.findView(source, R.id.lblPendingApproval, "field 'lblPendingApproval'"), R.id.lblPendingApproval, "field 'lblPendingApproval'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivityAdapter.GroupViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblListHeader = null;
    target.imgGroupIndicator = null;
    target.lblPendingApproval = null;
  }
}
