package com.welriren.mobilebanking.views.location;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;

import java.util.concurrent.Callable;

import app.ui.UiUtils;

/**
 * Reset task: clears the search text, sets radius and zoom back to 10, drops the selected point
 * and refetches around the current location.
 */
class ResetSearchTask implements Callable {
    public final MapsFragmentView fragmentView;

    public ResetSearchTask(MapsFragmentView view) {
        fragmentView = view;
    }

    @Override
    public final Object call() {
        MapsFragmentView view = fragmentView;
        View root = view.rootView;
        MapsView mapsView = ((MapsActivity) root.getContext()).mapsView;
        mapsView.searchEditText.setText("");
        mapsView.closeButton.setVisibility(View.GONE);
        Integer integer = 10;
        MapsFragment fragment = view.fragment;
        fragment.searchRadius = integer;
        view.zoomLevel = 10.0F;
        UiUtils.hideSoftKeyboard2((MapsActivity) root.getContext());
        view.map.clear();
        fragment.setSelectedLatLng(null);
        if (fragment.getCurrentLatLng() != null) {
            // With no current location, nothing is fetched, no progress is shown and the map stays
            // empty.
            UiUtils.showProgress(fragment.getActivity(), true, false);
            fragment.fetchLocations(fragment.getCurrentLatLng(), 3);
        }
        view.searchThisAreaButton.setVisibility(View.GONE);
        view.cameraMoved = false;
        ((MapsActivity) root.getContext()).cameraPosition = null;
        ((MapsActivity) root.getContext()).zoomLevel = -1.0F;
        return 1;
    }
}
