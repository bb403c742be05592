package app.alerts;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public abstract class AlertSettingsUtils {
    public static boolean isAlertsPermitted() {
        return false;
    }
}
