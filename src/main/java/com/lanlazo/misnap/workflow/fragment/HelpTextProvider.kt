package com.lanlazo.misnap.workflow.fragment

import extensions.FragmentExtensions

class HelpTextProvider(private val fragment: HelpFragment) : () -> String? {
    override fun invoke(): String? {
        // Any failure while reading the destination yields null instead of throwing.
        return runCatching {
            FragmentExtensions.navController(fragment).navState.currentDestination()?.label?.toString()
        }.getOrNull()
    }
}
