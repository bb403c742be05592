/*
 * Adapts many callback and adapter interfaces onto one untyped delegate: each overridden method
 * casts delegate to the single type it works on, such as a coroutine continuation, a service call,
 * a composite or API client, a RecyclerView layout manager, a camera capture session, a
 * characteristics wrapper, a Throwable or an Int. An instance only works through the methods that
 * match what was stored in delegate; other methods fail their cast. Retrofit responses resume a
 * suspended continuation, and a login success builds and sends an authenticated resource request.
 * Client connection events update client state while holding that client's lock, and the Throwable
 * case turns a cause chain into a length-capped error report.
 */
package api.service

import app.alerts.MeltaTecHelper
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.DeferrableSurface as f1_2
import apiclient.ApiCall
import apiclient.ApiClientImpl
import apiclient.ClientState
import apiclient.CompositeClient
import apiclient.ConnectingState
import apiclient.ConnectionListener
import app.imagecache.AdSpaceLoader
import app.logging.Logger
import app.prefs.AppSession
import app.session4.CompletionListener
import app.session4.SessionCallback
import app.ui.Refreshable
import common.Registry as ServiceRegistry
import app.ui.UiUtils
import camera.CameraModes
import camera.CaptureSessionBase
import camera.ZoomHandler
import characteristics.CharacteristicsWrapper
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.api.WLLoginResponseListener
import com.worklight.wlclient.api.WLResourceRequest
import com.worklight.common.Logger.LEVEL as EventCategory
import core.AppContext as ActivityTracker
import unnamed.ErrorLogger
import com.google.android.gms.common.ConnectionResult as ConnectionStatus
import futures.ResultCallback
import insets.InsetsListener
import insets.InsetsSnapshot
import layout.ChildBoundsCallback
import androidx.recyclerview.widget.RecyclerView.LayoutManager as ListLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ListLayoutParams
import okhttp3.ResponseBody
import options.OptionsBuilder
import org.json.JSONObject
import reporting.ErrorReport
import reporting.ErrorReportSource
import reporting.ErrorType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.Continuation as AwaitingContinuation
import text.StringUtil
import widget.InsetsLayout
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Optional
import java.util.regex.Pattern

/**
 * delegate is public and mutable; the constructors, the shared instance and updateValue all write
 * to it, and every method reads it through an unchecked cast.
 */
class CallbackAdapter(@JvmField var delegate: Any? = null) :
    SessionCallback,
    Callback<Any?>,
    Converter<ResponseBody, Any?>,
    ZoomHandler,
    ResultCallback<Void>,
    ChildBoundsCallback,
    Refreshable,
    ErrorReportSource,
    ConnectionListener,
    ClientState,
    InsetsListener,
    WLLoginResponseListener {
    companion object {
        @JvmField
        var instance: CallbackAdapter? = null

        // The shared instance starts at -1, meaning no value has been recorded yet
        @JvmStatic
        fun getInstance(): CallbackAdapter {
            // Creates the shared instance on the first call only; later calls return the same
            // object, so updateValue keeps accumulating into one delegate.
            if (instance == null) {
                instance = CallbackAdapter().also { it.delegate = -1 }
            }
            return instance!!
        }
    }

    /**
     * Picks one quirk by type code: 25 stores the closed-not-called quirk, 27 the torch-flash
     * quirk, and any other code the legacy AE FPS quirk's target range; delegate is null when the
     * quirk is absent.
     */
    constructor(quirks: Quirks, type: Int) : this() {
        when (type) {
            25 -> {
                delegate = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
            }

            27 -> {
                delegate = quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            }

            else -> {
                delegate = quirks.get(AeFpsRangeLegacyQuirk::class.java)?.targetAeFpsRange
            }
        }
    }

    /**
     * Resumes the awaiting coroutine with the transport failure, so the suspended caller sees t as
     * a thrown exception.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (delegate as AwaitingContinuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Runs once login yields token and builds a resource request from the ServiceCall's config:
     * URL, session and token headers, optional extra headers, timeout and query parameters, then
     * picks a send form.
     */
    override fun onSuccess(token: String?) {
        val serviceCall = delegate as ServiceCall
        val logger = ServiceCall.LOGGER
        val serviceConfig = serviceCall.config
        try {
            serviceConfig.buildUrl()
            Objects.toString(serviceConfig.queryParams)
            // A malformed URL throws here and is handled by the catch below, like every other
            // exception raised inside this try.
            val url = URI(serviceConfig.buildUrl())
            val resourceRequest = WLResourceRequest(
                url, serviceConfig.getReqType().name
            )
            resourceRequest.addHeader("ChannelId", "YOUR_CHANNEL_ID")
            // The session ID goes out as mtbtoken when present; with no session ID, authenticated
            // calls return before anything is sent, and unauthenticated ones carry on without that
            // header.
            if (!TextUtils.isEmpty(AppSession.getValue("SESSION_ID"))) {
                resourceRequest.addHeader(
                    "mtbtoken",
                    AppSession.getValue("SESSION_ID")
                )
            } else {
                Logger.log(
                    "ACME Token was empty for request url==> " +
                            serviceConfig.buildUrl()
                )
                if (serviceConfig.isAuthenticatedCall()) {
                    Logger.log(
                        "Authenticated call without ACMEToken - Request url -> " +
                                serviceConfig.buildUrl()
                    )
                    return
                }
                Logger.log(
                    "Un-Authenticated Call continued without ACME Token -> " +
                            serviceConfig.buildUrl()
                )
            }
            // Every request that gets this far carries the login token, whether or not a session
            // ID was found.
            resourceRequest.addHeader("oauthtoken", token)
            if (serviceConfig.hasInstaToken()) {
                resourceRequest.addHeader(
                    "InstaToken",
                    AdSpaceLoader.getInstance().load("instatoken").getInstaToken()
                )
                Logger.log(
                    "InstaToken header added for request"
                )
            }
            if (serviceConfig.hasTouchToken()) {
                resourceRequest.addHeader(
                    "TouchToken",
                    AdSpaceLoader.getInstance().load("touchtoken").getTouchToken()
                )
            }
            if (serviceConfig.hasCustomHeaders()) {
                // Keys and values are cast to String one by one; a non-String entry throws, which
                // the catch turns into a failed call result.
                for (entry in (serviceConfig.customHeaders as Map<*, *>).entries) {
                    resourceRequest.addHeader(entry.key as String, entry.value as String)
                }
            }
            if (serviceConfig.isRSARequest()) {
                // Builds a one-field JSON object holding the device print, then sends it
                // Base64-encoded with NO_WRAP so the header value has no line breaks.
                val deviceContext = JSONObject()
                deviceContext.put(
                    "DevicePrint",
                    UiUtils.getDevicePrint(
                        ActivityTracker.getInstance().currentActivity as BaseActivity?
                    )
                )
                resourceRequest.addHeader(
                    "DeviceContext",
                    Base64.encodeToString(
                        deviceContext.toString().toByteArray(),
                        Base64.NO_WRAP
                    )
                )
                resourceRequest.addHeader(
                    "MTB_AppSessionID",
                    MeltaTecHelper.instance.customerSessionId
                )
            }
            // The 120000 timeout applies to all three send forms below.
            resourceRequest.setTimeout(120000)
            val queryParams = serviceConfig.queryParams
            if (queryParams != null) {
                // The params must be a HashMap; any other map type fails this cast and reaches the
                // catch.
                resourceRequest.setQueryParameters(queryParams as HashMap<String, String>)
            }
            // The request is logged before sending, so the log entry exists even when sending
            // fails.
            val requestDescription = serviceCall.buildLogMessage("Service request ")
            Logger.tracker.doLog(EventCategory.LOG, requestDescription, Date().time, null, null)
            // GET sends no body; a non-GET without a body sends an empty JSON object; a body is
            // sent with a JSON Content-Type. In every branch the listener mode is 1 when
            // usesAlterExecute is set and 0 otherwise, and addAuthHeaders runs just before send.
            if (serviceConfig.getReqType().name == "GET") {
                if (!serviceConfig.usesAlterExecute()) {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(ServiceResponseListener(serviceCall, 0))
                } else {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(ServiceResponseListener(serviceCall, 1))
                }
            } else if (!serviceConfig.hasBody()) {
                if (!serviceConfig.usesAlterExecute()) {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(JSONObject("{}"), ServiceResponseListener(serviceCall, 0))
                } else {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(JSONObject("{}"), ServiceResponseListener(serviceCall, 1))
                }
            } else {
                resourceRequest.addHeader("Content-Type", "application/json")
                if (!serviceConfig.usesAlterExecute()) {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(serviceConfig.body, ServiceResponseListener(serviceCall, 0))
                } else {
                    serviceCall.addAuthHeaders(resourceRequest)
                    resourceRequest.send(serviceConfig.body, ServiceResponseListener(serviceCall, 1))
                }
            }
        } catch (executeServiceAsyncError: Exception) {
            // Logs the exception as a service invocation error, then reports a null result for the
            // call.
            ErrorLogger.logError(
                executeServiceAsyncError,
                StringBuilder("Method:execute(), Type:Service invocation error "),
                logger
            )
            val registry = ServiceRegistry.services
            // The call still answers, with the generic error, so its caller does not wait on it
            ServiceCall.notifyResult(serviceCall, null)
        }
    }

    // A failed login still completes the pending callback
    override fun onFailure(response: WLFailResponse?) = (delegate as CompletionListener?)?.onSuccess() ?: Unit

    override fun onSuccess() = (delegate as CompletionListener?)?.onSuccess() ?: Unit

    override fun getMinZoomRatio() = 1.0f

    override fun onCancel() {}

    /**
     * Alternates under the client lock: the first suspension sets the flag and goes to the
     * listener; the next one clears it and goes through dispatchSuspended instead.
     */
    override fun onConnectionSuspended(cause: Int) {
        val client = delegate as CompositeClient
        client.lock.lock()
        try {
            if (client.suspended) {
                client.suspended = false
                CompositeClient.dispatchSuspended(client, cause)
                return
            }
            client.suspended = true
            client.listener.onConnectionSuspended(cause)
        } finally {
            client.lock.unlock()
        }
    }

    // Keeps the lowest value, treating -1 as "not set"
    fun updateValue(otherValue: Int) {
        // Example: delegate -1, updateValue(5) gives 5, updateValue(3) gives 3, updateValue(7)
        // leaves 3. Any value other than -1 replaces the -1 start.
        val compareTo = (delegate as Int).compareTo(otherValue)
        if ((delegate as Int) == -1 && compareTo < 0 || compareTo > 0) {
            delegate = otherValue
        }
    }

    /**
     * A null delegate gives false. With the quirk present, the result is true when the SDK is
     * below 28 or resolveAeMode does not return 5 for mode 5.
     */
    fun isTorchFlashRequired() = (delegate as
            TorchFlashRequiredFor3aUpdateQuirk?)?.let {
        Build.VERSION.SDK_INT >= 28 && CameraModes.resolveAeMode(
            it,
            5
        ) == 5
    } == false

    /**
     * Marks the call as status 504 and answers with an empty string, unlike the null result the
     * exception path sends.
     */
    override fun onExpired() {
        val serviceCall = delegate as ServiceCall
        serviceCall.statusCode = 504
        ServiceCall.notifyResult(serviceCall, "")
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {}

    override fun onResultReceived(builder: OptionsBuilder) {}

    override fun onResult(result: Void?) {}

    override fun onConnectionFailed(
        result: ConnectionStatus?,
        api: com.google.android.gms.common.api.Api<*>?,
        optional: Boolean
    ) {
    }

    /**
     * Records success under the client lock before update runs, so update sees the new result.
     */
    override fun onConnected(bundle: Bundle?) {
        val client = delegate as CompositeClient
        client.lock.lock()
        try {
            client.connectionResult = ConnectionStatus.RESULT_SUCCESS
            CompositeClient.update(client)
        } finally {
            client.lock.unlock()
        }
    }

    override fun onStateConnected(bundle: Bundle?) {}

    /**
     * Queues the call on the manager's pending list and hands the same object back.
     */
    override fun addListener(call: ApiCall): ApiCall {
        (delegate as ApiClientImpl).manager.pendingCalls.add(call)
        return call
    }

    /**
     * Width minus right padding, which is the x coordinate where the content area ends.
     */
    override fun getRemainingCount(): Int {
        val layoutManager = delegate as ListLayoutManager
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    override fun onStateSuspended(cause: Int) {}

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        // Left, top and right insets are copied, but bottom is not; applyInsets runs after all
        // three are set, and the snapshot is returned unchanged.
        val left = insets.left()
        val layout = delegate as InsetsLayout
        layout.insetLeft = left
        layout.insetTop = insets.top()
        layout.insetRight = insets.right()
        layout.applyInsets()
        return insets
    }

    override fun getSensorActiveArraySize(): Rect =
        (delegate as CharacteristicsWrapper).get(
            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        ) as Rect

    /**
     * Outer left edge including the margin: decorated left 40 with left margin 8 gives 32.
     */
    override fun getLeftOffset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return (delegate as ListLayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Wraps the delegate converter's output, so a null conversion becomes an empty Optional
     * instead of null.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? = Optional.ofNullable(
        (delegate as Converter<ResponseBody, *>).convert(value)
    )

    /**
     * Disconnects each registered client, then resets the required scopes to an empty set.
     */
    override fun disconnectAll() {
        val apiClient = delegate as ApiClientImpl
        for (client in apiClient.clients.values) {
            client.disconnect()
        }
        apiClient.manager.requiredScopes = Collections.emptySet()
    }

    /**
     * A 2xx response with a body resumes with that body; a 2xx response with a null body resumes
     * with a null-pointer failure that names the declaring service method; any other status
     * resumes with an HttpException.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = delegate as AwaitingContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // If the request has no Invocation tag, this throws straight out of onResponse,
                // and the continuation is not resumed.
                val invocation = call.request().tag(Invocation::class.java)
                    ?: throw KotlinNullPointerException()
                val method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    // The combined trace is capped at 128000 characters
    override fun buildErrorReport(): ErrorReport {
        // The delegate must be the Throwable to report; the group name and summary are truncated
        // to 250 and 1000 characters.
        val throwable = delegate as Throwable
        val defaultErrorGroup = StringUtil.truncate(250, throwable.javaClass.name)
        val caughtSummary = StringUtil.truncate(1000, throwable.toString())
        val ret = StringBuilder()
        var visitedThrowableCount = 0
        var fullStackLength = 0
        var lastSafeLength = 0
        var currentThrowable: Throwable? = throwable
        // Walks the cause chain. visitedThrowableCount counts emitted lines and frames, while
        // fullStackLength tracks the text length against the 128000 limit.
        while (currentThrowable != null && visitedThrowableCount < 2147483647 && fullStackLength <= 128000) {
            if (visitedThrowableCount > 0) {
                ret.append("\nCaused by: ")
                // 12 is the length of the cause separator just appended.
                fullStackLength += 12
            }
            val summaryText: String? = currentThrowable.toString()
            val isNestedStack = visitedThrowableCount > 0
            var summary: String
            if (summaryText == null) {
                summary = ""
            } else {
                summary = summaryText
                // Each summary is limited to 1000 characters or to what is left of the budget,
                // whichever is smaller. With 127500 already used for a nested cause, the limit is
                // 128000 - 127500 - 12 = 488.
                val maxThrowableSize = Math.min(
                    Math.max(0, 128000 - lastSafeLength - (if (isNestedStack) 12 else 0)),
                    1000
                )
                if (summary.length > maxThrowableSize) {
                    summary = summary.substring(0, maxThrowableSize)
                }
            }
            val summaryLines = Pattern.compile("\n").split(summary)
            // The normal path: append the whole summary, then as many frames as fit, then move to
            // the cause.
            if (summaryLines.size <= 2147483647 - visitedThrowableCount) {
                ret.append(summary)
                lastSafeLength = ret.length
                visitedThrowableCount += summaryLines.size
                fullStackLength = ret.length
                val stackTrace: Array<StackTraceElement>? = currentThrowable.stackTrace
                if (stackTrace != null) {
                    val maxStackTraceSize = Math.min(
                        stackTrace.size,
                        2147483647 - visitedThrowableCount
                    )
                    var i = 0
                    // lastSafeLength trails one frame behind fullStackLength. Example: if a frame
                    // takes the length from 127990 to 128050, the loop stops and the report is cut
                    // back to 127990.
                    while (i < maxStackTraceSize && fullStackLength < 128000) {
                        ret.append("\n")
                        ret.append("\tat ")
                        ret.append(stackTrace[i])
                        val length = ret.length
                        visitedThrowableCount++
                        i++
                        lastSafeLength = fullStackLength
                        fullStackLength = length
                    }
                }
                currentThrowable = currentThrowable.cause
                continue
            }
            var i = 0
            while (visitedThrowableCount < 2147483647) {
                if (i > 0) {
                    ret.append("\n")
                }
                ret.append(summaryLines[i])
                fullStackLength = ret.length
                visitedThrowableCount++
                i++
            }
            break
        }
        // Over the limit, the text is cut at the last length that fit, so no frame is left partly
        // written. Either way, leading and trailing whitespace and control characters are trimmed.
        val stack = if (fullStackLength > 128000) {
            ret.substring(0, lastSafeLength).trim { it <= ' ' }
        } else {
            ret.toString().trim { it <= ' ' }
        }
        return ErrorReport(defaultErrorGroup, caughtSummary, stack, ErrorType.JAVA)
    }

    /**
     * A missing or below-1 maximum digital zoom is reported as 1.0, matching getMinZoomRatio, so
     * min never exceeds max.
     */
    override fun getMaxZoomRatio(): Float {
        val maxZoom = (delegate as CharacteristicsWrapper).get(
            CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        ) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * Stores the given result, which may be null, under the client lock and then runs update.
     */
    override fun setResult(result: ConnectionStatus?) {
        val client = delegate as CompositeClient
        client.lock.lock()
        try {
            client.connectionResult = result
            CompositeClient.update(client)
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * This state refuses any call execution with an exception.
     */
    override fun execute(call: ApiCall): ApiCall {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Under the client lock, swaps in a fresh ConnectingState built from the client's own settings
     * and calls disconnectAll on that new state. It then wakes every thread waiting on the
     * condition, and they see the new state.
     */
    override fun rebuild() {
        val apiClient = delegate as ApiClientImpl
        apiClient.lock.lock()
        try {
            apiClient.state = ConnectingState(
                apiClient,
                apiClient.settings,
                apiClient.apiOptions,
                apiClient.availability,
                apiClient.clientBuilder,
                apiClient.lock,
                apiClient.context
            )
            apiClient.state.disconnectAll()
            apiClient.condition.signalAll()
        } finally {
            apiClient.lock.unlock()
        }
    }

    override fun getChildAt(index: Int): View? = (delegate as
            ListLayoutManager).getChildAt(index)

    /**
     * Releases the closing session's held surfaces and reports it closed. It then does the same
     * for each session listed before it in the repository, and finally drops it from the closing
     * set.
     */
    override fun cleanup(th: Throwable) {
        val session = delegate as CaptureSessionBase
        synchronized(session.lock) {
            val heldSurfaces = session.heldSurfaces
            // Setting heldSurfaces to null after decrementing means a second cleanup does not
            // decrement the same surfaces again.
            if (heldSurfaces != null) {
                for (surface in heldSurfaces as List<f1_2>) {
                    surface.decrementUseCount()
                }
                session.heldSurfaces = null
            }
        }
        session.closeCallback.notifyClosed()
        val repository = session.repository
        // Stops at the session being cleaned up, so sessions listed after it are left alone.
        for (otherSession in repository.getSessions() as ArrayList<CaptureSessionBase>) {
            if (otherSession === session) {
                break
            }
            synchronized(otherSession.lock) {
                val heldSurfaces = otherSession.heldSurfaces
                if (heldSurfaces != null) {
                    for (surface in heldSurfaces as List<f1_2>) {
                        surface.decrementUseCount()
                    }
                    otherSession.heldSurfaces = null
                }
            }
            otherSession.closeCallback.notifyClosed()
        }
        // Removal from the closing set is guarded by the repository lock, separate from the
        // per-session locks above.
        synchronized(repository.lock) {
            (repository.closingSessions as LinkedHashSet<Any?>).remove(session)
        }
    }

    override fun getStartPadding(): Int = (delegate as ListLayoutManager).getPaddingLeft()

    override fun isAvailable() = true

    /**
     * The delegate must be a text view inside a BaseActivity; that activity opens the agreement
     * page.
     */
    override fun refresh() {
        (UiUtils.getActivity(delegate as AppCompatTextView?) as BaseActivity)
            .openWebPage(
                "Digital Services Agreement",
                "https://assets.example/Documents/html/DSA.htm",
                false
            )
    }

    /**
     * Outer right edge including the margin: decorated right 300 with right margin 8 gives 308.
     */
    override fun getRightOffset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return (delegate as ListLayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }
}
