/*
 * Key whose equality uses kind and key but not label, while compare treats any two objects as
 * equal, so a stable sort with it keeps the input order.
 */
package app.p2p.ui2;

import java.io.Serializable;
import java.util.Comparator;

public final class SortKey implements Comparator {
    public final String label;
    public final Serializable key;
    public final int kind;
    public SortKey(int kind, Serializable key, String label) {
        this.kind = kind;
        this.key = key;
        this.label = label;
    }

    // All keys are treated as equal in ordering.
    @Override
    public int compare(Object first, Object second) {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs a String key on this side and the same kind; hashCode uses key alone, so
        // key must not be null.
        if (!(other instanceof SortKey)) {
            return false;
        }
        SortKey oth = (SortKey) other;
        if (!(this.key instanceof String)) {
            return false;
        }
        if (this.kind != oth.kind) {
            return false;
        }
        return key.equals(oth.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
