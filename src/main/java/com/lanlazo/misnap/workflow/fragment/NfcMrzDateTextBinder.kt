package com.lanlazo.misnap.workflow.fragment

import com.tealium.library.t_2

internal class NfcMrzDateTextBinder(private val fragment: NfcMrzDataManualEntryFragment) : (Long) -> Unit {
    /**
     * Every call replaces the whole text of the date field with the formatted value.
     */
    override fun invoke(value: Long) = fragment
            .entryBinding()
            .dateText
            .setText(t_2.i(value, "dd MMM yy"))
}
