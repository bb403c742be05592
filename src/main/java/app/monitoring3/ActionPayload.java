/*
 * Mutable record that ActionReporter fills with one action's session, name, header, offsets and
 * sequence before handing it to ActionJob.
 */
package app.monitoring3;

public final class ActionPayload {
    public int sessionId;
    public String name;
    public com.dynatrace.android.agent.data.AgentSession header;
    public int eventType;
    public long startOffset;
    public long endOffset;
    public int sequence;
    public boolean finished;
}
