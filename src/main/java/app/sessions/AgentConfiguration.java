package app.sessions;

import app.monitoring.MonitorMode;

/**
 * The monitoring agent's configuration (written from its callers): the application id, whether self-monitoring is
 * on, the agent's mode and the current session's number.
 */
public final class AgentConfiguration {
    /** The monitored application's id; tags copy it when they are made. */
    public static volatile String applicationId;

    public static final AgentConfiguration instance = new AgentConfiguration();

    public final State state = new State();
    public final Settings settings = new Settings();
    public volatile int currentSessionId;

    private AgentConfiguration() {
    }

    public static final class State {
        public volatile boolean enabled;
    }

    public static final class Settings {
        public volatile MonitorMode mode;
    }
}
