package layout

import android.view.View

/**
 * The horizontal bounds of a list's parent and children, for checking which children are in view.
 */
interface ChildBoundsCallback {
    fun getChildAt(index: Int): View?
    fun getStartPadding(): Int
    fun getRemainingCount(): Int
    fun getLeftOffset(view: View): Int
    fun getRightOffset(view: View): Int
}
