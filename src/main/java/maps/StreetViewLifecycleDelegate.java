/*
 * Forwards the lifecycle of a street view panorama view to its remote StreetViewDelegate, using
 * the same codes as the map view wrapper. Start, pause and low memory each write the interface
 * token into a parcel and pass it to m with codes 3, 4 and 6. restoreState passes the saved state
 * with code 2, then reads the panorama's View from the code 8 reply and puts it inside the
 * StreetViewPanoramaView. getStreetViewPanoramaAsync registers a ready callback with code 9. Any
 * RemoteException is rethrown wrapped in w_2.
 */
package maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.w_2;

import com.google.android.gms.maps.StreetViewPanoramaView;

import common.Preconditions;

import delegates.ResourceDrawables;
import delegates.StreetViewDelegate;

import ipc.ParcelUtils;

import app.lifecycle.BinderAdapter;
import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.ResultHandle;

public final class StreetViewLifecycleDelegate implements LifecycleCallbacks {
    public final StreetViewPanoramaView streetViewView;
    public final StreetViewDelegate delegate;
    /**
     * The view obtained in restoreState, null before that.
     */
    public View view;

    public StreetViewLifecycleDelegate(StreetViewPanoramaView streetViewPanoramaView, StreetViewDelegate streetViewDelegate) {
        // Both the delegate and the host view are null-checked before they are stored.
        Preconditions.checkNotNull(streetViewDelegate);
        this.delegate = streetViewDelegate;
        Preconditions.checkNotNull(streetViewPanoramaView);
        this.streetViewView = streetViewPanoramaView;
    }

    @Override
    public void onStart() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel streetViewPanoramaDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(streetViewPanoramaDelegate, 3);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel streetViewPanoramaDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(streetViewPanoramaDelegate, 6);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void onPause() {
        try {
            com.google.android.gms.internal.location.BaseProxy delegate = this.delegate;
            Parcel streetViewPanoramaDelegate = delegate.obtainAndWriteInterfaceToken();
            delegate.m(streetViewPanoramaDelegate, 4);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        com.google.android.gms.internal.location.BaseProxy streetViewPanoramaDelegate = this.delegate;

        try {
            Bundle arguments = new Bundle();
            // The saved state is copied into a fresh bundle, written into the parcel and passed
            // with code 2. The entries are then copied back into savedInstanceState.
            ResourceDrawables.copyBundle(savedInstanceState, arguments);
            Parcel obtain = streetViewPanoramaDelegate.obtainAndWriteInterfaceToken();
            ParcelUtils.writeBundle(obtain, arguments);
            streetViewPanoramaDelegate.m(obtain, 2);
            ResourceDrawables.copyBundle(arguments, savedInstanceState);
            // The parcel that k returns for code 8 holds a binder that unwraps to the View and is
            // recycled once read. The host's old children are removed so only this panorama view
            // remains.
            obtain = streetViewPanoramaDelegate.k(streetViewPanoramaDelegate.obtainAndWriteInterfaceToken(), 8);
            ResultHandle handle = BinderAdapter.asInterface(obtain.readStrongBinder());
            obtain.recycle();
            this.view = (View) BinderAdapter.unwrap(handle);
            this.streetViewView.removeAllViews();
            this.streetViewView.addView(this.view);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }

    public final void getStreetViewPanoramaAsync(StreetViewReadyCallback callback) {
        try {
            com.google.android.gms.internal.location.BaseProxy streetViewPanoramaDelegate = this.delegate;
            // The callback is wrapped in a type-2 MapCallbackStub. When the remote panorama is
            // ready, the street-view branch of handleTransaction calls onStreetViewReady with the
            // panorama delegate wrapped in a TaggedDelegate.
            MapCallbackStub mapCallbackStub = new MapCallbackStub(callback);
            Parcel parcel = streetViewPanoramaDelegate.obtainAndWriteInterfaceToken();
            ParcelUtils.writeInterface(parcel, mapCallbackStub);
            streetViewPanoramaDelegate.m(parcel, 9);
        } catch (RemoteException err) {
            throw new w_2(err);
        }
    }
}
