/*
 * Yields ints from first toward last by step and ends after returning last. The hasNext flag and
 * next hold the state between calls.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasNext;
    public final int step;
    public final int last;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // With step 2, (1, 5) yields 1, 3, 5; with a step of 0 or less, first < last is empty.
        // last must be reachable, because iteration ends only on equality.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        // When empty, next is set to last, so the first nextInt takes the last branch and throws.
        this.next = !hasElements ? last : first;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
