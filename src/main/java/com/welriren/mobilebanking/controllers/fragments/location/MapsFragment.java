/*
 * Shows a map of nearby locations found by searches around the device position, a chosen point or
 * the camera centre. Location callbacks from the host activity store the current position in the
 * activity's mapsView. The first fix that has permission runs fetchLocations, which starts
 * searchLocations through the host's callService and asks the activity for continuous updates.
 * Search results come back as sticky MapMarkerRequest events, which onEvent turns into markers,
 * popups, dialogs or a further search. onResume registers the event bus and a location-mode
 * receiver; onPause unregisters both and saves the camera state to the activity for later use.
 */
package com.welriren.mobilebanking.controllers.fragments.location;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.welriren.mobilebanking.businesslogic.location.LocationBusinessLogic;
import com.welriren.mobilebanking.controllers.LocationBroadcastReceiver;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.location.FindBranchFragmentView;
import com.welriren.mobilebanking.views.location.MapsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.MapMarkerRequest;

import androidx.core.content.ContextCompat;

import app.logging.Logger;

/**
 * getActivity() is cast to MapsActivity throughout, so the fragment only works when hosted by
 * MapsActivity; any other host throws ClassCastException on the first callback or lifecycle step
 * that casts.
 */
public class MapsFragment extends BaseFragment implements MapsActivity.onLocations, MapsActivity.onCameraRelocateListener, LocationBroadcastReceiver.onLocationSettingChanged {

    public final Logger log = Logger.initLogger("MapsFragment");

    /**
     * Set from the host activity in onResume, where both locating flags are reset to false.
     */
    public FindBranchFragmentView.GeoLocateStatus geoLocateStatus;
    public MapsFragmentView view;
    public EventBus eventBus;
    public LocationBroadcastReceiver locationReceiver;
    /**
     * Set in onResume when no current or selected point exists. It is cleared after the first
     * camera move in onLocationChanged, or by setSelectedLatLng when the first point is chosen.
     */
    public boolean needsCentering = false;
    /**
     * Gates the search on the next location fix. fetchLocations clears it once a search is
     * dispatched; onLocationDisabled and onResume set it again. A "ShouldGetLocations" argument
     * overrides it, and a missing key reads as false.
     */
    public boolean shouldGetLocations = true;
    /**
     * Passed unchanged to every search in searchLocations.
     */
    public Integer searchRadius = 10;

    @Override
    public void onLocationEnabled() {
        // Progress is shown only when no point is selected and none is already showing, so a
        // single spinner covers the search started by the next fix.
        if (!UiUtils.isProgressShowing() && getSelectedLatLng() == null) {
            UiUtils.showProgress(getActivity(), true, false);
        }
    }

    @Override
    public void onLocationDisabled() {
        // Markers are kept when a point is selected, since they belong to that point rather than
        // to the lost device position.
        if (getSelectedLatLng() == null && view.map != null) {
            view.map.clear();
        }
        if (getActivity() != null && ((MapsActivity) getActivity()).mapsView != null) {
            ((MapsActivity) getActivity()).mapsView.currentLatLng = null;
        }
        view.disableMyLocation();
        // Re-arms the search so that the first fix after location comes back searches again.
        shouldGetLocations = true;
        if (UiUtils.isProgressShowing()) {
            UiUtils.showProgress(getActivity(), false, false);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        ((MapsActivity) getActivity()).mapsView.currentLatLng = latLng;
        log.i(getCurrentLatLng().toString());
        // One-shot centering at zoom 10 on the first fix after a resume with no known point.
        if (needsCentering) {
            view.moveCamera(getCurrentLatLng(), 10.0F);
            needsCentering = false;
        }
        // Either fine or coarse permission is enough to show the my-location layer and search.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            view.enableMyLocation();
            if (shouldGetLocations) {
                // With a selected point, no search is made around the device; the flag is cleared
                // so later fixes skip this branch too.
                if (getSelectedLatLng() != null) {
                    shouldGetLocations = false;
                    return;
                }
                if (!UiUtils.isProgressShowing()) {
                    UiUtils.showProgress(getActivity(), true, false);
                    view.enableMyLocation();
                }
                ((MapsActivity) getActivity()).locationPromptCancelled = false;
                // Search type 0 searches around the position just stored from this fix.
                fetchLocations(getCurrentLatLng(), 0);
                // Request continuous location updates through the activity
                LocationRequest mLocationRequest = LocationRequest.create();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                // Intervals are in milliseconds: roughly one update a minute, never faster than
                // one every ten seconds.
                mLocationRequest.setInterval(60000);
                mLocationRequest.setFastestInterval(10000);
                ((MapsActivity) getActivity()).locationRequest = mLocationRequest;
                ((MapsActivity) getActivity()).requestLocationUpdates();
            }
        }
    }

    @Override
    public BaseView getBaseView() {
        return view;
    }

    /**
     * Both getters read shared state from the activity's mapsView and may return null before a fix
     * or a selection.
     */
    public LatLng getSelectedLatLng() {
        return ((MapsActivity) getActivity()).mapsView.selectedLatLng;
    }

    public LatLng getCurrentLatLng() {
        return ((MapsActivity) getActivity()).mapsView.currentLatLng;
    }

    /**
     * Registers with the event bus first, so results reach onEvent even when called outside the
     * onResume registration. It overwrites currentLatLng with the given point. Without permission
     * it does nothing and shouldGetLocations stays true.
     */
    public void fetchLocations(LatLng latLng, final int searchType) {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        ((MapsActivity) getActivity()).mapsView.currentLatLng = latLng;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // When this check returns false, any progress spinner is hidden before the search is
            // dispatched.
            if (!CurrencyFormatter.isLocationEnabled(getActivity())) {
                UiUtils.showProgress(getActivity(), false, false);
            }
            ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    log.i("looking for brahches");
                    searchLocations(searchType);
                    return 1;
                }
            }, false);
            // Cleared as soon as the search is dispatched, not when results arrive.
            shouldGetLocations = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The MapView must get onCreate with the saved state before getMapAsync. The map is
        // delivered to the view asynchronously, so view.map may still be null in later callbacks.
        view = new MapsFragmentView(inflater, container, this);
        ((MapsActivity) getActivity()).mapsView.toolbar.setVisibility(View.VISIBLE);
        view.mapView = (MapView) view.rootView.findViewById(R.id.map);
        view.mapView.onCreate(savedInstanceState);
        view.mapView.getMapAsync(view);
        eventBus = EventBus.getDefault();
        adobePageName = "locationMap";
        Bundle args = getArguments();
        // Without arguments the field keeps its default of true.
        if (args != null) {
            shouldGetLocations = args.getBoolean("ShouldGetLocations");
        }
        ((MapsActivity) getActivity()).mapsView.toolbar.setVisibility(View.VISIBLE);
        return view.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are detached before the MapView is destroyed, so the map drops its references
        // to them.
        if (view.map != null) {
            view.map.setInfoWindowAdapter(null);
            view.map.setOnCameraMoveCanceledListener(null);
            view.map.setOnCameraMoveStartedListener(null);
            view.map.setOnCameraMoveListener(null);
            view.map.setOnMyLocationClickListener(null);
            view.map.setOnCameraIdleListener(null);
            view.map.setLocationSource(null);
        }
        view.mapView.onDestroy();
    }

    /**
     * Being sticky, the latest posted MapMarkerRequest is delivered again each time the fragment
     * registers, including after a resume.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(MapMarkerRequest event) {
        switch (event.status) {
            case 1101:
            case 1102:
                // The popup is anchored to the activity toolbar. The camera then returns to the
                // selected point, or to the current one when none is selected.
                Toolbar viewToast = ((MapsActivity) getActivity()).mapsView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), event.title, viewToast);
                UiUtils.showProgress(getActivity(), false, false);
                view.moveCamera(getSelectedLatLng() == null ? getCurrentLatLng() : getSelectedLatLng(), view.zoomLevel);
                break;
            case 1108:
                UiUtils.showProgress(getActivity(), false, false);
                // The dialog cannot be cancelled by tapping outside it; only the button closes it.
                // Its title is the event address and its message is the event title.
                new AlertDialog.Builder(getActivity())
                        .setTitle(event.address)
                        .setMessage(event.title)
                        .setCancelable(false)
                        .setPositiveButton(getActivity().getResources().getString(R.string.locations_ok_dialog_button), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                view.moveCamera(getSelectedLatLng() == null ? getCurrentLatLng() : getSelectedLatLng(), view.zoomLevel);
                view.hideSearchButton();
                break;
            case 1106:
                // The event coordinates become the selected point, then a type 1 search runs
                // around it.
                setSelectedLatLng(new LatLng(event.latitude, event.longitude));
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        log.i("looking for brahches");
                        searchLocations(1);
                        return 1;
                    }
                }, false);
                view.moveCamera(getSelectedLatLng(), view.zoomLevel);
                view.hideSearchButton();
                break;
            case 1107:
            case 1111:
                // 1111 is handled as 1103 before the markers are shown
                if(event.status == 1111) event.status = 1103;
                log.i(event.status);
                // The flag is true only for 1107, because 1111 was rewritten above. The sticky
                // event is changed in place, so a later delivery of the same object carries 1103
                // and falls to default.
                view.showMarkers(event.marker, event.status == 1107);
                break;
            case 1114:
                LocationBusinessLogic.getInstance().trackPage("locationMap", "loadLocationDetails", "", "");
                break;
            default://do nothing
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        view.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        view.mapView.onPause();
        UiUtils.hideSoftKeyboard2(getActivity());
        // A zoom of -1 and a null camera position are stored when the map or its camera is not
        // available.
        if (view.map != null && view.map.getCameraPosition() != null) {
            ((MapsActivity) view.rootView.getContext()).zoomLevel = view.map.getCameraPosition().zoom;
        } else {
            ((MapsActivity) view.rootView.getContext()).zoomLevel = -1.0F;
        }
        if (view.map != null && view.map.getCameraPosition() != null) {
            ((MapsActivity) view.rootView.getContext()).cameraPosition = view.map.getCameraPosition();
        } else {
            ((MapsActivity) view.rootView.getContext()).cameraPosition = null;
        }
        // The receiver created in onResume is unregistered before it is dropped; each resume
        // builds a new one.
        getActivity().unregisterReceiver(locationReceiver);
        locationReceiver.settingChangedListener = null;
        locationReceiver = null;
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment's own resume work.
        view.mapView.onResume();
        super.onResume();
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        ((MapsActivity) getActivity()).currentFragment = this;
        locationReceiver = new LocationBroadcastReceiver();
        getActivity().registerReceiver(locationReceiver, new IntentFilter("android.location.MODE_CHANGED"));
        // The listener is attached after registration and detached in onPause.
        locationReceiver.settingChangedListener = this;
        geoLocateStatus = (FindBranchFragmentView.GeoLocateStatus) getActivity();
        geoLocateStatus.setLocating(false);
        geoLocateStatus.onLocateRequested(false);
        // With no known point, the next fix searches and centers the camera at zoom 10.
        if (getCurrentLatLng() == null && getSelectedLatLng() == null) {
            shouldGetLocations = true;
            needsCentering = true;
            view.zoomLevel = 10.0F;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        UiUtils.hideSoftKeyboard2(getActivity());
        ((MapsActivity) getActivity()).currentFragment = null;
        eventBus.unregister(this);
    }

    /**
     * Every type calls startListening(1103) and searches with the same page name, radius and
     * filter term. They differ only in the centre and the search label: 0 uses the current point,
     * 1 the selected point, 2 the last camera target and 3 the current point. Any other value does
     * nothing. The chosen centre must be non-null.
     */
    public void searchLocations(int searchType) {
        LocationBusinessLogic locationBusinessLogic = LocationBusinessLogic.getInstance();
        String searchTerm = ((MapsActivity) getActivity()).mapsView.getFilterType();
        switch (searchType) {
            case 0:
                log.i("RESULT_TYPE_CURRENT");
                locationBusinessLogic.startListening(1103);
                locationBusinessLogic.search("locationMap", getCurrentLatLng().latitude, getCurrentLatLng().longitude, searchRadius, searchTerm, "locationSystemSearch");
                break;
            case 1:
                log.i("RESULT_TYPE_EPROPERTY");
                locationBusinessLogic.startListening(1103);
                locationBusinessLogic.search("locationMap", getSelectedLatLng().latitude, getSelectedLatLng().longitude, searchRadius, searchTerm, "locationTranslationSearch");
                break;
            case 2:
                locationBusinessLogic.startListening(1103);
                locationBusinessLogic.search("locationMap", view.lastCameraPosition.target.latitude, view.lastCameraPosition.target.longitude, searchRadius, searchTerm, "locationMapSearch");
                break;
            case 3:
                log.i("RESULT_TYPE_EVALUATION");
                locationBusinessLogic.startListening(1103);
                locationBusinessLogic.search("locationMap", getCurrentLatLng().latitude, getCurrentLatLng().longitude, searchRadius, searchTerm, "locationMySearch");
                break;
        }
    }

    /**
     * The first selection cancels any pending centering. For example, after onResume sets
     * needsCentering and a 1106 event selects a point, the next fix no longer moves the camera
     * away from that point.
     */
    public void setSelectedLatLng(LatLng latLng) {
        if (((MapsActivity) getActivity()).mapsView.selectedLatLng == null) {
            needsCentering = false;
        }
        ((MapsActivity) getActivity()).mapsView.selectedLatLng = latLng;
    }

}
