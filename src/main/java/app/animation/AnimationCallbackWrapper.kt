package app.animation

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import app.ui.tracking.TrackingDispatcher

/**
 * An animated drawable's callback that runs [dispatcher] when the animation ends (written from its callers, the
 * compound-button and radio-group trackers, which build kind 1). It then unregisters itself, so each change is
 * tracked once.
 */
class AnimationCallbackWrapper(
    val kind: Int,
    val dispatcher: TrackingDispatcher,
) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        (drawable as? AnimatedVectorDrawable)?.unregisterAnimationCallback(this)
        dispatcher.dispatch()
    }
}
