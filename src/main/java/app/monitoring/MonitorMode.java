package app.monitoring;

/**
 * The monitoring agent's mode (written from its callers); in APP_MON mode it sends no self-monitoring events.
 */
public enum MonitorMode {
    APP_MON
}
