package app.sessions;

/**
 * The kinds of event a segment reports (written from its callers).
 */
public enum EventKind {
    SELF_MONITORING_EVENT
}
