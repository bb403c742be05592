/*
 * Supplies the label of the fragment's current navigation destination as a string, or null.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

class FaceAnalysisTextSupplier(private val fragment: FaceAnalysisFragment) : Function0<String?> {
    /**
     * Any failure, such as the fragment having no NavController, is turned into null instead of
     * thrown.
     */
    override fun invoke(): String? =
        runCatching { fragment.findNavController().currentDestination?.label?.toString() }.getOrNull()
}
