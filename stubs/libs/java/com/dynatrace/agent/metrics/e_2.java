// Stand-in for the monitoring agent's session metrics (not in the tree): the session an event is dispatched with.
package com.dynatrace.agent.metrics;

public final class e_2 {
    public final com.dynatrace.android.agent.data.a_2 session;

    public e_2(com.dynatrace.android.agent.data.a_2 session) {
        this.session = session;
    }
}
