/*
 * Holds an app version code and an optional version name.
 */
package com.dynatrace.agent.metrics

internal data class AppVersion(
    val versionCode: Long,
    val versionName: String?,
)
