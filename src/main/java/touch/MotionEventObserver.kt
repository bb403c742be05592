package touch

import android.view.MotionEvent

/**
 * Receives the motion events the agent observes (written from its implementer, app.norlavo.MotionEventListener).
 */
interface MotionEventObserver {
    fun onMotionEvent(motionEvent: MotionEvent)
}
