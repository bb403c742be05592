package app.sessions;

import java.util.Collection;
import java.util.Vector;
import threading.IndexedThreadLocal;

/**
 * Thread-local registry of segments per thread.
 */
public abstract class SegmentRegistry {

    private static final boolean DEBUG = AgentFlags.debugEnabled;

    /**
     * Per-thread vector of segments currently associated with the thread.
     */
    public static final IndexedThreadLocal threadSegments = new IndexedThreadLocal(6);

    /**
     * Removes the finished segments from the vector of the current thread.
     */
    public static final synchronized void clearFinishedSegments() {
        // Walks a copy, so removing from the live vector does not shift the indexes still to be
        // visited.
        Vector<Segment> snapshot = new Vector<Segment>((Collection<Segment>) threadSegments.get());
        for (int i = 0; i < snapshot.size(); i++) {
            Segment segment;
            try {
                segment = (Segment) snapshot.get(i);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                // Ends the walk early instead of throwing if an index is out of range.
                break;
            }
            // Null entries and unfinished segments stay in the thread's vector.
            if (segment != null && segment.finished) {
                ((Vector) threadSegments.get()).remove(segment);
            }
        }
        snapshot.clear();
    }
}
