/*
 * Wraps an updated configuration, held as a JSONObject, so it can be passed around as an event.
 */
package com.meltatec.client.android.sdk.contract.events

import org.json.JSONObject

class ConfigurationUpdatedEvent(val configuration: JSONObject) {
}
