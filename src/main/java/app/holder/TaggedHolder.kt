package app.holder

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.SparseArray
import android.util.Xml
import android.view.Surface
import android.view.View
/*
import box.ValueBox
import cache.ClassCache
import cache.ParametrizedEntry
import cache.SerializerEntry
import cache.SoftSlot
import cache.TypeKey
import capture.CaptureConfig
import capture.CaptureImage
import cleanup.CacheCleaner
import cleanup.CleanupParams
import codec.CodecConfig
import collection.BoundedCache
*/
import config.ConfigStore as BoundedCache
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
/*
import constraint.ConstraintEntry
import constraint.ConstraintGroup
import constraint.CustomAttributeParser
import dao.EntryDao
import dao.RecordDao
import decode.DecoderConfig
import app.dispatch.DispatchRunnable
*/
import app.dispatch.TaskRunner
/*
import disk.DiskCache
import encoder.CodecHandle
import encoder.CodecInput
import entries.EntryRepository
import flags.FlagTracker
import futures.FutureUtils
*/
import futures.ResultCallback
import insets.InsetsListener
/*
import insets.WindowInsetsState
*/
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import org.xmlpull.v1.XmlPullParserException
/*
import padding.InsetsHandler
import padding.Padding
import pool.SharedPool
import processing.ImageProcessor
import records.RecordRepository
import recording.EncoderSession
import recording.EncoderSetup
import recording.FallbackPolicy
import recording.RecorderState
import recording.RecordingRequest
import recording.SessionListener
import recording.SessionState
import recording.SourceState
import recording.StreamEvent
import recording.VideoQuality
import recording.VideoRecorder
import result.Outcome
import retry.RetryRunnable
import solver.Variable
import storage.EntryInfo
import storage.RecordInfo
import storage.TaskResult
import support.Helpers
import types.TypeClass
import types.TypeRef
*/

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [first] and [second] carry the
 * state each kind works with.
 */
/* Not compiled (README, rest heading, R8 kind classes): the interfaces of the kinds below: futures.ResultCallback is not their future callback (onSuccess/onFailure), insets.InsetsListener not their insets listener (onApplyInsets), kotlinx's h_2 is private.
class TaggedHolder : ResultCallback<Any?>, kotlinx.coroutines.flow.h_2<Any?>, InsetsListener {
*/
class TaggedHolder {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /** [first] and [second] under the names the session's callers read (set by getInstance). */
    @JvmField
    var store: Any? = null

    @JvmField
    var primaryStore: Any? = null

    @JvmField
    var secondaryStore: Any? = null

    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    /**
     * flag is ignored and first and second stay null. The caller must fill them, as shared() does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(second: Any?, kind: Int, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            /* Not compiled (README, rest heading, R8 kind classes): kind 11, flags.FlagTracker, in neither the tree nor a served package.
            11 -> {
                // The flag holder is a kind 17 holder starting with TRUE and an empty list. The
                // same instance is shared with the tracker.
                val flagHolder = TaggedHolder(java.lang.Boolean.TRUE)
                this.first = flagHolder
                this.second = FlagTracker(flagHolder)
                return
            }
            */
            else -> {
                // Kind 11 is the only special case. Every other kind gets a map sized 16 with load
                // factor 0.75 and concurrency level 10, plus a reference queue.
                this.first = ConcurrentHashMap<Any?, Any?>(16, 0.75f, 10)
                this.second = ReferenceQueue<Any?>()
                return
            }
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): kinds 8 and 7's constructors, decode.DecoderConfig, codec.CodecConfig and pool.SharedPool, in neither the tree nor a served package.
    constructor(config: DecoderConfig) {
        this.kind = 8
        this.first = config
        this.second = SharedPool(23)
    }

    constructor(config: CodecConfig) {
        this.kind = 7
        this.first = config
        this.second = SharedPool(23)
    }
    */

    constructor(parsingContext: ArrayList<*>, anchors: ArrayList<*>) {
        this.kind = 5
        this.first = Collections.unmodifiableList(parsingContext)
        this.second = Collections.unmodifiableList(anchors)
    }

    constructor(value: Boolean?) {
        this.kind = 17
        this.first = value
        this.second = ArrayList<Any?>()
    }

    /**
     * The slot layout must match the readers. Kind 14 keeps the map in first and the factory in
     * second (serializerFor's map branch), while other kinds, such as 12, keep the factory in
     * first and a ClassCache in second.
     */
    constructor(kind: Int, factory: Function1<Any?, Any?>) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.second = factory
                this.first = ConcurrentHashMap<Any?, Any?>()
                return
            }
            /* Not compiled (README, rest heading, R8 kind classes): cache.ClassCache, in neither the tree nor a served package.
            else -> {
                this.first = factory
                this.second = ClassCache()
                return
            }
            */
        }
    }

    /**
     * Same layout rule for the two-argument factory: kind 15 uses the map branch of
     * parametrizedSerializerFor, and other kinds, such as 13, use the ClassCache branch.
     */
    constructor(factory: Function2<Any?, Any?, Any?>, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                this.second = factory
                this.first = ConcurrentHashMap<Any?, Any?>()
                return
            }
            /* Not compiled (README, rest heading, R8 kind classes): cache.ClassCache, in neither the tree nor a served package.
            else -> {
                this.first = factory
                this.second = ClassCache()
                return
            }
            */
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): kind 24's constructor, CameraX's quality selector (recording.FallbackPolicy, Checks), in neither the tree nor a served package.
    constructor(qualities: List<*>, fallback: FallbackPolicy?) {
        this.kind = 24
        // At least one preferred quality, or a fallback other than NONE, is required.
        Checks.checkArgument(
            "No preferred quality and fallback strategy.",
            !qualities.isEmpty() || fallback !== FallbackPolicy.NONE
        )
        // The list is copied before being wrapped, so later changes to the caller's list do not
        // show through.
        this.first = Collections.unmodifiableList(ArrayList(qualities))
        this.second = fallback
    }
    */

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        /* Not compiled (README, rest heading, R8 kind classes): kind 24, recording.FallbackPolicy, VideoQuality and Checks, in neither the tree nor a served package.
        @JvmStatic
        fun create(qualities: List<*>?, fallback: FallbackPolicy?): TaggedHolder {
            Checks.checkNotNull(qualities, "qualities cannot be null")
            Checks.checkNotNull(fallback, "fallbackStrategy cannot be null")
            // Stricter than the constructor: qualities must be non-empty even with a fallback, and
            // each must be in VideoQuality.ALL.
            Checks.checkArgument("qualities cannot be empty", !qualities!!.isEmpty())
            for (quality in qualities as List<VideoQuality>) {
                val contains = VideoQuality.ALL.contains(quality)
                Checks.checkArgument("qualities contain invalid quality: " + quality, contains)
            }
            return TaggedHolder(qualities, fallback)
        }
        */

        @JvmStatic
        fun shared(): TaggedHolder? {
            // Built lazily on first call as a kind 23 holder whose two BoundedCaches are
            // constructed with 1024.
            if (instance == null) {
                val holder = TaggedHolder(23, false)
                holder.first = BoundedCache(1024)
                holder.second = BoundedCache(1024)
                LinkedHashMap<Any?, Any?>(0, 0.75f, true)
                instance = holder
            }
            return instance
        }

        /** The callers' names: the shared holder, its first cache (read as store and primaryStore) and its second (secondaryStore). */
        @JvmStatic
        fun getInstance(): TaggedHolder = shared()!!.also { it.store = it.first; it.primaryStore = it.first; it.secondaryStore = it.second }
    }

    /* Not compiled (README, rest heading, R8 kind classes): kinds 12 to 15, the serializer caches (types.TypeClass, TypeRef, cache.ClassCache, SoftSlot, SerializerEntry, ParametrizedEntry, TypeKey, ClassMapping, result.Outcome), in neither the tree nor a served package.
    fun serializerFor(type: TypeClass): KSerializer<*>? {
        when (kind) {
            12 -> {
                // Double-checked lookup: the soft reference is read again under the slot's lock,
                // so while it stays reachable only one thread builds the entry per class. Once the
                // collector clears it, the next call invokes the factory again.
                val slot = (second as ClassCache).get(ClassMapping.javaClassOf(type)) as SoftSlot
                var entry: Any? = slot.reference.get()
                if (entry == null) {
                    synchronized(slot) {
                        entry = slot.reference.get()
                        if (entry == null) {
                            entry = SerializerEntry((first as Function1<Any?, Any?>).invoke(type) as KSerializer<*>)
                            slot.reference = SoftReference<Any?>(entry)
                        }
                    }
                }
                return (entry as SerializerEntry).serializer
            }
            else -> {
                val cache = first as ConcurrentHashMap<Any?, Any?>
                val cls = ClassMapping.javaClassOf(type)
                var entry: Any? = cache.get(cls)
                if (entry == null) {
                    // Two threads can both miss and both invoke the factory. putIfAbsent keeps the
                    // first entry stored, and the losing thread returns that one, so every caller
                    // sees the same serializer.
                    entry = SerializerEntry((second as Function1<Any?, Any?>).invoke(type) as KSerializer<*>)
                    val existing = cache.putIfAbsent(cls, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                return (entry as SerializerEntry).serializer
            }
        }
    }

    fun parametrizedSerializerFor(type: TypeClass, typeArgs: ArrayList<*>): Any? {
        when (kind) {
            13 -> {
                val slot = (second as ClassCache).get(ClassMapping.javaClassOf(type)) as SoftSlot
                var entry: Any? = slot.reference.get()
                if (entry == null) {
                    synchronized(slot) {
                        entry = slot.reference.get()
                        if (entry == null) {
                            entry = ParametrizedEntry()
                            slot.reference = SoftReference<Any?>(entry)
                        }
                    }
                }
                val cacheEntry = entry as ParametrizedEntry
                // The cache key is the ordered list of TypeKeys, one per type argument. Reordered
                // arguments give a different key, and an empty typeArgs list makes every
                // zero-argument request share one key.
                val keys = ArrayList<Any?>(typeArgs.size)
                for (typeArg in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeArg))
                }
                val serializers = cacheEntry.serializers
                var cached: Any? = serializers.get(keys)
                if (cached == null) {
                    var value: Any?
                    try {
                        // A Throwable from the factory is wrapped instead of propagated. The
                        // wrapped failure is cached the same way as a success, so the factory is
                        // not invoked again for these arguments while the entry lives.
                        value = (first as Function2<Any?, Any?, Any?>).invoke(type, typeArgs) as KSerializer<*>
                    } catch (e: Throwable) {
                        value = kotlin.createFailure(e)
                    }
                    val outcome = Outcome(value)
                    cached = serializers.putIfAbsent(keys, outcome)
                    if (cached == null) {
                        cached = outcome
                    }
                }
                return (cached as Outcome).unwrap()
            }
            else -> {
                val cache = first as ConcurrentHashMap<Any?, Any?>
                val cls = ClassMapping.javaClassOf(type)
                var entry: Any? = cache.get(cls)
                if (entry == null) {
                    entry = ParametrizedEntry()
                    val existing = cache.putIfAbsent(cls, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                val cacheEntry = entry as ParametrizedEntry
                val keys = ArrayList<Any?>(typeArgs.size)
                for (typeArg in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeArg))
                }
                val serializers = cacheEntry.serializers
                var cached: Any? = serializers.get(keys)
                if (cached == null) {
                    var value: Any?
                    try {
                        value = (second as Function2<Any?, Any?, Any?>).invoke(type, typeArgs) as KSerializer<*>
                    } catch (e: Throwable) {
                        value = kotlin.createFailure(e)
                    }
                    val outcome = Outcome(value)
                    // Only the first Outcome stored for these keys survives. A concurrent loser
                    // returns the stored one, so callers agree even if their factory calls
                    // differed.
                    cached = serializers.putIfAbsent(keys, outcome)
                    if (cached == null) {
                        cached = outcome
                    }
                }
                return (cached as Outcome).unwrap()
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kinds 1 and 25 and the encoder setup, CameraX's video recorder (capture.CaptureImage, box.ValueBox, processing.ImageProcessor, recording.*, encoder.CodecHandle, CodecInput, FutureUtils, Checks, app.dispatch.DispatchRunnable left out), in neither the tree nor a served package.
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val image = result as CaptureImage
                val processor = (second as ValueBox).value as ImageProcessor
                // Once the processor is released nothing else will consume the image, so it is
                // closed here.
                if (processor.released.get()) {
                    image.close()
                } else {
                    val task = DispatchRunnable(processor, 26, image)
                    processor.execute(task, TaskRunner(24, image))
                }
                return
            }
            25 -> {
                val handle = result as CodecHandle?
                Objects.toString(handle)
                if (handle != null) {
                    val recorder = second as VideoRecorder
                    val future = recorder.pendingFuture
                    // cancel(false) succeeds only if the pending future had not completed. Only
                    // then is the encoder released, and only when it is the same instance that
                    // produced this handle.
                    if (future != null && future.cancel(false)) {
                        val encoder = recorder.videoEncoder
                        if (encoder != null && encoder === handle) {
                            VideoRecorder.releaseEncoder(encoder)
                        }
                    }
                    // Runs for any non-null handle, whether or not the cancel above succeeded.
                    recorder.lastSession = first as EncoderSession?
                    recorder.setSurface(null)
                    recorder.updateState(false)
                }
                return
            }
            else -> {
                val handle = result as CodecHandle?
                Objects.toString(handle)
                if (handle != null) {
                    // This callback must belong to the session the recorder is currently setting
                    // up, and no encoder may be installed yet.
                    Checks.checkState(null, (second as EncoderSetup).recorder.setupSession === (first as EncoderSession?))
                    Checks.checkState(null, (second as EncoderSetup).recorder.videoEncoder == null)
                    val recorder = (second as EncoderSetup).recorder
                    val session = first as EncoderSession
                    val encoder = session.encoder
                    recorder.videoEncoder = encoder
                    (encoder.input as CodecInput).configure()
                    val format = recorder.videoEncoder.outputFormat
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate")
                    }
                    val surface: Surface?
                    if (session.state != SessionState.READY) {
                        surface = null
                    } else {
                        surface = session.surface
                    }
                    recorder.currentSurface = surface
                    recorder.setSurface(surface)
                    val executor = recorder.executor
                    val listener = SessionListener(recorder)
                    session.executor = executor
                    session.listener = listener
                    // The follow-up callback is built as (second = recorder, kind 25, first =
                    // session), which is the layout the kind 25 branch of onSuccess reads.
                    FutureUtils.addCallback(
                        FutureUtils.nonCancellable(session.readyFuture),
                        TaggedHolder(recorder, 25, session),
                        executor
                    )
                    val current = (second as EncoderSetup).recorder
                    var recording: RecordingRequest? = null
                    var pending: RecordingRequest? = null
                    var paused = false
                    var errorCode = 0
                    var restartEncoder = false
                    // Decide how to continue depending on the recorder state the encoder was configured in.
                    synchronized(current.lock) {
                        val ordinal = current.state.ordinal
                        when (ordinal) {
                            0 -> current.setState(RecorderState.IDLING)
                            // Ordinal 2 is the paused variant of 1. With no active recording and
                            // an inactive source, the pending request is taken out and finished
                            // below with error code 4. Otherwise the pending request is activated.
                            1, 2 -> {
                                paused = ordinal == 2
                                if (current.activeRecording == null) {
                                    if (current.sourceState == SourceState.INACTIVE) {
                                        pending = current.pendingRecording
                                        current.pendingRecording = null
                                        current.resetPending()
                                        VideoRecorder.STATE_SET
                                        errorCode = 4
                                    } else {
                                        recording = current.activatePending(current.state)
                                    }
                                }
                            }
                            3, 7 -> throw AssertionError("Incorrectly invoke onConfigured() in state " + current.state)
                            4, 5 -> {
                                paused = ordinal == 5
                                Checks.checkState(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    false
                                )
                                restartEncoder = true
                            }
                            // Reaching here while stopping is allowed only when the recorder waits
                            // for a new surface.
                            6 -> if (!current.waitingForNewSurface) {
                                throw AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.")
                            }
                        }
                    }
                    // These calls run after the lock is released, using only the locals captured
                    // inside it.
                    if (restartEncoder) {
                        current.applyStatus(current.status, true)
                        current.videoEncoder.start()
                        if (paused) {
                            current.videoEncoder.pause()
                        }
                    } else if (recording != null) {
                        current.startRecording(recording, paused)
                    } else if (pending != null) {
                        current.finishRecording(pending, errorCode)
                    }
                }
                return
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): ConstraintLayout's private constraint set parsing (constraint.ConstraintGroup, ConstraintEntry, CustomAttributeParser), in neither the tree nor a served package.
    fun loadConstraints(context: Context, parser: XmlResourceParser) {
        val group = ConstraintGroup()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                i++
                continue
            }
            var identifier: Int
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            // getIdentifier returns 0, not -1, for an unknown name, so an unresolved "/" value
            // keeps 0 and skips this branch. Without a "/", the first character is dropped and the
            // rest parsed, e.g. "x42" gives 42. A non-numeric rest throws NumberFormatException.
            if (identifier == -1 && attributeValue.length > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1))
            }
            try {
                var eventType = parser.eventType
                var entry: ConstraintEntry? = null
                // Event types follow XmlPullParser: 0 START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG,
                // 3 END_TAG. The loop runs until the document ends or a closing constraintset tag.
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val tag = parser.name.lowercase(Locale.ROOT)
                                val closing = when (tag) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                if (closing == 0) {
                                    break
                                }
                                // Closing a constraint, override or guideline tag files the open
                                // entry under its view id and clears it. Nested child tags must
                                // appear between the opening and closing tags.
                                if (closing == 1 || closing == 2 || closing == 3) {
                                    group.constraints.put(entry!!.viewId, entry)
                                    entry = null
                                }
                            }
                        } else {
                            val element = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (element) {
                                0 -> entry = ConstraintGroup.parse(context, Xml.asAttributeSet(parser), false)
                                1 -> entry = ConstraintGroup.parse(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    entry = ConstraintGroup.parse(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.guideline = true
                                }
                                3 -> {
                                    entry = ConstraintGroup.parse(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.helperType = 1
                                }
                                // Child tags only modify the currently open entry. Outside one
                                // they fail with the parser's line number.
                                4 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                8, 9 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    CustomAttributeParser.parse(context, parser, entry.customAttributes)
                                }
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parse and I/O errors are only printed. The group, possibly partly filled, is
                // still stored under the identifier below.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (second as SparseArray<Any?>).put(identifier, group)
            // Only the first "id" attribute is processed. Without one, nothing is stored.
            break
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kind 21, the disk cache cleaner (cleanup.CacheCleaner, CleanupParams, disk.DiskCache, storage.TaskResult, entries.EntryRepository, records.RecordRepository, dao.*), in neither the tree nor a served package.
    fun execute(): TaskResult {
        when (kind) {
            21 -> {
                // The previous holder's result value is used as the set of file names to keep.
                val previous = (first as TaggedHolder).execute()
                val params = CleanupParams(previous.value as Set<*>)
                val cleaner = second as CacheCleaner
                val store = cleaner.store
                val exceptions = params.exceptions()
                val cache = store.diskCache as DiskCache
                // Deletes every cached file, or only those not listed in the exceptions.
                synchronized(cache) {
                    // An empty exception set deletes every file in the directory. Otherwise files
                    // whose names appear in the set are kept. Both paths hold the cache's lock for
                    // the whole deletion.
                    val empty = exceptions.isEmpty()
                    if (empty) {
                        val files = cache.directory().listFiles()
                        if (files != null) {
                            for (file in files) {
                                file.length()
                                file.delete()
                            }
                        }
                    } else {
                        val files = cache.directory().listFiles()
                        if (files != null) {
                            val list = ArrayList<File>()
                            for (file in files) {
                                if (!exceptions.contains(file.name)) {
                                    list.add(file)
                                }
                            }
                            for (file in list) {
                                file.length()
                                file.delete()
                            }
                        }
                    }
                }
                // The remaining budget is maxSize minus the size measured after deletion.
                val remaining: Long = store.maxSize - store.currentSize()
                return TaskResult(remaining)
            }
            else -> {
                val names = HashSet<Any?>()
                val records = ((first as RecordRepository).database.dao as RecordDao).query(null, null, null) as List<*>
                val recordNames = HashSet<Any?>()
                for (record in records as List<RecordInfo>) {
                    val name = record.fileName()
                    // Record names that are null or blank are dropped. Entry names below are added
                    // unfiltered, and the HashSet collapses duplicates.
                    if (name != null && !name.isBlank()) {
                        recordNames.add(name)
                    }
                }
                names.addAll(recordNames)
                for (entry in ((second as EntryRepository).database.dao as EntryDao).query(null, null, null) as ArrayList<EntryInfo>) {
                    names.add(entry.fileName())
                }
                return TaskResult(names)
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): the padding insets handler (padding.InsetsHandler, Padding, insets.WindowInsetsState) and kotlinx's private flows (h_2, i_2, s_2, y0_2, f0_2, g0_2, o_2, kotlin.jvm.internal.u_2), in neither the tree nor a served package.
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        // A fresh copy is passed on each call, so the handler can change it without altering the
        // stored padding in second.
        val padding = Padding()
        val source = second as Padding
        padding.start = source.start
        padding.top = source.top
        padding.end = source.end
        padding.bottom = source.bottom
        return (first as InsetsHandler).onApply(view, insets, padding)
    }

    override suspend fun l(collector: kotlinx.coroutines.flow.i_2<Any?>) {
        when (kind) {
            3 -> {
                val ref = kotlin.jvm.internal.u_2()
                val wrapped = kotlinx.coroutines.flow.s_2(ref, collector, second as kotlinx.coroutines.flow.y0_2)
                (first as kotlinx.coroutines.flow.internal.o_2<Any?>).l(wrapped)
            }
            else -> {
                val wrapped = kotlinx.coroutines.flow.f0_2(collector, second as com.dynatrace.agent.events.a_2)
                (first as kotlinx.coroutines.flow.g0_2<Any?>).l(wrapped)
            }
        }
    }
    */

    override fun toString(): String {
        when (kind) {
            /* Not compiled (README, rest heading, R8 kind classes): kinds 2 and 24, the constraint solver's solver.Variable and recording.FallbackPolicy, in neither the tree nor a served package.
            2 -> {
                val variable = first as Variable?
                var text = "[ "
                if (variable != null) {
                    // Prints the nine strengths in order, then the variable itself. A null
                    // variable prints just "[ ] null".
                    for (i in 0 until 9) {
                        text = PaymentTextUtils.builderOf(text).append((first as Variable).strengths[i])
                            .append(" ").toString()
                    }
                }
                return PaymentTextUtils.concatBuilder(text, "] ").append(first as Variable?).toString()
            }
            24 -> return "QualitySelector{preferredQualities=" + (first as List<*>?) + ", fallbackStrategy=" + (second as FallbackPolicy?) + "}"
            */
            else -> return super.toString()
        }
    }

    /* Not compiled (README, rest heading, R8 kind classes): kinds 1 and 25 and the encoder setup's failure, capture.CaptureConfig, support.Helpers, recording.*, retry.RetryRunnable, in neither the tree nor a served package.
    override fun onFailure(error: Throwable) {
        when (kind) {
            1 -> {
                val mode = (first as CaptureConfig).mode
                // A cancellation in mode 2 is not reported. Every other failure is passed to
                // describe.
                if (mode != 2 || error !is CancellationException) {
                    Helpers.describe(mode)
                }
                return
            }
            // A failure of the ready future is only stringified. No recorder state changes.
            25 -> {
                Objects.toString(error)
                return
            }
            else -> {
                Objects.toString(error)
                val setup = second as EncoderSetup
                var retries = setup.retryCount
                // retryCount is raised before scheduling, so at most maxRetries retries are made.
                // The delay is taken on the shared scheduler and the retry itself runs on the
                // recorder's executor.
                if (retries < setup.maxRetries) {
                    // Retry the encoder setup after a delay.
                    retries++
                    setup.retryCount = retries
                    val retry = RetryRunnable(2, this)
                    val executor = setup.recorder.executor
                    val delay = VideoRecorder.RETRY_DELAY_MS
                    val unit = TimeUnit.MILLISECONDS
                    setup.retryFuture = Helpers.scheduler().schedule(DispatchRunnable(executor, 28, retry), delay, unit)
                } else {
                    val recorder = setup.recorder
                    var pending: RecordingRequest? = null
                    synchronized(recorder.lock) {
                        val ordinal = recorder.state.ordinal
                        when (ordinal) {
                            // In states 1 and 2 the pending request is detached under the lock and
                            // finished with error 7 after it is released. State 0 has none to
                            // finish.
                            0, 1, 2 -> {
                                if (ordinal != 0) {
                                    pending = recorder.pendingRecording
                                    recorder.pendingRecording = null
                                }
                                // A live stream id is reset to -1 and observers are told before
                                // the state becomes ERROR.
                                if (recorder.streamId != -1) {
                                    recorder.streamId = -1
                                    val streamState = VideoRecorder.toStreamState(recorder.state)
                                    val spec = recorder.surfaceSpec
                                    val event = StreamEvent(-1, streamState, spec)
                                    recorder.statusObservers.post(event)
                                }
                                recorder.setState(RecorderState.ERROR)
                            }
                            3, 4, 5, 6, 7 -> throw AssertionError(
                                "Encountered encoder setup error while in unexpected state " + recorder.state + ": " + error
                            )
                        }
                    }
                    if (pending != null) {
                        recorder.finishRecording(pending, 7)
                    }
                }
                return
            }
        }
    }
    */
}
