/*
 * Binder proxy on the Play services location BaseProxy, marked as a ResultHandle; it passes its
 * three constructor arguments unchanged to the superclass.
 */
package app.lifecycle;

import android.os.IBinder;

public final class LocationCallbackStub extends com.google.android.gms.internal.location.BaseProxy implements ResultHandle {
    public LocationCallbackStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
