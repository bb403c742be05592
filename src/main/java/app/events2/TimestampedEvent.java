package app.events2;

import java.util.Date;

/**
 * Common interface of timestamped events.
 */
public interface TimestampedEvent {
    /**
     * Implemented by event types so callers can read the time without knowing the subtype.
     */
    Date getDate();
}
