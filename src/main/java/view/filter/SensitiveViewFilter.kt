/*
 * Flags views to mask: with kind BY_TAG, a view carrying the mask tag; otherwise a password text
 * field, or a TextInputLayout whose first child is a FrameLayout holding one.
 */
package view.filter

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.visibility.ObjectFilter

class SensitiveViewFilter(val kind: Int) : ObjectFilter {

    override fun accepts(view: Any): Boolean = when (kind) {
        // Comparing from the literal side means a null or non-String tag simply yields false.
        BY_TAG -> "data-dtrum-mask" == (view as View).tag
        else -> {
            view as View
            if (isTextInput(view)) {
                true
            } else {
                // The class is compared by exact name, so subclasses of TextInputLayout do not
                // match.
                val isTextInputLayout = !(view is ViewGroup && view.childCount == 0) &&
                    view.javaClass.name == "com.google.android.material.textfield.TextInputLayout"
                if (isTextInputLayout) {
                    val spinnerLayout = (view as? ViewGroup)?.getChildAt(0) as? FrameLayout
                    if (spinnerLayout != null) {
                        var containsSpinner = false
                        for (i in 0 until spinnerLayout.childCount) {
                            val child = spinnerLayout.getChildAt(i)
                            // Only direct children of that FrameLayout are checked, and every
                            // child is visited even after a match.
                            containsSpinner = isTextInput(child) || containsSpinner
                        }
                        containsSpinner
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    companion object {
        /**
         * True only for a TextView whose inputType variation bits equal one of the four password
         * variations.
         */
        @JvmStatic
        fun isTextInput(view: View): Boolean = view is TextView &&
            (view.inputType and InputType.TYPE_MASK_VARIATION)
                .let { it == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    it == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                    it == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                    it == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD }

        const val BY_TAG = 0b00
    }
}
