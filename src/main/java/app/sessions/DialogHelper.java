package app.sessions;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The agent's queue of dispatched segments (written from its callers): a finished segment of a session whose events
 * are sent waits here for the agent's sender.
 */
public final class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    public final Queue<DataJob> pending = new ConcurrentLinkedQueue<>();

    /** Drops the waiting segments of sessions that no longer send their events. */
    public void flush() {
        pending.removeIf(segment -> !segment.target.eventsEnabled);
    }

    public static void dispatch(DataJob segment, com.dynatrace.android.agent.data.AgentSession session) {
        segment.finished = true;
        if (session.eventsEnabled) {
            instance.pending.add(segment);
        }
    }
}
