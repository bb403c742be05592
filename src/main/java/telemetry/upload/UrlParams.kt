/*
 * Adds the query parameters shared by upload URLs, and seals a URL with a CRC32 of its encoded
 * query plus an end marker.
 */
package telemetry.upload

import com.dynatrace.agent.storage.db.EndpointInfo
import java.util.zip.CRC32
import okhttp3.HttpUrl

private const val AGENT_VERSION = "8.327.3.1006"
private const val AGENT_OS = "android"
private const val PROTOCOL_VERSION = "4"
private const val KIND = "mb"

fun HttpUrl.Builder.addCommonParameters(endpoint: EndpointInfo, timestamp: Long) {
    addQueryParameter("ty", KIND)
    addQueryParameter("pv", PROTOCOL_VERSION)
    addQueryParameter("tt", AGENT_OS)
    addQueryParameter("av", AGENT_VERSION)
    addQueryParameter("ai", endpoint.applicationId)
    addQueryParameter("cr", timestamp.toString())
}

/**
 * Builds the URL so far and hashes its encoded query, as UTF-8 bytes, with CRC32 before appending
 * qc and end=1. Parameters added after this call are not covered by qc, and a URL with no query
 * gets qc with a null value.
 */
fun HttpUrl.Builder.addChecksumParameter(): HttpUrl {
    val url = build()

    val checksum = if (url.encodedQuery != null)
        CRC32().apply { update(url.encodedQuery!!.toByteArray(Charsets.UTF_8)) }.value.toString()
    else
        null

    return url.newBuilder()
            .addQueryParameter("qc", checksum)
            .addQueryParameter("end", "1")
            .build()
}
