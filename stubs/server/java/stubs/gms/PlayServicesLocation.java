/*
 * Stand-in for Google Play services on this machine, as far as the app's location client uses it. The app's
 * GoogleApiClient binds to the Play services app of the device for LocationServices.API, and Robolectric's device
 * has none, so the client could never connect. These Robolectric shadows (set up in
 * src/test/resources/robolectric.properties) tell the app that Play services are there, and put in place of
 * LocationServices' API, FusedLocationApi and SettingsApi a client that connects at once and answers from the
 * platform location service that Robolectric provides (LocationManager): the settings check is satisfied while
 * location is on (else it asks for a resolution, status 6), and location updates are the platform's fixes of the
 * network and GPS providers, starting with the last known one. The map itself is not drawn (no Play services).
 */
package stubs.gms;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PlayServicesLocation {
    private PlayServicesLocation() {
    }

    static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Play services are present on the device, as far as the app asks. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** LocationServices' API, FusedLocationApi and SettingsApi answered from the platform location service. */
    @Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
    public static class Services {
        @Implementation
        protected static void __staticInitializer__() {
            ReflectionHelpers.setStaticField(LocationServices.class, "API",
                    new Api<Api.ApiOptions.NoOptions>("LocationServices.API", new ClientBuilder(), new Api.ClientKey<Client>()));
            ReflectionHelpers.setStaticField(LocationServices.class, "FusedLocationApi", new FusedLocation());
            ReflectionHelpers.setStaticField(LocationServices.class, "SettingsApi", new Settings());
        }
    }

    static final class ClientBuilder extends Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions> {
        @Override
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                  ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            return new Client(looper, callbacks);
        }

        @Override
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                  GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
            return new Client(looper, callbacks);
        }
    }

    /** Connects at once: the service binding succeeds, and the client is connected when asked for its service. */
    static final class Client implements Api.Client {
        final Handler handler;
        final ConnectionCallbacks callbacks;
        boolean connected;

        Client(Looper looper, ConnectionCallbacks callbacks) {
            this.handler = new Handler(looper);
            this.callbacks = callbacks;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            handler.post(() -> progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS));
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
            handler.post(() -> {
                connected = true;
                callbacks.onConnected((Bundle) null);
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
            signOutCallbacks.onSignOutComplete();
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public android.content.Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "android";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }

    /** Satisfied while location is on; else status 6, which asks the user to turn it on. */
    static final class Settings implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager manager = locationManager();
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean on = manager.isLocationEnabled() && (network || gps);
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false, true, true, false);
            return PendingResults.immediatePendingResult(new LocationSettingsResult(new Status(on ? 0 : 6), states), client);
        }
    }

    /** Location updates are the platform's fixes, delivered on the looper the app asks for. */
    static final class FusedLocation implements FusedLocationProviderApi {
        final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
            LocationManager manager = locationManager();
            Looper on = looper != null ? looper : Looper.myLooper();
            removeLocationUpdates(client, listener);
            android.location.LocationListener platform = listener::onLocationChanged;
            listeners.put(listener, platform);
            Location last = getLastLocation(client);
            for (String provider : PROVIDERS) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0F, platform, on);
            }
            if (last != null) {
                new Handler(on).post(() -> {
                    if (listeners.get(listener) == platform) {
                        listener.onLocationChanged(last);
                    }
                });
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            return requestLocationUpdates(client, request, listener, Looper.myLooper());
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener platform = listeners.remove(listener);
            if (platform != null) {
                locationManager().removeUpdates(platform);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = locationManager();
            Location best = null;
            for (String provider : PROVIDERS) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            return best;
        }

        @Override
        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            return null;
        }

        @Override
        public PendingResult<Status> flushLocations(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent intent) {
            throw new UnsupportedOperationException("the app asks for updates through a listener");
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
            throw new UnsupportedOperationException("the app asks for updates through a listener");
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent intent) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> setMockLocation(GoogleApiClient client, Location location) {
            throw new UnsupportedOperationException("no mock locations here");
        }

        @Override
        public PendingResult<Status> setMockMode(GoogleApiClient client, boolean isMockMode) {
            throw new UnsupportedOperationException("no mock locations here");
        }
    }
}
