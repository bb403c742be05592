/*
 * On each scroll change in the view tree, walks the host's map from views to ScrollState. For each
 * view it adds the movement since its last recorded position to the running totals. It enqueues a
 * task on the executor only for views that actually moved since the previous pass.
 */
package app.listeners;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

import app.wrapper.AdapterWrapper;
import executors.CallbackExecutor;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ScrollPositionTracker implements ViewTreeObserver.OnScrollChangedListener {
    public final AdapterWrapper host;
    public final CallbackExecutor scrollStates;

    public ScrollPositionTracker(AdapterWrapper adapterWrapper) {
        this.host = adapterWrapper;
        this.scrollStates = new CallbackExecutor(8, (byte) 0);
    }

    @Override
    public final void onScrollChanged() {
        // host.delegate must really be a WeakHashMap or this cast throws. Views that have been
        // garbage-collected drop out of the map, so they are never visited.
        for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) this.host.delegate).entrySet()) {
            View view = (View) entry.getKey();
            ScrollState scrollState = (ScrollState) entry.getValue();
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            // Views mapped to null have no state to update and are skipped.
            if (scrollState != null) {
                Point point = scrollState.lastPosition;
                if (!(scrollX == point.x && scrollY == point.y)) {
                    // For example, with a last position of (0, 100), a current position of (0,
                    // 160) and a running scrollY of 40, scrollY becomes 100 and the stored point
                    // becomes (0, 160).
                    scrollState.scrollX = (scrollX - point.x) + scrollState.scrollX;
                    scrollState.scrollY = (scrollY - point.y) + scrollState.scrollY;
                    point.x = scrollX;
                    point.y = scrollY;
                    // The task is queued after the state is updated, so it carries the new totals.
                    this.scrollStates.enqueue(new com.dynatrace.agent.common.connectivity.a_2(scrollState, 7, view));
                }
            }
        }
    }
}
