/*
 * Client-side Binder proxy for two remote calls. Each call sends a callback binder, a query
 * string, an int limit and a second callback, then returns the binder in the reply wrapped as a
 * ResultHandle.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.BinderAdapter;
import app.lifecycle.ResultHandle;

import app.parcel.ParcelWriter;

import com.google.android.gms.internal.location.BaseProxy;

public final class GeofenceRemoteProxy extends BaseProxy {
    public final ResultHandle queryPlaceNear(BinderAdapter callback, String query, int limit, BinderAdapter boardedCallback) throws RemoteException {
        // The writes must follow the order in which the remote side reads them: interface token,
        // callback, query, limit, second callback.
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        parcel.writeInt(limit);
        ParcelWriter.writeInterface(parcel, boardedCallback);
        // Transaction code 2 picks the remote method, and a RemoteException reaches the caller
        // through the throws clause.
        Parcel parcel2 = transactAndReadException(parcel, 2);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled Parcel must not be
        // read again.
        parcel2.recycle();
        return handle;
    }

    public final ResultHandle queryGeofence(BinderAdapter callback, String query, int limit, BinderAdapter boardedCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        parcel.writeInt(limit);
        ParcelWriter.writeInterface(parcel, boardedCallback);
        // The same layout as queryPlaceNear, sent under transaction code 3.
        Parcel parcel2 = transactAndReadException(parcel, 3);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        parcel2.recycle();
        return handle;
    }

    public GeofenceRemoteProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
