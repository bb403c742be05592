/*
 * A Lazy whose value is supplied at construction, so it is always initialized and getValue simply
 * returns it.
 */
package kotlin.support;

import java.io.Serializable;

import kotlin.Lazy;

public final class ResultBox implements Lazy, Serializable {
    private final Object value;

    public ResultBox(Object obj) {
        this.value = obj;
    }

    @Override // kotlin.support.Lazy
    public final Object getValue() {
        return this.value;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        // String.valueOf prints "null" for a null value instead of throwing.
        return String.valueOf(this.value);
    }
}
