/*
 * Completion listener for the SafetyNet harmful-apps task. It converts the reported apps, stamps a
 * status on the shared HarmfulAppsResult, stores that result in the callback and then dispatches
 * the callback to the caller if it is still reachable. The dispatcher is held weakly, so a
 * collected caller simply receives nothing.
 */
package app.safetynet;

import androidx.room.HarmfulApp;

import app.emulator.EventDispatcher;
import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNetApi.HarmfulAppsResponse;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class HarmfulAppsListener implements OnCompleteListener<HarmfulAppsResponse> {
    public final SafetyNetChecker checker;
    public final HarmfulAppsResult result;
    public final HarmfulAppsCallback callback;
    public final WeakReference<EventDispatcher> caller;

    public HarmfulAppsListener(SafetyNetChecker checker, HarmfulAppsResult result, HarmfulAppsCallback callback, WeakReference<EventDispatcher> caller) {
        this.checker = checker;
        this.result = result;
        this.callback = callback;
        this.caller = caller;
    }

    @Override
    public final void onComplete(Task<HarmfulAppsResponse> it) {
        HarmfulAppsCallback callback = this.callback;
        HarmfulAppsResult result = this.result;
        SafetyNetChecker checker = this.checker;

        try {
            if (it.isSuccessful()) {
                List<HarmfulAppsData> list = it.getResult().getHarmfulAppsList();
                if (list != null) {
                    list.size();
                }
                // A null list from the response yields an empty list, so a successful check can
                // report zero apps.
                ArrayList<HarmfulApp> harmfulApps = SafetyNetChecker.convertHarmfulApps(checker, list);
                result.setApps(harmfulApps);
                SafetyNetChecker.applyStatus(result, SafetyNetStatus.SUCCESS);
                callback.setValue(result);
            } else {
                checker.getClass();
                // A failed task is reported as GENERAL_ERROR_VERIFY_APPS (RSA-500), the same
                // status VerifyAppsListener uses for a failed task.
                SafetyNetChecker.applyStatus(result, SafetyNetStatus.GENERAL_ERROR_VERIFY_APPS);
                callback.setValue(result);
            }

        } catch (Exception e) {
            // Any exception while reading the response, converting or storing becomes
            // GENERAL_ERROR (RSA-301) instead of escaping the listener.
            checker.getClass();
            SafetyNetChecker.applyStatus(result, SafetyNetStatus.GENERAL_ERROR);
            callback.setValue(result);
        }

        WeakReference<app.emulator.EventDispatcher> caller = this.caller;
        if (caller.get() != null) {
            caller.get().dispatch(callback);
        }
    }
}
