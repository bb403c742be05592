/*
 * Binds the views of one marker info window into a MapsFragmentView.CustomInfoWindowAdapter and
 * clears them again. The constructor looks up each of the nine views by id in the inflated window
 * and stores it, with its declared type, in the matching adapter field. unbind then drops the
 * adapter and nulls those fields. It may run only once per binding, so the fields are usable only
 * between construction and unbind.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class MapsFragmentView$CustomInfoWindowAdapter_ViewBinding implements Unbinder {
    /**
     * The adapter being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    public MapsFragmentView.CustomInfoWindowAdapter target;

    /**
     * view must be the inflated info-window layout, since every id is looked up inside it.
     */
    public MapsFragmentView$CustomInfoWindowAdapter_ViewBinding(MapsFragmentView.CustomInfoWindowAdapter target, View view) {
        this.target = target;
        // The quoted text names the field a lookup serves. This line finds and types the view in
        // one call; the lines below find it first and then cast it, which gives the same result.
        target.tvBranchName = ViewFinder.findRequiredViewAsType(view, R.id.tv_branch_name, "field 'tvBranchName'", AppCompatTextView.class);
        target.tvStreet = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_full_address, "field 'tvStreet'"), R.id.tv_full_address, "field 'tvStreet'", AppCompatTextView.class);
        target.tvCityStateZip = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_city_state_zip, "field 'tvCityStateZip'"), R.id.tv_city_state_zip, "field 'tvCityStateZip'", AppCompatTextView.class);
        target.tvDistance = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
        target.tvDistanceMeasurement = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_distance_measurement_type, "field 'tvDistanceMeasurement'"), R.id.tv_distance_measurement_type, "field 'tvDistanceMeasurement'", AppCompatTextView.class);
        target.tvHours = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_branch_timings, "field 'tvHours'"), R.id.tv_branch_timings, "field 'tvHours'", AppCompatTextView.class);
        target.errorIcon = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.error_iv, "field 'errorIcon'"), R.id.error_iv, "field 'errorIcon'", ImageView.class);
        target.timingContainer = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.branch_timing_container, "field 'timingContainer'"), R.id.branch_timing_container, "field 'timingContainer'", LinearLayout.class);
        target.tvIndicator = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_indicator, "field 'tvIndicator'"), R.id.tv_indicator, "field 'tvIndicator'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        // Copied to a local so the field can be cleared before the adapter's views are released.
        MapsFragmentView.CustomInfoWindowAdapter target = this.target;
        if (target == null) {
            // A second call finds target already null and fails here rather than nulling the
            // fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvBranchName = null;
        target.tvStreet = null;
        target.tvCityStateZip = null;
        target.tvDistance = null;
        target.tvDistanceMeasurement = null;
        target.tvHours = null;
        target.errorIcon = null;
        target.timingContainer = null;
        target.tvIndicator = null;
    }
}
