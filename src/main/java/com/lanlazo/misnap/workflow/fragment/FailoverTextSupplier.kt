package com.lanlazo.misnap.workflow.fragment

import app.prefs2.AnalyticsSender

internal class FailoverTextSupplier(private val fragment: FailoverFragment) : () -> String? {
    /**
     * Any Throwable along the chain, or a null at any step, yields null instead of propagating.
     */
    override fun invoke(): String? = runCatching {
        AnalyticsSender.forFragment(fragment)
                .provider
                .current()
                ?.text
                ?.toString()
    }.getOrNull()
}
