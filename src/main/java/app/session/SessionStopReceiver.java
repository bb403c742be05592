/*
 * Broadcast receiver that, on any broadcast, cancels every ExecuteTask in the shared map and then
 * unregisters itself.
 */
package app.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionStopReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();
    public final Context appContext;

    public SessionStopReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Walks the task map under ExecuteTask.lock, the same lock SessionFlagCleaner takes while
        // it reads the map.
        synchronized (ExecuteTask.lock) {
            Iterator it = ExecuteTask.tasks.values().iterator();
            while (it.hasNext()) {
                ((ExecuteTask) it.next()).cancel();
            }
        }
        // After this no later broadcast reaches the receiver; appContext must be the context it
        // was registered on, or Android throws IllegalArgumentException.
        this.appContext.unregisterReceiver(this);
    }
}
