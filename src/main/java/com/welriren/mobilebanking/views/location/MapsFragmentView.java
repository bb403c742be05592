/*
 * Drives a MapsActivity screen of branch and ATM locations. It places markers for a location
 * search response, tracks which marker is selected, moves the camera and offers a search over the
 * visible area. Data flows from showMarkers through addMarker, which stores each entity as JSON in
 * the marker snippet; CustomInfoWindowAdapter and onInfoWindowClick read that snippet back. Until
 * onMapReady supplies the GoogleMap, showMarkers and moveCamera only set mapPending (showMarkers
 * also keeps the response), and onMapReady replays it. The selected title is shared through the
 * AppSession key "CurrentMapInfoWindow", so a redrawn map reselects it.
 */
package com.welriren.mobilebanking.views.location;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.maps.android.SphericalUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.location.FindBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.LocationDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.model.location.DayDTO;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.model.location.OpenIntervalsDTO;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.MapMarkerRequest;
import app.ui.AppUtils;
import app.ui.UiUtils;
import app.logging.Logger;
import app.prefs.AppSession;
import androidx.core.content.ContextCompat;

public class MapsFragmentView extends BaseView
        implements IView,
        OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnCameraChangeListener {

    /**
     * Markers added by addMarker, walked to reset icons on a click and removed one by one in
     * searchThisArea.
     */
    public final ArrayList markers;
    /**
     * Every entity of the last shown response, including ones that got no marker because they
     * duplicate the previous entity's spot.
     */
    public final ArrayList entities;
    public final MapsFragment fragment;
    public final View rootView;
    public final Logger logger = Logger.initLogger(MapsFragmentView.class.getSimpleName());
    /**
     * One-shot camera target taken from the activity; moveCamera uses it once in place of its own
     * target and then clears it.
     */
    public CameraPosition pendingCameraPosition;
    @BindView(R.id.btn_Search_This_Area)
    AppCompatButton searchThisAreaButton;
    public GoogleMap map;
    public CameraPosition lastCameraPosition;
    /**
     * False right after moveCamera or a new area search, so the camera change that follows is
     * recorded without showing the search button; later changes show it.
     */
    public boolean cameraMoved = false;
    public float zoomLevel;
    /**
     * Set when markers or a camera move arrive before the map; it makes showMarkers move the
     * camera even for an empty response.
     */
    public boolean mapPending = false;
    public MapMarkerModelFromYext pendingResponse;
    /**
     * The marker shown with the selected icon; resetSelectedMarker reverts it.
     */
    public Marker marker;
    /**
     * Scratch reference reused by loops and by addMarker; after addMarker it is the last marker
     * added.
     */
    public Marker selectedMarker;
    public MapView mapView;

    public MapsFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            MapsFragment fragment) {

        // The view must be inflated before ButterKnife.bind, which fills searchThisAreaButton from
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_map_view, container, false);
        this.fragment = fragment;
        unbinder = ButterKnife.bind(this, rootView);
        searchThisAreaButton.setVisibility(View.GONE);
        entities = new ArrayList<>();
        entities.clear();
        // Zoom and camera position come from the hosting MapsActivity, so a recreated view keeps
        // them. A zoom of 0 or less falls back to 10.
        if (((MapsActivity) rootView.getContext()).zoomLevel > 0) {
            zoomLevel = ((MapsActivity) (rootView.getContext())).zoomLevel;
        } else {
            zoomLevel = 10;
        }
        if (((MapsActivity) rootView.getContext()).cameraPosition != null) {
            pendingCameraPosition = ((MapsActivity) rootView.getContext()).cameraPosition;
        } else {
            pendingCameraPosition = null;
        }
        markers = new ArrayList();
    }

    /**
     * Adds one marker for model at position, titled with the entity name and carrying snippet (the
     * entity as JSON). title is only compared: a marker whose name equals it, ignoring case,
     * becomes the selected one and opens its info window.
     */
    public final void addMarker(
            LatLng position, MapMarkerModelFromYext.ResponseDTO.EntitiesDTO model, String title,
            String snippet) {

        MarkerOptions options;
        options = new MarkerOptions();
        // Bottom-centre anchor puts the pin tip on the location; the info window anchors at the
        // icon's top centre.
        options.anchor(0.5F, 1.0F);
        options.visible(true);
        options.flat(false);
        options.rotation(0.0F);
        options.infoWindowAnchor(0.5F, 0.0F);
        options.alpha(1.0F);
        options.position(position);
        options.snippet(snippet);
        options.title(model.getName());
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location));
        Marker added;
        // map must be set, which showMarkers ensures before calling here.
        added = map.addMarker(options);
        selectedMarker = added;
        if (selectedMarker.getTitle().equalsIgnoreCase(title)) {
            marker = selectedMarker;
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location_selected));
            selectedMarker.showInfoWindow();
        }
        markers.add(selectedMarker);
    }

    /**
     * Reverts only the current selection's icon and hides the keyboard; any exception is printed
     * and swallowed.
     */
    public final void resetSelectedMarker() {
        try {
            if (marker != null) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location));
            }
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets cameraMoved so the camera change this move causes does not show the search button.
     */
    public final void moveCamera(LatLng marker, float zoomLevel) {
        this.cameraMoved = false;
        // After a cancelled location prompt with a chosen place, the zoom of 3 used for the
        // nationwide fallback becomes 10 and is saved, so the map frames that place closely.
        if (((MapsActivity) rootView.getContext()).locationPromptCancelled
                && fragment.getSelectedLatLng() != null
                && zoomLevel == (float) 3) {
            zoomLevel = (float) 10;
            this.zoomLevel = (float) 10;
        }
        // Without a map only the pending flag is set; the target is not kept, so onMapReady picks
        // its own target.
        if (map == null) {
            this.mapPending = true;
        } else if (marker != null) {
            // A saved activity position wins once over the requested target, but with the
            // requested zoom.
            if (pendingCameraPosition != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(pendingCameraPosition.target, zoomLevel));
                pendingCameraPosition = null;
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, zoomLevel));
            }
        }
    }

    /**
     * Example: moveCamera to A sets cameraMoved false, and the resulting change at A only records
     * A. A later pan to B shows the button, while a zoom that stays at A hides it again.
     */
    public final void onCameraChange(CameraPosition cameraPosition) {
        // ignore camera positions with a latitude or longitude of 0
        if (cameraPosition.target.latitude != 0 && cameraPosition.target.longitude != 0) {
            if (cameraMoved) {
                this.searchThisAreaButton.setVisibility(View.VISIBLE);
                UiUtils.closePopup2();
                UiUtils.hideSoftKeyboard2(fragment.getActivity());
                if (this.lastCameraPosition != null
                        && this.lastCameraPosition.target != null
                        && cameraPosition.target.latitude == this.lastCameraPosition.target.latitude
                        && cameraPosition.target.longitude == this.lastCameraPosition.target.longitude) {
                    this.searchThisAreaButton.setVisibility(View.GONE);
                }
            }

            this.lastCameraPosition = cameraPosition;
            this.cameraMoved = true;
        }
    }

    /**
     * Resets the search through the activity's callService with a ResetSearchTask bound to this
     * view.
     */
    public final void resetView() {
        ((BaseActivity) rootView.getContext()).callService(new ResetSearchTask(this), false);
    }

    /**
     * Redraws every marker from the response. With no map yet, the response is kept for onMapReady
     * and nothing else happens. A null response or a count of 0 only clears the map, and the
     * camera moves only if mapPending is set.
     */
    public final void showMarkers(MapMarkerModelFromYext MapMarkerModelFromYext, boolean showProgress) {
        if (this.map == null) {
            this.mapPending = true;
            this.pendingResponse = MapMarkerModelFromYext;
            return;
        }
        boolean checkYextError = false;
        // Holds the previous entity in the loop, not only ATMs; it drives the duplicate check.
        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO atmEntity = null;
        String snippet;
        this.map.clear();
        this.entities.clear();
        if (MapMarkerModelFromYext != null
                && MapMarkerModelFromYext.getResponse().getCount().intValue() > 0) {
            // Title of the marker last selected, so the redraw reselects the same location.
            String currentInfoWindow = AppSession.getInstance().getString("CurrentMapInfoWindow");
            for (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entitiesDTO :
                    MapMarkerModelFromYext.getResponse().getEntities()) {
                LatLng latLng;
                // Entities without a geocoded point use the routable point, and checkYextError
                // stays set for the rest of the loop.
                if (entitiesDTO.getGeoCodedCoordinateDTO() == null) {
                    latLng =
                            new LatLng(
                                    entitiesDTO.getYextRoutableCoordinate().getLatitude(),
                                    entitiesDTO.getYextRoutableCoordinate().getLongitude());
                    checkYextError = true;
                } else {
                    latLng = new LatLng(
                            entitiesDTO.getGeoCodedCoordinateDTO().getLatitude(),
                            entitiesDTO.getGeoCodedCoordinateDTO().getLongitude());
                }

                Gson gson = new Gson();
                snippet = gson.toJson(entitiesDTO);
                this.entities.add(entitiesDTO);
                try {
                    // The first entity always gets a marker. An ATM that follows a branch gets one
                    // only while every point so far was geocoded and its point differs from the
                    // branch's. Any other entity gets one if a fallback point was seen, it is not
                    // a branch, or its point differs. Example: a branch then an ATM at the same
                    // coordinates shows one marker.
                    if (atmEntity == null) {
                        addMarker(
                                latLng,
                                entitiesDTO,
                                currentInfoWindow,
                                snippet);
                    } else if (entitiesDTO.getIsAtm()
                            && (atmEntity.getIsBranch() || atmEntity.getIsBranchAndAtm())) {
                        if (!checkYextError) {
                            if ((entitiesDTO.getGeoCodedCoordinateDTO().getLatitude()
                                    != atmEntity.getGeoCodedCoordinateDTO().getLatitude())
                                    || (entitiesDTO.getGeoCodedCoordinateDTO().getLongitude()
                                    != atmEntity.getGeoCodedCoordinateDTO().getLongitude())) {
                                addMarker(
                                        latLng,
                                        entitiesDTO,
                                        currentInfoWindow,
                                        snippet);
                            }
                        }
                    } else if (checkYextError
                            || !entitiesDTO.getIsBranch() && !entitiesDTO.getIsBranchAndAtm()
                            || (entitiesDTO.getGeoCodedCoordinateDTO().getLatitude()
                            != atmEntity.getGeoCodedCoordinateDTO().getLatitude())
                            || (entitiesDTO.getGeoCodedCoordinateDTO().getLongitude()
                            != atmEntity.getGeoCodedCoordinateDTO().getLongitude())) {
                        addMarker(
                                latLng,
                                entitiesDTO,
                                currentInfoWindow,
                                snippet);
                    }

                    // Skipped when this entity threw, so the next entity is compared with the last
                    // one that succeeded.
                    atmEntity = entitiesDTO;
                } catch (Exception e) {
                    Map entries = AppUtils.errorMap;
                }
            }
        }

        if ((MapMarkerModelFromYext != null
                && MapMarkerModelFromYext.getResponse().getCount().intValue() > 0)
                || mapPending) {
            // The chosen place wins over the device location as the camera target.
            if (fragment.getSelectedLatLng() != null) {
                moveCamera(fragment.getSelectedLatLng(), zoomLevel);
            } else moveCamera(fragment.getCurrentLatLng(), zoomLevel);
            if (searchThisAreaButton != null) {
                this.searchThisAreaButton.setVisibility(View.GONE);
            }
        }

        if (showProgress) {
            UiUtils.showProgress(fragment.getActivity(), false, false);
        }
    }

    public final void hideSearchButton() {
        searchThisAreaButton.setVisibility(View.GONE);
    }

    public final void disableMyLocation() {
        // Either permission lets the my-location layer be switched off; without both the call is
        // skipped.
        boolean fineLocationPermission =
                ContextCompat.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        boolean coarseLocationPermission =
                ContextCompat.checkSelfPermission(
                        rootView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        if (fineLocationPermission || coarseLocationPermission) {
            map.setMyLocationEnabled(false);
        }
    }

    /**
     * Searches the area now on screen, through the activity's callService.
     */
    @OnClick(R.id.btn_Search_This_Area)
    public void searchThisArea() {
        ((BaseActivity) rootView.getContext())
                .callService(
                        new Callable() {
                            @Override
                            public Object call() {
                                // Clears the activity's saved camera so the old position is not
                                // restored over the new area.
                                cameraMoved = false;
                                ((MapsActivity) rootView.getContext()).cameraPosition = null;
                                for (int i = 0; i < markers.size(); i++) {
                                    selectedMarker = (Marker) markers.get(i);
                                    try {
                                        selectedMarker.remove();
                                    } catch (Exception e) {
                                        Map entries = AppUtils.errorMap;
                                    }
                                    selectedMarker = null;
                                }

                                markers.clear();
                                map.clear();
                                UiUtils.showProgress(fragment.getActivity(), true, false);
                                // Half the visible width becomes the radius: meters times
                                // 0.000621371 gives miles, rounded to whole miles, then halved.
                                // Example: 20,000 m wide gives 12.43, rounded to 12, so a radius
                                // of 6.
                                BigDecimal bigDecimal =
                                        new BigDecimal(
                                                SphericalUtil.computeDistanceBetween(
                                                        map.getProjection().getVisibleRegion().farLeft,
                                                        map.getProjection()
                                                                .getVisibleRegion()
                                                                .farRight)
                                                        * 0.000621371)
                                                .setScale(0, RoundingMode.HALF_UP);
                                fragment.searchRadius = (int) (bigDecimal.doubleValue() / 2);
                                zoomLevel = map.getCameraPosition().zoom;
                                // lastCameraPosition must already be set by onCameraChange; the
                                // search centres on the last camera target.
                                fragment.setSelectedLatLng(lastCameraPosition.target);
                                fragment.searchLocations(2);
                                return 1;
                            }
                        },
                        false);
    }

    @OnClick(R.id.tv_listview)
    public void switchToListView() {
        this.entities.size();

        // Replaces the map with the list fragment under the tag "listview" and puts it on the back
        // stack, so Back returns to the map.
        FindBranchFragment fragment = new FindBranchFragment();
        FragmentTransaction transaction;

        if (((MapsActivity) rootView.getContext()).getSupportActionBar() != null) {
            ((MapsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        transaction = ((MapsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
        transaction.replace(R.id.maps_container, fragment, "listview");
        transaction.addToBackStack("listview");
        transaction.commit();
        ((MapsActivity) rootView.getContext()).currentScreen = "listview";
    }

    public final void enableMyLocation() {
        boolean fineLocationPermission =
                ContextCompat.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        boolean coarseLocationPermission =
                ContextCompat.checkSelfPermission(
                        rootView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        if (fineLocationPermission || coarseLocationPermission) {
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Registers this view for marker, info window, map, my-location button and camera events, and
     * the activity as location source, before replaying any pending markers. mapPending is cleared
     * only after the replay, so showMarkers still moves the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnMyLocationButtonClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setLocationSource((MapsActivity) rootView.getContext());
        if (mapPending) {
            showMarkers(pendingResponse, false);
        }
        mapPending = false;
        // A fallback zoom of 3 lets moveCamera swap to 10 after a cancelled prompt.
        if (ContextCompat.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission the camera falls back to the centre of the US.
            Location location = new Location("network");
            location.setLatitude(37.0902);
            location.setLongitude(-95.7129);
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 3F);
        } else {
            map.setMyLocationEnabled(true);
            // The device location is shown at zoom 10, a chosen place at the saved zoom level.
            if (fragment.getSelectedLatLng() != null && fragment.getCurrentLatLng() == null) {
                moveCamera(fragment.getSelectedLatLng(), zoomLevel);
            } else if (fragment.getCurrentLatLng() != null && fragment.getSelectedLatLng() == null) {
                moveCamera(fragment.getCurrentLatLng(), 10.0F);
            }
        }
    }

    /**
     * Every marker is set back to the plain icon, then the clicked one gets the selected icon and
     * its title is kept in the session. Returns false, so the map still shows its info window.
     */
    @Override
    public boolean onMarkerClick(Marker clickedMarker) {
        resetSelectedMarker();
        for (int i = 0; i < markers.size(); i++) {
            selectedMarker = (Marker) markers.get(i);
            try {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location));
            } catch (Exception e) {
                Map entries = AppUtils.errorMap;
            }
        }
        marker = clickedMarker;
        clickedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location_selected));
        AppSession.getInstance().putString("CurrentMapInfoWindow", marker.getTitle());
        return false;
    }

    /**
     * A map click clears the session key and resets every marker icon without selecting any marker.
     */
    @Override
    public void onMapClick(LatLng point) {
        resetSelectedMarker();
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
        for (int i = 0; i < markers.size(); i++) {
            selectedMarker = (Marker) markers.get(i);
            try {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.maps_icon_location));
            } catch (Exception e) {
                Map entries = AppUtils.errorMap;
            }
        }
    }

    /**
     * Opens the details screen for the marker's entity (its snippet), with the point distances are
     * measured from: the chosen point, else the device location, formatted like "42.88, -78.87".
     */
    @Override
    public void onInfoWindowClick(Marker clicked) {
        Bundle bundle = new Bundle();
        bundle.putDouble("Latitude", clicked.getPosition().latitude);
        bundle.putDouble("Longitude", clicked.getPosition().longitude);
        EventBus.getDefault().post(new MapMarkerRequest(1114));
        if (fragment.getSelectedLatLng() != null) {
            bundle.putString("CurrentLocation", fragment.getSelectedLatLng().latitude + ", " + fragment.getSelectedLatLng().longitude);
        } else if (fragment.getCurrentLatLng() != null) {
            bundle.putString("CurrentLocation", fragment.getCurrentLatLng().latitude + ", " + fragment.getCurrentLatLng().longitude);
        } else {
            bundle.putString("CurrentLocation", "");
        }
        bundle.putString("ExtraDetails", clicked.getSnippet());
        FragmentTransaction transaction = ((MapsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
        LocationDetailsFragment detailsFragment = new LocationDetailsFragment(0);
        detailsFragment.setArguments(bundle);
        transaction.replace(R.id.maps_container, detailsFragment);
        transaction.addToBackStack("Location Details");
        transaction.commit();
    }

    /**
     * Consumes the tap, so the map does not centre on the device location by itself: the view is
     * reset and searched around the current location instead.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        resetView();
        return true;
    }

    public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * Fields are filled by ButterKnife.bind in getInfoWindow, once for each newly inflated
         * window.
         */
        @BindView(R.id.tv_branch_name)
        public AppCompatTextView tvBranchName;

        @BindView(R.id.tv_full_address)
        public AppCompatTextView tvStreet;

        @BindView(R.id.tv_city_state_zip)
        public AppCompatTextView tvCityStateZip;

        @BindView(R.id.tv_distance)
        public AppCompatTextView tvDistance;

        @BindView(R.id.tv_distance_measurement_type)
        public AppCompatTextView tvDistanceMeasurement;

        @BindView(R.id.tv_branch_timings)
        public AppCompatTextView tvHours;

        @BindView(R.id.tv_indicator)
        public AppCompatTextView tvIndicator;

        @BindView(R.id.error_iv)
        public ImageView errorIcon;

        @BindView(R.id.branch_timing_container)
        public LinearLayout timingContainer;

        public View infoView;
        /**
         * Address of the entity last shown, reused for the hours lookup by region.
         */
        public MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.AddressDTO address;

        /**
         * The info window of a marker: its entity (the marker's snippet) with today's hours for a
         * branch, the distance from the chosen point or the device location, and its kind.
         */
        @Override
        public View getInfoWindow(Marker clicked) {
            // A new layout is inflated and bound on every call, so values from an earlier window
            // never carry over.
            ButterKnife.bind(this, infoView = fragment.getActivity().getLayoutInflater()
                    .inflate(R.layout.fragment_map_marker_info_window, null));
            MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entity = new Gson().fromJson(clicked.getSnippet(),
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.class);
            address = entity.getAddress();
            tvBranchName.setText(entity.getName());
            tvBranchName.setTypeface(null, Typeface.BOLD);
            tvStreet.setText(address.getLine1());
            tvCityStateZip.setText(address.getCity() + ", " + address.getRegion() + " " + address.getPostalCode());
            // Plain ATMs have no hours row. For branches, a null result for today leaves the row
            // as laid out.
            if (!entity.getIsBranchAndAtm() && !entity.getIsBranch()) {
                timingContainer.setVisibility(View.GONE);
            } else {
                DayDTO hours = AppUtils.getHoursForDay(entity, address.getRegion());
                if (hours != null) {
                    if (hours.isClosed()) {
                        tvHours.setText(Html.fromHtml("<b>CLOSED</b>"));
                        tvHours.setTextColor(-65536);
                    } else if (hours.getOpenIntervals() != null && !hours.getOpenIntervals().isEmpty()) {
                        List<OpenIntervalsDTO> openIntervals = hours.getOpenIntervals();
                        DayOfWeek dayOfWeek = AppUtils.getCurrentDayOfWeek(address.getRegion());
                        String storeDay = dayOfWeek.name().toLowerCase(Locale.ROOT);
                        // Replaces each occurrence of the first lowercase letter with the
                        // uppercase one, e.g. "monday" becomes "Monday".
                        storeDay = storeDay.replace(storeDay.charAt(0), dayOfWeek.name().charAt(0));
                        // Only the first interval is shown, and both ends must contain ":" to be
                        // formatted; otherwise, or if the formatted text is empty, the row gets
                        // the error style.
                        if (openIntervals.get(0).getStart() != null && openIntervals.get(0).getEnd() != null && openIntervals.get(0).getStart().contains(":") && openIntervals.get(0).getEnd().contains(":")) {
                            String formattedStoreHours = AppUtils.formatStoreHours(address.getRegion(), openIntervals.get(0).getStart(), openIntervals.get(0).getEnd());
                            if (formattedStoreHours.isEmpty()) {
                                applyErrorStyle(timingContainer, errorIcon, tvHours);
                            } else {
                                tvHours.setText(Html.fromHtml(storeDay + ": " + formattedStoreHours));
                            }
                        } else {
                            applyErrorStyle(timingContainer, errorIcon, tvHours);
                        }
                    } else {
                        applyErrorStyle(timingContainer, errorIcon, tvHours);
                    }
                }
            }
            // Distance is measured from the chosen place if set, else the device location; with
            // neither, the distance text stays as laid out.
            LatLng locationMeasureFrom = fragment.getSelectedLatLng() == null
                    ? fragment.getCurrentLatLng() : fragment.getSelectedLatLng();
            // meters to miles, rounded half up to two places
            if (locationMeasureFrom != null) {
                double distance = SphericalUtil.computeDistanceBetween(locationMeasureFrom, clicked.getPosition()) * 0.000621371;
                // Example: 2,500 m times 0.000621371 is 1.5534, shown as "1.55".
                tvDistance.setText(String.valueOf((new BigDecimal(distance)).setScale(2, RoundingMode.HALF_UP).doubleValue()));
            }
            tvIndicator.setVisibility(View.VISIBLE);
            // Branch and ATM takes priority over branch, and branch over ATM; any other entity
            // hides the indicator.
            if (entity.getIsBranchAndAtm()) {
                tvIndicator.setText("BRANCH & ATM");
            } else if (entity.getIsBranch()) {
                tvIndicator.setText("BRANCH");
            } else if (entity.getIsAtm()) {
                tvIndicator.setText("ATM");
            } else {
                tvIndicator.setVisibility(View.GONE);
            }
            tvIndicator.setTypeface(null, Typeface.BOLD);
            return infoView;
        }

        /** Only the whole window is custom. */
        @Override
        public View getInfoContents(Marker clicked) {
            return null;
        }

        /**
         * Gives the hours container wrap-content size, keeps its side margins and sets 16 px above
         * and below, and adds the error border and icon. The container's current layout params
         * must be MarginLayoutParams for the cast to hold.
         */
        public static void applyErrorStyle(LinearLayout container, ImageView icon, AppCompatTextView hoursView) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams paramsChild = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.setMargins(marginParams.leftMargin, 16, marginParams.rightMargin, 16);
            paramsChild.setMargins(0, 16, 0, 16);
            container.setLayoutParams(params);

            hoursView.setLayoutParams(paramsChild);
            container.setBackground(ContextCompat.getDrawable(MNTMBApplication.instance, R.drawable.error_border));
            icon.setVisibility(View.VISIBLE);
        }
    }

}
