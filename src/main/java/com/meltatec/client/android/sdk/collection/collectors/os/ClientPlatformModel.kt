/*
 * Serializes the combined platform label with buildStatic under the ClientPlatform static field
 * name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class ClientPlatformModel(val platform: String): StaticCollectionItem() {

    override fun toJSONArray(): JSONArray =
        buildStatic(
            CollectorID.ClientPlatform.staticFieldName,
            platform
        )
}
