/*
 * Holds the device product string and passes it to buildStatic under the DeviceProduct field name
 * as a single static entry.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

class DeviceProductModel(val product:String) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.DeviceProduct.staticFieldName, product)
}
