package app.sessions;

/**
 * An entry in a timeout queue.
 */
public final class TimeoutEntry {

    /**
     * The id of the encapsulated segment
     */
    public final String segmentId;

    /**
     * A timeout for a segment encoded as the remaining time segments.
     */
    public long remainingTimeout = 0;

    /**
     * Constructor
     * @param segment a segment
     * @param timeout remaining timeout
     */
    public TimeoutEntry(Segment segment, long timeout) {
        // TimeoutQueue.removeSegment rebuilds this same name-plus-hash string to find the entry.
        segmentId = segment.actionName + segment.hashCode();
        this.remainingTimeout = timeout;
    }
}
