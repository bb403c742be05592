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
import androidx.room.f_2;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.m_2;
import com.google.android.gms.location.LocationRequest;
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

import app.location.LocationListener;
import app.location.LocationRequestBatch;
import app.location.LocationConstants;
import app.location.LocationSettingsResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import apis.ApiOptions;
import apis.LocationApis;

import app.ui.UiUtils;

import activitycompat.PermissionHelper;

import app.events3.MapMarkerRequest;

import apiclient.LocationListenerHolder;
import apiclient.ConnectionManager;
import apiclient.ConnectionCallbackWrapper;
import apiclient.ApiClient;
import apiclient.PendingRequest;

import common.ClientEventManager;
import common.Preconditions;

import collection.CompactMap;
import api.ClientBuilder;

import app.prefs.AppSession;
import app.logging.Logger;
import service.wl.GenericServiceTask;
import service.wl.HttpMethod;
import services.availability.ConnectionResult;
import contextcompat.BackgroundExecutors;
import app.network.TraceHelper;

/**
 * Shows either a branch list or a map, picked from the connecting/suspended flags. It builds its
 * own location client and registers itself as that client's connection callback and failure
 * listener.
 */
public class MapsActivity extends BaseActivity implements LocationListener, h_2,
        i_2, FilterBranchFragmentView.PassFilterType, DialogInterface.OnCancelListener, FindBranchFragmentView.GeoLocateStatus,
        LocationBroadcastReceiver.onLocationSettingChanged {


    public MapsView mapsView;
    public static final int INITIAL_STATE = 0;
    public String currentScreen;
    public boolean locationPromptCancelled = false;
    public BaseFragment currentFragment;
    public final Logger logger = Logger.initLogger("MapsActivity");

    public MultiAdapter multiAdapter;

    public LocationRequest locationRequest;

    public float zoomLevel;
    public CameraPosition cameraPosition;

    /**
     * Set through onLocateRequested; this flag or isGoogleSuspended being true makes
     * showMapOrListFragment pick the list screen.
     */
    public boolean isGoogleConnecting;
    /**
     * Set through setLocating, not by the connection-suspended callback.
     */
    public boolean isGoogleSuspended;
    public AlertDialog alertDialog;
    public boolean settingsResultOk = false;
    public boolean resolutionRequired = false;
    public ApiClient apiClient;
    public LocationBroadcastReceiver locationReceiver;


    public final void showLocationServicesDialog() {

        CalendarAdapter builder = new CalendarAdapter(this);
        DialogParams params = (DialogParams) builder.params;
        params.message = params.context.getText(R.string.LocationServicesOffMessage);
        params.title = params.context.getText(R.string.LocationServicesOffTitle);
        // Back and outside touches do not dismiss the dialog; only its buttons do.
        params.cancelable = false;
        params.onCancelListener = this;

        params.positiveButtonText = params.context.getText(R.string.location_alert_settings_button);
        params.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int id) {

                resolutionRequired = false;
                // onActivityResult ignores this request code and switches on resultCode alone. A
                // RESULT_CANCELED return therefore rebuilds the client and re-checks settings.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            }
        };
        params.negativeButtonText = params.context.getText(R.string.cancel);
        params.negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                locationPromptCancelled = true;
                // With neither flag set the screen is shown right away. Otherwise cancel() only
                // reaches onCancel, which does nothing.
                if (!isGoogleConnecting && !isGoogleSuspended) {
                    showMapOrListFragment();
                } else {
                    dialog.cancel();
                }
            }
        };

        // Kept so onLocationEnabled can dismiss it and show the screen once location is switched
        // on.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Only fine location counts here, while requestLocationUpdates also accepts coarse. Code 111
     * is the one checked in onRequestPermissionsResult.
     */
    public final void checkLocationPermission() {
        if (BackgroundExecutors.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            settingsResultOk = false;
            showMapOrListFragment();
        } else {
            PermissionHelper.requestPermissions(MapsActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,}, 111);
        }


    }

    /**
     * Runs from onCreate and again on every RESULT_CANCELED. Each call builds a new client,
     * replaces apiClient and starts a fresh settings check.
     */
    public final void connectApiClient() {

        // Balanced power accuracy (102) with one-second update intervals.
        LocationRequest r = LocationRequest.c();
        r.a = 102;
        r.e(1000L);
        r.c = 1000L;
        locationRequest = r;

        // Builds the client for the location API, with this activity as connection callback and failure listener.
        Set requiredScopes = new HashSet<>();
        Set allScopes = new HashSet<>();
        CompactMap scopedViews = new CompactMap(0);
        CompactMap apis = new CompactMap(0);
        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList failedListeners = new ArrayList<>();
        Looper mainLooper = getMainLooper();
        String packageName = getPackageName();
        String className = getClass().getName();
        connectionCallbacks.add(this);
        failedListeners.add(this);

        d_2 locationApi = LocationConstants.API;
        Preconditions.h(locationApi, "Api must not be null");
        apis.put(locationApi, null);
        ClientBuilder clientBuilder = locationApi.a;
        Preconditions.h(clientBuilder, "Base client builder must not be null");

        List impliedScopes = clientBuilder.getImpliedScopes();
        allScopes.addAll(impliedScopes);
        requiredScopes.addAll(impliedScopes);

        // Cannot fail here, because one API was put into apis just above.
        Preconditions.a("must call addApi() to add at least one API", !apis.isEmpty());

        ApiOptions defaultOptions = ApiOptions.DEFAULT;
        d_2 signInApi = LocationApis.API;
        // The sign-in API is never put into apis, so the default options are always used.
        ApiOptions signInOptions = apis.containsKey(signInApi) ? (ApiOptions) apis.get(signInApi) : defaultOptions;

        f_2 clientSettings = new f_2(requiredScopes, scopedViews, packageName, className, signInOptions);

        Map apiSettings = (Map) clientSettings.c;

        CompactMap apiFlags = new CompactMap(0);
        CompactMap clients = new CompactMap(0);
        ArrayList callbackWrappers = new ArrayList<>();

        d_2 signInClientApi = null;

        for (Object key : apis.keySet()) {
            d_2 api = (d_2) key;
            Object apiOptions = apis.get(api);
            boolean hasSettings;
            if (apiSettings.get(api) != null) {
                hasSettings = true;
            } else {
                hasSettings = false;
            }
            apiFlags.put(api, hasSettings);
            ConnectionCallbackWrapper callbackWrapper = new ConnectionCallbackWrapper(api, hasSettings);
            callbackWrappers.add(callbackWrapper);
            ClientBuilder apiClientBuilder = api.a;
            Preconditions.g(apiClientBuilder);
            b_2 client = apiClientBuilder.buildClient(this, mainLooper, clientSettings, apiOptions, callbackWrapper, callbackWrapper);
            clients.put(api.b, client);
            // An API whose client returns true from c() needs sign-in, and at most one such API
            // may be added.
            if (client.c()) {
                if (signInClientApi != null) {
                    throw new IllegalStateException(api.c + " cannot be used with " + signInClientApi.c);
                }
                signInClientApi = api;
            }
        }
        // Both scope sets received the same implied scopes above, so with only the location API
        // added this check passes.
        if (signInClientApi != null) {
            boolean equals = requiredScopes.equals(allScopes);
            String apiName = signInClientApi.c;
            if (!equals) {
                throw new IllegalStateException("Must not set scopes in GoogleApiClient.Builder when using "
                        + apiName + ". Set account in GoogleSignInOptions.Builder instead.");
            }
        }

        // create the ApiClient now
        {

            int signInMode = ApiClient.selectSignInMode(clients.values(), true);
            ApiClient builtClient = new ApiClient(this, new ReentrantLock(), mainLooper, clientSettings, apiFlags,
                    connectionCallbacks, failedListeners, clients, -1, signInMode, callbackWrappers);
            // The new client joins a set shared by all clients; additions are made under the set's
            // own monitor.
            Set allClients = j_2.a;
            synchronized (allClients) {
                allClients.add(builtClient);
            }

            apiClient = builtClient;
        }


        // Checks the location settings for the request.
        List<LocationRequest> p = new ArrayList<>();
        if (locationRequest != null) p.add(locationRequest);

        final ApiClient client = this.apiClient;

        final LocationRequestBatch settingsRequest = new LocationRequestBatch(p, false, false);

        final com.google.android.gms.internal.location.h_2 settingsCall =
                new com.google.android.gms.internal.location.h_2(client, settingsRequest);

        PendingRequest pendingRequest = settingsCall;
        // Fails with the message below when the client has no client registered under this call's
        // key.
        final boolean contains = client.clients.containsKey(pendingRequest.clientKey);
        final d_2 requestedApi = pendingRequest.api;
        String str;
        if (requestedApi != null) {
            str = requestedApi.c;
        } else {
            str = "the API";
        }
        Preconditions.a("GoogleApiClient is not configured to use " + str + " required for this call.", contains);

        // The client's lock guards its connection and its pendingCalls queue. Without a connection
        // the call is queued and pendingRequest stays the queued object; otherwise it is replaced
        // by what the connection returns.
        final ReentrantLock lock = client.lock;
        lock.lock();
        try {
            final ConnectionManager connection = client.connection;
            if (connection == null) {
                client.pendingCalls.add(pendingRequest);
            } else {
                pendingRequest = connection.execute(settingsCall);
            }
        } finally {
            lock.unlock();
        }

        m_2 resultCallback = new m_2() {
            @Override
            public final void a(l_2 result) {

                final LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
                // Only 0, 6 and 8502 are handled; any other status leaves the screen unchanged
                // with no dialog.
                switch (locationSettingsResult.a.a) {
                    case 0:
                        // All location settings are satisfied.
                        settingsResultOk = true;
                        checkLocationPermission();
                        break;

                    case 6:

                        // Set before the dialog opens; opening system settings from the dialog
                        // clears it again.
                        resolutionRequired = true;
                        showLocationServicesDialog();

                        break;

                    case 8502:

                        showMapOrListFragment();

                        break;

                }


            }
        };

        // Delivers the result now if it is ready, otherwise keeps the callback for later.
        synchronized (pendingRequest.j) {
            // A request's result can be taken only once; a second callback registration fails
            // here.
            Preconditions.i("Result has already been consumed.", !pendingRequest.s);
            boolean canceled;
            // The same monitor is already held just above; Java monitors are reentrant, so this
            // nested block cannot deadlock.
            synchronized (pendingRequest.j) {
                canceled = pendingRequest.t;
            }
            if (!canceled) {
                // If the result is ready it is posted as message 1, carrying the callback and
                // result, to the request's handler. The callback then runs later on that handler's
                // thread, not inline. A canceled request drops the callback, so none of the status
                // cases below run.
                if (pendingRequest.s0()) {
                    Handler handler = pendingRequest.k;
                    l_2 result = pendingRequest.v0();
                    handler.sendMessage(handler.obtainMessage(1, new Pair<>(resultCallback, result)));
                } else {
                    // Not ready yet, so the callback is stored on the request for delivery when
                    // the result arrives.
                    pendingRequest.o = resultCallback;
                }
            }
        }
    }

    /**
     * Picks the list screen when either flag is set, and the map otherwise. If that screen is
     * already current, it only hides the progress indicator instead of rebuilding.
     */
    public final void showMapOrListFragment() {

        if (isGoogleConnecting || isGoogleSuspended) {
            if (currentScreen != null && currentScreen.equals("listview")) {
                UiUtils.showProgress(this, false, false);
                return;
            }
            // Replaces the whole content view with a new MapsView, so state held by the previous
            // view is dropped.
            setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
            mapsView.findBranchFragment = new FindBranchFragment();
            MapsActivity activity = mapsView.activity;
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().p(true);
            }
            if (mapsView.findBranchFragment != null) {
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                // The tags "listview" and "map" are looked up by handleBackNavigation and onEvent;
                // rename them everywhere together.
                transaction.replace(R.id.maps_container, mapsView.findBranchFragment, "listview");
                transaction.addToBackStack("listview");
                transaction.commit();
            }
            currentScreen = "listview";
        } else {
            if (currentScreen != null && currentScreen.equals("map")) {
                UiUtils.showProgress(this, false, false);
            } else {
                setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
                // The map fragment is only added when it is available for this context.
                if (ClientBuilder.isAvailable(mapsView.rootView.getContext())) {
                    mapsView.mapsFragment = new MapsFragment();
                    FragmentTransaction transaction = mapsView.activity.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.maps_container, mapsView.mapsFragment, "map");
                    transaction.addToBackStack("map");
                    // This path can run from dialog and permission callbacks after state is saved.
                    // Plain commit() throws in that case, while commitAllowingStateLoss() does
                    // not.
                    transaction.commitAllowingStateLoss();
                }
                // Set even when the map is unavailable, so later calls do not retry adding the map
                // fragment.
                currentScreen = "map";
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

    }

    /**
     * Shows the screen only when the settings dialog was open. Nulling the dialog makes a repeated
     * broadcast do nothing.
     */
    @Override
    public final void onLocationEnabled() {
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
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
            if (mapsView.userLatLng == null) {
                // Sticky, so a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new MapMarkerRequest());
            }
        }
        if (mapsView != null) {
            mapsView.branchLatLng = null;
        }

        resolutionRequired = true;

    }


    /**
     * With one or no back-stack entries the activity finishes. A "filter" entry on top only closes
     * the filter and is not popped. A "map" entry on top finishes the activity instead of popping
     * to an empty container.
     */
    public final void handleBackNavigation() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fm = getFragmentManager();
            int stackPosition = fm.getBackStackEntryCount() - 1;
            if (stackPosition >= 0) {
                // String.valueOf turns a null entry name into "null", which falls through to the
                // plain pop.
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
        // The ViewPump wrapper must be applied here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final void requestLocationUpdates() {
        if ((BackgroundExecutors.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (BackgroundExecutors.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {


            final ApiClient apiClient = this.apiClient;
            final LocationRequest locationRequest = this.locationRequest;

            // Looper.myLooper() is null on a thread without a looper, which the check below
            // rejects. Updates arrive on the calling thread's looper.
            Looper looper = Looper.myLooper();


            Preconditions.h(looper, "invalid null looper");

            final String simpleName = LocationListener.class.getSimpleName();

            final LocationListenerHolder listenerHolder = new LocationListenerHolder(looper, this, simpleName);
            apiClient.execute(new com.google.android.gms.internal.location.b_2(apiClient, listenerHolder, locationRequest));

        }
    }

    @Override
    public final void onFilterTypeChanged(String currentType) {
        mapsView.markerFilterType = currentType;
    }


    @Override
    public final void j(Bundle bundle) {

        if (apiClient != null) {
            apiClient.connect();
        }

        if ((BackgroundExecutors.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (BackgroundExecutors.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            requestLocationUpdates();
        }


    }


    @Override
    public final void c(int cause) {
        logger.logMessage("Google Play Services connection suspended");

        apiClient.connect();
    }

    @Override
    public final void f(ConnectionResult connectionResult) {
        logger.logMessage(("Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.b));
    }

    @Override
    public final void onLocateRequested(Boolean isLocating) {
        isGoogleConnecting = isLocating;
    }

    @Override
    public final void setLocating(Boolean isLocating) {
        isGoogleSuspended = isLocating;
    }

    public interface onLocations {
        void onLocationChanged(Location location);
    }

    public interface onCameraRelocateListener {
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any child activity result with these codes takes these
        // paths.
        switch (resultCode) {
            case Activity.RESULT_OK: {

                settingsResultOk = true;

                checkLocationPermission();

                break;
            }
            case Activity.RESULT_CANCELED: {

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

        // On recreation a bare view is built at once; the fragment screen comes later from
        // showMapOrListFragment.
        if (savedInstanceState != null) {
            setContentView((mapsView = new MapsView(getLayoutInflater())).rootView);
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LocationBusinessLogic.getInstance().environment = "prod";

        callService2(new Callable() {
            @Override
            public final Object call() {
                connectApiClient();
                locationReceiver = new LocationBroadcastReceiver();
                registerReceiver(locationReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
                locationReceiver.settingChangedListener = MapsActivity.this;
                // Returns 1.
                return INITIAL_STATE + 1;

            }
        }, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Posted after unregistering, so this instance does not get it. It replaces the last
        // sticky MapMarkerRequest, so the next subscriber gets this default event instead of a
        // stale one.
        MapMarkerRequest event = new MapMarkerRequest();
        EventBus.getDefault().postSticky(event);
        AppSession.getInstance().putString("CurrentMapInfoWindow", "");
        // The receiver only exists once the service callable has run.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }

    /**
     * Sticky: on registering, the last posted MapMarkerRequest is delivered at once. Only status
     * 1115 triggers a lookup.
     */
    @Subscribe(sticky = true)
    public void onEvent(MapMarkerRequest event) {
        if (event.status == 1115) {
            String screen;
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
                // UTF-8 is always supported in Java, so the fallback to the raw text is not
                // reached in practice. Example: "Main St 5" becomes "Main+St+5".
                resBranchSearch = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                resBranchSearch = address;
            }

            locationBusinessLogic.sessionId = screen;
            locationBusinessLogic.address = address;

            MultiAdapter param = new MultiAdapter(28, false);

            String url = this.getString(R.string.google_geocode_url) + resBranchSearch + "&components=country:USA&key=YOUR_API_KEY";
            param.target = HttpMethod.get;
            GenericServiceTask googleAddressLookupServiceTask;
            googleAddressLookupServiceTask = new GenericServiceTask(param);
            googleAddressLookupServiceTask.retryCount = locationBusinessLogic.sourceType;

            // Set before the task starts, so it is already in place when the task reports back.
            locationBusinessLogic.currentEvent = "locationLookupFailed";
            googleAddressLookupServiceTask.execute3(url);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();

        // onResume registers again only if not already registered.
        EventBus.getDefault().unregister(this);

        // Stops location updates; the client stays connected.
        if (apiClient != null && apiClient.isConnected() && locationRequest != null) {
            apiClient.execute(new com.google.android.gms.internal.location.c_2(apiClient, this));
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs before the results are read, so the screen appears whether or not permission was
        // granted.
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

        // onStop nulls both fields, so after a stop this block is skipped until connectApiClient
        // runs again.
        if (apiClient != null && locationRequest != null) {

            if (apiClient.isConnected()) {
                requestLocationUpdates();
            } else {
                apiClient.connect();
            }

            if (mapsView != null) {
                if ((mapsView.mapsFragment != null) && (mapsView.userLatLng == null && mapsView.branchLatLng == null)) {
                    // Asks the map to fetch locations only when neither the user's nor a branch
                    // position is known.
                    mapsView.mapsFragment.shouldGetLocations = true;
                }
            }

        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public final void onStop() {

        if (apiClient != null && apiClient.isConnected() && locationRequest != null) {
            apiClient.execute(new com.google.android.gms.internal.location.c_2(apiClient, this));

            // Nulling this makes onPause and onResume skip location work until a new request is
            // built.
            locationRequest = null;
        }

        // Disconnects the client: releases listeners and cancels its pending calls.
        if (apiClient != null) {
            final ReentrantLock lock = apiClient.lock;
            lock.lock();

            try {
                apiClient.callTracker.release();

                final ConnectionManager connection = apiClient.connection;
                if (connection != null) {
                    connection.disconnect();
                }

                // Listeners are detached before the set is cleared, so holders still referenced
                // elsewhere deliver nothing.
                final Set<LocationListenerHolder> holders = (Set<LocationListenerHolder>) apiClient.listenerRegistry.holders;

                for (final LocationListenerHolder holder : holders) {
                    holder.listener = null;
                    holder.listenerKey = null;
                }

                holders.clear();

                final LinkedList pendingCalls = apiClient.pendingCalls;

                // Each queued call is detached and p0() is run on it before the queue is emptied.
                for (final Object call : pendingCalls) {
                    final BasePendingResult pendingResult = (PendingRequest) call;
                    pendingResult.p.set(null);
                    pendingResult.p0();
                }
                pendingCalls.clear();

                // Runs only when a connection existed: pending reconnects are cancelled and the
                // event manager is switched off.
                if (apiClient.connection != null) {
                    apiClient.cancelReconnect();
                    final ClientEventManager eventManager = apiClient.eventManager;
                    eventManager.enabled = false;
                    eventManager.disconnectCount.incrementAndGet();
                }
            } finally {
                lock.unlock();
            }
            // Afterwards onStart, onResume and onPause find no client and do nothing with it.
            apiClient = null;
        }

        super.onStop();
        if (mapsView != null) {
            mapsView.eventBus.unregister(mapsView.activity);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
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
        // Returns true for every item, including ones it does not handle.
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Pops one entry without handleBackNavigation's named-entry rules, and never finishes the
        // activity.
        getFragmentManager().popBackStack();
        return true;
    }


    @Override
    public final BaseView getBaseView() {
        return mapsView;
    }


}
