package app.sessions;

/**
 * The monitoring agent's configuration as its tags read it (written from its callers): the application id.
 */
public final class AlertCategory {
    /** The monitored application's id; tags copy it when they are made. */
    public static volatile String applicationId;

    private AlertCategory() {
    }
}
