package heartbeat;

/**
 * The heartbeat a HeartbeatMonitor compares with its timeout: the last beat and when it came.
 */
public class HeartbeatState {
    /** One beat, at timestamp (ms since the epoch). */
    public static class Beat {
        public long timestamp;

        public Beat(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public Beat lastBeat = new Beat(System.currentTimeMillis());

    public void beat(long timestamp) {
        lastBeat = new Beat(timestamp);
    }
}
