package app.sessions;

/**
 * The kinds of event a segment reports (written from its callers).
 */
public enum EventTracker {
    SELF_MONITORING_EVENT
}
