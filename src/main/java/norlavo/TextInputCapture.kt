/*
 * Reports the end of a text input when the captured image arrives. Metadata comes from the
 * overlay's current view, and the mask flag is computed at that moment. If the overlay has no
 * view, nothing is reported.
 */
package norlavo

import android.graphics.Bitmap
import app.events2.InputEndEvent
import app.input.MaskedOverlay
import com.dynatrace.android.norlavo.core.observer.c_2
import com.tealium.library.t_2
import masking.StateProvider
import java.util.Date

/**
 * Callback that receives a captured screenshot and reports the end of a text input,
 * including how long the input took since [startedAt].
 */
class TextInputCapture(
    val overlay: MaskedOverlay,
    val inputModificationId: String,
    val inputName: String?,
    val inputId: String?,
    val startedAt: Date,
    val value: String,
    val state: TextMaskingState,
) : (Any?) -> Unit {
    override fun invoke(image: Any?) {
        val bitmap = image as Bitmap?
        val view = overlay.n()
        val viewMetadata = if (view != null) t_2.n(view) else null
        if (viewMetadata != null) {
            val date = Date()
            // Input without a name is reported under the fallback "Unknown".
            val name = inputName ?: "Unknown"
            // Both times are epoch milliseconds. For example, startedAt 1000 and now 3500 give a
            // duration of 2500.
            val duration = date.time - startedAt.time
            val currentView = overlay.n()!!
            val isMasked = (state.maskChecker as StateProvider).shouldMask(currentView)
            // This cast needs a TextMaskingState built with the observer constructor.
            val observer = state.lock as c_2
            val metadata = c_2.a(viewMetadata, isMasked)
            observer.d(
                InputEndEvent(
                    inputId,
                    value,
                    duration,
                    name,
                    inputModificationId,
                    null,
                    date,
                    null,
                    0L,
                    metadata,
                    416,
                ),
                bitmap,
            )
        }
    }
}
