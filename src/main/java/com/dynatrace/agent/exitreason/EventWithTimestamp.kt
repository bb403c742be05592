/*
 * Pairs a built exit event's JSON with that exit's timestamp for later dispatch.
 */
package com.dynatrace.agent.exitreason

import org.json.JSONObject

internal data class EventWithTimestamp(val event: JSONObject, val timestamp: Long)
