package app.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import services.foreground.ForegroundListener;

public final class SessionFlagCleaner implements ForegroundListener {
    public static final AtomicReference sessionRef = new AtomicReference();

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Uses the same lock as SessionStopReceiver, so cancelling and this check never overlap.
        synchronized (ExecuteTask.lock) {
            // Iterates a copy, so changes to tasks during the loop cannot disturb iteration. The
            // foreground flag is not read.
            for (ExecuteTask executeTask : new ArrayList<ExecuteTask>(ExecuteTask.tasks.values())) {
                // Only running tasks with at least one waiter reach the clearing of the session.
                if (executeTask.running.get()) {
                    Iterator it = executeTask.waiters.iterator();
                    if (!it.hasNext()) {
                        continue;
                    }
                    // Any registered waiter marks the session state as stale, so it is cleared.
                    sessionRef.set(null);
                    return;
                }
            }
        }
    }
}
