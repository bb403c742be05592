package insets

import android.view.View

/**
 * Applies window insets to a view; returns the insets left for its children.
 */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
