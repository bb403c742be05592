package app.sessions;

/**
 * Default segment; adds nothing to {@link DataJob}.
 */
final public class DefaultSegment extends DataJob {
  /**
   * Create a new segment object; all arguments are passed to {@link DataJob}.
   */
  public DefaultSegment(String owner, int actionId, EventTracker tracker, long pid, com.dynatrace.android.agent.data.AgentSession session, int entropy, boolean initInfoStays) {
    // Adds no fields or overrides, so it behaves exactly like DataJob built with these arguments.
    super(owner, actionId, tracker, pid, session, entropy, initInfoStays);
  }

}
