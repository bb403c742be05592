/*
 * Plain mutable holder for one event's segments, agent session, ids, session start and sr_param.
 */
package app.events4;

public final class EventRecord {
    public String basicSegment;
    public String eventSegment;
    public com.dynatrace.android.agent.data.AgentSession agentInfo;
    public int eventId;
    public long sessionStart;
    public int serverId;
    public String srParam;
}
