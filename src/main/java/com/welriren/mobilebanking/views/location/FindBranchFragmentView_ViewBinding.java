/*
 * Connects FindBranchFragmentView's list, two text views and geolocate button to their views in
 * the inflated layout. The map-view text and the geolocate button get click listeners that call
 * mapView and findCurrentLocation through DebouncedClickListener. The two clickable views are kept
 * in fields so unbind can detach their listeners after nulling the target's view fields. unbind
 * may run only once per binding.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class FindBranchFragmentView_ViewBinding implements Unbinder {
    public FindBranchFragmentView target;

    /**
     * Kept only so unbind can remove the click listeners these views were given.
     */
    public View mapViewView, geolocateView;

    public FindBranchFragmentView_ViewBinding(final FindBranchFragmentView target, View source) {
        this.target = target;

        target.rvAtmFindLocation = ViewFinder.findRequiredViewAsType(source, R.id.rv_atm_find_location, "field 'rvAtmFindLocation'", RecyclerView.class);
        View view;
        // The same view fills the tvSwitchToMapView field and triggers mapView, so its lookup
        // message names both.
        view = ViewFinder.findRequiredView(source, R.id.tv_mapView, "field 'tvSwitchToMapView' and method 'mapView'");
        target.tvSwitchToMapView = ViewFinder.castView(view, R.id.tv_mapView, "field 'tvSwitchToMapView'", AppCompatTextView.class);
        mapViewView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.mapView();
            }
        });
        target.tv_NoResult = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.no_result, "field 'tv_NoResult'"), R.id.no_result, "field 'tv_NoResult'", AppCompatTextView.class);
        // The geolocate button has only a click handler and no field on the target.
        view = ViewFinder.findRequiredView(source, R.id.imgbutton_geolocate, "method 'findCurrentLocation'");
        geolocateView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.findCurrentLocation();
            }
        });
    }

    @Override 
    public final void unbind() {
        FindBranchFragmentView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAtmFindLocation = null;
        target.tvSwitchToMapView = null;
        target.tv_NoResult = null;

        // Removing the listeners keeps the clickable views from holding the anonymous listeners,
        // which reference the target.
        mapViewView.setOnClickListener(null);
        mapViewView = null;
        geolocateView.setOnClickListener(null);
        geolocateView = null;
    }
}
