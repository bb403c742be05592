/*
 * Shows bank branches either on a map or in a list, and drives the location flow that decides
 * which of the two is shown. onCreate runs connectApiClient through callService, which builds the
 * location request and client and checks the device's location settings. Depending on the status,
 * the result either checks the permission, opens a dialog leading to the system settings screen,
 * or shows a screen directly. The isGoogleConnecting and isGoogleSuspended flags, set by fragments
 * through the interface callbacks, choose the list over the map. Fused location updates go to the
 * map's my-location layer and to the current fragment, and sticky MapMarkerRequest events start an
 * address lookup.
 */
package com.welriren.mobilebanking.controllers.activities.location;

import app.camera.CalendarAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.CameraPosition;
import com.welriren.mobilebanking.businesslogic.location.LocationBusinessLogic;
import com.welriren.mobilebanking.controllers.LocationBroadcastReceiver;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.location.FindBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.location.FilterBranchFragmentView;
import com.welriren.mobilebanking.views.location.FindBranchFragmentView;
import com.welriren.mobilebanking.views.location.MapsView;
import com.mtb.mbanking.sc.retail.prod.R;

import dialogs.DialogParams;

import app.bridge.MultiAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import androidx.core.app.ActivityCompat;

import app.events3.MapMarkerRequest;

import app.prefs.AppSession;
import app.logging.Logger;
import service.wl.GenericServiceTask;
import service.wl.HttpMethod;
import androidx.core.content.ContextCompat;
import app.network.TraceHelper;

public class MapsActivity extends BaseActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, FilterBranchFragmentView.PassFilterType, DialogInterface.OnCancelListener, FindBranchFragmentView.GeoLocateStatus,
        LocationBroadcastReceiver.onLocationSettingChanged, LocationSource {


    /**
     * Rebuilt on each screen change in showMapOrListFragment and on restore in onCreate; it is
     * null before either runs, which is why most callers check it.
     */
    public MapsView mapsView;
    public static final int INITIAL_STATE = 0;
    /**
     * Holds "listview" or "map", the tag of the screen last built, so showMapOrListFragment can
     * skip rebuilding the screen already shown.
     */
    public String currentScreen;
    public boolean locationPromptCancelled = false;
    public BaseFragment currentFragment;
    public final Logger logger = Logger.initLogger("MapsActivity");

    public MultiAdapter multiAdapter;

    public LocationRequest locationRequest;

    public float zoomLevel;
    public CameraPosition cameraPosition;

    /**
     * Both flags are written only by onLocateRequested and setLocating; if either is true,
     * showMapOrListFragment picks the list and the dialog's cancel button cancels instead of
     * showing a screen.
     */
    public boolean isGoogleConnecting;
    public boolean isGoogleSuspended;
    public AlertDialog alertDialog;
    /**
     * Set true when the settings check passes or the settings screen returns RESULT_OK, and reset
     * to false by checkLocationPermission when the permission is already granted.
     */
    public boolean settingsResultOk = false;
    /**
     * True after the settings check asks for a resolution or location is switched off; cleared
     * when the user opens the settings screen from the dialog.
     */
    public boolean resolutionRequired = false;
    public GoogleApiClient apiClient;
    public LocationBroadcastReceiver locationReceiver;
    /** The map's my-location layer, while the map uses this activity as its location source. */
    public LocationSource.OnLocationChangedListener locationSourceListener;


    /**
     * Builds a non-cancelable dialog by filling the builder's params, cast to DialogParams, before
     * create; its positive button opens the system location settings, and that screen's outcome
     * arrives in onActivityResult.
     */
    public final void showLocationServicesDialog() {

        CalendarAdapter builder = new CalendarAdapter(this);
        DialogParams params = (DialogParams) builder.params;
        params.message = params.context.getText(R.string.LocationServicesOffMessage);
        params.title = params.context.getText(R.string.LocationServicesOffTitle);
        // With cancelable false, back cannot dismiss the dialog; only its buttons, or
        // onLocationEnabled, close it.
        params.cancelable = false;
        params.onCancelListener = this;

        params.positiveButtonText = params.context.getText(R.string.location_alert_settings_button);
        params.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int id) {

                resolutionRequired = false;
                // onActivityResult switches only on the result code: OK rechecks the permission,
                // and canceled reruns connectApiClient to check the settings again.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            }
        };
        params.negativeButtonText = params.context.getText(R.string.cancel);
        params.negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                locationPromptCancelled = true;
                // With no locate flag set, the screen is shown at once; otherwise the dialog is
                // cancelled, which routes to this activity's onCancel because it is the cancel
                // listener set above.
                if (!isGoogleConnecting && !isGoogleSuspended) {
                    showMapOrListFragment();
                } else {
                    dialog.cancel();
                }
            }
        };

        // Kept in a field so onLocationEnabled can dismiss it and show a screen when location is
        // turned on outside the dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * If fine location is already granted, the screen is shown directly; otherwise the permission
     * is requested with code 111, and onRequestPermissionsResult shows the screen whatever the
     * answer.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            settingsResultOk = false;
            showMapOrListFragment();
        } else {
            ActivityCompat.requestPermissions(MapsActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,}, 111);
        }


    }

    /**
     * Builds the request and client and starts the settings check; the client is not connected
     * here, since onStart and onResume connect it, so calling this again replaces both objects.
     */
    public final void connectApiClient() {

        // Balanced power accuracy (102) with one-second update intervals.
        LocationRequest r = LocationRequest.create();
        r.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        r.setInterval(1000L);
        r.setFastestInterval(1000L);
        // Stored for requestLocationUpdates, onResume, onPause and onStop, which all test it for
        // null first.
        locationRequest = r;

        // Builds the client for the location API, with this activity as connection callback and failure listener.
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        // Checks the location settings for the request.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(r).build();
        PendingResult<LocationSettingsResult> pendingRequest = LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest);

        ResultCallback<LocationSettingsResult> resultCallback = new ResultCallback<LocationSettingsResult>() {
            @Override
            public final void onResult(LocationSettingsResult locationSettingsResult) {

                // Only these three codes act; any other status leaves the activity as it is, with
                // no screen built by this path.
                switch (locationSettingsResult.getStatus().getStatusCode()) {
                    case 0:
                        // All location settings are satisfied.
                        settingsResultOk = true;
                        // Setting the flag before the check matters little when permission is
                        // held, because checkLocationPermission then resets it to false.
                        checkLocationPermission();
                        break;

                    case 6:

                        resolutionRequired = true;
                        showLocationServicesDialog();

                        break;

                    case 8502:

                        // Shows a screen without prompting the user or checking the permission.
                        showMapOrListFragment();

                        break;

                }


            }
        };

        // Delivers the result when it is ready, on the main thread.
        pendingRequest.setResultCallback(resultCallback);
    }

    /**
     * Picks the list when either locate flag is set and the map otherwise; if that screen is
     * already current, it only hides progress. Example: currentScreen "map" with
     * isGoogleConnecting true builds the list and sets "listview", so a second call just hides
     * progress.
     */
    public final void showMapOrListFragment() {

        if (isGoogleConnecting || isGoogleSuspended) {
            if (currentScreen != null && currentScreen.equals("listview")) {
                UiUtils.showProgress(this, false, false);
                return;
            }
            // A new MapsView replaces the whole content view, so fragment references held by the
            // previous view are dropped.
            setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
            mapsView.findBranchFragment = new FindBranchFragment();
            MapsActivity activity = mapsView.activity;
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            if (mapsView.findBranchFragment != null) {
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                transaction.replace(R.id.maps_container, mapsView.findBranchFragment, "listview");
                // handleBackNavigation pops this "listview" entry when it is on top rather than
                // finishing.
                transaction.addToBackStack("listview");
                transaction.commitAllowingStateLoss();
            }
            currentScreen = "listview";
        } else {
            if (currentScreen != null && currentScreen.equals("map")) {
                UiUtils.showProgress(this, false, false);
            } else {
                setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
                // The map fragment is only added when it is available for this context.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mapsView.rootView.getContext()) == ConnectionResult.SUCCESS) {
                    mapsView.mapsFragment = new MapsFragment();
                    FragmentTransaction transaction = mapsView.activity.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.maps_container, mapsView.mapsFragment, "map");
                    // When the "map" entry is on top, handleBackNavigation finishes the activity
                    // instead of popping it.
                    transaction.addToBackStack("map");
                    transaction.commitAllowingStateLoss();
                }
                // Set even when Play services are unavailable and no fragment was added, so later
                // calls with the same flags do not retry.
                currentScreen = "map";
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

    }

    @Override
    public final void onLocationEnabled() {
        // Clears the stored info-window key, as onLocationDisabled and onDestroy also do.
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
        // Acts only while the dialog is still showing; if location is switched on with no dialog
        // open, only the key above is cleared.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
            showMapOrListFragment();
        }
    }

    @Override
    public final void onLocationDisabled() {
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
        if (mapsView != null) {
            // A fresh sticky MapMarkerRequest is posted only when no branch location is selected;
            // onEvent acts on it only if its status is 1115.
            if (mapsView.selectedLatLng == null) {
                EventBus.getDefault().postSticky(new MapMarkerRequest());
            }
        }
        if (mapsView != null) {
            // Clearing the current position lets onResume set shouldGetLocations again on the map
            // fragment.
            mapsView.currentLatLng = null;
        }

        resolutionRequired = true;

    }


    /**
     * With more than one back-stack entry, the top entry's name decides the action: "filter"
     * closes the filter panel without popping, "listview" pops, "map" finishes and anything else
     * pops. Example: stack [map, listview] pops to map, and the next back press, with a count of
     * 1, finishes.
     */
    public final void handleBackNavigation() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fm = getFragmentManager();
            int stackPosition = fm.getBackStackEntryCount() - 1;
            if (stackPosition >= 0) {
                // String.valueOf turns a null entry name into "null", so equals never throws.
                if (String.valueOf(fm.getBackStackEntryAt(stackPosition).getName()).equals("filter")) {
                    mapsView.filterOpen = false;
                    mapsView.toggleFilter(false);
                } else if (String.valueOf(fm.getBackStackEntryAt(stackPosition).getName()).equals("listview")) {
                    getFragmentManager().popBackStackImmediate();
                } else if (String.valueOf(fm.getBackStackEntryAt(stackPosition).getName()).equals("map")) {
                    finish();
                } else {
                    fm.popBackStackImmediate();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes view inflation for this activity through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs only with fine or coarse permission. Callbacks go to onLocationChanged on the calling
     * thread's looper, and callers reach it from onConnected or from onResume once the client is
     * connected.
     */
    public final void requestLocationUpdates() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {


            final GoogleApiClient apiClient = this.apiClient;
            final LocationRequest locationRequest = this.locationRequest;

            Looper looper = Looper.myLooper();


            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this, looper);

        }
    }

    @Override
    public final void onFilterTypeChanged(String currentType) {
        mapsView.filterType = currentType;
    }


    /**
     * Hands each location update to the fragment on screen (map or list), which searches around it.
     */
    @Override
    public final void onLocationChanged(Location location) {
        // Each update goes first to the my-location layer and then to the current fragment, but
        // only if that fragment implements onLocations.
        if (locationSourceListener != null) {
            locationSourceListener.onLocationChanged(location);
        }
        if (currentFragment instanceof onLocations) {
            ((onLocations) currentFragment).onLocationChanged(location);
        }
    }

    @Override
    public final void activate(LocationSource.OnLocationChangedListener listener) {
        locationSourceListener = listener;
    }

    @Override
    public final void deactivate() {
        locationSourceListener = null;
    }

    @Override
    public final void onConnected(Bundle bundle) {

        if (apiClient != null) {
            apiClient.connect();
        }

        // Same permission test that requestLocationUpdates repeats internally.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            requestLocationUpdates();
        }


    }


    @Override
    public final void onConnectionSuspended(int cause) {
        logger.logMessage("Google Play Services connection suspended");

        // Asks the client to reconnect after a suspension; onConnected then requests updates
        // again.
        apiClient.connect();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        logger.logMessage(("Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode()));
    }

    @Override
    public final void onLocateRequested(Boolean isLocating) {
        // Stored for showMapOrListFragment, so the next screen change picks the list while
        // locating.
        isGoogleConnecting = isLocating;
    }

    @Override
    public final void setLocating(Boolean isLocating) {
        isGoogleSuspended = isLocating;
    }

    /**
     * Implemented by fragments that want raw location updates forwarded from onLocationChanged.
     */
    public interface onLocations {
        void onLocationChanged(Location location);
    }

    public interface onCameraRelocateListener {
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored, so every activity result here takes the same path.
        switch (resultCode) {
            case Activity.RESULT_OK: {

                settingsResultOk = true;

                checkLocationPermission();

                break;
            }
            case Activity.RESULT_CANCELED: {

                // A canceled result rebuilds the client and request and checks the settings again,
                // so a user returning from the settings screen is reevaluated.
                connectApiClient();

                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On restore, the content view is rebuilt at once so mapsView is non-null before callbacks
        // arrive; on first launch it stays null until a screen is shown.
        if (savedInstanceState != null) {
            setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
        }

        // Guarded because onResume registers too and EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LocationBusinessLogic.getInstance().environment = "prod";

        // Client setup and receiver registration run inside callService; the callable returns
        // INITIAL_STATE + 1, which is 1.
        callService(new Callable() {
            @Override
            public final Object call() {
                connectApiClient();
                locationReceiver = new LocationBroadcastReceiver();
                // The receiver reports location mode changes; with this activity as its listener,
                // onLocationEnabled and onLocationDisabled are called.
                registerReceiver(locationReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
                locationReceiver.settingChangedListener = MapsActivity.this;
                return INITIAL_STATE + 1;

            }
        }, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        MapMarkerRequest event = new MapMarkerRequest();
        // Posted after unregistering, so this activity does not receive it; as a sticky event it
        // waits for the next subscriber.
        EventBus.getDefault().postSticky(event);
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
        // Null unless callService ran the callable, so unregistering is skipped in that case.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }

    /**
     * As a sticky subscriber, this receives any pending MapMarkerRequest as soon as onCreate or
     * onResume registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(MapMarkerRequest event) {
        if (event.status == 1115) {
            String screen;
            // The page name depends on whether the list fragment is visible: "locationList" if so,
            // "locationMap" otherwise.
            Fragment f = getFragmentManager().findFragmentByTag("listview");
            if (f != null && f.isVisible()) {
                screen = "locationList";
            } else {
                screen = "locationMap";
            }

            LocationBusinessLogic locationBusinessLogic = LocationBusinessLogic.getInstance();
            locationBusinessLogic.startListening(1105);

            String address = event.title.trim();
            String resBranchSearch;
            try {
                // Example: a title of " Main St " is trimmed to "Main St" and encoded to
                // "Main+St"; the raw address is used only if encoding throws.
                resBranchSearch = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                resBranchSearch = address;
            }

            locationBusinessLogic.pageName = screen;
            locationBusinessLogic.address = address;

            MultiAdapter param = new MultiAdapter(28, false);

            // The URL is the geocode base string from resources, then the encoded address, then a
            // country restriction and key.
            String url = this.getString(R.string.google_geocode_url) + resBranchSearch + "&components=country:USA&key=YOUR_API_KEY";
            param.target = HttpMethod.get;
            GenericServiceTask googleAddressLookupServiceTask;
            googleAddressLookupServiceTask = new GenericServiceTask(param);
            // The retry count is taken from the business logic's requestCode.
            googleAddressLookupServiceTask.retryCount = locationBusinessLogic.requestCode;

            // The failure event name is set before the task runs, so it is in place if the lookup
            // fails.
            locationBusinessLogic.failureEvent = "locationLookupFailed";
            googleAddressLookupServiceTask.execute(url);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so events arrive only while the activity is
        // resumed.
        EventBus.getDefault().unregister(this);

        // Stops location updates; the client stays connected.
        if (apiClient != null && apiClient.isConnected() && locationRequest != null) {
            // Updates stop here, and onResume requests them again if the client is still
            // connected.
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for every request code and result, before the grant results are looked at.
        showMapOrListFragment();


        if (requestCode == 111) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both fields stay null until connectApiClient has run.
        if (apiClient != null && locationRequest != null) {

            if (apiClient.isConnected()) {
                requestLocationUpdates();
            } else {
                apiClient.connect();
            }

            if (mapsView != null) {
                // Asks the map fragment to fetch locations when neither a selected nor a current
                // position is known.
                if ((mapsView.mapsFragment != null) && (mapsView.selectedLatLng == null && mapsView.currentLatLng == null)) {
                    mapsView.mapsFragment.shouldGetLocations = true;
                }
            }

        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        if (apiClient != null) {
            // Connecting leads to onConnected, which starts location updates.
            apiClient.connect();
        }
    }

    @Override
    public final void onStop() {

        // Updates are removed while the client is still connected, before it is disconnected
        // below.
        if (apiClient != null && apiClient.isConnected() && locationRequest != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }

        // Disconnects the client: releases listeners and cancels its pending calls.
        if (apiClient != null) {
            apiClient.disconnect();
        }

        super.onStop();
        if (mapsView != null) {
            // Removes the activity from the view's event bus when it stops.
            mapsView.eventBus.unregister(mapsView.activity);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // end runs in finally, so the trace is closed even if the handler throws.
        TraceHelper.begin(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    handleBackNavigation();
                    break;

                default:
                    break;
            }
        } finally {
            TraceHelper.end();
        }
        // Returns true for every item, including those this switch does not handle.
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Pops one entry directly, without the name checks that handleBackNavigation applies.
        getFragmentManager().popBackStack();
        return true;
    }


    @Override
    public final BaseView getBaseView() {
        // Null until a screen has been built or restored.
        return mapsView;
    }


}
