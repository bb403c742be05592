package app.adapter

import android.widget.CompoundButton
import app.ui.tracking.CompoundButtonTracker
import app.ui.tracking.TrackingDispatcher

/**
 * Tracks a compound button's change once its checked-state animation has ended (written from its caller,
 * CompoundButtonTracker): the tracking is posted on the button.
 */
class CheckedFeedbackRunnable(
    val tracker: CompoundButtonTracker,
    val button: CompoundButton,
    val checked: Boolean,
) : TrackingDispatcher {
    override fun dispatch() {
        button.post { tracker.trackChange(button, checked) }
    }
}
