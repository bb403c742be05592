/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the NFC screen where the one-line MRZ is typed by hand,
 * of which the app's shared text watcher (MultiModeTextWatcher, kind 0) reads and upper-cases the input field, with the
 * help lookup and the submit and skip handlers that ManualEntryClickListener calls. The app never starts an NFC session.
 */
package com.lanlazo.misnap.workflow.fragment

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.core.MiSnapSettings

open class NfcMrz1LineManualEntryFragment : Fragment() {
    /** The screen's views: the MRZ line. */
    class Binding(val input: EditText)

    private var views: Binding? = null

    fun binding(): Binding = views ?: Binding(EditText(requireContext())).also { views = it }

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy(ManualEntryTextGetter(this))

    companion object Screen {
        /** The screen's manual-entry help lookup (ManualEntryClickListener reads it). */
        @JvmField
        val helpFactory = NfcManualEntryHelpFactory()

        /** The submit button: the typed MRZ goes to the NFC read, through the workflow's settings. */
        @JvmStatic
        fun onSubmit(fragment: NfcMrz1LineManualEntryFragment, settings: MiSnapSettings) {
            ViewModelProvider(fragment.requireActivity())[WorkflowViewModel::class.java].applySettings(settings)
        }

        /** The skip button: the step ends without a read. */
        @JvmStatic
        fun onSkip(fragment: NfcMrz1LineManualEntryFragment, settings: MiSnapSettings) {
            fragment.requireActivity().finish()
        }
    }
}
