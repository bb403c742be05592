package com.meltatec.client.android.sdk.collection.collectors.device.audio

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** The audio routing: [contextId, eventId, timestamp, speaker on, selected device, connected devices, mic muted, music active, ringer mode]. */
internal class AudioModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val isSpeakerPhoneActive: Boolean,
    val currentlySelectedDevice: String,
    val connectedDevices: List<String>,
    val isMicrophoneMute: Boolean,
    val isMusicActive: Boolean,
    val ringerMode: Int
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(isSpeakerPhoneActive).put(currentlySelectedDevice).put(JSONArray(connectedDevices)).put(isMicrophoneMute).put(isMusicActive).put(ringerMode)
}
