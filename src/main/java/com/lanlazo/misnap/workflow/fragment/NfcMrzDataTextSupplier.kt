package com.lanlazo.misnap.workflow.fragment

import helpers.FragmentHelper

class NfcMrzDataTextSupplier(
    private val fragment: NfcMrzDataManualEntryFragment
) : kotlin.jvm.functions.Function0<String?> {
    override fun invoke(): String? {
        // Any exception while reading the input yields null instead of propagating.
        return runCatching {
            FragmentHelper.stateOf(fragment).input.current()?.text?.toString()
        }.getOrNull()
    }
}
