// Stand-in for the monitoring agent's session: its visitor id and session number, replay parameter, state, whether its events are sent, its count of self-monitoring events.
package com.dynatrace.android.agent.data;

public final class a_2 {
    /** The session self-monitoring events are counted on. */
    public static final a_2 n = new a_2();

    private static volatile a_2 current = n;

    /** The current session. */
    public static a_2 a() {
        return current;
    }

    /** Visitor id. */
    public long b;
    /** Session number. */
    public int c;
    /** The session replay's parameter. */
    public String e;
    /** The session's state. */
    public final State f = new State();
    /** Self-monitoring events dispatched on this session. */
    public int g;
    /** Whether this session's events are dispatched. */
    public boolean l;

    public static final class State {
        public volatile boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
