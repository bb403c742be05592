/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the NFC screen where the one-line MRZ is typed by hand,
 * of which the app's shared text watcher (MultiModeTextWatcher, kind 0) reads and upper-cases the input field. The app
 * never starts an NFC session.
 */
package com.lanlazo.misnap.workflow.fragment

import android.widget.EditText
import androidx.fragment.app.Fragment

open class NfcMrz1LineManualEntryFragment : Fragment() {
    /** The screen's views: the MRZ line. */
    class Binding(val input: EditText)

    private var views: Binding? = null

    fun binding(): Binding = views ?: Binding(EditText(requireContext())).also { views = it }
}
