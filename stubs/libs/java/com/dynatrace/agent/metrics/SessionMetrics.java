// Stand-in for the monitoring agent's session metrics (not in the tree): the session an event is dispatched with.
package com.dynatrace.agent.metrics;

public final class SessionMetrics {
    public final com.dynatrace.android.agent.data.AgentSession session;

    public SessionMetrics(com.dynatrace.android.agent.data.AgentSession session) {
        this.session = session;
    }
}
