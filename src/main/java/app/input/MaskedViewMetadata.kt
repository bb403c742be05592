/*
 * Adds a ViewMetadata and masked areas to a MaskedViewBase, which receives the view and window.
 */
package app.input

import android.view.View
import android.view.Window
import androidx.fragment.app.MaskedViewBase

class MaskedViewMetadata(
    val viewMetadata: ViewMetadata,
    view: View?,
    window: Window?,
    val maskedAreas: List<ViewMetadata>
) : MaskedViewBase(view, window) {
}
