/*
 * Creates the remote map view delegate lazily and hands it to the lifecycle handler.
 * updateDelegate stores the handler, and while no callbacks object exists it initializes ApiError
 * under a class lock. It then asks the AccessibilityHelper for the context to create a
 * MapViewDelegate with the stored options and wraps it in a MapViewLifecycleDelegate for the
 * handler. Finally it passes every waiting map-ready callback to getMapAsync.
 */
package maps;

import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.w_2;

import services.availability.ErrorCodeException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import delegates.MapViewDelegate;

import app.dispatch2.MultiTypeHandler;

import java.util.ArrayList;
import java.util.Iterator;

import app.lifecycle.BinderAdapter;
import app.lifecycle.LifecycleDelegate;

import remote.AccessibilityHelper;

public final class MapViewCreator extends LifecycleDelegate {
    public final Context context;
    public final GoogleMapOptions options;
    public final MapView mapView;
    public MultiTypeHandler handler;
    /**
     * Map-ready callbacks waiting for the delegate. updateDelegate registers them in list order
     * and then clears the list so none is registered twice.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapViewCreator(MapView mapView, Context context, GoogleMapOptions options) {
        this.mapView = mapView;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void updateDelegate(MultiTypeHandler view) {
        this.handler = view;
        Context context = this.context;
        // Once a callbacks object exists, later calls only replace the handler.
        if (this.callbacks == null) {
            try {
                boolean initialized = ApiError.initialized;
                synchronized (ApiError.class) {
                    ApiError.ensureInitialized(context);
                }
                MapViewDelegate delegate = AccessibilityHelper.forContext(context)
                        .createMapView(new BinderAdapter(context), options);
                // With no delegate, the method returns before the list is cleared, so the waiting
                // callbacks stay queued.
                if (delegate == null) {
                    return;
                }
                this.handler.resetListeners(new MapViewLifecycleDelegate(this.mapView, delegate));

                // The loop casts this.callbacks, so it relies on that field holding a
                // MapViewLifecycleDelegate after resetListeners.
                Iterator iterator = this.pendingCallbacks.iterator();

                while (iterator.hasNext()) {
                    ZelleAlertType mapReadyCallback = (ZelleAlertType) iterator.next();
                    ((MapViewLifecycleDelegate) this.callbacks).getMapAsync(mapReadyCallback);
                }

                this.pendingCallbacks.clear();
            } catch (RemoteException err) {
                // A RemoteException is rethrown wrapped in w_2.
                throw new w_2(err);
            } catch (ErrorCodeException errorCode) {
                // no delegate can be created; the view stays empty
            }
        }
    }
}
