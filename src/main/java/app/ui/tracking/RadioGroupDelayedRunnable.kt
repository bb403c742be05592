package app.ui.tracking

import android.widget.RadioGroup

/**
 * Tracks a radio group's change once the checked button's animation has ended (written from its caller,
 * app.state.SharedClient's radio-button kind, which builds kind 1 and posts it on the button).
 */
class RadioGroupDelayedRunnable(
    val tracker: RadioGroupTracker,
    val group: RadioGroup,
    val checkedId: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        tracker.trackGroupChange(group, checkedId)
    }
}
