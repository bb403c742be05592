/*
 * A plain holder for one installed app's name, package, permissions, install time and version
 * details.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

class ApplicationMetadata(
    val name: String,
    val packageName: String,
    val permissions: List<String>,
    val firstInstallTime: Long,
    val versionName: String,
    val versionCode: Long
)
