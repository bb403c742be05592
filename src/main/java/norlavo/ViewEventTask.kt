/*
 * Reports view events when the captured image arrives. Kinds 0 to 2 cast tracker to
 * MaskedViewTracker, cast metadata to ViewMetadata, and compute the mask flag for view at callback
 * time. Kind 0 sends compound-button metadata taken from payload through observer.b. Kinds 1 and 2
 * send a named event or a URL event whose text comes from payload. Any other kind sets a flag on
 * tracker and then pushes onto the NavigationStack held in metadata.
 */
package norlavo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.events2.NamedEvent
import app.events2.UrlEvent
import app.input.CompoundButtonMetadata
import app.input.ViewMetadata
import com.dynatrace.android.norlavo.core.observer.c_2
import kotlin.collections.x
import kotlin.jvm.internal.u_2
import navigation.BackStackEntry
import navigation.Destination
import routing.NavigationStack
import java.util.Date

/**
 * Callback that receives a captured screenshot and reports a view event; [kind] selects the variant.
 * The last variant instead receives a back stack entry and pushes it onto a navigation stack.
 */
class ViewEventTask(
    val tracker: Any?,
    val metadata: Any?,
    val view: Any?,
    val payload: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 to 2 takes the push branch.
        when (kind) {
            0 -> {
                val bitmap = value as Bitmap?
                val owner = tracker as MaskedViewTracker
                val observer = owner.screenObserver
                val date = Date()
                val isMasked = owner.maskChecker.shouldMask(view as View)
                // These arguments match MaskedViewTracker's unmasked compound-button report, but
                // the mask flag here is recomputed when the bitmap arrives.
                observer.b(date, metadata as ViewMetadata, isMasked, payload as CompoundButtonMetadata, bitmap)
            }

            1 -> {
                val bitmap = value as Bitmap?
                val owner = tracker as MaskedViewTracker
                val date = Date()
                val isMasked = owner.maskChecker.shouldMask(view as View)
                // payload must be a non-null String in this branch, or the cast throws.
                val name = payload as String
                val observer = owner.screenObserver
                val viewMetadata = metadata as ViewMetadata
                observer.d(
                    NamedEvent(13, 0L, null, null, name, date, c_2.a(viewMetadata, isMasked)),
                    bitmap,
                )
            }

            2 -> {
                val bitmap = value as Bitmap?
                val owner = tracker as MaskedViewTracker
                val date = Date()
                val isMasked = owner.maskChecker.shouldMask(view as View)
                // The URL text is taken from payload as it is, with no masking applied to it.
                val url = payload as String
                val observer = owner.screenObserver
                val viewMetadata = metadata as ViewMetadata
                observer.d(
                    UrlEvent(26, 0L, url, null, null, date, c_2.a(viewMetadata, isMasked)),
                    bitmap,
                )
            }

            else -> {
                // value must be a non-null BackStackEntry, or the cast throws. The flag on tracker
                // is set before the push, view must be a Destination and payload a Bundle.
                val entry = value as BackStackEntry
                (tracker as u_2).element = true
                (metadata as NavigationStack).push(view as Destination, payload as Bundle, entry, x.a)
            }
        }
    }
}
