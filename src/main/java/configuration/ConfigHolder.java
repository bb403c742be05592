package configuration;

/**
 * Holds the current value of one setting (for a HeartbeatMonitor, its settings.TimeoutSettings).
 */
public class ConfigHolder {
    public volatile Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
