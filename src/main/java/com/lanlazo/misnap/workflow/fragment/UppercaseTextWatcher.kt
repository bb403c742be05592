/*
 * Text watcher that forces one of three manual-entry fields to upper case as the user types. The
 * kind chooses the field: 0 is nationality, 1 is document number, and any other value is issuing
 * country. On each change it reads the field and uppercases it. Only when the result differs does
 * it rewrite the text and put the cursor back at its old end position.
 */
package com.lanlazo.misnap.workflow.fragment

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

class UppercaseTextWatcher(
    val fragment: NfcMrzDataManualEntryFragment,
    val kind: Int,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val text = fragment.binding.nationalityInput.text.toString()
                // Uppercasing uses the root locale, so results are the same on every device
                // and i always maps to I.
                with(text.uppercase(Locale.ROOT)) {
                    // The inequality check stops the setText below from retriggering this watcher
                    // endlessly, because the rewritten text is already upper case.
                    if (text != this) {
                        // The selection is saved before setText, which would otherwise move it.
                        val position = fragment.binding.nationalityInput.selectionEnd
                        fragment.binding.nationalityInput.setText(this)
                        fragment.binding.nationalityInput.setSelection(position)
                    }
                }
            }

            1 -> {
                val text = fragment.binding.documentNumberInput.text.toString()
                with(text.uppercase(Locale.ROOT)) {
                    if (text != this) {
                        val position = fragment.binding.documentNumberInput.selectionEnd
                        fragment.binding.documentNumberInput.setText(this)
                        fragment.binding.documentNumberInput.setSelection(position)
                    }
                }
            }

            else -> {
                val text = fragment.binding.issuingCountryInput.text.toString()
                with(text.uppercase(Locale.ROOT)) {
                    if (text != this) {
                        val position = fragment.binding.issuingCountryInput.selectionEnd
                        fragment.binding.issuingCountryInput.setText(this)
                        fragment.binding.issuingCountryInput.setSelection(position)
                    }
                }
            }
        }
    }

    /**
     * Only onTextChanged does any work; the before and after hooks are intentionally empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
