/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the NFC screen where the MRZ data are typed by hand,
 * with the input fields that the tree's handlers fill: the upper-casing watchers (UppercaseTextWatcher) and the date
 * pickers (DatePickerClickListener, NfcMrzDateTextBinder, DateTextUpdater, whose date the SDK's toDateString writes),
 * and the help lookup and submit and skip handlers that NfcMrzClickListener calls.
 * The app never starts an NFC session.
 */
package com.lanlazo.misnap.workflow.fragment

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.core.MiSnapSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class NfcMrzDataManualEntryFragment : Fragment() {
    /** The screen's views: the document number, nationality, issuing country and date fields. */
    class Binding(val documentNumberInput: EditText, val nationalityInput: EditText, val issuingCountryInput: EditText,
                  val dateText: EditText)

    val binding: Binding by lazy { Binding(EditText(requireContext()), EditText(requireContext()),
        EditText(requireContext()), EditText(requireContext())) }

    fun entryBinding(): Binding = binding

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy { NfcMrzDataTextSupplier(this).invoke() }

    companion object Screen {
        /** The screen's manual-entry help lookup (NfcMrzClickListener reads it). */
        @JvmField
        val Companion = NfcManualEntryHelpResolver()

        /** The submit button: the typed MRZ data go to the NFC read, through the workflow's settings. */
        @JvmStatic
        fun beginNfc(fragment: NfcMrzDataManualEntryFragment, settings: MiSnapSettings) {
            ViewModelProvider(fragment.requireActivity())[WorkflowViewModel::class.java].applySettings(settings)
        }

        /** The skip button: the step ends without a read. */
        @JvmStatic
        fun handleSecondaryClick(fragment: NfcMrzDataManualEntryFragment, settings: MiSnapSettings) {
            fragment.requireActivity().finish()
        }
    }
}

/** The date (epoch milliseconds, UTC) in the given pattern. */
fun Long.toDateString(pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(this))
}
