package timing;

/**
 * A wall-clock reading taken together with the elapsed realtime (written from its caller, {@code ClockSource}):
 * adding the elapsed realtime to {@link #offsetMillis} gives the wall-clock time.
 */
public final class TimeOrigin {
    public final long offsetMillis;

    public TimeOrigin(long wallMillis, long elapsedMillis, long elapsedNanos) {
        this.offsetMillis = wallMillis - elapsedMillis;
    }
}
