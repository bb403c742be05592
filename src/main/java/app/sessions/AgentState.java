package app.sessions;

/**
 * Whether the monitoring agent runs (written from its callers); false until it is started, and nothing in the build
 * starts it.
 */
public final class AgentState {
    private static volatile boolean enabled;

    private AgentState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
