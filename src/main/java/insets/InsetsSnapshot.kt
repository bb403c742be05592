package insets

/**
 * A view's window insets at one time, in pixels.
 */
class InsetsSnapshot(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {
    fun left() = left
    fun top() = top
    fun right() = right
    fun bottom() = bottom
}
