/*
 * Completion listener for the SafetyNet verify-apps task. It records whether app verification is
 * enabled, stamps a status on the shared VerifyAppsResult, stores that result in the callback and
 * dispatches the callback to the caller if the weak reference is still set.
 */
package app.safetynet;

import app.emulator.EventDispatcher;
import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.safetynet.SafetyNetApi.VerifyAppsUserResponse;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public final class VerifyAppsListener implements OnCompleteListener<VerifyAppsUserResponse> {
    public final SafetyNetChecker checker;
    public final VerifyAppsResult verifyResult;
    public final VerifyAppsCallback callback;
    public final WeakReference<EventDispatcher> caller;

    public VerifyAppsListener(SafetyNetChecker checker, VerifyAppsResult verifyResult, VerifyAppsCallback callback, WeakReference<EventDispatcher> caller) {
        this.checker = checker;
        this.verifyResult = verifyResult;
        this.callback = callback;
        this.caller = caller;
    }

    @Override
    public final void onComplete(Task<VerifyAppsUserResponse> task) {
        SafetyNetChecker checker = this.checker;
        VerifyAppsCallback callback = this.callback;
        VerifyAppsResult verifyResult = this.verifyResult;

        try {
            if (task.isSuccessful()) {
                // Only a successful task changes the enabled flag; every other path leaves its
                // default of false.
                boolean verifyAppsEnabled = task.getResult().isVerifyAppsEnabled();
                verifyResult.setVerifyAppsEnabled(verifyAppsEnabled);
                checker.getClass();
                SafetyNetChecker.applyVerifyStatus(verifyResult, SafetyNetStatus.SUCCESS);
                callback.setValue(verifyResult);
            } else {
                checker.getClass();
                // A failed task maps to GENERAL_ERROR_VERIFY_APPS (RSA-500).
                SafetyNetChecker.applyVerifyStatus(verifyResult, SafetyNetStatus.GENERAL_ERROR_VERIFY_APPS);
                callback.setValue(verifyResult);
            }
        } catch (Exception e) {
            checker.getClass();
            // An exception while reading the result, for example from getResult, becomes
            // GENERAL_ERROR (RSA-301).
            SafetyNetChecker.applyVerifyStatus(verifyResult, SafetyNetStatus.GENERAL_ERROR);
            callback.setValue(verifyResult);
        }

        WeakReference<app.emulator.EventDispatcher> caller = this.caller;
        if (caller.get() != null) {
            // Once the caller has been collected, the outcome is never delivered.
            caller.get().dispatch(callback);
        }
    }
}
