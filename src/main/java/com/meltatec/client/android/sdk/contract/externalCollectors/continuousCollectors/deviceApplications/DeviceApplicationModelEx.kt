package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.deviceApplications

/** An installed application that changed, as the host app reports it. */
data class DeviceApplicationModelEx(
    val applicationName: String,
    val packageName: String,
    val applicationInstallationState: Int,
    val permissions: List<String>,
    val firstInstallTime: Long,
    val versionName: String?,
    val versionCode: Long
)
