/*
 * Formats the given Long as a day, short month and two-digit year, then writes it into the manual
 * entry date field.
 */
package com.lanlazo.misnap.workflow.fragment

internal class NfcMrzDateTextBinder(private val fragment: NfcMrzDataManualEntryFragment) : (Long) -> Unit {
    override fun invoke(value: Long) = fragment
            .entryBinding()
            .dateText
            .setText(value.toDateString("dd MMM yy"))
}
