/*
 * Feeds each new fix to a LocationTracker and stops updates once a fix is good enough. Every fix
 * is recorded and copied to the tracker's snapshot, whether or not updates stop.
 */
package app.emulator;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener {
    public final LocationTracker finder;

    public LocationUpdateListener(LocationTracker locationTracker) {
        this.finder = locationTracker;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        LocationTracker locationTracker = this.finder;
        locationTracker.updateLocation(location);
        // A fix is good enough when it is less than staleThreshold milliseconds old and its
        // accuracy is at most pendingCount. Only then does listening stop, both timers get
        // cancelled, message 1201 is queued after lastFixTime milliseconds, and failureState
        // resets.
        if (locationTracker.lastLocation != null && System.currentTimeMillis() - locationTracker.lastLocation.getTime() < locationTracker.staleThreshold && locationTracker.lastLocation.getAccuracy() <= locationTracker.pendingCount) {
            if (locationTracker.locationManager != null && locationTracker.locationListener != null) {
                locationTracker.locationManager.removeUpdates(locationTracker.locationListener);
            }
            locationTracker.cancelUpdateTimer();
            locationTracker.cancelTimeout();
            locationTracker.timeoutHandler.sendEmptyMessageDelayed(1201, locationTracker.lastFixTime);
            locationTracker.failureState = 0;
        }
        locationTracker.copyLocationToSnapshot();
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
