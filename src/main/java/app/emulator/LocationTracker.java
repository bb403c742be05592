/*
 * Tracks location from the "gps" and "network" providers, keeping one preferred fix in
 * lastLocation and copying it into the SuccessListener snapshot. startListening registers a single
 * shared LocationUpdateListener, on the main Looper, for each provider that exists, is enabled and
 * has both location permissions. It records which providers failed and schedules message 1200 on
 * mainHandler after updateInterval. updateLocation chooses between the stored fix and a new one
 * using freshnessWindow and staleThreshold. copyLocationToSnapshot resets the snapshot's flags and
 * fills them from lastLocation and failureState. locationManager, mainHandler and timeoutHandler
 * must be non-null before these methods run.
 */
package app.emulator;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Looper;

import android.location.LocationListener;
import androidx.core.content.ContextCompat;
import f.MessageHandler;

public final class LocationTracker {

    public LocationListener locationListener;
    public LocationManager locationManager;
    public LocationProvider gpsProvider;
    public LocationProvider networkProvider;

    public MessageHandler timeoutHandler;
    public MessageHandler mainHandler;

    public boolean gpsFailed;
    public boolean networkFailed;

    public long updateInterval;
    public SuccessListener snapshot;
    public int pendingCount;

    public Context context;
    public Location lastLocation;
    /**
     * Set to 1 by startListening when both providers failed, and copied into the snapshot's
     * status.
     */
    public int failureState;
    public long freshnessWindow;
    public long staleThreshold;

    public long lastFixTime;

    /**
     * Drops any pending message 1201 so a timeout already queued does not fire.
     */
    public final void cancelTimeout() {
        if (timeoutHandler.hasMessages(1201)) {
            timeoutHandler.removeMessages(1201);
        }
    }

    // Keeps whichever of the stored and the new fix is still fresh; if both are, prefers the
    // more recent or more accurate one.
    public final synchronized void updateLocation(Location location) {
        // Freshness is measured against the wall clock, so a fix whose time is in the future has a
        // negative age and counts as fresh.
        Location currentLocation = location;
        boolean currentValid = lastLocation != null
                && System.currentTimeMillis() - lastLocation.getTime() < freshnessWindow;
        boolean newValid = location != null
                && System.currentTimeMillis() - location.getTime() < freshnessWindow;

        // When exactly one fix is fresh, that one is kept. When neither is fresh, lastLocation
        // becomes null, so an expired fix is discarded rather than kept.
        if (currentValid != newValid) {
            if (currentValid) {
                currentLocation = lastLocation;
            }
        } else if (currentValid) {
            long now = System.currentTimeMillis();
            long currentAge = now - lastLocation.getTime();
            long newAge = now - location.getTime();
            // Example with staleThreshold 10 s: a stored fix 5 s old with accuracy 20 and a new
            // fix 2 s old with accuracy 50 keeps the stored fix, since the smaller accuracy radius
            // wins. Ties go to the new fix, and when only one fix is younger than the threshold,
            // that one is chosen.
            if (currentAge < staleThreshold && newAge < staleThreshold) {
                currentLocation = lastLocation.getAccuracy() < location.getAccuracy() ? lastLocation
                        : location;
            } else if (currentAge < staleThreshold) {
                currentLocation = lastLocation;
            } else if (newAge < staleThreshold || currentAge >= newAge) {
                currentLocation = location;
            } else {
                currentLocation = lastLocation;
            }
        } else {
            currentLocation = null;
        }

        lastLocation = currentLocation;
    }

    /**
     * Each provider is tried independently, so either one alone is enough to schedule the
     * follow-up message.
     */
    public final void startListening() {
        boolean anySucceeded = false;
        networkFailed = false;
        gpsFailed = false;

        try {
            // If getProvider returns null without throwing, the gps block is skipped and gpsFailed
            // stays false. A missing network provider, by contrast, sets networkFailed below.
            gpsProvider = locationManager.getProvider("gps");
        } catch (SecurityException e) {
            gpsFailed = true;
        }

        if (gpsProvider != null) {
            if (locationManager.isProviderEnabled("gps")) {
                // A value of 0 is PackageManager.PERMISSION_GRANTED; both the fine and the coarse
                // permission must be granted.
                if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // The listener is created once and reused for both providers.
                    if (locationListener == null) {
                        locationListener = new LocationUpdateListener(this);
                    }
                    // Updates are requested at most every 30000 ms or 10 m and delivered on the
                    // main Looper, so the calling thread does not need a Looper of its own.
                    locationManager.requestLocationUpdates("gps", 30000L, 10.0F, locationListener, Looper.getMainLooper());
                    anySucceeded = true;
                } else {
                    gpsFailed = true;
                }
            } else {
                gpsFailed = true;
            }
        }

        try {
            networkProvider = locationManager.getProvider("network");
        } catch (SecurityException e) {
            networkFailed = true;
        }

        if (networkProvider != null && locationManager.isProviderEnabled("network")) {
            if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                if (locationListener == null) {
                    locationListener = new LocationUpdateListener(this);
                }
                locationManager.requestLocationUpdates("network", 30000L, 10.0F, locationListener, Looper.getMainLooper());
                anySucceeded = true;
            } else {
                networkFailed = true;
            }
        } else {
            networkFailed = true;
        }

        if (gpsFailed && networkFailed) {
            failureState = 1;
        }

        // Any pending message 1200 is removed first, so only one is ever queued.
        if (anySucceeded) {
            cancelUpdateTimer();
            mainHandler.sendEmptyMessageDelayed(1200, updateInterval);
        }

    }

    /**
     * Does nothing without a snapshot. The flags and timestamp are cleared on every call, so when
     * there is no fix the snapshot shows only status, with timestamp 0.
     */
    public final void copyLocationToSnapshot() {
        if (snapshot != null) {
            SuccessListener target = snapshot;
            Location location = lastLocation;
            int state = failureState;
            target.hasLongitude = false;
            target.hasLatitude = false;
            target.hasHorizontalAccuracy = false;
            target.hasAltitude = false;
            target.hasAltitudeAccuracy = false;
            target.timestamp = 0L;
            target.hasHeading = false;
            target.hasSpeed = false;
            target.status = state;
            if (location != null) {
                target.latitude = location.getLatitude();
                target.hasLatitude = true;
                target.longitude = location.getLongitude();
                target.hasLongitude = true;
                if (location.hasAccuracy()) {
                    target.horizontalAccuracy = location.getAccuracy();
                    target.hasHorizontalAccuracy = true;
                }

                if (location.hasAltitude()) {
                    target.altitude = location.getAltitude();
                    target.hasAltitude = true;
                    // The altitude accuracy reuses the horizontal getAccuracy value and is set
                    // only when the fix has both altitude and accuracy.
                    if (location.hasAccuracy()) {
                        target.altitudeAccuracy = location.getAccuracy();
                        target.hasAltitudeAccuracy = true;
                    }
                }

                if (location.hasBearing()) {
                    target.heading = location.getBearing();
                    target.hasHeading = true;
                }

                if (location.hasSpeed()) {
                    target.speed = location.getSpeed();
                    target.hasSpeed = true;
                }

                target.timestamp = location.getTime();
            }
        }
    }

    public final void cancelUpdateTimer() {
        if (mainHandler.hasMessages(1200)) {
            mainHandler.removeMessages(1200);
        }
    }
}
