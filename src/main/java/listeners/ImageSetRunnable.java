package listeners;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.emulator.ClientInfo;
import app.emulator.RootChecker;

/**
 * Runs the root checks off the calling thread and writes their results and logs into the sink,
 * as RootChecker's callers do when they run them inline.
 */
public final class ImageSetRunnable implements Runnable {
    public final RootChecker checker;
    public final WeakReference sinkRef;
    public final Context context;

    public ImageSetRunnable(RootChecker checker, WeakReference sinkRef, Context context) {
        this.checker = checker;
        this.sinkRef = sinkRef;
        this.context = context;
    }

    @Override
    public void run() {
        Boolean[] results = checker.runChecks();
        Object sink = sinkRef != null ? sinkRef.get() : null;
        if (sink != null) {
            ((ClientInfo) sink).setCheckResults(results);
            ((ClientInfo) sink).addLog(checker.collectLogs("RootDetection"));
        }
    }
}
