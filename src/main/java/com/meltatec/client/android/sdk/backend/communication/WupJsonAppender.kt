/*
 * Appends non-null values as [fieldName, data] pairs to a group array inside a JSON object.
 */
package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.common.wrappers.JsonFactory
import org.json.JSONArray
import org.json.JSONObject

class WupJsonAppender(private val jsonFactory: JsonFactory) {

    fun <T : Any> appendData(
        aggregatedData: JSONObject,
        fieldName: String,
        data: T?,
        fieldGroup: String
    ) {
        if (data == null) return

        // accumulate appends to an existing array; without this, the first pair would itself
        // become the group's value.
        if (!aggregatedData.has(fieldGroup)) {
            aggregatedData.put(fieldGroup, jsonFactory.createJArray())
        }
        val dataEntry: JSONArray = jsonFactory.createJArray()
        dataEntry.put(fieldName)
        dataEntry.put(data)
        aggregatedData.accumulate(fieldGroup, dataEntry)
    }
}
