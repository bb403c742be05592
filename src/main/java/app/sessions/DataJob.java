package app.sessions;

/**
 * A monitored action segment (written from its callers; also named Segment there): its name, id, parent id and
 * whether it has finished; the kind of event it reports, its payload, the session it belongs to and that session's
 * number.
 */
public abstract class DataJob {
    /** The agent's request for one send of its cached events: 1 asks, the timer sets 2 once it has asked its sender. */
    public static final java.util.concurrent.atomic.AtomicInteger flushState = new java.util.concurrent.atomic.AtomicInteger();

    public String actionName;
    public int actionId;
    public long parentActionId;
    public boolean finished;
    public final EventTracker tracker;
    public String payload;
    public final com.dynatrace.android.agent.data.AgentSession target;
    public final int sessionId;
    public final boolean initInfoStays;

    protected DataJob(String owner, int actionId, EventTracker tracker, long pid, com.dynatrace.android.agent.data.AgentSession session, int entropy, boolean initInfoStays) {
        this.actionName = owner;
        this.actionId = actionId;
        this.tracker = tracker;
        this.parentActionId = pid;
        this.target = session;
        this.sessionId = entropy;
        this.initInfoStays = initInfoStays;
    }
}
