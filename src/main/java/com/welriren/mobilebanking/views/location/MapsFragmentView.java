package com.welriren.mobilebanking.views.location;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.w_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import geo.StepResult;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.location.FindBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import markerbinder.MarkerBinder;
import markerbinder.MarkerProxy;
import markerbinder.MarkerStub;
import markerbinder.ParcelWriter;

import marker.MapMarker;
import marker.MapMarkerOptions;

import maps.ActivityClickListener;
import maps.AlertCategory;
import maps.MapCallback;
import maps.AnalyticsEvent;
import maps.ExecuteTask;
import maps.ZelleAlertType;

import mapbinder.MapDelegateProxy;
import ui.ErrorLog;
import app.ui.UiUtils;
import app.logging.Logger;
import app.prefs.AppSession;
import app.context.AbstractComponentBase;
import app.delegate.TaggedDelegate;
import camera.MapUtils;
import compat.BackgroundExecutors;
import compat.DrawableLoader;

/**
 * Owns the markers and camera state of the map screen. Until map is set, showMarkers and
 * moveCamera only record pending state and change nothing on screen.
 */
public class MapsFragmentView extends BaseView
        implements IView,
        ZelleAlertType,
        AlertCategory,
        MapCallback,
        AnalyticsEvent,
        ExecuteTask,
        ActivityClickListener {

    /**
     * Every marker added by addMarker, in add order. searchThisArea removes each one from the map
     * and then clears the list.
     */
    public final ArrayList markers;
    /**
     * Every entity of the last shown response, including entities that got no marker because they
     * matched the previous entity's position.
     */
    public final ArrayList entities;
    public final MapsFragment fragment;
    public final View rootView;
    public final Logger logger54 = Logger.forTag(MapsFragmentView.class.getSimpleName());
    /**
     * Read from the activity at construction. moveCamera uses its target once in place of the
     * requested point and then clears it.
     */
    public CameraPosition pendingCameraPosition;
    @BindView
    AppCompatButton searchThisAreaButton;
    public TaggedDelegate map;
    public CameraPosition lastCameraPosition;
    /**
     * Stays false until the first camera change after a programmatic move, so the change caused by
     * moveCamera never shows the search button.
     */
    public boolean cameraMoved = false;
    public float zoomLevel;
    /**
     * Set when a call arrives before the map exists. Once set, showMarkers moves the camera even
     * for an empty response.
     */
    public boolean mapPending = false;
    public MapMarkerModelFromYext pendingResponse;
    public MapMarker marker;
    public MapMarker selectedMarker;
    public MapView mapView;

    public MapsFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            MapsFragment fragment) {

        rootView = inflater.inflate(R.layout.fragment_map_view, container, false);
        this.fragment = fragment;
        // Binding has to happen before the next line, which reads searchThisAreaButton.
        unbinder = ButterKnife.a(rootView, this);
        searchThisAreaButton.setVisibility(View.GONE);
        entities = new ArrayList<>();
        entities.clear();
        // A stored zoom of 0 or less means none was kept (the reset path stores -1), so the
        // default of 10 is used.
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
     * Adds one marker whose pin tip (anchor 0.5, 1.0) sits on position. If the marker's title
     * matches title ignoring case, it gets the selected icon, shows its info window and becomes
     * marker. It is always appended to markers.
     */
    public final void addMarker(
            LatLng position, MapMarkerModelFromYext.ResponseDTO.EntitiesDTO model, String title,
            String snippet) {

        MapMarkerOptions options;
        options = new MapMarkerOptions();
        options.anchorU = 0.5F;
        options.anchorV = 1.0F;
        options.visible = true;
        options.flat = false;
        options.rotation = 0.0F;
        options.infoWindowAnchorU = 0.5F;
        options.infoWindowAnchorV = 0.0F;
        options.alpha = 1.0F;
        options.position = position;
        options.snippet = snippet;
        // The title comes from the entity's name. The title parameter only decides which marker is
        // highlighted.
        options.title = model.getName();
        options.icon = AbstractComponentBase.fromResource(R.drawable.maps_icon_location);
        MapMarker added;
        // adds the marker through the map's binder (transaction 11)
        try {
            com.google.android.gms.internal.location.a_2 mapProxy = (MapDelegateProxy) map.delegate;
            Parcel data = mapProxy.l();
            ParcelWriter.writeParcelable(data, options);
            Parcel reply = mapProxy.k(data, 11);
            MarkerBinder binder = MarkerStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            if (binder != null) {
                added = new MapMarker(binder);
            } else {
                added = null;
            }
        } catch (RemoteException e) {
            // Rethrown unchecked, since this method declares no checked exceptions.
            throw new w_2(e);
        }
        // After this, selectedMarker is the last marker added. The highlighted marker is kept in
        // marker.
        selectedMarker = added;
        if (selectedMarker.getTitle().equalsIgnoreCase(title)) {
            marker = selectedMarker;
            marker.setIcon(AbstractComponentBase.fromResource(R.drawable.maps_icon_location_selected));
            // shows the marker's info window through its binder (transaction 11)
            try {
                com.google.android.gms.internal.location.a_2 markerProxy = (MarkerProxy) selectedMarker.delegate;
                markerProxy.m(markerProxy.l(), 11);
            } catch (RemoteException e) {
                throw new w_2(e);
            }
        }
        markers.add(selectedMarker);
    }

    /**
     * Puts the plain icon back on the highlighted marker and closes the keyboard. The marker
     * reference is kept, and any failure is printed and swallowed.
     */
    public final void resetSelectedMarker() {
        try {
            if (marker != null) {
                marker.setIcon(AbstractComponentBase.fromResource(R.drawable.maps_icon_location));
            }
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears cameraMoved so the camera change this causes does not show the search button. With no
     * map, it only sets mapPending and does not store the point. A null point moves nothing.
     */
    public final void moveCamera(LatLng marker, float zoomLevel) {
        this.cameraMoved = false;
        if (((MapsActivity) rootView.getContext()).locationPromptCancelled
                && fragment.getSelectedLatLng() != null
                && zoomLevel == (float) 3) {
            // Zoom 3 is raised to 10 only when the location prompt was cancelled and a point is
            // selected. The raised value is also kept for later moves.
            zoomLevel = (float) 10;
            this.zoomLevel = (float) 10;
        }
        if (map == null) {
            this.mapPending = true;
        } else if (marker != null) {
            if (pendingCameraPosition != null) {
                // The pending position's target wins once, at the requested zoom rather than the
                // pending position's own zoom.
                map.moveCamera(MapUtils.newLatLngZoom(pendingCameraPosition.target, zoomLevel));
                pendingCameraPosition = null;
            } else {
                map.moveCamera(MapUtils.newLatLngZoom(marker, zoomLevel));
            }
        }
    }

    public final void onCameraChange(CameraPosition cameraPosition) {
        // ignore camera positions with a latitude or longitude of 0
        if (cameraPosition.target.latitude != 0 && cameraPosition.target.longitude != 0) {
            // Such positions also leave lastCameraPosition and cameraMoved unchanged. Every later
            // change shows the button, except one whose target equals the previous one exactly,
            // such as a zoom-only change.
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

    public final void resetView() {
        ((BaseActivity) rootView.getContext()).callService2(new MapsFragmentView$1(this), false);
    }

    /**
     * With no map, keeps the response and returns, so a later call must show it. A null response
     * or a count of 0 still clears the map and entities.
     */
    public final void showMarkers(MapMarkerModelFromYext MapMarkerModelFromYext, boolean showProgress) {
        if (this.map == null) {
            this.mapPending = true;
            this.pendingResponse = MapMarkerModelFromYext;
            return;
        }
        boolean checkYextError = false;
        // Holds the previous entity, whatever its type. Each position is compared only with the
        // one just before it, not with all earlier ones.
        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO atmEntity = null;
        String snippet;
        this.map.onCleanup();
        this.entities.clear();
        if (MapMarkerModelFromYext != null
                && MapMarkerModelFromYext.getResponse().getCount().intValue() > 0) {
            String currentInfoWindow = AppSession.getInstance().getString("CurrentMapInfoWindow");
            for (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entitiesDTO :
                    MapMarkerModelFromYext.getResponse().getEntities()) {
                LatLng latLng;
                if (entitiesDTO.getGeoCodedCoordinateDTO() == null) {
                    latLng =
                            new LatLng(
                                    entitiesDTO.getYextRoutableCoordinate().getLatitude(),
                                    entitiesDTO.getYextRoutableCoordinate().getLongitude());
                    // Once set, this stays true for the rest of the loop.
                    checkYextError = true;
                } else {
                    latLng = new LatLng(
                            entitiesDTO.getGeoCodedCoordinateDTO().getLatitude(),
                            entitiesDTO.getGeoCodedCoordinateDTO().getLongitude());
                }

                Gson gson = new Gson();
                snippet = gson.toJson(entitiesDTO);
                // The entity is recorded even when no marker is added for it below.
                this.entities.add(entitiesDTO);
                try {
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
                            && (entitiesDTO.getGeoCodedCoordinateDTO().getLongitude()
                            != atmEntity.getGeoCodedCoordinateDTO().getLongitude())) {
                        addMarker(
                                latLng,
                                entitiesDTO,
                                currentInfoWindow,
                                snippet);
                    }

                    atmEntity = entitiesDTO;
                } catch (Exception e) {
                    // A failure on one entity is swallowed and the loop goes on. The previous
                    // entity then stays unchanged.
                    Map entries = ErrorLog.entries;
                }
            }
        }

        if ((MapMarkerModelFromYext != null
                && MapMarkerModelFromYext.getResponse().getCount().intValue() > 0)
                || mapPending) {
            // The selected point is preferred over the current location.
            if (fragment.getSelectedLatLng() != null) {
                moveCamera(fragment.getSelectedLatLng(), zoomLevel);
            } else moveCamera(fragment.getCurrentLatLng(), zoomLevel);
            if (searchThisAreaButton != null) {
                this.searchThisAreaButton.setVisibility(View.GONE);
            }
        }

        if (showProgress) {
            // This is the counterpart of the showProgress call with true made before a search
            // starts.
            UiUtils.showProgress(fragment.getActivity(), false, false);
        }
    }

    public final void hideSearchButton() {
        searchThisAreaButton.setVisibility(View.GONE);
    }

    public final void disableMyLocation() {
        boolean fineLocationPermission =
                BackgroundExecutors.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        boolean coarseLocationPermission =
                BackgroundExecutors.checkSelfPermission(
                        rootView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        // The map changes only when fine or coarse location permission is granted.
        if (fineLocationPermission || coarseLocationPermission) {
            map.setIndoorEnabled(false);
        }
    }

    @OnClick()
    public void searchThisArea() {
        ((BaseActivity) rootView.getContext())
                .callService2(
                        new Callable() {
                            @Override
                            public Object call() {
                                // Clears both flags so the next camera change does not show the
                                // button again and the activity does not restore the old camera.
                                cameraMoved = false;
                                ((MapsActivity) rootView.getContext()).cameraPosition = null;
                                for (int i = 0; i < markers.size(); i++) {
                                    selectedMarker = (MapMarker) markers.get(i);
                                    try {
                                        // removes the marker through its binder (transaction 1)
                                        try {
                                            com.google.android.gms.internal.location.a_2 markerProxy =
                                                    (MarkerProxy) selectedMarker.delegate;
                                            markerProxy.m(markerProxy.l(), 1);
                                        } catch (RemoteException e) {
                                            throw new w_2(e);
                                        }
                                    } catch (Exception e) {
                                        Map entries = ErrorLog.entries;
                                    }
                                    selectedMarker = null;
                                }

                                markers.clear();
                                map.onCleanup();
                                UiUtils.showProgress(fragment.getActivity(), true, false);
                                // Meters become miles (×0.000621371), rounded half up to a whole
                                // number. For example, 16093 m gives 9.99 mi, which rounds to 10.
                                BigDecimal bigDecimal =
                                        new BigDecimal(
                                                StepResult.distanceBetween(
                                                        map.getProjection().getVisibleRegion().farLeft,
                                                        map.getProjection()
                                                                .getVisibleRegion()
                                                                .farRight)
                                                        * 0.000621371)
                                                .setScale(0, RoundingMode.HALF_UP);
                                // Half the width, truncated. 10 gives a radius of 5, and 9 gives
                                // 4.
                                fragment.searchRadius = (int) (bigDecimal.doubleValue() / 2);
                                // The user's zoom is kept so the results are shown at the same
                                // zoom.
                                zoomLevel = map.getCameraPosition().zoom;
                                fragment.setSelectedLatLng(lastCameraPosition.target);
                                fragment.searchLocations(2);
                                return 1;
                            }
                        },
                        false);
    }

    @OnClick()
    public void switchToListView() {
        this.entities.size();

        FindBranchFragment fragment = new FindBranchFragment();
        FragmentTransaction transaction;

        if (((MapsActivity) rootView.getContext()).getSupportActionBar() != null) {
            ((MapsActivity) rootView.getContext()).getSupportActionBar().p(true);
        }

        transaction = ((MapsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
        transaction.replace(R.id.maps_container, fragment, "listview");
        transaction.addToBackStack("listview");
        transaction.commit();
        ((MapsActivity) rootView.getContext()).currentScreen = "listview";
    }

    public final void enableMyLocation() {
        boolean fineLocationPermission =
                BackgroundExecutors.checkSelfPermission(rootView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        boolean coarseLocationPermission =
                BackgroundExecutors.checkSelfPermission(
                        rootView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        if (fineLocationPermission || coarseLocationPermission) {
            // Needs both permission and a map. Otherwise this does nothing.
            if (map != null) {
                map.setIndoorEnabled(true);
            }
        }
    }

    /**
     * Holds the views of one info window, which are bound by its _ViewBinding class.
     */
    public class CustomInfoWindowAdapter {
        @BindView
        public AppCompatTextView tvBranchName;

        @BindView
        public AppCompatTextView tvStreet;

        @BindView
        public AppCompatTextView tvCityStateZip;

        @BindView
        public AppCompatTextView tvDistance;

        @BindView
        public AppCompatTextView tvDistanceMeasurement;

        @BindView
        public AppCompatTextView tvHours;

        @BindView
        public AppCompatTextView tvIndicator;

        @BindView
        public ImageView errorIcon;

        @BindView
        public LinearLayout timingContainer;

        public View infoView;
        public MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.AddressDTO address;

        /**
         * Replaces the container's params with WRAP_CONTENT, keeping its side margins, and sets 16
         * px top and bottom margins. It also shows the error border and icon. Nothing here undoes
         * this.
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
            container.setBackground(DrawableLoader.getDrawable(MNTMBApplication.instance, R.drawable.error_border));
            icon.setVisibility(View.VISIBLE);
        }
    }

}
