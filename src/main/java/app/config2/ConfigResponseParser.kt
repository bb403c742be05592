/*
 * Turns an HTTP response from the configuration endpoint into a SyncResult. A 429 becomes
 * RetryAfter. Bodies of the other listed codes are read as one JSON object: status,
 * dynamicConfig.state and, only when the server timestamp is newer than requestInfo.b.a,
 * environmentConfig and appConfig become a ParsedResponse. That result is joined with the actions
 * snapshotStore.parseConfig reads from the same body into a ServerDataUpdate. The update is
 * returned as Success on 200 and as Retry on other listed codes; anything else ends as Failed.
 */
package app.config2

import agentstate.StepResult
import app.serverdata.AgentDisabled
import app.serverdata.AgentEnabled
import app.serverdata.ServerDataUpdate
import app.sync.ActionHolder
import app.sync.Failed
import app.sync.ParsedResponse
import app.sync.Retry
import app.sync.RetryAfter
import app.sync.STATUS_VALUES
import app.sync.Success
import app.sync.SyncResult
import app.sync.optIntInRange
import app.sync.optStringOrNull
import app.sync.optTimestamp
import com.dynatrace.agent.common.connectivity.d_2
import com.dynatrace.agent.communication.w_2
import com.dynatrace.agent.storage.db.EndpointInfo
import com.dynatrace.agent.storage.preference.ServerConfiguration
import diagnostics.DebugLog
import kotlin.time.Duration.Companion.seconds
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import org.json.JSONTokener
import telemetry.upload.ConfigStore
import telemetry.upload.EventRequestFactory

class ConfigResponseParser(val callFactory: Call.Factory, val configStore: ConfigStore, val cacheStore: EventRequestFactory, val snapshotStore: ActionHolder, val connectivity: d_2) {
    /**
     * retriesOnError starts as Failed and only the 429 branch replaces it, so a missing body, a
     * parse failure, 405 or an unlisted code all return Failed.
     */
    fun parseResponse(response: Response, requestInfo: w_2, endpointInfo: EndpointInfo): SyncResult {
        var retriesOnError: SyncResult = Failed
        val responseCode = response.code
        if (responseCode == 429) {
            val headerValue = response.headers["Retry-After"]
            // A missing or non-numeric header gives null; e.g. "30" waits 30 seconds, while an
            // HTTP-date value or no header uses DEFAULT_RETRY_AFTER.
            val retryAfterInSeconds = headerValue?.toLongOrNull()
            val retryAfter =
                if (retryAfterInSeconds != null) retryAfterInSeconds.seconds else DEFAULT_RETRY_AFTER
            DebugLog.log("erroneous response: too many requests; retry-after: $retryAfterInSeconds")
            retriesOnError = RetryAfter(retryAfter)
        } else {
            val responseCode = response.code
            // 405 and codes outside this list are treated as unexpected
            if (responseCode != 405 && (response.code == 429 || response.code == 200 || response.code == 503 || response.code == 500 || response.code == 411 || response.code == 413 || response.code == 403 || response.code == 400 || response.code == 202)) {
                val body = response.body
                // The body is read once here; bodyString is then reused for parsing, for
                // parseConfig and for every log line below.
                val bodyString = if (body != null) body.string() else null

                if (bodyString != null) {
                    val result = try {
                        run parse@{
                            // The cast throws when the top-level JSON value is an array or scalar,
                            // and the catch below turns that into a null result.
                            val jsonObject = JSONTokener(bodyString).nextValue() as JSONObject
                            val status = jsonObject.optStringOrNull("status")
                            // indexOf gives -1 both for a missing status (null) and for any value
                            // outside STATUS_VALUES, so both reject the response.
                            if (STATUS_VALUES.indexOf(
                                    status
                                ) < 0
                            ) {
                                DebugLog.log("config parsing error: unknown status value")
                                return@parse null
                            }
                            // Only the three state strings set agentState: "priority=high" maps to
                            // AgentEnabled(true) and "enabled" to AgentEnabled(false). A missing
                            // dynamicConfig, a missing state or any other string rejects the whole
                            // response.
                            var agentState: StepResult? = null
                            val dynamicConfig = jsonObject.optJSONObject("dynamicConfig")
                            if (dynamicConfig != null) {
                                when (dynamicConfig.optStringOrNull("state")) {
                                    "enabled" -> agentState = AgentEnabled(false)
                                    "disabled" -> agentState = AgentDisabled
                                    "priority=high" -> agentState = AgentEnabled(true)
                                }
                            }
                            if (agentState == null) {
                                DebugLog.log("config parsing error: unknown agent state")
                                return@parse null
                            }
                            val serverTimestamp = jsonObject.optTimestamp()
                            // With no timestamp, or one equal to or older than requestInfo.b.a,
                            // the response is still accepted, but it carries only the state and a
                            // null configuration.
                            if (serverTimestamp != null && serverTimestamp > requestInfo.b.a) {
                                    var environmentConfig: JSONObject? =
                                        jsonObject.optJSONObject("environmentConfig")
                                    var appConfig: JSONObject? = jsonObject.optJSONObject("appConfig")
                                    // Once a newer timestamp is present, both objects are
                                    // required; if either is missing, the whole response is
                                    // rejected.
                                    if (environmentConfig == null || appConfig == null) {
                                        DebugLog.log("config parsing error: invalid config update")
                                        return@parse null
                                    }
                                    // A missing applicationId in appConfig is compared as null.
                                    if (endpointInfo.applicationId != appConfig.optStringOrNull("applicationId")) {
                                        DebugLog.log("config parsing error: appId mismatch")
                                        return@parse null
                                    }
                                    val userInteractionCapture = appConfig.optJSONArray("userInteractionCapture")
                                    var userInteractionCaptureList: List<String> = emptyList()

                                    if (userInteractionCapture != null) {
                                        val userInteractionCaptureRange = 0 until userInteractionCapture.length()
                                        // org.json's optString returns a string for every index,
                                        // turning non-strings into their text. The blank filter
                                        // then drops empty entries, so ["tap", "", " "] becomes
                                        // ["tap"].
                                        val rawList = userInteractionCaptureRange.mapNotNull { userInteractionCapture.optString(it) }
                                        userInteractionCaptureList = rawList.filterNot { it.isBlank() }
                                    }

                                    // appConfig wins whenever it has the key at all, even if its
                                    // value is unusable. Bounds 256 and 10240 and fallback 1024 go
                                    // to optIntInRange, and if neither object has the key the size
                                    // is 1024.
                                    val appContainer = appConfig.takeIf { it.has("maxBeaconSizeKib") }
                                        ?: environmentConfig.takeIf { it.has("maxBeaconSizeKib") }
                                    val maxBeaconSizeInKib =
                                        appContainer?.optIntInRange("maxBeaconSizeKib", 256, 10240, 1024)
                                            ?: 1024

                                    // The same lookup order is used with bounds 128 and 1024 and
                                    // fallback 256; if the key is absent from both objects the
                                    // size is 256.
                                    val eventContainer = appConfig.takeIf { it.has("maxEventSizeKib") }
                                        ?: environmentConfig.takeIf { it.has("maxEventSizeKib") }
                                    val maxEventSizeInKib =
                                        eventContainer?.optIntInRange("maxEventSizeKib", 128, 1024, 256)
                                            ?: 256

                                    // capture is enabled by default
                                    val captureEnabled = appConfig.optBoolean("capture", true)
                                    return@parse ParsedResponse(
                                        agentState,
                                        ServerConfiguration(
                                            serverTimestamp,
                                            maxBeaconSizeInKib,
                                            maxEventSizeInKib,
                                            captureEnabled,
                                            userInteractionCaptureList
                                        )
                                    )
                                }

                            // Reached when status and state are valid but no newer timestamp was
                            // sent.
                            return@parse ParsedResponse(
                                agentState,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from the tokenizer, the cast or the reads yields null, so
                        // the flow reaches the parsing-error log and returns Failed.
                        DebugLog.logError()
                        null
                    }

                    val update = if (result != null) {
                        // Actions are parsed only after the structured parse succeeded. An
                        // exception here also discards the state and the configuration.
                        try {
                            val actions = snapshotStore.parseConfig(
                                timestamp = requestInfo.c,
                                configJson = bodyString
                            )
                            ServerDataUpdate(result.state, result.configuration, actions)
                        } catch (e: Exception) {
                            DebugLog.logError()
                            null
                        }
                    } else {
                        null
                    }

                    if (update != null) {
                        // Only 200 counts as Success. A parsable body on another listed code, such
                        // as 503 or 400, becomes Retry with the code as text, and the caller still
                        // gets the update.
                        if (response.code == 200) {
                            DebugLog.log("successful response: $bodyString")
                            return Success(update)
                        }
                        DebugLog.log(
                            "retrying due to erroneous response code: ${response.code}; body: $bodyString"
                        )
                        return Retry(response.code.toString(), update)
                    }
                    DebugLog.log(
                        "erroneous config received: parsing error; response code: ${response.code}; body: $bodyString"
                    )
                } else {
                    DebugLog.log("erroneous response: no body; response code: ${response.code}")
                }
            } else {
                // On this path the body is read only for the log line.
                DebugLog.log("erroneous response: unexpected response code: ${response.code}; body: ${response.body?.string()}")
            }
        }
        return retriesOnError
    }
}
