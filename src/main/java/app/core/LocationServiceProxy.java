/*
 * Passes an IBinder, a string and an int unchanged to the location library's BaseProxy
 * constructor.
 */
package app.core;

import android.os.IBinder;

public final class LocationServiceProxy extends com.google.android.gms.internal.location.BaseProxy {
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
