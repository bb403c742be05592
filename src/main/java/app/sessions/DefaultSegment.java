package app.sessions;

/**
 * Default segment; adds nothing to {@link Segment}.
 */
final public class DefaultSegment extends Segment {
  /**
   * Create a new segment object; all arguments are passed to {@link Segment}.
   */
  public DefaultSegment(String actionName, int actionId, EventKind eventKind, long parentActionId, com.dynatrace.android.agent.data.AgentSession session, int sessionId, boolean initInfoStays) {
    // Adds no fields or overrides, so it behaves exactly like Segment built with these arguments.
    super(actionName, actionId, eventKind, parentActionId, session, sessionId, initInfoStays);
  }

}
