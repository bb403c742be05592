/*
 * Returns the current navigation destination's label as text, or null when there is no label or
 * the NavController lookup throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.findNavController

public class BarcodeAnalysisTextProvider(
    private val fragment: BarcodeAnalysisFragment,
) : Function0<String?> {
    public override fun invoke(): String? {
        return runCatching {
            fragment.findNavController().currentDestination?.label?.toString()
        }.getOrNull()
    }
}
