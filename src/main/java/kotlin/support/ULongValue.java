/*
 * Wraps a long as an unsigned 64-bit value. Equality and hashing use the raw bits, ordering treats
 * them as unsigned, and text comes from CurrencyFormatter.toUnsignedString.
 */
package kotlin.support;

import formatting.CurrencyFormatter;

public final class ULongValue implements Comparable {

    public static final ULongCompanion Companion = new ULongCompanion();
    public final long raw;

    public ULongValue(long raw) {
        this.raw = raw;
    }

    // Flipping the sign bit makes a signed comparison order the values as unsigned.
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long other = ((ULongValue) obj).raw;
        // Compare raw -1 with 1: -1 ^ MIN_VALUE is Long.MAX_VALUE and 1 ^ MIN_VALUE is MIN_VALUE +
        // 1, so -1 sorts above 1, as 2^64 − 1 should. A non-ULongValue argument throws
        // ClassCastException.
        return Long.compare(this.raw ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ULongValue) && this.raw == ((ULongValue) obj).raw;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.raw);
    }

    @Override
    public final String toString() {
        return CurrencyFormatter.toUnsignedString(10, this.raw);
    }
}
