package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class LocationCallbackProxy extends a_2 implements DismissListener {
    /**
     * Passes the binder, string and int to a_2 unchanged.
     */
    public LocationCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
