package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class LocationServiceProxy extends a_2 implements LocationService {
    /**
     * Passes the binder, string and int to a_2 unchanged.
     */
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
