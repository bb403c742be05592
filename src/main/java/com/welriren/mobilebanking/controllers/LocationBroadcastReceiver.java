package com.welriren.mobilebanking.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Registered for LocationManager.MODE_CHANGED_ACTION by the branch finder's screens: tells its listener whether
 * location services are now on or off.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    public onLocationSettingChanged settingChangedListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (settingChangedListener == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isLocationEnabled()) {
            settingChangedListener.onLocationEnabled();
        } else {
            settingChangedListener.onLocationDisabled();
        }
    }

    public interface onLocationSettingChanged {
        void onLocationEnabled();

        void onLocationDisabled();
    }
}
