package recycler

import android.view.View

/**
 * The bounds of a list's parent and of its children, along the list's axis, for checking which children are
 * in view.
 */
interface BoundsCallback {
    fun getChildAt(index: Int): View
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}
