package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment as AnalyticsSender

class ManualEntryTextGetter(
    private val fragment: NfcMrz1LineManualEntryFragment,
) : () -> String? {
    /**
     * Yields null when the lookup throws or the destination or label is null.
     */
    override fun invoke() = runCatching {
        AnalyticsSender.findNavController(fragment).currentDestination?.label?.toString()
    }.getOrNull()
}
