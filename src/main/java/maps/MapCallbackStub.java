/*
 * Receives binder calls from the maps service for nine kinds of map listener and turns each into
 * work on the app's map screen. Each constructor binds one interface descriptor and records a
 * matching type code, 0 to 8, along with the object to notify. handleTransaction switches on that
 * code, reads the arguments from the incoming parcel, calls into the stored target and writes the
 * reply. It returns false for any transaction code other than 1, except that the info-window
 * adapter and location-source cases also accept code 2. The map-ready case wires the returned map
 * to the map view and picks the first camera position, while the marker, map-click and info-window
 * cases keep marker icons, the saved info-window title and the details screen in step.
 */
package maps;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.w_2;

import app.bridge.MultiAdapter;

import binder.ConnectionStub;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.location.LocationDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.model.location.DayDTO;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.model.location.OpenIntervalsDTO;
import com.welriren.mobilebanking.views.location.MapsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import common.Preconditions;

import compat.PermissionUtils;

import app.context.AbstractComponentBase;

import delegates.GoogleMapDelegate;
import delegates.LocationChangeListener;
import delegates.StreetViewPanoramaDelegate;

import app.events3.MapMarkerRequest;

import geometry.StepResult;

import ipc.MarkerDelegate;
import ipc.MarkerDelegateProxy;
import ipc.MarkerDelegateStub;
import ipc.ParcelUtils;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.lifecycle.BinderAdapter;

import markers.MarkerHandle;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSession;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.delegate.TaggedDelegate;

public final class MapCallbackStub extends ConnectionStub {
    /**
     * Selects the branch of handleTransaction: 0 marker click, 1 map ready, 2 street view ready, 3
     * info window click, 4 info window adapter, 5 my-location button, 6 location source, 7 camera
     * change, 8 map click. Any value outside 0 to 7 takes the map-click branch.
     */
    public final int type;
    /**
     * The object given to the constructor. Each branch casts it to the type that branch needs, so
     * the type and the target must always be set together, as the constructors do.
     */
    public final Object target;

    /**
     * Map-ready callback. getMapAsync in MapViewLifecycleDelegate builds this one and hands it to
     * the remote map.
     */
    public MapCallbackStub(ZelleAlertType alertListActivity) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 5);
        this.type = 1;
        this.target = alertListActivity;
    }

    /**
     * The remaining constructors follow the same pattern. The descriptor string must match the
     * interface the remote side calls, and the type picks the branch below.
     */
    public MapCallbackStub(ExecuteTask alertSearchActivity) {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 5);
        this.type = 5;
        this.target = alertSearchActivity;
    }

    public MapCallbackStub(MapsActivity mapsActivity) {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate", 5);
        this.type = 6;
        this.target = mapsActivity;
    }

    public MapCallbackStub(MapsFragmentView.CustomInfoWindowAdapter customInfoWindowAdapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 5);
        this.type = 4;
        this.target = customInfoWindowAdapter;
    }

    public MapCallbackStub(MapClickListener mapMarkerDemoActivity) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 5);
        this.type = 8;
        this.target = mapMarkerDemoActivity;
    }

    public MapCallbackStub(AnalyticsEvent alertsMapsFragment) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 5);
        this.type = 0;
        this.target = alertsMapsFragment;
    }

    public MapCallbackStub(AlertCategory alertCategory) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 5);
        this.type = 3;
        this.target = alertCategory;
    }

    public MapCallbackStub(ActivityClickListener activityClickListener) {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener", 5);
        this.type = 7;
        this.target = activityClickListener;
    }

    /**
     * Street-view-ready callback, built by getStreetViewPanoramaAsync in
     * StreetViewLifecycleDelegate.
     */
    public MapCallbackStub(StreetViewReadyCallback streetViewReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 5);
        this.type = 2;
        this.target = streetViewReadyCallback;
    }

    // Dispatches an incoming binder call to the listener selected by type.
    @Override
    public final boolean handleTransaction(int event, Parcel data, Parcel parcel) {
        // Each branch reads its arguments in the order the caller wrote them. It writes the reply
        // header with writeNoException before any result and returns true once the call is
        // handled.
        switch(this.type) {
            case 0: {
                if (event != 1) {
                    return false;
                }
                // Marker click: the marker binder is wrapped in a MarkerHandle so its icon and
                // title can be read and changed.
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceInterface(data);
                MarkerHandle clickedMarker = new MarkerHandle(markerDelegate);
                MapsFragmentView mapsView = (MapsFragmentView) this.target;
                mapsView.resetSelectedMarker();

                // Every marker in the view gets the plain location icon first, and a failure on
                // one marker is swallowed so the rest still reset. After the loop, selectedMarker
                // holds the last marker in the list; with an empty list it keeps whatever
                // resetSelectedMarker left.
                for (int i = 0; i < mapsView.markers.size(); i++) {
                    mapsView.selectedMarker = (MarkerHandle) mapsView.markers.get(i);
                    try {
                        mapsView.selectedMarker.setIcon(AbstractComponentBase.getDrawable(R.drawable.maps_icon_location));
                    } catch (Exception e) {
                        Map unused = AppUtils.cache;
                    }
                }

                // Only the clicked marker then gets the selected icon. Its title is saved under
                // CurrentMapInfoWindow, and the map-click branch clears that key again.
                mapsView.clickedMarker = clickedMarker;
                clickedMarker.setIcon(AbstractComponentBase.getDrawable(R.drawable.maps_icon_location_selected));
                AppSession.getInstance().putString("CurrentMapInfoWindow", mapsView.clickedMarker.getTitle());
                mapsView.shouldReset = false;
                parcel.writeNoException();
                // The boolean result is 0 (false), which under the Maps listener contract lets the
                // map also run its default marker behaviour, such as opening the info window.
                parcel.writeInt(0);
                return true;
            }
            case 1: {
                if (event != 1) {
                    return false;
                }
                // Map ready: if the binder lives in this process, queryLocalInterface returns the
                // local delegate and it is reused; otherwise the raw binder is wrapped in a proxy.
                // A null binder gives a null delegate.
                IBinder binder = data.readStrongBinder();
                GoogleMapDelegate googleMapDelegate;
                if (binder == null) {
                    googleMapDelegate = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (localInterface instanceof GoogleMapDelegate) {
                        googleMapDelegate = (GoogleMapDelegate) localInterface;
                    } else {
                        googleMapDelegate = new GoogleMapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                    }
                }
                ParcelUtils.enforceInterface(data);
                TaggedDelegate map = new TaggedDelegate(googleMapDelegate);
                MapsFragmentView mapsView = (MapsFragmentView) this.target;
                // The map is stored on the view before the listeners are set, because the setters
                // below go through mapsView.googleMap. The view itself takes marker, info-window,
                // map-click, my-location and camera events, and the hosting activity becomes the
                // location source.
                mapsView.googleMap = map;
                map.setInfoWindowAdapter(mapsView.new CustomInfoWindowAdapter());
                mapsView.googleMap.setOnMarkerClickListener(mapsView);
                mapsView.googleMap.setOnInfoWindowClickListener(mapsView);
                mapsView.googleMap.setOnMapClickListener(mapsView);
                mapsView.googleMap.setOnMyLocationButtonClickListener(mapsView);
                mapsView.googleMap.setOnCameraChangeListener(mapsView);
                TaggedDelegate googleMap = mapsView.googleMap;
                View rootView = mapsView.rootView;
                // rootView's context is cast to MapsActivity here and below, so the view must be
                // hosted by that activity.
                googleMap.setLocationSource((MapsActivity) rootView.getContext());
                // Markers that arrived before the map existed are added now, and the flag is
                // cleared either way so they are not added twice.
                if (mapsView.hasPendingMarkers) {
                    mapsView.addMarkers(mapsView.pendingMarkers, false);
                }
                mapsView.hasPendingMarkers = false;
                boolean fromSearch = ((MapsActivity) rootView.getContext()).fromSearch;
                MapsFragment fragment = mapsView.fragment;
                // Camera choice, first match wins. A search with neither a selected nor a current
                // point falls back to a wide view. A search with a selected point, or a selected
                // point with no current point, only loads locations. Having neither location
                // permission also falls back. Otherwise the my-location layer is turned on and the
                // camera may move.
                if (fromSearch && fragment.getSelectedLatLng() == null && fragment.getCurrentLatLng() == null) {
                    // fall back to the centre of the US
                    Location location = new Location("network");
                    location.setLatitude(37.0902);
                    location.setLongitude(-95.7129);
                    UiUtils.promptForLocation(fragment.getActivity(), false, false);
                    // The zoom is the float 3.0; String.valueOf followed by Float.valueOf converts
                    // the integer 3.
                    mapsView.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()),
                            Float.valueOf(String.valueOf(3)));
                    mapsView.loadLocations();
                } else if (((MapsActivity) rootView.getContext()).fromSearch && fragment.getSelectedLatLng() != null) {
                    mapsView.loadLocations();
                } else if (fragment.getSelectedLatLng() != null && fragment.getCurrentLatLng() == null) {
                    mapsView.loadLocations();
                } else if (PermissionUtils.checkSelfPermission(rootView.getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0
                        && PermissionUtils.checkSelfPermission(rootView.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    Location location = new Location("network");
                    location.setLatitude(37.0902);
                    location.setLongitude(-95.7129);
                    UiUtils.promptForLocation(fragment.getActivity(), false, false);
                    mapsView.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()),
                            Float.valueOf(String.valueOf(3)));
                    mapsView.loadLocations();
                } else {
                    // This last branch moves the camera but does not call loadLocations. If
                    // neither inner condition holds, the camera stays where it is.
                    mapsView.googleMap.setMyLocationEnabled(true);
                    // A place picked in the activity wins when there is no current point, and uses
                    // the activity's zoomLevel. A current point with no selection uses zoom 10.
                    if (((MapsActivity) rootView.getContext()).selectedPlace != null && fragment.getCurrentLatLng() == null) {
                        mapsView.moveCamera(((MapsActivity) rootView.getContext()).selectedPlace.latLng,
                                ((MapsActivity) rootView.getContext()).zoomLevel);
                    } else if (fragment.getCurrentLatLng() != null && fragment.getSelectedLatLng() == null) {
                        mapsView.moveCamera(((MapsActivity) rootView.getContext()).currentLocation.latLng, 10.0F);
                    }
                }
                parcel.writeNoException();
                return true;
            }
            case 2: {
                if (event != 1) {
                    return false;
                }
                // Street view ready: the panorama binder is resolved the same way as the map
                // delegate in the map-ready case. It is then handed to the target wrapped in a
                // TaggedDelegate.
                IBinder binder = data.readStrongBinder();
                StreetViewPanoramaDelegate panoramaDelegate;
                if (binder == null) {
                    panoramaDelegate = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                    if (localInterface instanceof StreetViewPanoramaDelegate) {
                        panoramaDelegate = (StreetViewPanoramaDelegate) localInterface;
                    } else {
                        panoramaDelegate = new StreetViewPanoramaDelegate(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 4);
                    }
                }
                ParcelUtils.enforceInterface(data);
                TaggedDelegate panorama = new TaggedDelegate(panoramaDelegate);
                ((StreetViewReadyCallback) this.target).onStreetViewReady(panorama);
                parcel.writeNoException();
                return true;
            }
            case 3: {
                if (event != 1) {
                    return false;
                }
                // Info window click: opens the details screen for the marker.
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceInterface(data);
                MarkerHandle marker = new MarkerHandle(markerDelegate);
                MapsFragmentView mapsView = (MapsFragmentView) this.target;
                // The bundle for LocationDetailsFragment carries the marker position, the point
                // the user measures from and the marker snippet.
                Bundle bundle = new Bundle();
                bundle.putDouble("Latitude", marker.getPosition().latitude);
                bundle.putDouble("Longitude", marker.getPosition().longitude);
                EventBus.getDefault().post(new MapMarkerRequest(1114));
                MapsFragment fragment = mapsView.fragment;
                // CurrentLocation prefers the selected point over the current one and is an empty
                // string when neither exists. For example, a selected point of 40.5, -74.2 gives
                // "40.5, -74.2".
                if (fragment.getSelectedLatLng() != null) {
                    bundle.putString("CurrentLocation", fragment.getSelectedLatLng().latitude + ", " + fragment.getSelectedLatLng().longitude);
                } else if (fragment.getCurrentLatLng() != null) {
                    bundle.putString("CurrentLocation", fragment.getCurrentLatLng().latitude + ", " + fragment.getCurrentLatLng().longitude);
                } else {
                    bundle.putString("CurrentLocation", "");
                }
                String snippet;
                // The snippet string is read from the parcel that k returns for code 8 on the
                // marker proxy, and that parcel is recycled afterwards. A RemoteException is
                // rethrown wrapped in w_2. The info-window adapter parses this same snippet as
                // JSON.
                try {
                    com.google.android.gms.internal.location.BaseProxy proxy = (MarkerDelegateProxy) marker.delegate;
                    Parcel reply = proxy.k(proxy.obtainAndWriteInterfaceToken(), 8);
                    snippet = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    throw new w_2(e);
                }
                bundle.putString("ExtraDetails", snippet);
                FragmentTransaction transaction = ((MapsActivity) mapsView.rootView.getContext()).getFragmentManager()
                        .beginTransaction();
                Fragment detailsFragment = new LocationDetailsFragment(0);
                detailsFragment.setArguments(bundle);
                // Replacing maps_container and adding the transaction to the back stack lets Back
                // return to the map.
                transaction.replace(R.id.maps_container, detailsFragment);
                transaction.addToBackStack("Location Details");
                transaction.commit();
                parcel.writeNoException();
                return true;
            }
            case 4: {
                // Info window adapter: code 1 builds the custom window from the marker's data, and
                // code 2 answers with a BinderAdapter around null.
                MapsFragmentView.CustomInfoWindowAdapter adapter = (MapsFragmentView.CustomInfoWindowAdapter) this.target;
                if (event != 1) {
                    if (event != 2) {
                        return false;
                    }

                    MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelUtils.enforceInterface(data);
                    Preconditions.checkNotNull(markerDelegate);
                    BinderAdapter contents = new BinderAdapter(null);
                    parcel.writeNoException();
                    ParcelUtils.writeInterface(parcel, contents);
                } else {
                    MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelUtils.enforceInterface(data);
                    Preconditions.checkNotNull(markerDelegate);
                    // The layout is inflated fresh for every call and stored in adapter.infoView.
                    // It is passed with the adapter to ButterKnife.a before the adapter's text
                    // views are filled.
                    MapsFragmentView mapsView = adapter.parentView;
                    ButterKnife.a(adapter.infoView = mapsView.fragment.getActivity().getLayoutInflater()
                            .inflate(R.layout.fragment_map_marker_info_window, null), adapter);
                    Gson gson = new Gson();
                    String snippet;
                    try {
                        com.google.android.gms.internal.location.BaseProxy proxy = (MarkerDelegateProxy) markerDelegate;
                        Parcel reply = proxy.k(proxy.obtainAndWriteInterfaceToken(), 8);
                        snippet = reply.readString();
                        reply.recycle();
                    } catch (RemoteException e) {
                        throw new w_2(e);
                    }
                    // The snippet, fetched the same way as in the info-window-click case, is
                    // parsed as a location entity. The rest of this branch depends on every marker
                    // snippet holding that JSON.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entity = gson.fromJson(snippet,
                            MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.class);
                    adapter.address = entity.getAddress();
                    adapter.tvBranchName.setText(entity.getName());
                    // Typeface style 1 is bold.
                    adapter.tvBranchName.setTypeface(null, 1);
                    adapter.tvStreet.setText(adapter.address.getLine1());
                    adapter.tvCityStateZip.setText(adapter.address.getCity() + ", " + adapter.address.getRegion() + " " + adapter.address.getPostalCode());
                    // The timing row is hidden (GONE) for locations that are neither a branch nor
                    // a branch-and-ATM. For branches, the day's hours come from getHoursForDay by
                    // region, and a null result leaves the row as it was.
                    if (!entity.getIsBranchAndAtm() && !entity.getIsBranch()) {
                        adapter.timingContainer.setVisibility(8);
                    } else {
                        DayDTO hours = AppUtils.getHoursForDay(entity, adapter.address.getRegion());
                        if (hours != null) {
                            AppCompatTextView tvHours = adapter.tvHours;
                            LinearLayout timingContainer = adapter.timingContainer;
                            ImageView errorIcon = adapter.errorIcon;
                            // Closed days show a bold CLOSED; -65536 is opaque red.
                            if (hours.isClosed()) {
                                tvHours.setText(Html.fromHtml("<b>CLOSED</b>"));
                                tvHours.setTextColor(-65536);
                            } else if (hours.getOpenIntervals() != null && !hours.getOpenIntervals().isEmpty()) {
                                // Only the first open interval is shown, and both ends must be
                                // non-null and contain a colon. Anything else, or an empty
                                // formatted result, gets the error style instead.
                                List<OpenIntervalsDTO> openIntervals = hours.getOpenIntervals();
                                DayOfWeek dayOfWeek = AppUtils.getCurrentDayOfWeek(adapter.address.getRegion());
                                // The day name is title-cased by swapping its first letter back to
                                // upper case, so MONDAY becomes monday and then Monday.
                                // String.replace swaps every copy of that letter, which works
                                // because no weekday name repeats its first letter.
                                String storeDay = dayOfWeek.name().toLowerCase(Locale.ROOT);
                                storeDay = storeDay.replace(storeDay.charAt(0), dayOfWeek.name().charAt(0));
                                if (openIntervals.get(0).getStart() != null && openIntervals.get(0).getEnd() != null && openIntervals.get(0).getStart().contains(":") && openIntervals.get(0).getEnd().contains(":")) {
                                    String startTime = openIntervals.get(0).getStart();
                                    String endTime = openIntervals.get(0).getEnd();
                                    String formattedStoreHours = AppUtils.formatStoreHours(adapter.address.getRegion(), startTime, endTime);
                                    if (formattedStoreHours.isEmpty()) {
                                        MapsFragmentView.CustomInfoWindowAdapter.applyErrorStyle(timingContainer, errorIcon, tvHours);
                                    } else {
                                        tvHours.setText(Html.fromHtml(storeDay + ": " + formattedStoreHours));
                                    }
                                } else {
                                    MapsFragmentView.CustomInfoWindowAdapter.applyErrorStyle(timingContainer, errorIcon, tvHours);
                                }
                            } else {
                                MapsFragmentView.CustomInfoWindowAdapter.applyErrorStyle(timingContainer, errorIcon, tvHours);
                            }
                        }
                    }

                    MapsFragment fragment = mapsView.fragment;
                    // Distance is measured from the selected point if there is one, otherwise from
                    // the current point. With neither, tvDistance is left unset.
                    LatLng locationMeasureFrom = fragment.getSelectedLatLng() == null
                            ? fragment.getCurrentLatLng() : fragment.getSelectedLatLng();
                    if (locationMeasureFrom != null) {
                        // meters to miles, from the marker's point: the routable coordinate when
                        // there is no geocoded one
                        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.GeoCodedCoordinateDTO point = entity.getGeoCodedCoordinateDTO() != null
                                ? entity.getGeoCodedCoordinateDTO() : entity.getYextRoutableCoordinate();
                        // computeDistance gives meters. For example, 1609 m times 0.000621371 is
                        // about 0.99979 miles, which setScale(2, 4) rounds half up to 1.00 and
                        // which is shown as "1.0".
                        double distance = StepResult.computeDistance(locationMeasureFrom, new LatLng(point.getLatitude(), point.getLongitude())) * 0.000621371;
                        adapter.tvDistance.setText(String.valueOf((new BigDecimal(distance)).setScale(2, 4).doubleValue()));
                    }
                    // The indicator is shown first and hidden only when the entity is none of
                    // branch-and-ATM, branch or ATM. The flags are checked in that order, so a
                    // combined location gets the combined label.
                    adapter.tvIndicator.setVisibility(0);
                    if (entity.getIsBranchAndAtm()) {
                        adapter.tvIndicator.setText("BRANCH & ATM");
                    } else if (entity.getIsBranch()) {
                        adapter.tvIndicator.setText("BRANCH");
                    } else if (entity.getIsAtm()) {
                        adapter.tvIndicator.setText("ATM");
                    } else {
                        adapter.tvIndicator.setVisibility(8);
                    }

                    adapter.tvIndicator.setTypeface(null, 1);
                    View infoView = adapter.infoView;
                    // The filled view goes back to the caller wrapped in a BinderAdapter.
                    BinderAdapter contents = new BinderAdapter(infoView);
                    parcel.writeNoException();
                    ParcelUtils.writeInterface(parcel, contents);
                }

                return true;
            }
            // My-location button: the view is reset, and the reply is 1 (true). Under the Maps
            // listener contract, that stops the map's own move to the user's location.
            case 5: {
                if (event != 1) {
                    return false;
                }

                ((MapsFragmentView) this.target).resetView();
                parcel.writeNoException();
                int unused = ParcelUtils.flag;
                parcel.writeInt(1);
                return true;
            }
            // Location source: code 1 stores the supplied change listener on the activity inside a
            // MultiAdapter. The listener is resolved like the other binders and is null if none is
            // sent. Code 2 drops it by setting httpRequest to null.
            case 6: {
                MapsActivity mapsActivity = (MapsActivity) this.target;
                if (event != 1) {
                    if (event != 2) {
                        return false;
                    }

                    mapsActivity.httpRequest = null;
                } else {
                    IBinder binder = data.readStrongBinder();
                    LocationChangeListener listener = null;
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                        if (localInterface instanceof LocationChangeListener) {
                            listener = (LocationChangeListener) localInterface;
                        } else {
                            listener = new LocationChangeListener(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener", 4);
                        }
                    }

                    ParcelUtils.enforceInterface(data);
                    mapsActivity.httpRequest = new MultiAdapter(22, listener);
                }

                parcel.writeNoException();
                return true;
            }
            case 7: {
                if (event != 1) {
                    return false;
                }

                // Camera change: the CameraPosition is read from the parcel and passed unchanged
                // to onCameraChange.
                CameraPosition position = (CameraPosition) ParcelUtils.readParcelable(data, CameraPosition.CREATOR);
                ParcelUtils.enforceInterface(data);
                ((MapsFragmentView) this.target).onCameraChange(position);
                parcel.writeNoException();
                return true;
            }
            default: {
                if (event != 1) {
                    return false;
                }

                LatLng point = (LatLng) ParcelUtils.readParcelable(data, LatLng.CREATOR);
                ParcelUtils.enforceInterface(data);
                MapsFragmentView mapsView = (MapsFragmentView) target;
                // Map click: the saved info-window title is cleared and every marker gets the
                // plain icon again, undoing the highlight set in the marker-click branch.
                mapsView.resetSelectedMarker();
                AppSession.getInstance().putString("CurrentMapInfoWindow", "");

                for (int i = 0; i < mapsView.markers.size(); i++) {
                    mapsView.selectedMarker = (MarkerHandle) mapsView.markers.get(i);
                    try {
                        mapsView.selectedMarker.setIcon(AbstractComponentBase.getDrawable(R.drawable.maps_icon_location));
                    } catch (Exception e) {
                        Map unused = AppUtils.cache;
                    }
                }

                parcel.writeNoException();
                return true;
            }
        }
    }
}
