package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The base of a local binder stub: the object is its own binder. */
public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
