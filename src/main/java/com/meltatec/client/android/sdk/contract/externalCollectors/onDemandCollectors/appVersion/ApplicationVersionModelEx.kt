/*
 * Carries the application version string for the on-demand app version collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.appVersion

data class ApplicationVersionModelEx (
        val version: String)
