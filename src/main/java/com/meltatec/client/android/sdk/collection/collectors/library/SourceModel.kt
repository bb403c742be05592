/*
 * Serializes the source string with buildStatic under the DeviceSource static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class SourceModel(val source: String): StaticCollectionItem() {

    override fun toJSONArray(): JSONArray = buildStatic(
        CollectorID.DeviceSource.staticFieldName,
        source
    )
}
