package app.input

import android.view.View
import android.view.Window
import androidx.fragment.app.MaskedViewBase

/**
 * The defaults let callers pass just a view: no window and no masked areas.
 */
class MaskedOverlay(
    view: View?,
    window: Window? = null,
    val maskedAreas: List<ViewMetadata> = emptyList()
) : MaskedViewBase(view, window) {
    /** The decompiled callers' form: the mask of the defaults taken (2: no window, 4: no masked areas). */
    constructor(view: View?, window: Window?, defaults: Int) : this(view, if (defaults and 2 != 0) null else window)
}
