package widget

import android.content.Context
import android.widget.FrameLayout

/**
 * A layout padded by the window insets it is given (left, top and right).
 */
class InsetsLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var insetLeft = 0
    @JvmField
    var insetTop = 0
    @JvmField
    var insetRight = 0

    fun applyInsets() {
        setPadding(insetLeft, insetTop, insetRight, paddingBottom)
    }
}
