package com.lanlazo.misnap.workflow.fragment

import kotlin.jvm.internal.Lambda
import app.prefs2.AnalyticsSender

class NfcReaderLabelProvider(private val fragment: NfcReaderFragment) :
    Lambda<String?>(0),
    () -> String? {
    /**
     * A thrown exception yields null, as does a missing MRZ or document number.
     */
    override fun invoke(): String? {
        return runCatching {
            AnalyticsSender.controllerFor(fragment).state.mrz()?.documentNumber?.toString()
        }.getOrNull()
    }
}
