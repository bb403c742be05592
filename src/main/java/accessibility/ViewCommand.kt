package accessibility

import android.view.View

/**
 * An action on a view (an accessibility action); true when the view was acted on.
 */
interface ViewCommand {
    fun perform(view: View): Boolean
}
