/*
 * Adds up scroll offsets from a NestedScrollView and queues a ScrollDispatch on an executor for
 * each event. It then passes the same event on to an optional listener.
 */
package scroll

import androidx.core.widget.NestedScrollView
import app.bridge.MultiAdapter
import executor.CallbackExecutor

class ScrollTracker(private val tracker: MultiAdapter, private val delegate: NestedScrollView.OnScrollChangeListener?): NestedScrollView.OnScrollChangeListener {
    var x = 0
    var y = 0

    private val dispatcher = CallbackExecutor(8)

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Adds each delta, so 0→40 then 40→30 leaves x at 30.
        x += (scrollX - oldScrollX)
        y += (scrollY - oldScrollY)

        dispatcher.execute(ScrollDispatch(tracker, v,  this))

        // Runs after queuing, with the unchanged arguments; a null delegate is skipped.
        delegate?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
