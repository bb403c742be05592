package app.listeners

import android.view.View
import app.events2.InputStartEvent
import com.dynatrace.android.norlavo.core.observer.c_2
import com.tealium.library.t_2
import core.AppContext
import java.lang.ref.WeakReference
import java.util.Date
import java.util.UUID

/**
 * Records the start of a text input when an input field gains focus.
 */
internal class InputTracker(
    private val owner: AppContext
) : Function<Unit> {
    fun recordEvent(
        input: View,
        identifier: String?,
        name: String,
        content: String,
        isMasked: Boolean,
        hasTextEdited: Boolean
    ) {
        // Without a capture config, nothing is recorded and the flags keep their old values.
        val maskState = owner.configCache.inputCapture() ?: return
        val weakView = WeakReference(input)
        WeakReference<View>(null)
        // These flags decide later whether text changes are tracked and whether end tasks run at
        // once or deferred.
        maskState.masked = isMasked
        maskState.updating = hasTextEdited
        weakView.get()?.let { view ->
            val element = t_2.n(view)
            val time = Date()
            val uuid = UUID.randomUUID().toString()
            val state = maskState.state.shouldMask(view)
            val observer = maskState.cameraControl
            val viewInfo = c_2.a(element, state)
            observer.d(
                InputStartEvent(
                    widgetName = identifier,
                    value = content,
                    widgetType = name,
                    uuid = uuid,
                    time = time,
                    element = viewInfo
                ),
                null
            )
            // Id and time are stored together so the focus-loss handler can pair its end task with
            // this start.
            maskState.options = uuid
            maskState.pendingOptions = time
        }
    }

}
