/*
 * Packs several unrelated callbacks and helpers into one class, where the integer kind and the two
 * untyped slots target and extra pick the role an instance plays. Each constructor fills those
 * slots with the objects its role needs, and each method casts them back, so a method called on an
 * instance built for another role fails on its cast. The no-argument constructor builds the lookup
 * table that decodeBase64ToStream reads from extra, and the companion's whitespace helpers serve
 * that decoder. The token listener methods hand tokens and failures to a SessionCallback in
 * target, while onResult and onError dispatch on kind between encoder, future and surface
 * handling.
 */
package app.session4

import android.media.MediaCodec
import android.view.Surface
import android.widget.EditText

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import async.ResultCallback

import audio.AudioRates

import audiosettings.AudioSettingsBuilder

import audiospec.RequestedAudioSpec


import cameraconfig.CameraSettings

import checks.Checks

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import app.logging.Logger
import com.worklight.wlclient.api.WLAccessTokenListener
import com.worklight.wlclient.api.WLAuthorizationManager
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.auth.AccessToken

import db.SessionDao

import encoding.EncoderSession
import encoding.EncoderTask
import encoding.MediaEncoder

import events.EventStore

import functional.ValueConsumer
import functional.ValueSupplier

import futures.CancellableFuture
import futures.FutureCompleter

import java.io.IOException
import java.io.OutputStream
import java.io.Reader
import java.util.Date
import java.util.NoSuchElementException

import adapters.CallbackAdapter
import adapters.LogoutCallback
import listeners.RetentionSettings

import media.MediaDefaults

import okhttp3.ResponseBody

import quirk.QuirkLookup as CameraQuirks

import repository.SessionRepository

import retrofit2.Converter

import scheduling.Refresher


import app.events2.DataNotFoundError
import app.events2.ErrorResult
import app.events2.TimestampedEvent as Event
import app.events2.Result
import session.Session
import app.events2.SessionError
import app.events2.SuccessResult
import app.events2.TimestampedEvent

import store.SessionStore

import surface.SurfaceRequestCancelledException
import surface.SurfaceResult

import textinput.EditTextWatcher
import textinput.WatchingEditableFactory

import timing.TimeChecker

import app.network2.ServiceHelper
import app.prefs.AppSession
import core.AppContext

import usecase.DeleteSessionUseCase
import usecase.LastEventParams
import usecase.UpdateLastEventUseCase
import usecase.VisitParams

/**
 * The kind field selects the role of an instance. onResult and onError branch on 14 and 16
 * and treat every other value as the surface case, and each constructor decides which casts
 * target and extra must satisfy.
 */
public class ImageRequest : WLAccessTokenListener, LogoutCallback, ValueSupplier, Converter<ResponseBody, Any>,
    ResultCallback {

    /**
     * Set once in a constructor. The dedicated constructors fix it at 8, 6, 1 or 10, and the
     * generic ones accept any value, but only 14 and 16 change behaviour in onResult and onError.
     */
    @JvmField
    public val kind: Int

    /**
     * Each method casts this to the type its role expects, so the constructor used and the methods
     * called must agree.
     */
    @JvmField
    public var target: Any? = null

    /**
     * Like target, this is untyped and public; the table, watcher, settings or collaborator a
     * method needs is read back from here by cast.
     */
    @JvmField
    public var extra: Any? = null

    // Builds the base64 alphabet and its reverse lookup table.
    public constructor() {
        // Marks the instance built for base64 decoding.
        kind = 8
        var i = 0
        this.target = byteArrayOf(
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87,
            88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115,
            116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47
        )
        // The table has 128 entries, one for each 7-bit character code. Every entry starts at -1,
        // so a character outside the alphabet looks up a negative value, which the sign checks in
        // decodeBase64ToStream reject.
        extra = ByteArray(128)
        val table: ByteArray = extra as ByteArray
        var i1 = 0
        while (i1 < table.size) {
            table[i1] = -1
            i1 = i1 + 1
        }
        while (true) {
            val alphabet: ByteArray = this.target as ByteArray
            if (i >= alphabet.size) {
                break
            }
            // Maps each alphabet byte back to its index 0..63, which always fits in a positive
            // byte. Bytes not in the alphabet keep -1.
            table[alphabet[i].toInt()] = i.toByte()
            i = i + 1
        }
    }

    /**
     * Leaves target and extra null, so any method that casts them to a non-null type fails until
     * they are assigned.
     */
    public constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Takes extra before target, the opposite order to the four-argument constructor below.
     */
    public constructor(extra: Any?, kind: Int, target: Any?) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    // The boolean only tells this constructor apart from the one above.
    public constructor(target: Any?, extra: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    public constructor(repository: SessionRepository) {
        kind = 6
        this.target = repository
        extra = TimeChecker(23)
    }

    /**
     * The quirk is cast to a nullable type, so target is null when no such quirk is registered.
     */
    public constructor(cameraId: String) {
        kind = 1
        this.target =
            CameraQuirks.QUIRKS.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        extra = CameraSettings(cameraId, 0.toByte())
    }

    /**
     * Attaches a text watcher to the field and installs a shared editable factory on it.
     */
    public constructor(editText: EditText) {
        kind = 10
        this.target = editText
        val watcher = EditTextWatcher(editText)
        extra = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the unlocked check skips the lock once the factory exists, and
        // the check inside the lock stops two threads from each creating one.
        if (WatchingEditableFactory.instance == null) {
            val lock: Any = WatchingEditableFactory.lock
            synchronized(lock) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // Loads the framework's layout change watcher class by name without
                        // initialising it. If that fails, the factory is still published with
                        // watcherClass left unset.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded.
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        // Every field set up this way receives the same process-wide factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    /**
     * Called once a token is granted. The SessionCallback in target receives the raw token value
     * only after all stores are updated.
     */
    override fun onSuccess(
        accessToken: AccessToken
    ) {
        this.extra as ServiceHelper
        // The token goes to the app context, to the cache with the time it was obtained, and to the
        // session as both raw value and header form before the listener hears of success.
        AppContext.getInstance().accessToken = accessToken
        ServiceHelper.accessToken = accessToken.value
        ServiceHelper.tokenTimestamp = System.currentTimeMillis()
        val id: String = accessToken.value
        AppSession.putString("OAUTH_ID_TOKEN", id)
        val authorizationRequestHeader: String = accessToken.getAsAuthorizationRequestHeader()
        AppSession.putString("OAUTH_AUTH_TOKEN", authorizationRequestHeader)
        (this.target as SessionCallback).onSuccess(accessToken.value)
    }

    /**
     * Reacts to the success signal by requesting a fresh token for the fixed scope. A
     * CallbackAdapter built with 0 and the app context receives the outcome.
     */
    override fun onSuccess(
    ) {
        val listenerAdapter: CallbackAdapter =
            CallbackAdapter(0, AppContext.getInstance())
        WLAuthorizationManager.getInstance().obtainAccessToken(
            "push.mobileclient",
            listenerAdapter
        )
    }

    /**
     * Completion is reported to the LogoutCallback in target as success.
     */
    override fun onComplete() {
        (this.target as LogoutCallback).onSuccess()
    }

    // A failed logout is passed on to the waiting callback.
    override fun onFailure() {
        (this.target as LogoutCallback).onFailure()
    }

    // Decodes base64 text into the stream and returns the number of bytes written.
    @Throws(IOException::class)
    public fun decodeBase64ToStream(
        stream: OutputStream,
        data: String
    ): Int {
        // 54 bytes hold exactly 18 decoded groups of three, so the buffer is written out whole
        // whenever bufferPos reaches 54.
        val buffer: ByteArray = ByteArray(54)
        var length: Int = data.length
        // Trims trailing whitespace, so length becomes one past the last significant character.
        while ((length > 0) && isWhitespace(data[length - 1])) {
            length = length - 1
        }
        // Empty or all-whitespace input writes nothing and returns 0.
        if (length == 0) {
            return 0
        }
        // The last four significant characters are handled separately because of padding.
        var end: Int = length
        var tailChars: Int = 0
        // Walks back over the last four non-whitespace characters, so end marks where the final
        // group starts. For eight significant characters with no whitespace, end becomes 4.
        while (end > 0 && tailChars != 4) {
            if (!isWhitespace(data[end - 1])) {
                tailChars = tailChars + 1
            }
            end = end - 1
        }
        var pos: Int = skipWhitespace(0, end, data)
        var bufferPos: Int = 0
        var decoded: Int = 0
        val table: ByteArray = extra as ByteArray
        // Each pass reads four significant characters, skipping whitespace between them, and
        // produces three bytes.
        while (pos < end) {
            val b0: Byte = table[data[pos].code]
            val pos1: Int = skipWhitespace(pos + 1, end, data)
            val b1: Byte = table[data[pos1].code]
            val pos2: Int = skipWhitespace(pos1 + 1, end, data)
            val b2: Byte = table[data[pos2].code]
            val pos3: Int = skipWhitespace(pos2 + 1, end, data)
            val next: Int = pos3 + 1
            val b3: Byte = table[data[pos3].code]
            // Valid values are 0..63 and never set the sign bit, so the OR is negative exactly
            // when at least one character was not in the alphabet.
            if ((b0.toInt() or b1.toInt() or b2.toInt() or b3.toInt()) < 0) {
                throw IOException("invalid characters encountered in base64 data")
            }
            // Packs 24 bits: the six of b0 with the top two of b1, then the low four of b1 with
            // the top four of b2, then the low two of b2 with the six of b3. toByte keeps the low
            // eight bits; for values 1, 2, 3, 4 the bytes are 4, 32 and 196, the last stored as
            // -60.
            buffer[bufferPos] = ((b0.toInt() shl 2) or (b1.toInt() shr 4)).toByte()
            buffer[bufferPos + 1] = ((b1.toInt() shl 4) or (b2.toInt() shr 2)).toByte()
            buffer[bufferPos + 2] = (b3.toInt() or (b2.toInt() shl 6)).toByte()
            bufferPos = bufferPos + 3
            decoded = decoded + 3
            if (bufferPos == 54) {
                stream.write(buffer)
                bufferPos = 0
            }
            pos = skipWhitespace(next, end, data)
        }
        // Writes whatever is left in the buffer, fewer than 54 bytes, before the tail group is
        // decoded.
        if (bufferPos > 0) {
            stream.write(buffer, 0, bufferPos)
        }
        // Finds the four tail characters between pos and the trimmed length, skipping any
        // whitespace between them.
        val p1: Int = skipWhitespace(pos, length, data)
        val p2: Int = skipWhitespace(p1 + 1, length, data)
        val p3: Int = skipWhitespace(p2 + 1, length, data)
        val p4: Int = skipWhitespace(p3 + 1, length, data)
        val c1: Char = data[p1]
        val c2: Char = data[p2]
        val c3: Char = data[p3]
        val c4: Char = data[p4]
        // Defaults to the case of a single trailing '=', which yields two bytes.
        var tailBytes: Int = 2
        // An '=' in third place must be followed by another '=' and yields one byte. An '=' only
        // in fourth place yields two bytes, and no padding yields three.
        if (c3 == '=') {
            if (c4 != '=') {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            val b0: Byte = table[c1.code]
            val b1: Byte = table[c2.code]
            if ((b0.toInt() or b1.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            // OutputStream.write(int) keeps only the low eight bits, so the bits shifted above
            // them are dropped.
            stream.write((b0.toInt() shl 2) or (b1.toInt() shr 4))
            tailBytes = 1
        } else if (c4 == '=') {
            val b0: Byte = table[c1.code]
            val b1: Byte = table[c2.code]
            val b2: Byte = table[c3.code]
            if ((b0.toInt() or b1.toInt() or b2.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            stream.write((b0.toInt() shl 2) or (b1.toInt() shr 4))
            stream.write((b1.toInt() shl 4) or (b2.toInt() shr 2))
        } else {
            val b0: Byte = table[c1.code]
            val b1: Byte = table[c2.code]
            val b2: Byte = table[c3.code]
            val b3: Byte = table[c4.code]
            if ((b0.toInt() or b1.toInt() or b2.toInt() or b3.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            stream.write((b0.toInt() shl 2) or (b1.toInt() shr 4))
            stream.write((b1.toInt() shl 4) or (b2.toInt() shr 2))
            stream.write(b3.toInt() or (b2.toInt() shl 6))
            tailBytes = 3
        }
        // Twelve significant characters ending in one '=' give 6 bytes from the loop plus 2 from
        // the tail, so the method returns 8.
        return decoded + tailBytes
    }

    /**
     * Kind 14 removes the finished task from the encoder's pending tasks. Kind 16 completes the
     * future in target with null and passes the completion's result to Checks.checkState. Any
     * other kind hands the consumer a SurfaceResult with code 0, where onError uses 1.
     */
    override fun onResult(
        result: Any?
    ) {
        when (this.kind) {
            14 -> {
                (this.extra as EncoderSession).encoder.pendingTasks.remove(this.target as EncoderTask)
            }
            16 -> {
                Checks.checkState(
                    null,
                    (this.target as FutureCompleter).complete(null)
                )
            }
            else -> {
                val surfaceResult: SurfaceResult = SurfaceResult(
                    0,
                    this.extra as Surface
                )
                (this.target as ValueConsumer).accept(surfaceResult)
            }
        }
    }

    /**
     * Returns null when the session has no last activity time. Otherwise a session without long
     * retention is expired once 600000 past its last activity has passed on the TimeChecker. A
     * long-retention session uses the stored long_retention_time instead, which defaults to
     * Long.MAX_VALUE.
     */
    public fun isSessionExpired(
        session: Session
    ): Boolean? {
        val lastActivity: Number? = session.getLastActivityTime()
        val expired: Boolean?
        if (lastActivity != null) {
            val time: Long = lastActivity.toLong()
            val longRetention: Boolean = session.isLongRetention()
            // This role needs the retention settings in extra and the clock in target.
            val settings: RetentionSettings = this.extra as RetentionSettings
            val clock: TimeChecker = this.target as TimeChecker
            expired = (!longRetention) && clock.isPast(600000L + time)
                    || ((session.isLongRetention()) && clock.isPast(
                settings.getPreferences().getLong("long_retention_time", Long.MAX_VALUE).let {
                    // Clamps instead of overflowing. With the default Long.MAX_VALUE and time
                    // 1000, time exceeds MAX minus MAX, which is 0, so the deadline becomes
                    // Long.MAX_VALUE rather than a wrapped negative value. A non-positive
                    // retention is added directly.
                    if (it > 0 && time > Long.MAX_VALUE - it) Long.MAX_VALUE else time + it
                }
            ))
        } else {
            expired = null
        }
        return expired
    }

    /**
     * Takes the first stored session whose visit_id matches. A miss becomes an ErrorResult
     * carrying the shared DataNotFoundError, and it is logged with the visit id before being
     * returned.
     */
    public fun getSessionByVisitId(
        visitId: String
    ): Result {
        val session: Session? =
            (this.target as SessionStore).dao.findFirst("visit_id", visitId) as Session?
        val result: Result = if (session != null) {
            SuccessResult(session)
        } else {
            ErrorResult(DataNotFoundError.instance)
        }
        if (result is ErrorResult) {
            val str: String =
                "Error getting session with visit id " + visitId + ": " + (result.error as SessionError)
            Logger.log(str)
        }
        return result
    }

    /**
     * Builds audio settings from the requested spec and treats -1 in any requested field as unset.
     * Source then falls back to 5, format to 2, and channel count to the profile's channel count.
     */
    override fun get(
    ): Any? {
        val spec: RequestedAudioSpec = this.target as RequestedAudioSpec
        var source: Int = spec.source
        if (source == -1) {
            source = 5
        }
        var format: Int = spec.format
        if (format == -1) {
            format = 2
        }
        val profile: androidx.camera.core.impl.EncoderProfilesProxy.AudioProfileProxy = this.extra as androidx.camera.core.impl.EncoderProfilesProxy.AudioProfileProxy
        var channelCount: Int = profile.channels
        val requestedChannels: Int = spec.channelCount
        if (requestedChannels != -1) {
            channelCount = requestedChannels
        }
        // Runs after the channel and format fallbacks so the rate is chosen for the resolved
        // values, with the profile's sample rate passed in as well.
        val sampleRate: Int = AudioRates.selectSampleRate(
            spec.sampleRateRange,
            channelCount,
            format,
            profile.sampleRate
        )
        MediaDefaults.DEFAULTS
        val builder: AudioSettingsBuilder = AudioSettingsBuilder()
        builder.source = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.format = -1
        builder.source = source
        builder.format = format
        builder.channelCount = channelCount
        builder.sampleRate = sampleRate
        return builder.build()
    }

    /**
     * Deletes the stored rows whose visit_id matches through the use case's store, then calls
     * refresh on the Refresher in extra.
     */
    public fun deleteSession(
        visitId: String
    ) {
        val params: VisitParams = VisitParams(visitId)
        val useCase: DeleteSessionUseCase = this.target as DeleteSessionUseCase
        val sessionId: String = params.getVisitId()
        val sessionStore: SessionStore = useCase.sessionStore
        val dao: SessionDao = sessionStore.dao
        dao.deleteWhere("visit_id", sessionId)
        (this.extra as Refresher).refresh()
    }

    /**
     * Finds the latest date among the session's events and passes it in milliseconds, with the
     * visit id, to the update use case in extra. An empty event list updates nothing.
     */
    public fun updateLastEventTime(
        session: Session
    ) {
        val list = (this.target as EventStore).getEvents(session.getVisitId())
        if (!list.isEmpty()) {
            val visitId: String = session.getVisitId()
            val iterator = list.iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException()
            }
            val first: Event = iterator.next() as Event
            var lastEvent: Date
            if (first is TimestampedEvent) {
                lastEvent = first.getDate()
            } else {
                lastEvent = first.getDate()
            }
            while (iterator.hasNext()) {
                val next: Event = iterator.next() as Event
                val date: Date
                if (next is TimestampedEvent) {
                    date = next.getDate()
                } else {
                    date = next.getDate()
                }
                // Replaces the maximum only when it is strictly earlier, so equal dates keep the
                // one found first.
                if (lastEvent.compareTo(date) < 0) {
                    lastEvent = date
                }
            }
            val time: Long = lastEvent.time
            val params: LastEventParams = LastEventParams(visitId, time)
            (this.extra as UpdateLastEventUseCase).execute(params)
        }
    }

    /**
     * Reads one JSON value from the response body with the Gson reader in target and the type
     * adapter in extra.
     */
    override fun convert(
        value: ResponseBody
    ): Any? {
        val charStream: Reader = value.charStream()
        val jsonReader: JsonReader = (this.target as Gson).newJsonReader(charStream)
        val result: Any?
        try {
            result = (this.extra as TypeAdapter<*>).read(jsonReader)
            // Any content after the first value, such as a second document, raises JsonIOException
            // instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            value.close()
        }
        return result
    }

    /**
     * Every failure to obtain a token reaches the SessionCallback as expiry, whatever the error
     * says.
     */
    override fun onFailure(
        wLFailResponse: WLFailResponse
    ) {
        val listener: SessionCallback = this.target as SessionCallback
        wLFailResponse.getErrorMsg()
        listener.onExpired()
    }

    /**
     * Dispatches on kind the same way as onResult, but for failures.
     */
    override fun onError(
        error: Throwable
    ) {
        when (this.kind) {
            14 -> {
                val session: EncoderSession = this.extra as EncoderSession
                session.encoder.pendingTasks.remove(this.target as EncoderTask)
                // Codec exceptions are reported to the encoder with code 1, and every other error
                // with 0. In both cases the task is first removed from the pending tasks, as on
                // success.
                val isCodecException: Boolean = error is MediaCodec.CodecException
                val encoder: MediaEncoder = session.encoder
                if (isCodecException) {
                    val codecException: MediaCodec.CodecException = error as MediaCodec.CodecException
                    encoder.reportError(
                        codecException.message,
                        1,
                        codecException
                    )
                } else {
                    encoder.reportError(
                        error.message,
                        0,
                        error
                    )
                }
            }
            16 -> {
                // A cancelled request cancels the future in extra with false. Any other error
                // still completes the future in target with null.
                if (error is SurfaceRequestCancelledException) {
                    Checks.checkState(
                        null,
                        (this.extra as CancellableFuture).cancel(false)
                    )
                } else {
                    Checks.checkState(
                        null,
                        (this.target as FutureCompleter).complete(null)
                    )
                }
            }
            else -> {
                // Any error other than request cancellation fails the state check with a message
                // that includes the error. After a cancellation, the consumer receives code 1 for
                // the surface.
                val cancelled: Boolean = error is SurfaceRequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                            + error,
                    cancelled
                )
                val surfaceResult: SurfaceResult = SurfaceResult(
                    1,
                    this.extra as Surface
                )
                (this.target as ValueConsumer).accept(surfaceResult)
            }
        }
    }

    public companion object {

        @JvmStatic
        public fun isWhitespace(
            ch: Char
        ): Boolean {
            // Only these four characters are skipped by the decoder. Others, such as form feed,
            // are looked up in the table like data.
            return (ch == '\n') || (ch == '\r') || (ch == '\t') || (ch == ' ')
        }

        @JvmStatic
        public fun skipWhitespace(
            start: Int,
            end: Int,
            str: String
        ): Int {
            // Returns the first index from start onward that holds a non-whitespace character, or
            // end if none does. A start at or beyond end comes back unchanged.
            var j: Int = start
            while ((j < end) && isWhitespace(str[j])) {
                j = j + 1
            }
            return j
        }
    }
}
