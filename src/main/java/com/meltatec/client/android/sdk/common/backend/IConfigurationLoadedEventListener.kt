package com.meltatec.client.android.sdk.common.backend

import org.json.JSONObject

/** Told when the server's configuration has been fetched (success false: it failed). */
interface IConfigurationLoadedEventListener : IBackendEventListener {
    fun onConfigurationLoaded(success: Boolean, response: JSONObject)
}
