/*
 * Builds the list version of the branch and ATM finder: a RecyclerView of location results, a "no
 * result" message, a button that switches to the map and a button that centres on the user's
 * location. The constructor binds the views, tells the hosting activity through GeoLocateStatus
 * that locating has started, and shows the empty message when the fragment has no current or
 * searched location. Results reach showResults from outside, which fills the list or shows the
 * message. mapView swaps in a MapsFragment. findCurrentLocation either starts a location request
 * or resets the search and posts a sticky MapMarkerRequest through MapsActivity.callService. The
 * hosting activity must be a MapsActivity that implements GeoLocateStatus.
 */
package com.welriren.mobilebanking.views.location;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events3.MapMarkerRequest;
import app.logging.Logger;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.adapter.location.LocationAdapter;
import com.welriren.mobilebanking.controllers.fragments.location.FindBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class FindBranchFragmentView extends BaseView implements IView {
    public static final Logger logger = Logger.getLogger("FindBranchFragmentView");
    @BindView(R.id.rv_atm_find_location)
    RecyclerView rvAtmFindLocation;
    @BindView(R.id.tv_mapView)
    AppCompatTextView tvSwitchToMapView;
    @BindView(R.id.no_result)
    AppCompatTextView tv_NoResult;
    public LocationAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final FindBranchFragment fragment;
    public final View rootView;
    public final GeoLocateStatus geoLocateStatus;
    public final MapsActivity mapsActivity;
    public final EventBus eventBus = EventBus.getDefault();
    /**
     * Set to true when the locate button is pressed while no current location is known.
     */
    public boolean pendingLocate = false;

    public FindBranchFragmentView(LayoutInflater inflater, ViewGroup container, FindBranchFragment fragment) {
        rootView = inflater.inflate(R.layout.frgament_find_view, container, false);
        this.fragment = fragment;
        this.unbinder = ButterKnife.bind(this, rootView);
        mapsActivity = (MapsActivity) rootView.getContext();
        // Cast from the same context as mapsActivity, so the activity must implement
        // GeoLocateStatus or construction throws ClassCastException.
        geoLocateStatus = (GeoLocateStatus) rootView.getContext();
        geoLocateStatus.setLocating(true);
        Context context = fragment.getActivity().getApplicationContext();

        layoutManager = new LinearLayoutManager(context);
        rvAtmFindLocation.setLayoutManager(layoutManager);
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rvAtmFindLocation.setItemAnimator(itemAnimator);
        // Starts with the empty message when the fragment has no location of either kind;
        // otherwise visibility is left until showResults runs.
        if (fragment.getCurrentLocation() == null && fragment.getSearchLocation() == null) {
            rvAtmFindLocation.setVisibility(View.GONE);
            tv_NoResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_mapView)
    public void mapView() {
        final FindBranchFragment fCompat = fragment;
        int backStackEntryCount = fCompat.getFragmentManager().getBackStackEntryCount();
        logger.d("Back stack entry# =" + backStackEntryCount);
        logger.d("Search location = " + fCompat.getSearchLocation());
        Fragment mapsFragment = new MapsFragment();
        Bundle args = new Bundle();
        // Tells the new MapsFragment not to fetch locations itself; the map is replaced and added
        // to the back stack under "map" so Back returns to this list.
        args.putBoolean("ShouldGetLocations", false);
        mapsFragment.setArguments(args);
        FragmentManager fragmentManager = fragment.getActivity().getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.maps_container, mapsFragment, "map");
        fragmentTransaction.addToBackStack("map");
        fragmentTransaction.commit();
        MapsActivity activity = (MapsActivity) rootView.getContext();
        activity.currentScreen = "map";
    }

    @OnClick(R.id.imgbutton_geolocate)
    public void findCurrentLocation() {
        logger.d("findCurrentLocation");
        final LatLng currentLocation = fragment.getCurrentLocation();
        // Without a current location the activity is told a locate was requested with setMarker
        // true, then location access is requested as in the filter panel.
        if (currentLocation == null) {
            pendingLocate = true;
            geoLocateStatus.onLocateRequested(true);
            if (mapsActivity.settingsResultOk) {
                mapsActivity.checkLocationPermission();
            } else if (mapsActivity.resolutionRequired) {
                mapsActivity.showLocationServicesDialog();
            }
        } else {
            ((MapsActivity)fragment.getActivity()).mapsView.selectedLatLng = null;
            mapsActivity.mapsView.searchEditText.setText("");
            mapsActivity.mapsView.closeButton.setVisibility(View.GONE);

            mapsActivity.cameraPosition = null;
            mapsActivity.zoomLevel = -1;

            mapsActivity.callService(new Callable() {
                @Override
                public Object call() {
                    eventBus.postSticky(new MapMarkerRequest(1112));
                    return 1;
                }
            }, true);
        }
    }


    /**
     * A non-null response shows the list and hides the progress indicator. For each entity a new
     * adapter is built over the growing item list, so the last adapter holds every entity together
     * with the search and current locations. When the count is 0 the list stays visible with
     * whatever adapter it already had. A null response removes the adapter and shows the no-result
     * message.
     */
    public final void showResults(MapMarkerModelFromYext response) {
        if (response != null) {
            rvAtmFindLocation.setVisibility(View.VISIBLE);
            tv_NoResult.setVisibility(View.GONE);
            final ArrayList<LocationAdapter.Item> items = new ArrayList();
            final FindBranchFragment fCompat = fragment;
            UiUtils.showProgress(fCompat.getActivity(), false, false);
            rvAtmFindLocation.setVisibility(View.VISIBLE);

            if (response.getResponse().getCount() > 0) {
                for (int i = 0; i < response.getResponse().getEntities().size(); i++) {
                    items.add(new LocationAdapter.Item(response.getResponse().getEntities().get(i)));

                    adapter = new LocationAdapter(items, fCompat.getSearchLocation(), fCompat.getCurrentLocation());
                    rvAtmFindLocation.setAdapter(adapter);
                    rvAtmFindLocation.invalidate();
                    adapter.notifyDataSetChanged();
                }
            }
            layoutManager.scrollToPosition(0);
        } else {
            rvAtmFindLocation.setAdapter(null);
            rvAtmFindLocation.setVisibility(View.GONE);
            tv_NoResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the hosting activity to track whether a location lookup is in progress.
     */
    public interface GeoLocateStatus {
        void onLocateRequested(Boolean setMarker);

        void setLocating(Boolean b);
    }
}
