/*
 * Logs and dispatches each checked change of a compound button after its visual feedback, then
 * forwards the event to an optional wrapped listener. onCheckedChanged either registers an
 * animation callback on the button's animated drawable or posts trackChange with a delay chosen by
 * widget type. trackChange logs a sanitized message when a logger exists and passes the button,
 * its state and the masking result to the dispatcher.
 */
package app.ui.tracking

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ToggleButton
import app.adapter.CheckedFeedbackRunnable
import app.animation.AnimationCallbackWrapper
import app.common.StepResult
import app.logging2.Logger
import screenshot.usecase.CheckedChangeHandlers

class CompoundButtonTracker(
    val handlers: CheckedChangeHandlers,
    val listener: CompoundButton.OnCheckedChangeListener?,
) : CompoundButton.OnCheckedChangeListener {

    fun trackChange(button: CompoundButton, checked: Boolean) {
        val buttonId = button.id
        val state = if (checked) "checked" else "unchecked"
        val txt = "CompoundButton $buttonId $state"
        // When no logger instance exists, logging is skipped, but the dispatch below still runs.
        if (Logger.instance != null) {
            // Strip characters the log output does not accept
            val sanitized = Regex("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]").replace(txt, "")
            // For example, id -1 gives "CompoundButton -1 unchecked", which uses only allowed
            // characters, so no warning is logged.
            if (txt != sanitized && Logger.instance != null) {
                Logger.error("Log msg was sanitized as it contains invalid characters")
            }
            Logger.error( "\uD83D\uDE9C Track -> " + sanitized )
        }
        // The masking result is computed for each event and passed as the dispatcher's third
        // argument.
        val phase = handlers.stateProvider.shouldMask(button)
        handlers.dispatcher.invoke(button, checked, phase)
    }

    fun postCheckFeedback(button: CompoundButton, checked: Boolean){
        // A CheckBox waits 150 ms and a ToggleButton waits for the next animation frame.
        // RadioButton, Switch and any other subclass wait 250 ms.
        when(button) {
            is CheckBox -> {
                button.postOnAnimationDelayed(
                    { trackChange(button, checked) },
                    150
                )
            }
            is ToggleButton -> {
                button.postOnAnimation(
                    { trackChange(button, checked) }
                )
            }
            else -> {
                button.postOnAnimationDelayed(
                    { trackChange(button, checked) },
                    250L
                )
            }
        }
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {

        // When an animated drawable is found, tracking moves into the registered callback and no
        // delayed post is made.
        val avd: AnimatedVectorDrawable? = StepResult.animatedDrawableOf(button, button)
        if (avd != null) {
            val uiCb = CheckedFeedbackRunnable(this, button, checked)
            avd.registerAnimationCallback(AnimationCallbackWrapper(1, uiCb))
        } else {
            postCheckFeedback(button, checked)
        }

        // The wrapped listener is called right away, so it sees the change before the deferred
        // tracking runs.
        listener?.onCheckedChanged(button, checked)
    }
}
