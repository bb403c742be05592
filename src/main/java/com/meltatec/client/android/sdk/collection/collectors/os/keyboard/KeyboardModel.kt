/*
 * Serializes a list of keyboard names with buildStatic under the Keyboards static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.keyboard

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class KeyboardModel(
    val keyboardList: List<String>
) : StaticCollectionItem() {
    /**
     * The list is wrapped in its own JSONArray, so the value is a nested array and an empty list
     * yields an empty array.
     */
    override fun toJSONArray(): JSONArray =
        buildStatic(
            CollectorID.Keyboards.staticFieldName,
            JSONArray(keyboardList)
        )
}
