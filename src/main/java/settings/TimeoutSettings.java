package settings;

/**
 * How long a session may go without a heartbeat before it expires.
 */
public class TimeoutSettings {
    public final long timeoutMillis;

    public TimeoutSettings(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
