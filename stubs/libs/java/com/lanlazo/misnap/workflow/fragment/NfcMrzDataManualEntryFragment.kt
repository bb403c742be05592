/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the NFC screen where the MRZ data are typed by hand,
 * with the input fields that the tree's handlers fill: the upper-casing watchers (UppercaseTextWatcher) and the date
 * pickers (DatePickerClickListener, NfcMrzDateTextBinder, DateTextUpdater, whose date the SDK's toDateString writes as
 * NfcMrzDateTextBinder's t_2.i does). The app never starts an NFC session.
 */
package com.lanlazo.misnap.workflow.fragment

import android.widget.EditText
import androidx.fragment.app.Fragment

open class NfcMrzDataManualEntryFragment : Fragment() {
    /** The screen's views: the document number, nationality, issuing country and date fields. */
    class Binding(val documentNumberInput: EditText, val nationalityInput: EditText, val issuingCountryInput: EditText,
                  val dateText: EditText)

    val binding: Binding by lazy { Binding(EditText(requireContext()), EditText(requireContext()),
        EditText(requireContext()), EditText(requireContext())) }

    fun entryBinding(): Binding = binding
}

/** The date (epoch milliseconds, UTC) in the given pattern. */
fun Long.toDateString(pattern: String): String = com.tealium.library.t_2.i(this, pattern)
