package norlavo

import android.view.View
import app.events2.ScrollEvent
import app.imagecache.AdSpaceLoader
import app.input.CompoundButtonMetadata
import app.input.MaskedOverlay
import app.input.ScrollMetadata
import app.input.ToggleState
import app.logging2.Logger
import com.dynatrace.android.norlavo.core.observer.c_2
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.tealium.library.t_2
import masking.StateProvider
import java.util.Date

/**
 * Tracks compound button state changes and scroll position changes of views.
 *
 * @property screenObserver The observer that receives the tracked events.
 * @property viewProvider The [AdSpaceLoader] used to capture the views.
 * @property maskChecker The [StateProvider] used to determine if a view should be masked or not.
 */
class MaskedViewTracker private constructor(
    val screenObserver: c_2,
    val viewProvider: AdSpaceLoader,
    val maskChecker: StateProvider,
) {
    constructor(
        screenObserver: c_2,
        viewProvider: AdSpaceLoader,
        maskChecker: StateProvider,
        skipChecks: Boolean,
        marker: Char,
    ) : this(screenObserver, viewProvider, maskChecker)

    /**
     * [variant] only selects which kind of observer is expected; it does not change the behaviour.
     */
    constructor(
        observer: c_2,
        viewProvider: AdSpaceLoader,
        maskChecker: StateProvider,
        variant: Int,
    ) : this(observer, viewProvider, maskChecker)

    /**
     * Tracks the toggle state of a compound button. Masked views are reported without a screenshot
     * and with an undefined toggle state.
     */
    fun trackCompoundButtonState(isChecked: Boolean, overlay: MaskedOverlay) {
        // When the overlay yields no view, the method returns without logging, capturing or
        // reporting anything.
        overlay.n()?.let { view ->
            val viewMetadata = t_2.n(view)
            val isMasked = maskChecker.shouldMask(view)
            val msg =
                "trackCompoundButtonStateChanged with value: $isChecked and the view is: ${if (isMasked) "masked" else "not masked"}"
            // Sanitizing and logging run only while a logger delegate is set; the event below is
            // reported either way.
            if (Logger.delegate != null) {
                // Characters outside of this set are stripped before logging
                val sanitized = PaymentTextUtils.replaceRegex("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]", msg, "")
                // The note is logged only when characters were actually stripped, and it comes
                // before the sanitized message.
                if (msg != sanitized && Logger.delegate != null) {
                    Logger.log("Log msg was sanitized as it contains invalid characters")
                }
                Logger.log("\ud83d\ude9c Track -> $sanitized")
            }

            val toggle = when {
                // Automatically set the toggle state to `UNDEFINED` if the view is supposed to be masked
                isMasked -> ToggleState.UNDEFINED
                // If the view is not masked, determine the toggle state based on the `isChecked` value
                isChecked -> ToggleState.ON
                else -> ToggleState.OFF
            }

            val compoundMetadata = CompoundButtonMetadata(toggle)
            // Masked views skip the capture and report a null bitmap, so no screenshot of their
            // content is sent from here.
            if (isMasked) {
                screenObserver.b(
                    Date(),
                    viewMetadata,
                    maskChecker.shouldMask(view),
                    compoundMetadata,
                    null,
                )
            } else {
                // The event is reported from inside the capture callback, so it is sent only if
                // capture delivers. Its date is taken when the callback runs, not when the toggle
                // changed.
                viewProvider.capture(overlay) { bitmap ->
                    screenObserver.b(
                        Date(),
                        viewMetadata,
                        maskChecker.shouldMask(view),
                        compoundMetadata,
                        bitmap,
                    )
                }
            }
        }
    }

    /**
     * Unlike compound buttons, scroll positions always go through capture, even for masked views.
     * The mask flag is read inside the callback, when the event is reported.
     */
    fun trackScrollPosition(overlay: MaskedOverlay, posX: Int, posY: Int) {
        screenObserver ?: return

        overlay.n()?.let { view: View ->
            val metadata = t_2.n(view)

            viewProvider.capture(overlay) { bitmap ->
                val date = Date()
                val isMasked = maskChecker.shouldMask(view)
                val scrollMetadata = ScrollMetadata(posX, posY)
                screenObserver.d(
                    ScrollEvent(
                        scrollMetadata.posX,
                        scrollMetadata.posY,
                        null,
                        date,
                        null,
                        0L,
                        c_2.a(metadata, isMasked),
                        52,
                    ),
                    bitmap,
                )
            }
        }
    }
}
