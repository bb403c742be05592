package app.session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A registered task of the session (written from its callers, {@link SessionStopReceiver} and
 * {@link SessionFlagCleaner}): the registry and its lock, whether the task runs, who waits for it, and its cancel.
 */
public abstract class ExecuteTask {
    public static final Object lock = new Object();
    public static final Map<Object, ExecuteTask> tasks = new HashMap<>();

    public final AtomicBoolean running = new AtomicBoolean();
    public final Set<Object> waiters = new HashSet<>();

    public abstract void cancel();
}
