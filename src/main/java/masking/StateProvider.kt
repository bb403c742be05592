package masking

import android.view.View

/**
 * The session replay's mask checker (written from its callers, the replay's view trackers and the app's compound-button
 * and radio-group trackers): whether what a view shows must be masked in the replay.
 */
fun interface StateProvider {
    fun shouldMask(view: View): Boolean
}
