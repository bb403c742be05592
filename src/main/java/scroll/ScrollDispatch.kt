package scroll

import android.view.View
import androidx.core.widget.NestedScrollView
import app.bridge.MultiAdapter

/** Hands one scroll of the view, with the tracker's summed offsets, to the listener the adapter holds (a view, x, y function). */
internal class ScrollDispatch(
    private val listenerHolder: MultiAdapter,
    private val view: NestedScrollView,
    private val tracker: ScrollTracker,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (listenerHolder.target as Function3<View, Int, Int, Unit>).invoke(view, tracker.x, tracker.y)
    }
}
