/*
 * Forwards the lifecycle of a map view to its remote MapViewDelegate. Each callback writes the
 * interface token into a parcel and passes it to m with its own code: 3 for start, 4 for pause, 6
 * for low memory, 2 with the saved state and 9 with a map-ready stub. Any RemoteException is
 * rethrown wrapped in w_2. restoreState also fetches the remote view and puts it inside the
 * MapView, so within this class the MapView has no content until it has run.
 */
package maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.w_2;

import com.google.android.gms.maps.MapView;

import common.Preconditions;

import delegates.MapViewDelegate;
import delegates.ResourceDrawables;

import ipc.ParcelUtils;

import app.lifecycle.BinderAdapter;
import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.ResultHandle;

public final class MapViewLifecycleDelegate implements LifecycleCallbacks {
    public final MapView mapView;
    public final MapViewDelegate delegate;
    /**
     * The view obtained in restoreState, null before that.
     */
    public View view;

    public MapViewLifecycleDelegate(MapView mapView, MapViewDelegate delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(mapView);
        this.mapView = mapView;
    }

    @Override
    public void onStart() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel mapViewDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(mapViewDelegate, 3);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel mapViewDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(mapViewDelegate, 6);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void onPause() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel mapViewDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(mapViewDelegate, 4);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        com.google.android.gms.internal.location.BaseProxy mapViewDelegate = this.delegate;
        try {
            Bundle arguments = new Bundle();
            // The saved state is copied into a fresh bundle, written into the parcel and passed
            // with code 2. The entries are then copied back into savedInstanceState.
            ResourceDrawables.copyBundle(savedInstanceState, arguments);
            Parcel obtain = mapViewDelegate.obtainAndWriteInterfaceToken();
            ParcelUtils.writeBundle(obtain, arguments);
            mapViewDelegate.m(obtain, 2);
            ResourceDrawables.copyBundle(arguments, savedInstanceState);
            // The parcel that k returns for code 8 holds a binder that unwraps to the View; it is
            // recycled once the binder is read. The MapView's old children are removed so only
            // this view remains.
            obtain = mapViewDelegate.k(mapViewDelegate.obtainAndWriteInterfaceToken(), 8);
            ResultHandle handle = BinderAdapter.asInterface(obtain.readStrongBinder());
            obtain.recycle();
            this.view = (View) BinderAdapter.unwrap(handle);
            this.mapView.removeAllViews();
            this.mapView.addView(this.view);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    public final void getMapAsync(ZelleAlertType mapReadyCallback) {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            // The callback is wrapped in a type-1 MapCallbackStub. When the remote map is ready,
            // the map-ready branch of handleTransaction runs for it. MapViewCreator calls this
            // method for each waiting callback.
            MapCallbackStub mapCallbackStub = new MapCallbackStub(mapReadyCallback);
            Parcel mapViewDelegate = delegate.obtainAndWriteInterfaceToken();
            ParcelUtils.writeInterface(mapViewDelegate, mapCallbackStub);
            delegate.m(mapViewDelegate, 9);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }
}
