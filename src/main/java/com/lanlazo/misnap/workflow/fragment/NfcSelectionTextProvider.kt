/*
 * Reads the current navigation destination's label as a string, yielding null when there is none
 * or finding the NavController fails.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.findNavController

public class NfcSelectionTextProvider(
    private val fragment: NfcSelectionFragment,
) : Function0<String?> {
    public override fun invoke(): String? {
        return runCatching {
            fragment.findNavController().currentDestination?.label?.toString()
        }.getOrNull()
    }
}
