/*
 * Handler that, on message code 1, asks Google Play services whether it is available at the client
 * library's required version. It posts an error notification for the missing, update-required,
 * disabled and invalid statuses. Any other message code, or any other status, does nothing.
 */
package services.availability;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ErrorHandler extends Handler {
    public final GoogleApiAvailability resolver;
    public final Context context;

    public ErrorHandler(GoogleApiAvailability resolver, Context context) {
        // Uses the calling thread's looper, or the main looper if the constructing thread has
        // none. A plain Handler constructor would throw on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.resolver = resolver;
        // Only the application context is kept, so the handler holds no reference to a
        // shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        GoogleApiAvailability resolver = this.resolver;
        Context context = this.context;
        int status = resolver.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status == ConnectionResult.SERVICE_MISSING || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || status == ConnectionResult.SERVICE_DISABLED || status == ConnectionResult.SERVICE_INVALID) {
            // The served showErrorNotification makes the resolution intent (tracking source "n"),
            // wraps it with FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE (null without an intent) and
            // posts the notification.
            resolver.showErrorNotification(context, status);
        }
    }
}
