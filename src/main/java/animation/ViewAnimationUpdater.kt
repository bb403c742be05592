package animation

import android.animation.ValueAnimator
import android.view.View
import app.sync.ActionHolder
/* Not compiled (README, kinds heading): Material's textfield.i_2 and widgets.ViewWrapper, in neither the tree nor a served package.
import com.google.android.material.textfield.i_2
*/
import com.lanlazo.misnap.workflow.view.VisualizerView
/*
import widgets.ViewWrapper
*/

/**
 * type picks the handler and what target must be: 0 a FadingView, 1 an i_2, 2 a VisualizerView,
 * anything else an ActionHolder. Any other target throws ClassCastException.
 */
class ViewAnimationUpdater(val type: Int, val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always uses type 3, so every update goes to collect.
     */
    constructor(value: ActionHolder, view: View) : this(type = 3, target = value)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            2 -> process(animation)
            /* Not compiled (README, kinds heading): kinds 0, 1 and the rest, on animation.FadingView, Material's textfield.i_2 and widgets.ViewWrapper, in neither the tree nor a served package.
            0 -> ignoreEventSix(animation)
            1 -> ignoreEventFive(animation)
            else -> collect(animation)
            */
        }
    }

    // Copies the animated radius and alpha into the visualizer and redraws it
    private fun process(animation: ValueAnimator) {
        (target as VisualizerView).run {
            // The names must match the property value holders the animator was built with.
            // Otherwise getAnimatedValue returns null and the cast throws.
            drawRadius = animation.getAnimatedValue("Radius") as Float
            paintAlpha = animation.getAnimatedValue("Alpha") as Int
            invalidate()
        }
    }

    /* Not compiled (README, kinds heading): kinds 0, 1 and the rest (animation.FadingView, Material's textfield.i_2, widgets.ViewWrapper).
    /**
     * The animated value is not read; each frame only invalidates the parent of the wrapped view.
     */
    private fun collect(animation: ValueAnimator) {
        (target as ActionHolder).run {
            (value as ViewWrapper).view.run {
                parent.run {
                    (this as View).invalidate()
                }
            }
        }
    }

    private fun ignoreEventFive(animation: ValueAnimator) {
        (target as i_2).run {
            d.alpha = animation.animatedValue as Float
        }
    }

    private fun ignoreEventSix(animation: ValueAnimator) {
        (target as FadingView).run { alpha = (animation.animatedValue as Float) }
    }
    */
}
