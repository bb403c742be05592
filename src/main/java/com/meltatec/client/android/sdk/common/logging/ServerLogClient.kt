package com.meltatec.client.android.sdk.common.logging

import com.meltatec.client.android.sdk.common.core.JsonBuffer
import org.json.JSONArray
import org.json.JSONObject

/** Keeps the latest log entries until the LOG transmitter takes them for upload. */
class ServerLogClient : LogClient() {
    private val buffer = JsonBuffer(MAX_ENTRIES)

    override fun onLogMessage(level: ELogLevel, message: String, stackTrace: String, thread: String?) {
        buffer.add(
            JSONObject()
                .put("ts", System.currentTimeMillis())
                .put("level", level.name)
                .put("msg", message)
                .put("stack", stackTrace)
                .put("thread", thread ?: "")
        )
    }

    /** Returns the buffered entries and empties the buffer. */
    fun take(): JSONArray = buffer.get()

    private companion object {
        const val MAX_ENTRIES = 100
    }
}
