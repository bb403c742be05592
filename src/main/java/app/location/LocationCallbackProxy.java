package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.BaseProxy;

public final class LocationCallbackProxy extends BaseProxy implements DismissListener {
    /**
     * Passes the binder, string and int to BaseProxy unchanged.
     */
    public LocationCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
