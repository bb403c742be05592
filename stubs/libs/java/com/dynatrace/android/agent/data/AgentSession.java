// Stand-in for the monitoring agent's session: its visitor id and session number, replay parameter, state, whether its events are sent, its count of self-monitoring events.
package com.dynatrace.android.agent.data;

public final class AgentSession {
    /** The session self-monitoring events are counted on. */
    public static final AgentSession DEFAULT = new AgentSession();

    private static volatile AgentSession current = DEFAULT;

    /** The current session. */
    public static AgentSession current() {
        return current;
    }

    /** Visitor id. */
    public long visitorId;
    /** Session number. */
    public int sessionNumber;
    /** The session replay's parameter. */
    public String srParameter;
    /** The session's state. */
    public final State state = new State();
    /** Self-monitoring events dispatched on this session. */
    public int selfMonitoringEventCount;
    /** Whether this session's events are dispatched. */
    public boolean eventsEnabled;

    public static final class State {
        public volatile boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
