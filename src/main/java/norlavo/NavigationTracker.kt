package norlavo

import app.events2.NavigationButton
import app.events2.NavigationEvent
import app.imagecache.AdSpaceLoader
import app.input.MaskedOverlay
import app.session4.ImageRequest
import com.dynatrace.android.norlavo.core.observer.c_2
import java.util.Date

/**
 * Handles tracking of navigation events.
 */
class NavigationTracker(
    val observer: c_2,
    val imageRequest: ImageRequest,
) {
    constructor(
        trackingObserver: c_2,
        imageRequest: ImageRequest,
        viewProvider: AdSpaceLoader,
    ) : this(trackingObserver, imageRequest)

    /**
     * Tracks the navigation event type. Nothing is tracked while no view is available.
     * @param navigationType The type of navigation event that occurred (enum).
     */
    fun trackNavigation(navigationType: NavigationType) {
        // The overlay is only checked for presence. Navigation events carry no view data, and
        // their bitmap is always null.
        if ((imageRequest.overlay as MaskedOverlay?) == null) return
        // One timestamp is taken per call, before the branch, so every navigation type shares the
        // same timing rule.
        val now = Date()
        when (navigationType) {
            NavigationType.BACK -> observer.d(
                NavigationEvent(NavigationButton.BACK, now),
                null,
            )
            NavigationType.HOME -> observer.d(
                NavigationEvent(NavigationButton.HOME, now),
                null,
            )
            NavigationType.RECENTS -> observer.d(
                NavigationEvent(NavigationButton.RECENTS, now),
                null,
            )
        }
    }
}
