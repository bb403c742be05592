package textappearance

import android.widget.TextView

object AccessibilityHelper {
    /** Lays the text view out and draws it again after its text appearance changed. */
    @JvmStatic
    fun refreshTextAppearance(view: TextView) {
        view.requestLayout()
        view.invalidate()
    }
}
