/*
 * Fills a SeperatorViewHolder's header text with the view found by id in an inflated header row,
 * and clears it again on unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertSettingAdapter$SeperatorViewHolder_ViewBinding implements Unbinder {
  public AlertSettingAdapter.SeperatorViewHolder target;

  public AlertSettingAdapter$SeperatorViewHolder_ViewBinding(
      AlertSettingAdapter.SeperatorViewHolder target, View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findViewAsType(source, R.id.tv_row_header, "field 'tvHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AlertSettingAdapter.SeperatorViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
