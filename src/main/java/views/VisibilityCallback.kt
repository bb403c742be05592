package views

/**
 * Hears that a view's visibility changed.
 */
interface VisibilityCallback {
    fun onVisibilityChanged(visibility: Int)
}
