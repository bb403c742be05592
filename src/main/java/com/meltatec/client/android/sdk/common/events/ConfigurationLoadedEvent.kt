package com.meltatec.client.android.sdk.common.events

import org.json.JSONObject

/** The server's configuration was fetched (success false: it failed). */
class ConfigurationLoadedEvent(val success: Boolean, val response: JSONObject) : IEvent
