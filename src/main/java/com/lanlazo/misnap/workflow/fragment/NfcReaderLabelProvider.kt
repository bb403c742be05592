package com.lanlazo.misnap.workflow.fragment

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment

class NfcReaderLabelProvider(private val fragment: NfcReaderFragment) :
    Lambda<String?>(0),
    () -> String? {
    /**
     * A thrown exception yields null, as does a missing destination or label.
     */
    override fun invoke(): String? {
        return runCatching {
            NavHostFragment.findNavController(fragment).currentDestination?.label?.toString()
        }.getOrNull()
    }
}
