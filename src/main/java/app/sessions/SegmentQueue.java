package app.sessions;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The agent's queue of dispatched segments (written from its callers): a finished segment of a session whose events
 * are sent waits here for the agent's sender.
 */
public final class SegmentQueue {
    public static final SegmentQueue instance = new SegmentQueue();

    public final Queue<Segment> pending = new ConcurrentLinkedQueue<>();

    /** Drops the waiting segments of sessions that no longer send their events. */
    public void flush() {
        pending.removeIf(segment -> !segment.session.eventsEnabled);
    }

    public static void dispatch(Segment segment, com.dynatrace.android.agent.data.AgentSession session) {
        segment.finished = true;
        if (session.eventsEnabled) {
            instance.pending.add(segment);
        }
    }
}
