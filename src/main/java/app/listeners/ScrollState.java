/*
 * Mutable scroll record for one view: the last position seen, the scroll distance added up since
 * tracking began, and the dispatcher paired with it.
 */
package app.listeners;

import android.graphics.Point;

public final class ScrollState {
    public final ViewEventDispatcher listener;
    public final Point lastPosition;
    public int scrollX;
    public int scrollY;

    public ScrollState(Point point, ViewEventDispatcher viewEventDispatcher) {
        // The point is kept by reference; ScrollPositionTracker updates it in place on every
        // movement.
        this.lastPosition = point;
        this.listener = viewEventDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollState)) {
            return false;
        }
        ScrollState scrollState = (ScrollState) obj;
        // Only lastPosition and listener take part in equality and hashing; the totals do not.
        // Because the point changes in place, the hash code changes as the view scrolls.
        if (!this.lastPosition.equals(scrollState.lastPosition)) {
            return false;
        }
        return this.listener.equals(scrollState.listener);
    }

    @Override
    public final int hashCode() {
        return (this.lastPosition.hashCode() * 31) + this.listener.hashCode();
    }

    @Override
    public final String toString() {
        return "ScrollState(lastPosition=" + this.lastPosition + ", listener=" + this.listener + ")";
    }
}
