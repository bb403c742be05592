/*
 * Client-side Binder proxy for five remote calls. Each call writes the interface token, a callback
 * binder, a query and one or two more arguments, sends them under its own transaction code, and
 * wraps the binder in the reply as a ResultHandle.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.BinderAdapter;
import app.lifecycle.ResultHandle;

import app.parcel.ParcelWriter;

import com.google.android.gms.internal.location.BaseProxy;

public final class PlacesRemoteProxy extends BaseProxy {
    public final ResultHandle queryPlaces(BinderAdapter callback, String query, int limit) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        parcel.writeInt(limit);
        // Transaction code 2 here is read by whichever remote interface the descriptor passed to
        // the constructor names.
        Parcel parcel2 = transactAndReadException(parcel, 2);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        parcel2.recycle();
        return handle;
    }

    public final ResultHandle queryPlacesNear(BinderAdapter callback, String query, int limit, BinderAdapter boardedCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        parcel.writeInt(limit);
        // This call adds a second callback after the limit, and the remote side must read it in
        // that same position.
        ParcelWriter.writeInterface(parcel, boardedCallback);
        Parcel parcel2 = transactAndReadException(parcel, 8);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        parcel2.recycle();
        return handle;
    }

    public final ResultHandle queryActivity(BinderAdapter callback, String query, int limit) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        parcel.writeInt(limit);
        // The same layout as queryPlaces, but sent under transaction code 4.
        Parcel parcel2 = transactAndReadException(parcel, 4);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        parcel2.recycle();
        return handle;
    }

    public final ResultHandle queryBounds(BinderAdapter callback, String query, boolean mode, long limit) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(parcel, callback);
        parcel.writeString(query);
        // The Parcel has no boolean write here, so mode is sent as an int: true becomes 1 and
        // false becomes 0. The limit is then written as a long, so the remote side must read an
        // int followed by a long.
        parcel.writeInt(mode ? 1 : 0);
        parcel.writeLong(limit);
        Parcel parcel2 = transactAndReadException(parcel, 7);
        ResultHandle handle = BinderAdapter.fromBinder(parcel2.readStrongBinder());
        // Recycled only after readStrongBinder, so the handle is taken from a live Parcel.
        parcel2.recycle();
        return handle;
    }

    public PlacesRemoteProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
