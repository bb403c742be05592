/*
 * Supplies the current navigation destination's label as text, yielding null if there is none or
 * the nav-controller lookup throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment

class NfcMrzDataTextSupplier(
    private val fragment: NfcMrzDataManualEntryFragment
) : kotlin.jvm.functions.Function0<String?> {
    override fun invoke(): String? {
        return runCatching {
            NavHostFragment.findNavController(fragment).currentDestination?.label?.toString()
        }.getOrNull()
    }
}
