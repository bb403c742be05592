/*
 * Callback that writes a Long date value into the fragment's date field using the pattern dd MMM
 * yy.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlin.jvm.functions.Function1

class DateTextUpdater(
    val fragment: NfcMrzDataManualEntryFragment,
) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        fragment.binding.dateText.setText(p1.toDateString("dd MMM yy"))
    }
}
