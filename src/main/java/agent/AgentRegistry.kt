package agent

import android.view.MotionEvent

/**
 * The agent's shared listeners (written from its caller, app.norlavo.MotionEventListener): the [touchListener] every
 * observed touch goes to.
 */
object AgentRegistry {
    lateinit var touchListener: TouchListener

    fun interface TouchListener {
        fun onTouchEvent(motionEvent: MotionEvent)
    }
}
