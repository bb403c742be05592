/*
 * Fills the eight view fields of a branch list row holder from the row's inflated view, and clears
 * them again on unbind. The constructor looks up each field under its layout id. Unbind first
 * drops the holder reference and then nulls each field, so the holder no longer keeps the row
 * views.
 */
package com.welriren.mobilebanking.controllers.adapter.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LocationAdapter.ViewHolder target;

  public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // The third argument is a description naming the field being filled, passed to ViewFinder
    // along with the id and, for casts, the expected view class.
    target.tvNumberCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNumberCount'", AppCompatTextView.class);
    target.tvBranchName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_branch_name, "field 'tvBranchName'"), R.id.tv_branch_name, "field 'tvBranchName'", AppCompatTextView.class);
    target.tvBranchAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_branch_address, "field 'tvBranchAddress'"), R.id.tv_branch_address, "field 'tvBranchAddress'", AppCompatTextView.class);
    target.tvBranchTimings = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_branch_timings, "field 'tvBranchTimings'"), R.id.tv_branch_timings, "field 'tvBranchTimings'", AppCompatTextView.class);
    target.tvBranchDistance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_branch_distance, "field 'tvBranchDistance'"), R.id.tv_branch_distance, "field 'tvBranchDistance'", AppCompatTextView.class);
    target.tvBranchIndicator = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_atm_branch_indicator, "field 'tvBranchIndicator'"), R.id.tv_atm_branch_indicator, "field 'tvBranchIndicator'", AppCompatTextView.class);
    target.error_icon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.error_iv, "field 'error_icon'"), R.id.error_iv, "field 'error_icon'", ImageView.class);
    target.timingContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.branch_timing_container, "field 'timingContainer'"), R.id.branch_timing_container, "field 'timingContainer'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    LocationAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind sees null and throws
    // IllegalStateException rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder has no references to the row's views, and its fields stay
    // unusable until the holder is bound again.
    target.tvNumberCount = null;
    target.tvBranchName = null;
    target.tvBranchAddress = null;
    target.tvBranchTimings = null;
    target.tvBranchDistance = null;
    target.tvBranchIndicator = null;
    target.error_icon = null;
    target.timingContainer = null;
  }
}
