/*
 * Adapts one Animator listener to two uses chosen by type, casting target on every handled
 * callback: type 0 expects a TaskRunner, any other type a VisualizerView, so a mismatched target
 * fails with ClassCastException only when the first handled callback fires. onAnimationRepeat does
 * nothing for any type.
 */
package animation

import android.animation.Animator
import app.dispatch.TaskRunner
import com.lanlazo.misnap.workflow.view.VisualizerView

/**
 * Type 0 only runs the TaskRunner when the animation ends. Other types set VisualizerView.pendingUpdate to
 * true on start and to false on end or cancel.
 */
class ViewAnimationListener(val type: Int, val target: Any?) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * For types other than 0, a cancel clears pendingUpdate just as an end does, so the flag does
     * not stay true after an animation stops early.
     */
    override fun onAnimationCancel(animation: Animator) {
        when(type) {
            0 -> {}
            else -> onAnimationSucceeded(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when(type) {
            0 -> onFirstCheckpointReached(animation)
            else -> event(animation)
        }

    }

    override fun onAnimationStart(animation: Animator) {
        when(type) {
            0 -> {}
            else -> onFail(animation)
        }

    }

    private fun event(animation: Animator) {
        animation.run {
            (target as VisualizerView).pendingUpdate = false
        }
    }

    private fun handleVideoChunk(animation: Animator) {
    }

        private fun onFirstCheckpointReached(animation: Animator) {
            (target as TaskRunner).run()
        }

    private fun onSecondCheckpointReached(animation: Animator) {
    }
        private fun onFail(animation: Animator) {
            (target as VisualizerView).pendingUpdate = true
        }

    private fun onAnimationSucceeded(animation: Animator) {
        animation.run {
            (target as VisualizerView).pendingUpdate = false
        }
    }
}
