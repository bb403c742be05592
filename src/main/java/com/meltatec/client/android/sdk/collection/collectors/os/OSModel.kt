/*
 * Serializes the OS version string with buildStatic under the OS static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class OSModel(val os: String): StaticCollectionItem() {

    override fun toJSONArray(): JSONArray =
        buildStatic(
            CollectorID.OS.staticFieldName,
            os
        )
}
