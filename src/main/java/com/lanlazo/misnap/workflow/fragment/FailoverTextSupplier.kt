/*
 * Gives the label of the fragment's current navigation destination, or null when there is none or
 * the lookup throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment

internal class FailoverTextSupplier(private val fragment: FailoverFragment) : () -> String? {
    override fun invoke(): String? = runCatching {
        NavHostFragment.findNavController(fragment)
                .currentDestination
                ?.label
                ?.toString()
    }.getOrNull()
}
