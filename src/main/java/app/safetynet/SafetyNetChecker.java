/*
 * Starts SafetyNet's verify-apps and harmful-apps checks and reports each outcome by storing a
 * result in a fresh callback and dispatching it to the weakly held EventDispatcher. Each check
 * first makes sure a SafetyNetClient exists: a throw while fetching one reports RSA-302, and a
 * still-missing client reports RSA-300, both dispatched at once on the calling thread. Otherwise
 * the Play services task runs, and VerifyAppsListener or HarmfulAppsListener sets the status and
 * dispatches when it completes.
 */
package app.safetynet;

import android.content.Context;

import androidx.room.HarmfulApp;

import app.emulator.EventDispatcher;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Runs SafetyNet checks and hands the outcome, with an RSA status code, to the caller's dispatcher. */
public final class SafetyNetChecker {
    /**
     * Held weakly so this checker does not keep the Context alive; a later client fetch is skipped
     * once the Context is gone.
     */
    public final WeakReference<Context> context;
    public SafetyNetClient client;

    public SafetyNetChecker(Context context){
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null");
        }else{
            this.context = new WeakReference<>(context);
            try {
                // Any Throwable here, including a missing class, aborts construction with
                // IllegalStateException.
                this.client = SafetyNet.getClient(context);
            } catch (Throwable e) {
                throw new IllegalStateException("SafetyNet dependency is missing"); // throw an exception to notify about an error
            }
        }
    }

    public final void checkVerifyApps(final EventDispatcher caller) {
        final WeakReference<app.emulator.EventDispatcher> callback = new WeakReference<>(caller);
        final app.safetynet.VerifyAppsResult verifyResult = new app.safetynet.VerifyAppsResult();
        final app.safetynet.VerifyAppsCallback callback2 = new app.safetynet.VerifyAppsCallback();

        // Check SafetyNet instance is available
        try {
            // When client is null it is fetched again if the Context is still reachable; if the
            // Context is gone, client stays null and the RSA-300 branch below runs.
            if (client == null) { // constructor will set the client
                WeakReference<Context> context = this.context;
                if (context != null && context.get() != null) { // safe get context from weak reference
                    client = SafetyNet.getClient(context.get());
                }
            }
        } catch (Throwable e) {
            // The result is dispatched synchronously here, and the method returns without starting
            // any task.
            applyVerifyStatus(verifyResult, SafetyNetStatus.SAFETY_NET_DEPENDENCY_MISSING);
            callback2.setValue(verifyResult);
            // If we can't get client, then return the result
            if (callback.get() != null) {
                callback.get().dispatch(callback2);
            }
            return;
        }

        // Start listening for verify apps
        SafetyNetClient client = this.client;
        if (client != null) {
            // The listener fills this result and callback when the task completes; completion
            // listeners added without an executor run on the main thread.
            client.isVerifyAppsEnabled().addOnCompleteListener(
                    new VerifyAppsListener(this, verifyResult, callback2, callback));
        } else {
            applyVerifyStatus(verifyResult, SafetyNetStatus.SAFETY_NET_CLIENT_ERROR);
            callback2.setValue(verifyResult);
            // If we can't get client, then return the result
            if (callback.get() != null) {
                callback.get().dispatch(callback2);
            }
        }
    }

    public final void fetchHarmfulApps(final EventDispatcher caller) {
        final WeakReference<app.emulator.EventDispatcher> callback = new WeakReference<>(caller);
        final app.safetynet.HarmfulAppsResult result = new app.safetynet.HarmfulAppsResult();
        final app.safetynet.HarmfulAppsCallback callback2 = new app.safetynet.HarmfulAppsCallback();

        // Check SafetyNet instance is available
        try {
            // Same client check as in checkVerifyApps.
            if (client == null) { // constructor will set the client
                WeakReference<Context> context = this.context;
                if (context != null && context.get() != null) { // safe get context from weak reference
                    client = SafetyNet.getClient(context.get());
                }
            }
        } catch (Throwable e) {
            applyStatus(result, SafetyNetStatus.SAFETY_NET_DEPENDENCY_MISSING);
            callback2.setValue(result);
            // If we can't get client, then return the result
            if (callback.get() != null) {
                callback.get().dispatch(callback2);
            }
            return;
        }

        // Start listening for harmful apps
        SafetyNetClient client = this.client;
        if (client != null) {
            // HarmfulAppsListener writes the app list and status into result when listHarmfulApps
            // completes.
            client.listHarmfulApps().addOnCompleteListener(
                    new HarmfulAppsListener(this, result, callback2, callback));
        } else {
            applyStatus(result, SafetyNetStatus.SAFETY_NET_CLIENT_ERROR);
            callback2.setValue(result);
            // If we can't get client, then return the result
            if (callback.get() != null) {
                callback.get().dispatch(callback2);
            }
        }
    }



    public static ArrayList<HarmfulApp> convertHarmfulApps(SafetyNetChecker instance, List<HarmfulAppsData> harmfulApps) {
        // Throws NullPointerException when instance is null; otherwise the conversion does not use
        // it.
        instance.getClass();
        return toHarmfulApps(harmfulApps);
    }
    /**
     * Copies the status's flag, code and message into the result and returns the same object; for
     * example, SUCCESS gives true, "RSA-200", "Success".
     */
    public static HarmfulAppsResult applyStatus(HarmfulAppsResult result, SafetyNetStatus safetyNetStatus) {
        result.status = safetyNetStatus.getStatus();
        result.statusCode = safetyNetStatus.getCode();
        result.message = safetyNetStatus.getMessage();
        return result;
    }
    /**
     * Same copy as applyStatus, for a verify-apps result.
     */
    public static VerifyAppsResult applyVerifyStatus(VerifyAppsResult result, SafetyNetStatus safetyNetStatus) {
        result.status = safetyNetStatus.getStatus();
        result.statusCode = safetyNetStatus.getCode();
        result.message = safetyNetStatus.getMessage();
        return result;
    }
    /**
     * A null input returns an empty list; otherwise each entry maps, in order, to one HarmfulApp
     * built from its category, the constant 6, its package name and its SHA-256 digest.
     */
    public static ArrayList<HarmfulApp> toHarmfulApps(List<HarmfulAppsData> harmfulApps) {
        ArrayList<HarmfulApp> roomApps = new ArrayList<>();
        if (harmfulApps == null) {
            return roomApps;
        } else {
            for (HarmfulAppsData app : harmfulApps) {
                String apkPackage = app.apkPackageName;
                byte[] apkDigest = app.apkSha256;
                int apkCategory = app.apkCategory;

                HarmfulApp roomApp = new HarmfulApp(apkCategory, 6, apkPackage, apkDigest);
                roomApps.add(roomApp);
            }
        }
        return roomApps;
    }
}
