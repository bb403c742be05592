/*
 * Holds collected Bluetooth JSON entries and serialises them as a static item under the Bluetooth
 * field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray
import org.json.JSONObject

internal class BluetoothModel(val bluetoothList: List<JSONObject>) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        // An empty list still produces an empty array.
        return buildStatic(CollectorID.Bluetooth.staticFieldName, JSONArray(bluetoothList))
    }
}
