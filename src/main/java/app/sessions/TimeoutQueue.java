package app.sessions;

import java.util.ArrayList;
import util.AgentUtils;

/**
 * A queue of timeout values stored as remaining time segments.
 */
public final class TimeoutQueue {

    private static final boolean DEBUG = AgentFlags.debugEnabled;

    /**
     * The most recently set base timeout
     */
    public long baseTimeout = 0;

    /**
     * The time remaining until the segment at the front of the list times out
     */
    public long currentTimeout = 0;

    /**
     * Internal queue of segment and timeouts
     */
    public ArrayList entries;

    /**
     * Add a segment at the back of the timeout queue.
     * @param segment the segment to add
     */
    public final void addSegment(Segment segment) {
        if (segment == null)
            return;

        if (DEBUG)
            AgentUtils.logDebug(String.format("Add segment %s (id=%d pid=%d) currTimeout=%s",
                    segment.actionName + segment.hashCode(), segment.actionId, segment.parentActionId, currentTimeout));

        // Every state change locks on entries. The list is never created here, so it must be set
        // before any call.
        synchronized (entries) {
            // Entries hold deltas. The head counts from the moment currentTimeout reaches zero,
            // and each later entry counts from the one before it. A new segment should expire
            // baseTimeout from now. Example: base 10, current 3, deltas [4,5] (expiring at 7 and
            // 12) gives candidate 7.
            long candidateTimeout = baseTimeout - currentTimeout;
            int i;
            for (i = 0; i < entries.size(); i++) {
                // The later entry gives up the new entry's delta, so its own expiry is unchanged.
                // In the example: 7-4=3, then 5 becomes 2, giving [4,3,2].
                if (((TimeoutEntry)entries.get(i)).remainingTimeout >= candidateTimeout) {
                    ((TimeoutEntry)entries.get(i)).remainingTimeout -= candidateTimeout;
                    break;
                }
                candidateTimeout -= ((TimeoutEntry)entries.get(i)).remainingTimeout;
            }

            // If no entry expires later, i equals size and the entry is appended with the leftover
            // delta.
            entries.add(i, new TimeoutEntry(segment, candidateTimeout));
        }
    }

    /**
     * Resets the current timeout if and only if there are no other entries in the queue.
     */
    public final void resetTimeoutIfEmpty() {
        synchronized (entries) {
            if (entries.size() > 0) {
                return;
            }

            // Reset currentTimeout to the baseTimeout if it is zero
            if (currentTimeout == 0) {
                currentTimeout = baseTimeout;
            }
        }
    }

    /**
     * Update the base timeout, the previous head element's timeout is adjusted accordingly.
     * @param timeout the new base timeout
     */
    public final void setBaseTimeout(long timeout) {
        synchronized (entries) {
            if (timeout == baseTimeout)
                return;

            baseTimeout = timeout;
            // Only a countdown above the new base is cut. Example: current 8, new base 5 gives
            // head +3 and current 5, so the head still expires at the same time.
            if (currentTimeout <= baseTimeout)
                return;

            if (entries.size() > 0) {
                TimeoutEntry headEntry = (TimeoutEntry)entries.get(0);
                headEntry.remainingTimeout += currentTimeout - baseTimeout;
            }
            currentTimeout = baseTimeout;
        }
    }

    /**
     * Clear the entry list and reset the current timeout
     */
    public final void clear() {
        synchronized (entries) {
            entries.clear();
            currentTimeout = 0;
        }
    }

    /**
     * Remove the input segment from the timeout queue
     * @param segment to be removed
     */
    public final void removeSegment(Segment segment) {
        if (segment == null)
            return;

        // Only the first entry with a matching id is removed.
        String segmentId = segment.actionName + segment.hashCode();
        synchronized (entries) {
            for (int i = 0; i < entries.size(); i++) {
                if (((TimeoutEntry)entries.get(i)).segmentId.equals(segmentId)) {
                    // The removed delta moves to the next entry so later expiries do not shift.
                    if (i+1 < entries.size()) {
                        TimeoutEntry nextEntry = (TimeoutEntry)entries.get(i+1);
                        nextEntry.remainingTimeout = nextEntry.remainingTimeout + ((TimeoutEntry)entries.get(i)).remainingTimeout;
                    } else if (currentTimeout == 0) {
                        currentTimeout = ((TimeoutEntry)entries.get(i)).remainingTimeout;
                    }
                    entries.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Helper method to convert this queue into a printable string.
     */
    @Override
    public final String toString() {
        // Countdown first, then each delta, all ';'-terminated. The example above gives
        // "3;4;3;2;".
        String ret = currentTimeout + ";";
        int i = 0;
        for (; i < entries.size(); i++) {
            ret += "" + ((TimeoutEntry)entries.get(i)).remainingTimeout + ";";
        }
        return ret;
    }

}
