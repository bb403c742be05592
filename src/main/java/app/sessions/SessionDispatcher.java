package app.sessions;

import util.AgentUtils;

/**
 * Session dispatcher.
 */
public final class SessionDispatcher {
  public SessionDispatcher() {
  }  private static final boolean DEBUG = AgentFlags.debugEnabled;

  /**
   * Receives the dispatched events; null while it is not available.
   */
  public com.dynatrace.agent.AgentEventDispatcher eventDispatcher;
  



  /**
   * Checks whether the event may be dispatched before calling the dispatch method.
   * @param session Session to be checked.
   * @param action Method to be called for dispatching the action.
   */
  public final void dispatchEvent(com.dynatrace.android.agent.data.AgentSession session, app.sessions.DispatchAction action) {
    if (session == null) {
      if (DEBUG) {
        AgentUtils.logDebug("Session object is null");
      }
      return;
    }

    // The event is dropped silently when session.eventsEnabled is false or session.state is inactive; nothing is
    // logged.
    if (!session.eventsEnabled) {
      return;
    }

    if (!session.state.isActive()) {
      return;
    }

    // Reads the field once, so the null check and the call see the same dispatcher even if it is
    // reassigned meanwhile.
    com.dynatrace.agent.AgentEventDispatcher dispatcher = eventDispatcher;

    if (dispatcher == null) {
      if (DEBUG) {
        AgentUtils.logDebug("event dispatcher is not available");
      }
      return;
    }

    action.dispatch(dispatcher);
  }

}
