/*
 * Watches a RecyclerView's touches without consuming them and reports to a callback when a finger
 * drags toward an edge the list cannot scroll past. Each move adds its step on an axis only while
 * the view cannot scroll that way, and any step the view could follow resets that axis to zero.
 * Once either axis passes 1% of the view's size, the callback gets true. It gets false when that
 * stops holding or the gesture ends, and it is called only when this value changes.
 */
package app.scroll

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener as TouchInterceptor

internal class ScrollTouchListener constructor(

        private val view: RecyclerView,

        private val listener: (isScrolling: Boolean) -> Unit

) : TouchInterceptor {

    /**
     * Raw screen position of the previous event, so each move measures only its own step.
     */
    private var startX = 0f

    private var startY = 0f

    /**
     * Stays false until a DOWN event, or a first MOVE, sets the baseline.
     */
    private var tracking = false

    private var accumulatedY = 0f

    private var accumulatedX = 0f

    /**
     * Last value sent to the listener, used to suppress repeated calls with the same value.
     */
    private var reported = false



    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        when (e.actionMasked) {

            MotionEvent.ACTION_DOWN -> {

                startX = e.rawX

                startY = e.rawY

                tracking = true

                accumulatedX = 0f

                accumulatedY = 0f

            }



            MotionEvent.ACTION_MOVE -> {

                if (!tracking) {

                    startX = e.rawX

                    startY = e.rawY

                    tracking = true

                    accumulatedX = 0f

                    accumulatedY = 0f

                    // A MOVE with no baseline only records its position and measures nothing.
                    return false

                }

                val deltaX = e.rawX - startX

                val deltaY = e.rawY - startY



                // canScrollVertically(-1) is false at the top, so a downward drag there adds to
                // the total. Upward drags at the bottom add their magnitude.
                if (deltaY > 0f && !view.canScrollVertically(-1)) {

                    accumulatedY += deltaY

                } else if (deltaY < 0f && !view.canScrollVertically(1)) {

                    accumulatedY += kotlin.math.abs(deltaY)

                } else {

                    accumulatedY = 0f

                }



                if (deltaX > 0f && !view.canScrollHorizontally(-1)) {

                    accumulatedX += deltaX

                } else if (deltaX < 0f && !view.canScrollHorizontally(1)) {

                    accumulatedX += kotlin.math.abs(deltaX)

                } else {

                    accumulatedX = 0f

                }



                // Coercing to at least 1 avoids division by zero before layout. With a height of
                // 800, more than 8 pulled pixels trigger a report.
                val safeHeight = view.height.coerceAtLeast(1)

                val safeWidth = view.width.coerceAtLeast(1)

                val dyRatio = accumulatedY / safeHeight

                val dxRatio = accumulatedX / safeWidth



                // Pulling past an edge by more than 1% of the view size counts as scrolling
                val shouldReport = dyRatio > 0.01f || dxRatio > 0.01f

                if (shouldReport != reported) {

                    reported = shouldReport

                    listener.invoke(reported)

                }



                // Moving the baseline to the current position makes the next delta incremental.
                startX = e.rawX

                startY = e.rawY

            }

            // A true sent during the gesture is always followed here by a false. The next gesture
            // starts from a fresh baseline.
            MotionEvent.ACTION_UP,

            MotionEvent.ACTION_CANCEL -> {

                tracking = false

                if (reported) {

                    reported = false

                    listener.invoke(false)

                }

                accumulatedX = 0f

                accumulatedY = 0f

            }

        }

        // The listener never intercepts, so the RecyclerView and its children handle touches as
        // usual.
        return false

    }



    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        // no-op

    }



    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {

        // no-op

    }

}
