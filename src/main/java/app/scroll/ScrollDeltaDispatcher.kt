/*
 * Adds up the scroll distance a RecyclerView reports and, once scrolling returns to idle, hands
 * the totals to the NestedScrollListener held in callbacks.first. The sums then restart from zero.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView
import app.holder.TaggedHolder
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as ScrollCallbackBase
import jalnelix.NestedScrollListener

internal class ScrollDeltaDispatcher constructor(
        private val callbacks: TaggedHolder,
) : ScrollCallbackBase() {



    /**
     * Running sums since the last flush, in pixels, with signs preserved.
     */
    private var accumulatedDx = 0

    private var accumulatedDy = 0

    private var scrolling = false

    /**
     * Holds the last view seen by either callback. Flush does nothing while this is null.
     */
    private var recyclerView: RecyclerView? = null

    private var scrollState: Int =
            RecyclerView.SCROLL_STATE_IDLE

    private var flushPending = false



    // Reports the accumulated scroll distance and resets it
    private fun flush() {

        recyclerView?.let {

            // callbacks.first must be a NestedScrollListener, and any other value throws here.
            @Suppress("UNCHECKED_CAST")

            val listener = callbacks.first as NestedScrollListener

            listener.invoke(it, accumulatedDx, accumulatedDy)

            accumulatedDx = 0

            accumulatedDy = 0

            flushPending = false

            scrolling = false

        }

    }



    /**
     * This only accumulates and reports nothing. For example, dy steps of 10, 15 and -5 leave
     * accumulatedDy at 20 until the next idle.
     */
    override fun onScrolled(

        recyclerView: RecyclerView,

        dx: Int,

        dy: Int

    ) {

        this.recyclerView = recyclerView

        accumulatedDx += dx

        accumulatedDy += dy

    }



    override fun onScrollStateChanged(

        recyclerView: RecyclerView,

        newState: Int

    ) {

        this.recyclerView = recyclerView

        // This is true only on the change into idle. DRAGGING to SETTLING to IDLE triggers once,
        // while IDLE to IDLE does not.
        val enteredIdle =

            scrollState != newState

                    && newState == RecyclerView.SCROLL_STATE_IDLE

        if (enteredIdle) {

            if (!scrolling) {

                flush()

            } else {

                flushPending = true

            }

        }

        // The state is stored after the check, so the comparison above sees the previous state.
        scrollState = newState

    }

}
