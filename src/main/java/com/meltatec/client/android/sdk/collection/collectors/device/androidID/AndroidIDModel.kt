package com.meltatec.client.android.sdk.collection.collectors.device.androidID

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

/**
 * Represents an application's Android ID on the current device.
 *
 * @property androidID The identifier's value.
 */
internal class AndroidIDModel(val androidID: String) : StaticCollectionItem() {

    /**
     * Produces one static entry keyed by the AndroidID field name, with the identifier string as
     * its value.
     */
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.AndroidID.staticFieldName, androidID)
    }

}
