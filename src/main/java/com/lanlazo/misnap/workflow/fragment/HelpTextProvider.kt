/*
 * Yields the label of the current navigation destination as text, or null when there is none or
 * the nav controller lookup throws.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.navigation.fragment.NavHostFragment

class HelpTextProvider(private val fragment: HelpFragment) : () -> String? {
    override fun invoke(): String? {
        return runCatching {
            NavHostFragment.findNavController(fragment).currentDestination?.label?.toString()
        }.getOrNull()
    }
}
