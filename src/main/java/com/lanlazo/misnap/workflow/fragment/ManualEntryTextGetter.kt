/*
 * Returns the current navigation destination's label as text, or null when it is absent or lookup
 * throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment

class ManualEntryTextGetter(
    private val fragment: NfcMrz1LineManualEntryFragment,
) : () -> String? {
    override fun invoke() = runCatching {
        NavHostFragment.findNavController(fragment).currentDestination?.label?.toString()
    }.getOrNull()
}
