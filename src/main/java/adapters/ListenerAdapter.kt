/*
 * ListenerAdapter is a multi-role adapter: each interface method casts source to the type that
 * role needs, and kind is consulted only in onResult and onError. For kind 6, onResult stamps and
 * submits an encoder buffer. It then attaches CallbackAdapter(4, this), so termination errors come
 * back through this holder's source to the EventTracker. Other methods serve as an image-plane
 * accessor, a token listener for an ImageRequest, an audio-format provider built from an
 * AudioConfig, a swipe-dismiss filter, an analytics snapshot factory and a capture-mode unlocker.
 */
package adapters

import android.media.Image
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.n2_2
import androidx.camera.core.impl.y0_2

import com.google.android.material.behavior.SwipeDismissBehavior
import com.worklight.wlclient.api.WLAccessTokenListener
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.auth.AccessToken

import analytics.AnalyticsSnapshot
import audio.AudioFormatBuilder
import camera.CaptureController
import camera.PlaneAccess
import capabilities.AudioCapabilities
import app.sessions.ClockSource
import encoder.EncoderBuffer
import encoder.EventTracker
import formatting.CurrencyFormatter
import futures.FutureUtils
import futures.ResultCallback
import ids.IdCounter
import media.AudioConfig
import core.AppContext
import app.remote.DeviceOrientation
import app.session4.ImageRequest
import app.prefs.AppSession
import supply.Provider
import text.TextViewWrapper
import timing.Clock
import viewutil.ViewUtils
import values.ValueHolder
import accessibility.ViewFilter
import java.nio.ByteBuffer

open class ListenerAdapter(val kind: Int, val source: Any) : WLAccessTokenListener, Provider, ViewFilter, n2_2, ResultCallback<Any?>, PlaneAccess {

    /**
     * The secondary constructors fix the kind at 8, 3 and 2 for motion events, value holders and
     * wrapped text views.
     */
    constructor(event: MotionEvent) : this(8, event)
    constructor() : this(3, ValueHolder())
    constructor(view: TextView) : this(2, TextViewWrapper(view))

    override fun onResult(t: Any?) {
        when (kind) {
            // The buffer's terminated flag is checked before each change, so a buffer submitted or
            // cancelled meanwhile throws instead of being stamped or submitted twice.
            6 -> {
                val buffer = t as EncoderBuffer
                val tracker = source as EventTracker
                val nowMicros = Clock.now()

                if (buffer.terminated.get())
                    throw IllegalStateException("The buffer is submitted or canceled.")
                CurrencyFormatter.requireTrue(nowMicros >= 0)
                buffer.timestamp = nowMicros
                if (buffer.terminated.get())
                    throw IllegalStateException("The buffer is submitted or canceled.")
                buffer.finished = true
                buffer.submit()
                // The follow-up callback runs on the tracker's executor, and its kind-4 onError
                // path reaches the tracker through this adapter's source.
                FutureUtils.addCallback(FutureUtils.nonCancellable(buffer.terminationFuture), CallbackAdapter(4, this), tracker.executor)
            }
            else -> t as Void?
        }
    }

    /**
     * These three accessors expose a camera Image.Plane held as source.
     */
    override fun getBuffer(): ByteBuffer? {
        return (source as Image.Plane).buffer
    }
    override fun getRowStride(): Int {
        return (source as Image.Plane).rowStride
    }

    override fun getPixelStride(): Int {
        return (source as Image.Plane).pixelStride
    }

    /**
     * The source ImageRequest carries both the AppContext and the LogoutCallback. The callback is
     * told of success before the tokens are saved, and accessToken must be non-null.
     */
    override fun onSuccess(accessToken: AccessToken?) {
        val params = source as ImageRequest
        val attemptResult = params.appContext as AppContext
        attemptResult.token = accessToken

        AppContext.setResult(attemptResult, ResultState.SUCCESS, null)

        (params.callback as LogoutCallback).onSuccess()

        val authAccessTokenStr = accessToken!!.asAuthorizationRequestHeader
        val accessTokenStr = accessToken.value
        AppSession.getInstance().putString("OAUTH_ACCESS_TOKEN", accessTokenStr)
        val idTokenStr = accessToken.asFormEncodedBodyParameter
        AppSession.getInstance().putString("OAUTH_ID_TOKEN", idTokenStr)
        AppSession.getInstance().putString("OAUTH_AUTH_TOKEN", authAccessTokenStr)
        AppSession.getInstance().putLong("CURRENT_TOKEN_TIMESTAMP", System.currentTimeMillis())
    }

    /**
     * Failure notifies the callback only; AppSession is left untouched.
     */
    override fun onFailure(wlFailResponse: WLFailResponse?) {
        ((source as ImageRequest).callback as LogoutCallback).onFailure()
    }


    /**
     * A value of -1 in the config means unset and is replaced with a default: 5 for audio source,
     * 2 for audio format and 1 for channel count. For example, (-1, -1, 2) becomes source 5,
     * format 2 and 2 channels.
     */
    override fun get(): Any {
        val config = source as AudioConfig
        val encoder = when (config.audioSource) {
            -1 -> 5
            else -> config.audioSource
        }
        val numberOfChannelsLowerBound = when (config.audioFormat) {
            -1 -> 2
            else -> config.audioFormat
        }
        val numberOfChannels = when (config.channelCount) {
            -1 -> 1
            else -> config.channelCount
        }
        // The automatic range always gives 44100; other ranges go to selectSampleRate along with
        // the channel count, the audio format and the range's upper bound.
        val sampleRate = if (AudioConfig.SAMPLE_RATE_RANGE_AUTO.equals(config.sampleRateRange)) {
            44100
        }
        else {
            DeviceOrientation.selectSampleRate(config.sampleRateRange, numberOfChannels, numberOfChannelsLowerBound, config.sampleRateRange.upper as Int)
        }
        val supportedItems = AudioCapabilities.items

        val builder = AudioFormatBuilder()
        builder.audioSource = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        builder.audioSource = encoder
        builder.audioFormat = numberOfChannelsLowerBound
        builder.channelCount = numberOfChannels
        builder.sampleRate = sampleRate
        return builder.build()
    }

    override fun apply(child: View?): Boolean {
        val behavior = source as SwipeDismissBehavior<View>
        if (behavior.s(child)) {
            val viewMap = ViewUtils.viewMap
            // Layout direction 1 means right-to-left. For example, a 300-pixel-wide child in a
            // left-to-right layout with e equal to 0 moves by +300.
            val isRtl = child!!.layoutDirection == 1
            val direction = behavior.e
            // slide the view out towards the dismiss side, honouring layout direction
            child.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.width else child.width)
            child.alpha = 0.0f
            behavior.b?.q(child)
            return true
        }
        return false
    }

    override fun t(): y0_2 {
        return source as y0_2
    }

    /**
     * The shared counter is incremented on each call, so snapshot ids keep rising across all
     * adapters.
     */
    fun createSnapshot(): AnalyticsSnapshot {
        return AnalyticsSnapshot((source as ClockSource).currentTime(), IdCounter.counter.getAndIncrement())
    }

    /**
     * Kind 6 reports that an input buffer could not be acquired, with code 0; every other kind
     * closes its ImageProxy.
     */
    override fun onError(t: Throwable?) {
        when (kind) {
            6 -> (source as EventTracker).notifyError("Unable to acquire InputBuffer.", 0, t)
            else -> (source as ImageProxy).close()
        }
    }

    /**
     * This method takes the locked mode and clears it under its own lock. It reapplies the mode
     * only when one was locked and it differs from the current one: locked 2 with current 1 calls
     * applyMode, while a null lock does nothing.
     */
    fun unlock() {
        val controller = source as CaptureController
        synchronized(controller.lockedMode) {
            val andSet = controller.lockedMode.getAndSet(null) as Int?
            if (andSet != null && andSet != controller.currentMode()) {
                controller.applyMode()
            }
        }
    }

}
