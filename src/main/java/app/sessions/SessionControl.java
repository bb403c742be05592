package app.sessions;

/**
 * Ends the agent's session (written from TimerTaskRunner, which ends it with code 99 when the user is inactive).
 */
public final class SessionControl {
    private SessionControl() {
    }

    public static void endSession(long reason) {
        com.dynatrace.android.agent.data.AgentSession.current().state.active = false;
    }
}
