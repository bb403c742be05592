// Stand-in for the monitoring agent's event dispatcher: the dispatch CrashEventAction calls (the agent's pipeline behind it is not in the tree).
package com.dynatrace.agent;

public abstract class AgentEventDispatcher {
    /** Dispatches an event's properties, with its time, the session's metrics and, for a crash, the throwable and its thread. */
    public abstract void dispatch(org.json.JSONObject properties, long timestamp, int flags, com.dynatrace.agent.metrics.SessionMetrics metrics,
            boolean sync, Throwable throwable, Thread thread);
}
