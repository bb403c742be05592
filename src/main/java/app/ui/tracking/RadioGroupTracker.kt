/*
 * Logs and dispatches radio group selection changes after the selected button's visual feedback,
 * then forwards each event to an optional wrapped listener. onCheckedChanged finds the newly
 * checked RadioButton. If that button has an animated drawable, it registers a callback. Otherwise
 * it posts trackGroupChange 150 ms later.
 */
package app.ui.tracking

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.animation.AnimationCallbackWrapper
import app.common.StepResult
import app.logging2.Logger
import app.state.SharedClient
import screenshot.usecase.CheckedChangeHandlers

class RadioGroupTracker(
    val handlers: CheckedChangeHandlers,
    val listener: RadioGroup.OnCheckedChangeListener?,
) : RadioGroup.OnCheckedChangeListener {

    fun trackGroupChange(group: RadioGroup, checkedId: Int) {
        val groupId = group.id
        // RadioGroup reports View.NO_ID (-1) when its selection is cleared, and that case is
        // logged as a reset.
        val reset = checkedId == View.NO_ID
        val txt = if (reset)
            "RadioGroup with id: $groupId has state reset"
        else
            "RadioGroup with id: $groupId has a RadioButton with id: $checkedId selected"
        if (Logger.instance != null) {
            // Strip characters the log output does not accept
            val sanitized = Regex("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]").replace(txt, "")
            if (txt != sanitized && Logger.instance != null) {
                Logger.error("Log msg was sanitized as it contains invalid characters")
            }
            Logger.error( "\uD83D\uDE9C Track -> " + sanitized )
        }
        val phase = handlers.stateProvider.shouldMask(group)
        // For example, checkedId 7 is dispatched with true, and -1 is dispatched with false.
        handlers.dispatcher.invoke(group, !reset, phase)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // NO_ID skips the lookup. A missing id gives null, but a view of another type fails the
        // cast.
        val rb : RadioButton? = if (checkedId == View.NO_ID) null
            else group.findViewById(checkedId) as RadioButton?

        val avd: AnimatedVectorDrawable? = if (rb != null) StepResult.animatedDrawableOf(rb, rb) else null
        if (avd != null) {
            // rb is non-null here because avd is only looked up when rb exists.
            val uiCb = SharedClient(rb!!, this,group, checkedId)
            avd.registerAnimationCallback(AnimationCallbackWrapper(1, uiCb))
        } else {
            (rb ?: group).postOnAnimationDelayed({
                trackGroupChange(group, checkedId)
            }, 150L)
        }

        listener?.onCheckedChanged(group, checkedId)
    }
}
