package intercept

import app.input.MaskedOverlay

/**
 * The replay's interaction hooks (written from jalnelix.NestedScrollListener): [SCROLL] takes each scroll of a view
 * with its offsets and hands it to the [listener] the replay sets (none while the replay does not run).
 */
enum class InterceptorSettings {
    SCROLL;

    @Volatile
    var listener: ((MaskedOverlay, Int, Int) -> Unit)? = null

    fun update(overlay: MaskedOverlay, x: Int, y: Int) {
        listener?.invoke(overlay, x, y)
    }
}
