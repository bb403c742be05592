package app.common

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat

/**
 * Written from its callers, the compound-button and radio-group trackers.
 */
object StepResult {
    /**
     * The animated vector drawable [button] shows for its checked state (its button drawable, or the state a
     * state-list drawable currently shows), or null when it shows none or [view] is not attached: an unattached view
     * runs no animation to wait for.
     */
    @JvmStatic
    fun animatedDrawableOf(view: View, button: CompoundButton): AnimatedVectorDrawable? {
        if (!view.isAttachedToWindow) return null
        val drawable = CompoundButtonCompat.getButtonDrawable(button) ?: return null
        return (drawable as? AnimatedVectorDrawable) ?: (drawable.current as? AnimatedVectorDrawable)
    }
}
