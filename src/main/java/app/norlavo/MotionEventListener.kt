/*
 * Passes each observed motion event unchanged to the touch listener held by AgentRegistry.
 */
package app.norlavo

import agent.AgentRegistry
import android.view.MotionEvent
import touch.MotionEventObserver

class MotionEventListener : MotionEventObserver {

    override fun onMotionEvent(motionEvent: MotionEvent) {
        AgentRegistry.touchListener.onTouchEvent(motionEvent)
    }
}
