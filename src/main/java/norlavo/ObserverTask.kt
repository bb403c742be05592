/*
 * Kinds 0 to 3 take a nullable Bitmap, cast the untyped fields back to a tracker or masking state,
 * work out the mask flag for the view when the callback runs, and report one event with that
 * bitmap to the observer. Any other kind takes a lifecycle owner and, unless the fragment has a
 * pending operation, adds an observer built from a back stack entry to the fragment's view
 * lifecycle. The meaning of options, lock and target changes with kind, so whoever builds the task
 * must pass exactly the types that branch casts to, or the cast throws ClassCastException.
 */
package norlavo

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.z_2
import androidx.lifecycle.q_2
import androidx.lifecycle.v_2
import androidx.lifecycle.w_2
import app.events2.DisplayViewEvent
import app.events2.InputKeystrokeEvent
import app.events2.TableReloadEvent
import app.input.KeyboardMetadata
import app.input.MaskedOverlay
import app.input.ViewMetadata
import com.dynatrace.android.norlavo.core.observer.c_2
import com.tealium.library.t_2
import common.PendingOperation
import masking.StateProvider
import navigation.BackStackEntry
import workflow.WorkflowViewModel
import java.util.Date

/**
 * Callback that receives a captured screenshot and reports the matching event to the observer.
 * [kind] selects the variant; the last variant instead receives a lifecycle owner and
 * attaches a view observer to a fragment's view lifecycle.
 */
class ObserverTask(
    val options: Any?,
    val lock: Any?,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 to 3 falls into the fragment branch, so an unknown kind is not
        // ignored.
        when (kind) {
            0 -> {
                val bitmap = value as Bitmap?
                val tracker = options as MaskedViewTracker
                val observer = tracker.screenObserver
                val view = target as View
                val viewMetadata = t_2.n(view)
                val isMasked = tracker.maskChecker.shouldMask(view)
                // Here the date comes from lock, so the event carries the time stored when the
                // task was built; the other branches call Date() when the bitmap arrives.
                val date = lock as Date
                observer.d(
                    DisplayViewEvent(null, date, null, 0L, c_2.a(viewMetadata, isMasked), 13),
                    bitmap,
                )
            }

            1 -> {
                val bitmap = value as Bitmap?
                val textMaskingState = options as TextMaskingState
                // In this branch options carries the input name, and a null name means nothing is
                // reported.
                val inputName = textMaskingState.options as String?
                if (inputName != null) {
                    val overlay = lock as MaskedOverlay
                    val view = overlay.n()
                    val viewMetadata = if (view != null) t_2.n(view) else null
                    if (viewMetadata != null) {
                        val date = Date()
                        // The second read with !! relies on overlay.n() returning a view again, as
                        // the first read just did.
                        val currentView = overlay.n()!!
                        val isMasked = (textMaskingState.maskChecker as StateProvider).shouldMask(currentView)
                        val keystrokeValue = target as String
                        // lock holds the c_2 observer only when the state came from its first
                        // constructor, so this branch needs a state built that way.
                        val observer = textMaskingState.lock as c_2
                        observer.d(
                            InputKeystrokeEvent(
                                keystrokeValue,
                                inputName,
                                null,
                                date,
                                null,
                                0L,
                                c_2.a(viewMetadata, isMasked),
                                52,
                            ),
                            bitmap,
                        )
                    }
                }
            }

            2 -> {
                val bitmap = value as Bitmap?
                val tracker = options as MaskedViewTracker
                val observer = tracker.screenObserver
                val date = Date()
                // The !! needs the overlay to still have a view when the callback runs; otherwise
                // it throws NullPointerException.
                val view = (target as MaskedOverlay).n()!!
                val isMasked = tracker.maskChecker.shouldMask(view)
                // The keyboard metadata is sent as fixed zeros and false, not as measured values.
                val keyboardMetadata = KeyboardMetadata(0, 0, 0, 0, false)
                // The ViewMetadata comes prebuilt from lock, but the mask flag is computed now
                // against the current view.
                observer.c(date, lock as ViewMetadata, isMasked, keyboardMetadata, bitmap)
            }

            3 -> {
                val bitmap = value as Bitmap?
                val tracker = options as MaskedViewTracker
                val observer = tracker.screenObserver
                val date = Date()
                val isMasked = tracker.maskChecker.shouldMask(target as View)
                val viewMetadata = lock as ViewMetadata
                observer.d(
                    TableReloadEvent(null, date, null, 0L, c_2.a(viewMetadata, isMasked), 13),
                    bitmap,
                )
            }

            else -> {
                // owner is only checked for null and is not used after that.
                val owner = value as w_2?
                val navigator = options as WorkflowViewModel
                val fragment = lock as z_2
                // The fragment counts as popped when a pending operation carries its tag
                val wasPopped = navigator.pendingOperations.any {
                    (it as PendingOperation).key() == fragment.z_3
                }
                if (owner != null && !wasPopped) {
                    val viewLifecycleOwner = fragment.r()
                    viewLifecycleOwner.b()
                    val lifecycle = viewLifecycleOwner.e
                    // Lifecycle states ordered below CREATED fail this check, so a view lifecycle
                    // that is not yet created, or already destroyed, gets no observer.
                    if (lifecycle.c.isAtLeast(q_2.CREATED)) {
                        val entry = target as BackStackEntry
                        // The factory output must be a v_2 for the cast to succeed.
                        lifecycle.a(navigator.observerFactory.invoke(entry) as v_2)
                    }
                }
            }
        }
    }
}
