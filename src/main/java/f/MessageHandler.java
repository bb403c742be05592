package f;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.emulator.HandlerHolder;
import app.emulator.LocationTracker;
import app.emulator.SafetyNetChecker;

/**
 * The device checks' timers on the main looper, holding their owner weakly. Kind 1 (owner
 * HandlerHolder) retries the attestation on 1420; kind 2 (LocationTracker's timeoutHandler)
 * listens for locations again on 1201, once the silent period after a good fix is over; kind 3
 * (its mainHandler) ends a listening window on 1200 and keeps the best fix it had.
 */
public final class MessageHandler extends Handler {
    public final int kind;
    public WeakReference ownerRef;

    public MessageHandler(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        Object owner = ownerRef == null ? null : ownerRef.get();
        if (owner == null) {
            return;
        }
        if (kind == 1 && message.what == 1420) {
            HandlerHolder holder = (HandlerHolder) owner;
            SafetyNetChecker checker = holder.listenerRef == null ? null : (SafetyNetChecker) holder.listenerRef.get();
            if (checker != null) {
                checker.requestAttestation(checker.requestBytes);
            }
        } else if (kind == 2 && message.what == 1201) {
            ((LocationTracker) owner).startListening();
        } else if (kind == 3 && message.what == 1200) {
            LocationTracker tracker = (LocationTracker) owner;
            if (tracker.locationManager != null && tracker.locationListener != null) {
                tracker.locationManager.removeUpdates(tracker.locationListener);
            }
            tracker.copyLocationToSnapshot();
        }
    }
}
