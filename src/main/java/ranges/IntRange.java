/*
 * Closed int range whose contains, equality, hash and text use only first and last and ignore
 * step. The range is empty when first is greater than last.
 */
package ranges;

public final class IntRange extends IntProgression {
    /**
     * 1 > 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, matching equals, which treats all empty ranges as
            // equal.
            return -1;
        }
        // For 2..5 this gives 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // An empty range still prints its bounds, such as "1..0".
        return this.first + ".." + this.last;
    }
}
