/*
 * A Predicate that matches a running-process record whose pid equals the one given at
 * construction.
 */
package app.process;

import android.app.ActivityManager;

import com.welriren.mobilebanking.controllers.MNTMBApplication;

import java.util.function.Predicate;

public final class ProcessPidFilter implements Predicate {
    public final int pid;

    public ProcessPidFilter(int pid) {
        this.pid = pid;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        MNTMBApplication application = MNTMBApplication.instance;
        // Any object that is not an ActivityManager.RunningAppProcessInfo throws
        // ClassCastException rather than returning false.
        return ((ActivityManager.RunningAppProcessInfo) obj).pid == this.pid;
    }
}
