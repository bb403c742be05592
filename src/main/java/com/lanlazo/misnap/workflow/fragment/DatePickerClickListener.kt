/*
 * Shows a date picker dialog when a view is clicked. An action code chooses the fragment tag, and
 * each show call sits between trace enter and exit hooks.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import app.network.TraceHelper

class DatePickerClickListener(
    @JvmField val datePicker: MaterialDatePicker<*>,
    @JvmField val fragment: NfcMrzDataManualEntryFragment,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val host: Fragment = fragment
        val dialog: DialogFragment = datePicker
        // Action 0 shows the picker under "dob_date_picker"; any other value, not only 1, uses
        // "doe_date_picker".
        when (action) {
            0 -> {
                TraceHelper.onClickEnter(view)
                // The finally block runs the exit hook even if show throws, keeping enter and exit
                // calls paired.
                try {
                    dialog.show(host.getParentFragmentManager(), "dob_date_picker")
                } finally {
                    TraceHelper.onClickExit()
                }
            }
            else -> {
                TraceHelper.onClickEnter(view)
                try {
                    dialog.show(host.getParentFragmentManager(), "doe_date_picker")
                } finally {
                    TraceHelper.onClickExit()
                }
            }
        }
    }
}
