package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.BaseProxy;

public final class LocationServiceProxy extends BaseProxy implements LocationService {
    /**
     * Passes the binder, string and int to BaseProxy unchanged.
     */
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
