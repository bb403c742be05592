/*
 * Binds and clears the single message text view of an empty-state row holder, looking it up by
 * resource id in the inflated row.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduleActivityAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public ScheduleActivityAdapter.EmptyViewHolder target;

  public ScheduleActivityAdapter$EmptyViewHolder_ViewBinding(
      ScheduleActivityAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.lblEmptyText = ViewFinder.findViewAsType(source, R.id.empty_text, "field 'lblEmptyText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivityAdapter.EmptyViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblEmptyText = null;
  }
}
