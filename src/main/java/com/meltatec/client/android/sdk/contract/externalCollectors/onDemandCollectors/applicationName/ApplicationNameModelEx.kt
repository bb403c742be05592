/*
 * Carries the application name and package name together as one value-compared record.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.applicationName

data class ApplicationNameModelEx (
        val applicationName: String,
        val packageName: String
)
