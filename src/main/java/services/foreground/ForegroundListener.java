package services.foreground;

/**
 * Told when the app moves to or from the foreground (written from its implementer, {@code SessionFlagCleaner}).
 */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
