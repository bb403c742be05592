/*
 * Runs the push-token operation named by action. "register" and "refresh" request the Firebase
 * instance id and attach a CallbackHolder to the result, while "unregister" deletes the instance
 * id. action has to be set before run is called, and any other action value does nothing.
 */
package app.push3;

import app.camera.CallbackHolder;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import app.logging.Analytics;

public final class PushRegistrationTask implements Runnable {
    public static final Analytics logger = Analytics.getInstance("com.ibm.mobilefirstplatform.clientsdk.android.push.internal");
    public String action;
    public Context context;

    public final void registerOrRefresh(boolean refresh) {
        while (true) {
            try {
                // The CallbackHolder gets this task and the refresh flag, so register passes false
                // and refresh passes true.
                FirebaseInstanceId.getInstance().getInstanceId().a(new CallbackHolder(this, refresh));
                return;
            } catch (Exception e) {
                Analytics analytics = logger;
                analytics.error("Failed to register or refresh token. Reason: " + e.getMessage(), null);
            }
        }
    }

    @Override
    public final void run() {
        // action must be non-null, because equals is called on it directly, and the match is
        // case-sensitive.
        String str = this.action;
        if (str.equals("register")) {
            registerOrRefresh(false);
        } else if (str.equals("refresh")) {
            registerOrRefresh(true);
        } else if (str.equals("unregister")) {
            // Calls deleteInstanceId and logs a failure instead of retrying in a tight loop.
            while (true) {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    return;
                } catch (Exception e) {
                    Analytics analytics = logger;
                    analytics.error("Failed to delete the instanceId. Reason: " + e.getMessage(), null);
                    return;
                }
            }
        }
    }
}
