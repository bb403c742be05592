/*
 * Drains pending entries from the server log client, returning null rather than an empty array
 * when nothing is waiting.
 */
package com.meltatec.client.android.sdk.backend

import com.meltatec.client.android.sdk.common.logging.ServerLogClient
import org.json.JSONArray

internal class LogAggregator(
    private val serverLogClient: ServerLogClient
) : IAggregator<JSONArray> {

    override fun take(): JSONArray? =
        serverLogClient.take().let { if (it.length() > 0) it else null }
}
