package threading;

import java.util.Vector;

/**
 * A per-thread value (written from its caller, {@code SegmentRegistry}): each thread starts with an empty vector.
 */
public final class IndexedThreadLocal extends ThreadLocal {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Vector();
    }
}
