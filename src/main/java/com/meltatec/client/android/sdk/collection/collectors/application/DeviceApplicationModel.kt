package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** An installed application that changed: [contextId, eventId, timestamp, name, package, installation state, permissions, first install, version name, version code]. */
internal class DeviceApplicationModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val applicationName: String,
    val packageName: String,
    val applicationInstallationState: Int,
    val permissions: List<String>,
    val firstInstallTime: Long,
    val versionName: String?,
    val versionCode: Long
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(applicationName).put(packageName).put(applicationInstallationState).put(JSONArray(permissions)).put(firstInstallTime).put(clearNull(versionName)).put(versionCode)
}
