package app.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The local side of a wrapped object; fromBinder gives the wrapper a binder stands for (the local one, else a proxy). */
public abstract class BinderAdapter extends IObjectWrapper.Stub implements ResultHandle {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static ResultHandle fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ResultHandle ? (ResultHandle) local : new LocationCallbackStub(binder, DESCRIPTOR, 0);
    }
}
