package app.sessions;

/**
 * A monitored action segment (written from its callers): its name, id, parent id and
 * whether it has finished; the kind of event it reports, its payload, the session it belongs to and that session's
 * number.
 */
public abstract class Segment {
    /** The agent's request for one send of its cached events: 1 asks, the timer sets 2 once it has asked its sender. */
    public static final java.util.concurrent.atomic.AtomicInteger flushState = new java.util.concurrent.atomic.AtomicInteger();

    public String actionName;
    public int actionId;
    public long parentActionId;
    public boolean finished;
    public final EventKind eventKind;
    public String payload;
    public final com.dynatrace.android.agent.data.AgentSession session;
    public final int sessionId;
    public final boolean initInfoStays;

    protected Segment(String actionName, int actionId, EventKind eventKind, long parentActionId, com.dynatrace.android.agent.data.AgentSession session, int sessionId, boolean initInfoStays) {
        this.actionName = actionName;
        this.actionId = actionId;
        this.eventKind = eventKind;
        this.parentActionId = parentActionId;
        this.session = session;
        this.sessionId = sessionId;
        this.initInfoStays = initInfoStays;
    }
}
