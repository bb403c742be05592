package com.meltatec.client.android.sdk.common.wrappers

import org.json.JSONArray
import org.json.JSONObject

/** Creates the JSON containers the SDK builds its messages with. */
class JsonFactory {
    fun createJArray(): JSONArray = JSONArray()

    fun createJObject(): JSONObject = JSONObject()

    fun createJObject(json: String): JSONObject = JSONObject(json)
}
