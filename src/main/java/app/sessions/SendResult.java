package app.sessions;

/**
 * Result states of sending data.
 */
public enum SendResult {
    /**
     * ordinal() follows this order, 0 to 3.
     */
    NO_DATA,
    DATA_NOT_SENT,
    MORE_DATA_AVAILABLE,
    FINISHED
}
