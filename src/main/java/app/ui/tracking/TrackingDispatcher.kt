package app.ui.tracking

/**
 * A tracking step run once a checkable view's animation has ended (written from its implementers,
 * app.adapter.CheckedFeedbackRunnable and app.state.SharedClient's radio-button kind, and from
 * app.animation.AnimationCallbackWrapper, which runs it).
 */
fun interface TrackingDispatcher {
    fun dispatch()
}
