/*
 * Bundles several unrelated helpers behind one class. Each constructor picks a kind value and
 * fills the untyped owner, delegate and state slots. Those helpers are a main-looper delayed-task
 * scheduler, two caching filters over profile providers, a camera output-size corrector, a lazy
 * view binding holder, a screenshot job saver, a future callback and a hidden-child bookkeeper for
 * a RecyclerView. Methods cast the slots to whatever their constructor stored, so calling a method
 * on an instance built by a different constructor fails with ClassCastException. Only j, q and
 * toString branch on kind. Caches live in state as HashMaps keyed by format and are never cleared
 * here.
 */
package app.wrapper

import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.SQLException
import android.graphics.ImageFormat
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.core.impl.e_2
import androidx.camera.core.impl.f_2
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.j1_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DispatchRunnable
import app.adapter.FrameObserver
import app.datajob.ScreenshotJobRepository
import app.listeners.ViewEventDispatcher
import app.events2.DataNotFoundError
import app.events2.ErrorResult
import app.events2.Result
import app.events2.SaveError
import app.events2.ScreenshotJob
import app.events2.SessionImage
import app.events2.SuccessResult
import app.frame.FrameDispatcher
import app.images.SessionImageReader
import app.images.SessionImageWriter
import app.listeners.ScrollPositionListener
import app.listeners.ScrollPositionTracker
import app.startup.Startable
import app.state.ConfigCache
import app.storage.sqlite.RecordTable
import app.store.StoreKey
import app.visits.TouchProcessor
import app.workflow.CurrentTimeMillisFunction
import app.workflow.FragmentLifecycleObserver
import app.workflow.ScheduledTask
import com.google.common.util.concurrent.ListenableFuture
import app.wrapper.i0_2
import app.wrapper.u_2
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * The slots are vars because several secondary constructors assign state, or read this, only after
 * delegating to this primary constructor.
 */
class AdapterWrapper(
    @JvmField var owner: Any?,
    @JvmField var delegate: Any?,
    @JvmField var state: Any?,
    @JvmField var kind: Int
) : i1_2, e0.c_2<Any?>, Startable {

    /**
     * Kind 11 stores the cache as owner and an IntentFilter for ACTION_CLOSE_SYSTEM_DIALOGS as
     * delegate, leaving state null.
     */
    constructor(receiver: ConfigCache) : this(
        receiver,
        IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
        null,
        11
    )

    /**
     * Kind 6 keeps a WeakHashMap in delegate, so keys there do not hold their objects alive. State
     * is set in the body because this can be handed to ScrollPositionListener only after the
     * primary constructor has run.
     */
    constructor(tracker: ScrollPositionTracker) : this(tracker, WeakHashMap<Any?, Any?>(), null, 6) {
        state = ScrollPositionListener(this)
    }

    constructor(kind: Int) : this(null, null, null, kind) {
        // Kind 8 leaves all three slots null. Kind 9 builds the clock, main-looper Handler and
        // task map that the scheduling methods cast to. Any other kind gets a set, a map and a
        // plain lock object, the shapes updateEntries expects.
        when (kind) {
            8 -> {}
            9 -> {
                owner = CurrentTimeMillisFunction
                delegate = Handler(Looper.getMainLooper())
                state = HashMap<Int, ScheduledTask>()
            }
            else -> {
                owner = LinkedHashSet<Any?>()
                delegate = LinkedHashMap<Any?, Any?>()
                state = Any()
            }
        }
    }

    /**
     * Kind 4 routes j and q to getValidProfiles, which filters each profile against dynamicRange;
     * the cache in state starts empty.
     */
    constructor(provider: i1_2, dynamicRange: z.y_2) : this(
        provider,
        dynamicRange,
        HashMap<Int, j1_2?>(),
        4
    )

    /**
     * Kind 2 wraps the map in rd.e_2, whose field a getSupportedSizes reads back as the
     * StreamConfigurationMap; the corrector becomes delegate and state is the per-format size
     * cache.
     */
    constructor(map: StreamConfigurationMap, corrector: vd.c_2) : this(
        rd.e_2(map),
        corrector,
        HashMap<Int, Array<Size>?>(),
        2
    ) {
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
    }

    /**
     * Kind 0 drives the RecyclerView child helpers below: owner is the callback, delegate the
     * j8.a_2 instance and state the list of hidden views, whose size toString reports.
     */
    constructor(callback: i0_2) : this(callback, j8.a_2(), ArrayList<View>(), 0)

    /**
     * Kind 3 routes j and q to getBackupHdrProfiles; delegate y0.e0_2.c is later cast to s.b0_2
     * and applied to each candidate encoder config.
     */
    constructor(provider: a1.a_2) : this(
        provider,
        y0.e0_2.c,
        HashMap<Int, j1_2?>(),
        3
    )

    /**
     * Kind 7 takes the Choreographer of the calling thread, which must have a Looper; state is set
     * afterwards because FrameDispatcher receives this.
     */
    constructor(observer: FrameObserver) : this(observer, Choreographer.getInstance(), null, 7) {
        state = FrameDispatcher(1, this)
    }

    constructor(fragment: androidx.fragment.app.z_2, viewBindingFactory: (View) -> f4.a_2) : this(
        fragment,
        viewBindingFactory,
        null,
        10
    ) {
        // The observer is registered only after all slots are filled, so it can read the instance
        // as soon as lifecycle events arrive.
        fragment.Q.a(FragmentLifecycleObserver(this))
    }

    /**
     * Requires owner, delegate and state to hold a TouchProcessor, a ScreenshotJobRepository and a
     * ViewEventDispatcher. They start in that order, with dispatching last.
     */
    override fun start() {
        (owner as TouchProcessor).start()
        (delegate as ScreenshotJobRepository).start()
        (state as ViewEventDispatcher).startDispatching()
    }

    /**
     * Empties the task map and drops every callback and message posted through this Handler, not
     * just the tracked ones.
     */
    fun clearAll() {
        (state as HashMap<Int, ScheduledTask>).clear()
        (delegate as Handler).removeCallbacksAndMessages(null)
    }

    /**
     * Tasks are keyed by the runnable's hashCode, so two runnables with equal hash codes share one
     * entry. The task object is the Handler token, and removing by it cancels only that posting.
     */
    fun cancelScheduled(r: Runnable) {
        val map = state as HashMap<Int, ScheduledTask>
        val task = map[r.hashCode()]
        if (task != null) {
            (delegate as Handler).removeCallbacksAndMessages(task)
            map.remove(r.hashCode())
        }
    }

    /**
     * Posts a paused runnable again with the delay it had left.
     */
    fun pauseDelayed(r: Runnable) {
        // Acts only when an entry exists and is not running, that is after rescheduleDelayed
        // stopped it; an unknown or already running runnable is ignored.
        if (!isPending(r)) {
            val map = state as HashMap<Int, ScheduledTask>
            val task = map[r.hashCode()]
            if (task != null) {
                // task.delay is already the time that was left when the task was stopped, so it is
                // posted unchanged. Example: stopped with 300 ms left, it is posted again with 300
                // ms and a new start time of now.
                val now = ((owner as CurrentTimeMillisFunction).invoke() as Number).toLong()
                val remaining = task.delay
                val paused = ScheduledTask(now, remaining, true)
                android.support.v4.media.session.e_2.y(
                    delegate as Handler,
                    DispatchRunnable(r, 19, this),
                    paused,
                    remaining
                )
                // The new task object replaces the old one, so later cancels use the token just
                // posted.
                map[r.hashCode()] = paused
            }
        }
    }

    /**
     * Stops a pending runnable and keeps the delay it has left.
     */
    fun rescheduleDelayed(r: Runnable) {
        // Only a running entry is stopped. Example: started at 1000 with delay 500 and stopped at
        // 1200, elapsed is 200, so the entry becomes start 1200, delay 300, not running.
        if (isPending(r)) {
            val map = state as HashMap<Int, ScheduledTask>
            val task = map[r.hashCode()]
            if (task != null) {
                val clock = owner as CurrentTimeMillisFunction
                val latestDelay = (clock.invoke() as Number).toLong() - task.startTime
                val newDelay = task.delay - latestDelay
                (delegate as Handler).removeCallbacksAndMessages(task)
                // The clock is read a second time here, so the stored start can be a few
                // milliseconds after the one used for the subtraction.
                map[r.hashCode()] = ScheduledTask((clock.invoke() as Number).toLong(), newDelay, false)
            }
        }
    }

    fun postDelayed(r: Runnable, delay: Long) {
        // Each call restarts the countdown. Any earlier posting under the same hash code is
        // cancelled first, so at most one tracked posting exists per hash code.
        val task = ScheduledTask(((owner as CurrentTimeMillisFunction).invoke() as Number).toLong(), delay, true)
        val map = state as HashMap<Int, ScheduledTask>
        val originallyPending = map[r.hashCode()]
        val handler = delegate as Handler
        if (originallyPending != null) {
            // Cancel it.
            handler.removeCallbacksAndMessages(originallyPending)
        }
        map[r.hashCode()] = task
        android.support.v4.media.session.e_2.y(handler, DispatchRunnable(r, 19, this), task, delay)
    }

    /**
     * False both for unknown runnables and for stopped ones; callers tell these apart only through
     * the map.
     */
    fun isPending(r: Runnable): Boolean {
        val task = (state as HashMap<Int, ScheduledTask>)[r.hashCode()]
        return task?.isRunning == true
    }

    /**
     * For a running task, the result is delay minus elapsed time. Example: start 1000, delay 500,
     * now 1200 gives 300, and it goes negative once the delay has passed. A stopped task returns
     * its stored delay, and an unknown one returns 0.
     */
    fun getRemainingDelay(r: Runnable): Long {
        val pending = isPending(r)
        val task = (state as HashMap<Int, ScheduledTask>)[r.hashCode()]
        if (pending) {
            if (task != null) {
                val current = (owner as CurrentTimeMillisFunction).invoke() as Number
                val latestDelay = current.toLong() - task.startTime
                return task.delay - latestDelay
            }
        } else {
            if (task != null) {
                // Return the time span till the operation finishes since it is already paused.
                return task.delay
            }
        }

        return 0L
    }

    /**
     * Returns the provider's profiles plus an HDR profile derived from the first profile
     * whose j is 0, if the encoder accepts it. Results are cached per key.
     */
    fun getBackupHdrProfiles(imageFormat: Int): j1_2? {
        // A null result is cached too, so containsKey rather than a null check decides whether the
        // work was already done.
        val cache = state as HashMap<Int, j1_2?>
        if (cache.containsKey(imageFormat)) {
            return cache[imageFormat]
        }

        val provider = owner as a1.a_2
        val profiles: e_2?
        if (provider.q(imageFormat)) {
            val parent = provider.A(imageFormat)
            if (parent != null) {
                val defaultVideoProfiles = ArrayList<f_2>(parent.c() as List<f_2>)

                var snapshotProfileDefaultHdr: f_2? = null
                // Only the first profile with j of 0 serves as the base; later matches are
                // ignored.
                for (videoProfile in parent.c() as List<f_2>) {
                    if (videoProfile.j == 0) {
                        snapshotProfileDefaultHdr = videoProfile
                        break
                    }
                }

                var videoProfileDefaultHdr: f_2?
                if (snapshotProfileDefaultHdr == null) {
                    videoProfileDefaultHdr = null
                } else {
                    val codec: Int
                    val mediaType: String
                    val profile: Int
                    // Because the chosen base always has j of 0, this branch is the one taken,
                    // giving codec 5, "video/hevc" and profile 2 for the new profile.
                    if (1 != snapshotProfileDefaultHdr.j) {
                        codec = 5
                        mediaType = "video/hevc"
                        profile = 2
                    } else {
                        codec = snapshotProfileDefaultHdr.a
                        mediaType = snapshotProfileDefaultHdr.b
                        profile = snapshotProfileDefaultHdr.g
                    }
                    var bitrate = snapshotProfileDefaultHdr.c
                    val bitDepth = snapshotProfileDefaultHdr.h
                    // Scale the bitrate to a 10-bit depth
                    if (10 != bitDepth) {
                        // Example: h of 8 and bitrate 10,000,000 give 10/8 × 10,000,000 =
                        // 12,500,000, truncated to Int.
                        val scaledBitrate = (Rational(10, bitDepth).toDouble() * bitrate).toInt()
                        if (android.support.v4.media.session.e_2.v(3, "BackupHdrProfileEncoderProfilesProvider")) {
                            String.format(
                                "Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d",
                                bitrate, 10, bitDepth, scaledBitrate
                            )
                        }
                        bitrate = scaledBitrate
                    }
                    // The derived profile keeps the base's d, e, f and i, fixes h at 10 and sets j
                    // to 1.
                    videoProfileDefaultHdr = f_2(
                        codec,
                        mediaType,
                        bitrate,
                        snapshotProfileDefaultHdr.d,
                        snapshotProfileDefaultHdr.e,
                        snapshotProfileDefaultHdr.f,
                        profile,
                        10,
                        snapshotProfileDefaultHdr.i,
                        1
                    )
                }

                if (videoProfileDefaultHdr != null) {
                    val encoderConfig = x0.b_2.d(videoProfileDefaultHdr)
                    // The profile is kept only if the encoder check returns capabilities and a
                    // accepts its e and f; otherwise no extra profile is added.
                    val hdrCapabilities = (delegate as s.b0_2).apply(encoderConfig) as y0.d0_2?
                    if (hdrCapabilities != null && hdrCapabilities.a(videoProfileDefaultHdr.e, videoProfileDefaultHdr.f)) {
                        // Fix the bitrate
                        val range = hdrCapabilities.c() as Range<Int>
                        val requestedBitRate = encoderConfig.i
                        // Example: a range of 1,000,000 to 10,000,000 and a requested 12,500,000
                        // clamp to 10,000,000, so the profile is rebuilt with that value. In-range
                        // values leave it untouched.
                        val minimumSnapshotBitRate = range.clamp(requestedBitRate)
                        if (minimumSnapshotBitRate != requestedBitRate) {
                            videoProfileDefaultHdr = f_2(
                                videoProfileDefaultHdr.a,
                                videoProfileDefaultHdr.b,
                                minimumSnapshotBitRate,
                                videoProfileDefaultHdr.d,
                                videoProfileDefaultHdr.e,
                                videoProfileDefaultHdr.f,
                                videoProfileDefaultHdr.g,
                                videoProfileDefaultHdr.h,
                                videoProfileDefaultHdr.i,
                                videoProfileDefaultHdr.j
                            )
                        }
                    } else {
                        videoProfileDefaultHdr = null
                    }
                } else {
                    videoProfileDefaultHdr = null
                }
                if (videoProfileDefaultHdr != null) {
                    defaultVideoProfiles.add(videoProfileDefaultHdr)
                }

                // If the parent had no profiles and none was derived, the result is null rather
                // than an empty container.
                profiles = if (!defaultVideoProfiles.isEmpty()) {
                    e_2.e(
                        parent.d(),
                        parent.a(),
                        parent.b(),
                        defaultVideoProfiles
                    )
                } else {
                    null
                }
            } else {
                profiles = null
            }
            // Only reached when q accepted the key, so both null and non-null results are
            // remembered.
            cache[imageFormat] = profiles
        } else {
            profiles = null
        }
        return profiles
    }

    /**
     * Returns the wrapped provider's profiles, keeping only the video profiles accepted for
     * the given z.y_2. Results are cached per key.
     */
    fun getValidProfiles(imageFormat: Int): j1_2? {
        val cache = state as HashMap<Int, j1_2?>
        if (cache.containsKey(imageFormat)) {
            return cache[imageFormat]
        }

        val provider = owner as i1_2
        var profiles: e_2? = null
        if (provider.q(imageFormat)) {
            val parent = provider.j(imageFormat)
            if (parent != null) {
                val validVideoProfiles = ArrayList<f_2>()
                for (videoProfile in parent.c() as List<f_2>) {
                    // Profiles are kept in their original order; a parent whose profiles all fail
                    // yields null.
                    if (z0.b_2.a(videoProfile, delegate as z.y_2)) {
                        validVideoProfiles.add(videoProfile)
                    }
                }
                if (!validVideoProfiles.isEmpty()) {
                    profiles = e_2.e(
                        parent.d(),
                        parent.a(),
                        parent.b(),
                        validVideoProfiles
                    )
                }
            }

            cache[imageFormat] = profiles
        }

        return profiles
    }

    /**
     * Any kind other than 3 falls through to getValidProfiles, which expects owner to be an i1_2
     * and state a profile cache.
     */
    override fun j(i: Int): j1_2? {
        return when (kind) {
            3 -> getBackupHdrProfiles(i)
            else -> getValidProfiles(i)
        }
    }

    /**
     * q requires both the wrapped provider's answer and a non-null filtered result. It therefore
     * fills the same cache j reads.
     */
    override fun q(i: Int): Boolean {
        return when (kind) {
            3 -> (owner as a1.a_2).q(i) && getBackupHdrProfiles(i) != null
            else -> (owner as i1_2).q(i) && getValidProfiles(i) != null
        }
    }

    /**
     * Returns the output sizes for the format with the device specific extra sizes added
     * and the excluded sizes removed. Results are cached per format.
     */
    fun getSupportedSizes(imageFormat: Int): Array<Size>? {
        val cache = state as HashMap<Int, Array<Size>?>
        if (cache.containsKey(imageFormat)) {
            // The cached array is cloned on every hit, so callers can change what they get without
            // altering the cache.
            return if (cache[imageFormat] == null) null else cache[imageFormat]!!.clone()
        }

        val outputSizes = ((owner as rd.e_2).a as StreamConfigurationMap).getOutputSizes(imageFormat)
        // A null or empty array from the map is returned as is, without caching or cloning.
        if (outputSizes != null && outputSizes.size != 0) {
            val corrector = delegate as vd.c_2
            val mutableOutputSizes: MutableList<Size> = ArrayList(Arrays.asList(*outputSizes))

            // Extra sizes are added only when corrector.b is non-null and the build matches one
            // specific device model and the PRIVATE format; otherwise the array stays empty.
            if (corrector.b != null) {
                val sizes: Array<Size> = if (imageFormat == ImageFormat.PRIVATE && "motorola".equals(
                        Build.BRAND,
                        ignoreCase = true
                    ) && "moto e5 play".equals(
                        Build.MODEL,
                        ignoreCase = true
                    )
                ) {
                    // Extra PRIVATE sizes for the Moto E5 Play
                    arrayOf(
                        Size(1440, 1080),
                        Size(960, 720)
                    )
                } else {
                    arrayOf()
                }
                if (sizes.size > 0) {
                    mutableOutputSizes.addAll(Arrays.asList(*sizes))
                }
            }

            val container = corrector.c as bc.f_2
            val checkedSizes: List<Size>
            // With no ExcludedSupportedSizesQuirk registered, nothing is removed. Otherwise the
            // exclusions depend on brand and device, camera id and format, and only the first
            // matching branch applies.
            if (v.a_2.a.c(ExcludedSupportedSizesQuirk::class.java) == null) {
                checkedSizes = ArrayList()
            } else {
                val cameraId = container.a
                val brand = Build.BRAND
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val excluded = ArrayList<Size>()
                    // Example: on the first listed device, camera "0" with format 256 removes
                    // 4160×3120 and 4000×3000. Other cameras or formats on that device remove
                    // nothing.
                    if (cameraId == "0" && imageFormat == 256) {
                        excluded.add(Size(4160, 3120))
                        excluded.add(Size(4000, 3000))
                    }
                    checkedSizes = excluded
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val excluded = ArrayList<Size>()
                    if (cameraId == "0" && imageFormat == 256) {
                        excluded.add(Size(4160, 3120))
                        excluded.add(Size(4000, 3000))
                    }
                    checkedSizes = excluded
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val excluded = ArrayList<Size>()
                    if (cameraId == "0" && (imageFormat == 34 || imageFormat == 35)) {
                        excluded.add(Size(720, 720))
                        excluded.add(Size(400, 400))
                    }
                    checkedSizes = excluded
                } else if (ExcludedSupportedSizesQuirk.f()) {
                    val excluded = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (imageFormat == 34) {
                            excluded.add(Size(4128, 3096))
                            excluded.add(Size(4128, 2322))
                            excluded.add(Size(3088, 3088))
                            excluded.add(Size(3264, 2448))
                            excluded.add(Size(3264, 1836))
                            excluded.add(Size(2048, 1536))
                            excluded.add(Size(2048, 1152))
                            excluded.add(Size(1920, 1080))
                        } else if (imageFormat == 35) {
                            excluded.add(Size(4128, 2322))
                            excluded.add(Size(3088, 3088))
                            excluded.add(Size(3264, 2448))
                            excluded.add(Size(3264, 1836))
                            excluded.add(Size(2048, 1536))
                            excluded.add(Size(2048, 1152))
                            excluded.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (imageFormat == 34 || imageFormat == 35)) {
                        excluded.add(Size(3264, 2448))
                        excluded.add(Size(3264, 1836))
                        excluded.add(Size(2448, 2448))
                        excluded.add(Size(1920, 1920))
                        excluded.add(Size(2048, 1536))
                        excluded.add(Size(2048, 1152))
                        excluded.add(Size(1920, 1080))
                    }
                    checkedSizes = excluded
                } else if (ExcludedSupportedSizesQuirk.e()) {
                    val excluded = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (imageFormat == 34) {
                            excluded.add(Size(4128, 3096))
                            excluded.add(Size(4128, 2322))
                            excluded.add(Size(3088, 3088))
                            excluded.add(Size(3264, 2448))
                            excluded.add(Size(3264, 1836))
                            excluded.add(Size(2048, 1536))
                            excluded.add(Size(2048, 1152))
                            excluded.add(Size(1920, 1080))
                        } else if (imageFormat == 35) {
                            excluded.add(Size(2048, 1536))
                            excluded.add(Size(2048, 1152))
                            excluded.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (imageFormat == 34 || imageFormat == 35)) {
                        excluded.add(Size(2576, 1932))
                        excluded.add(Size(2560, 1440))
                        excluded.add(Size(1920, 1920))
                        excluded.add(Size(2048, 1536))
                        excluded.add(Size(2048, 1152))
                        excluded.add(Size(1920, 1080))
                    }
                    checkedSizes = excluded
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    checkedSizes = Collections.emptyList()
                } else {
                    val excluded = ArrayList<Size>()
                    if (cameraId == "0" && imageFormat == 256) {
                        excluded.add(Size(9280, 6944))
                    }
                    checkedSizes = excluded
                }
            }
            if (!checkedSizes.isEmpty()) {
                // removeAll compares Size values by width and height, so every equal entry is
                // removed, including sizes added earlier.
                mutableOutputSizes.removeAll(checkedSizes)
            }
            mutableOutputSizes.isEmpty()

            // The corrected array is cached once per format and later calls get clones of it.
            val sizes = mutableOutputSizes.toTypedArray<Size>()
            cache[imageFormat] = sizes

            return sizes.clone()
        }
        return outputSizes
    }

    /**
     * Returns the view binding, creating it from the fragment's view on first use.
     */
    fun getValue(thisRef: androidx.fragment.app.z_2, property: dg.h_2<*>): f4.a_2 {
        // Once created, the binding is returned from state without checking the view lifecycle
        // again.
        val binding = state as f4.a_2?
        if (binding != null) {
            return binding
        }
        val viewLifecycleOwner = (owner as androidx.fragment.app.z_2).r()
        viewLifecycleOwner.b()
        val lifecycle = viewLifecycleOwner.e
        // Creating a binding throws unless the view lifecycle state is at least INITIALIZED.
        if (!lifecycle.c.isAtLeast(androidx.lifecycle.q_2.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        val view = thisRef.V()
        // The factory receives the view from V on thisRef, not from the fragment held in owner.
        val newBinding = (delegate as (View) -> f4.a_2).invoke(view)
        state = newBinding
        return newBinding
    }

    /**
     * Replaces the stored entries with the given ones, keyed by their ids.
     */
    fun updateEntries(map: Map<*, *>) {
        // Every key must be a StoreKey, or the cast throws ClassCastException. If two keys share
        // an id, the later entry's value wins.
        val entries = map.mapKeys { (it.key as StoreKey).id }
        // The lock is the plain object from the kind constructor, so state must not be null here.
        synchronized(state!!) {
            val cache = delegate as LinkedHashMap<Any?, Any?>
            // An empty map clears everything. A non-empty map replaces the stored entries, and
            // entries whose ids are absent from it are dropped.
            if (entries.isEmpty()) {
                cache.clear()
            } else {
                cache.clear()
                cache.putAll(entries)
            }
            val iterator = (owner as Set<*>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Stores the screenshot job unless its screenshot already belongs to the visit, and
     * then stores a session image for it.
     */
    fun saveScreenshotJob(screenshotJob: ScreenshotJob): Result {
        // Screenshot ids already recorded for the visit are gathered first, so a repeat job is
        // reported as success without any insert.
        val reader = delegate as SessionImageReader
        val visitId = screenshotJob.visitId
        val images = androidx.fragment.app.SqliteTable.findAll(
            reader.databaseProvider.database as RecordTable,
            "visit_id",
            visitId
        ) as Iterable<SessionImage>
        val screenshotIds = images.map { it.screenshotId }

        val result: Result
        if (screenshotIds.contains(screenshotJob.screenshotId)) {
            result = SuccessResult(screenshotJob)
        } else {
            val repository = owner as ScreenshotJobRepository
            val jobTable: androidx.fragment.app.SqliteTable = repository.databaseProvider.database as RecordTable
            val values = ContentValues()
            values.put("id", screenshotJob.id)
            values.put("visit_id", screenshotJob.visitId)
            values.put("visitor_id", screenshotJob.visitorId)
            values.put("time", screenshotJob.time.time)
            values.put("screenshot_id", screenshotJob.screenshotId)
            // insertOrThrow raises SQLException on failure, which becomes a SaveError. A row that
            // cannot be read back by id afterwards becomes DataNotFoundError.
            result = try {
                jobTable.database.insertOrThrow("screenshotjob", null, values)
                val saved = jobTable.findFirst("id", screenshotJob.id) as ScreenshotJob?
                if (saved != null) SuccessResult(saved) else ErrorResult(DataNotFoundError)
            } catch (e: SQLException) {
                ErrorResult(SaveError(e))
            }
            // The session image gets a fresh random UUID as its id and is written only after the
            // job was saved.
            if (result is SuccessResult) {
                val sessionImage = SessionImage(
                    screenshotJob.visitId,
                    screenshotJob.screenshotId,
                    UUID.randomUUID().toString()
                )
                val writer = state as SessionImageWriter
                val imageTable: androidx.fragment.app.SqliteTable = writer.databaseProvider.database as RecordTable
                val imageValues = ContentValues()
                imageValues.put("id", sessionImage.id)
                imageValues.put("visit_id", sessionImage.visitId)
                imageValues.put("screenshot_id", sessionImage.screenshotId)
                try {
                    imageTable.database.insertOrThrow("sessionimage", null, imageValues)
                    val savedImage = imageTable.findFirst("id", sessionImage.id) as SessionImage?
                    if (savedImage != null) {
                        SuccessResult(savedImage)
                    } else {
                        ErrorResult(DataNotFoundError)
                    }
                } catch (e: SQLException) {
                    ErrorResult(SaveError(e))
                }
            }
        }
        // The returned result reflects the job insert or the duplicate check only; the session
        // image insert does not change it.
        return result
    }

    /**
     * On success, the future in owner and the completer in delegate are passed to e0.l_2.g.
     */
    override fun d(result: Any?) {
        e0.l_2.g(owner as ListenableFuture<Any?>, delegate as j1.i_2<Any?>)
    }

    override fun v(e: Throwable) {
        val completer = delegate as j1.i_2<Any?>
        // A cancellation gets a message built from state, which must be a String, followed by "
        // cancelled."; any other failure calls b on the completer with null.
        if (e is CancellationException) {
            d0.h_2.o(null, completer.c(z.n1_2(z.x.b(StringBuilder(), state as String, " cancelled."), e)))
        } else {
            completer.b(null)
        }
    }

    /**
     * Adds a view to the RecyclerView, optionally hidden.
     */
    fun attachView(index: Int, view: View, on: Boolean) {
        // A negative index appends the view at the end.
        val callback = owner as i0_2
        val rv = callback.a
        // A non-negative index is mapped past hidden views; an index with no such view maps to -1.
        val unhiddenIndex = if (index < 0) rv.childCount else toUnhiddenIndex(index)
        (delegate as j8.a_2).f(unhiddenIndex, on)
        // The view is marked hidden before addView, so it is already in the hidden list when the
        // RecyclerView sees it.
        if (on) {
            hideView(view)
        }
        rv.addView(view, unhiddenIndex)
        RecyclerView.L(view)
        val listeners = rv.A
        if (listeners != null) {
            for (i in listeners.size - 1 downTo 0) {
                (rv.A[i] as u_2).javaClass
            }
        }
    }

    /**
     * Attaches a detached view with the given layout params, optionally hidden.
     */
    fun attachViewWithParams(view: View, index: Int, layoutParams: ViewGroup.LayoutParams, on: Boolean) {
        val callback = owner as i0_2
        val rv = callback.a
        val unhiddenIndex = if (index < 0) rv.childCount else toUnhiddenIndex(index)
        (delegate as j8.a_2).f(unhiddenIndex, on)
        if (on) {
            hideView(view)
        }
        // A view holder is required to be in the state m or s reports before it may be attached.
        val vh = RecyclerView.L(view)
        if (vh != null) {
            if (!vh.m() && !vh.s()) {
                throw IllegalArgumentException("Called attach on a child which is not detached: $vh${rv.z()}")
            }
            // This clears the 0x100 bit, the same value 256 that detachView sets through
            // vh1.a(256), so a detach and attach pair leaves the flag as it was.
            vh.j = vh.j and 0x100.inv()
        }
        RecyclerView.a(rv, view, unhiddenIndex, layoutParams)
    }

    /**
     * Detaches the child at the given index, counted without hidden views.
     */
    fun detachView(index: Int) {
        // The index is mapped first, so hidden views are skipped when counting.
        val unhiddenIndex = toUnhiddenIndex(index)
        (delegate as j8.a_2).g(unhiddenIndex)
        val callback = owner as i0_2
        val rv = callback.a
        val v = rv.getChildAt(unhiddenIndex)
        if (v != null) {
            val vh1 = RecyclerView.L(v)
            if (vh1 != null) {
                // Detaching a child whose holder reports m but not s throws, and nothing in the
                // view group changes.
                if (vh1.m() && !vh1.s()) {
                    throw IllegalArgumentException("called detach on an already detached child " + vh1 + rv.z())
                }
                vh1.a(256)
            }
        }
        RecyclerView.c(rv, unhiddenIndex)
    }

    /**
     * Marks the view as hidden and hides it from accessibility.
     */
    fun hideView(child: View) {
        (state as ArrayList<View>).add(child)
        val callback = owner as i0_2
        val vh = RecyclerView.L(child)
        if (vh != null) {
            // The importance to restore later is a pending value in q if one exists (not -1), else
            // the item view's current importance.
            val pendingImportance = vh.q
            val itemView = vh.a
            if (pendingImportance != -1) {
                vh.p = pendingImportance
            } else {
                vh.p = itemView.importantForAccessibility
            }
            val rv = callback.a
            // While a layout is computed the change is applied later.
            if (rv.P()) {
                // The value 4 is queued in q and the holder added to h1 instead of being applied
                // to the view now.
                vh.q = 4
                rv.h1.add(vh)
            } else {
                itemView.importantForAccessibility = 4
            }
        }
    }

    /**
     * Removes the hidden mark from the view and restores its accessibility importance.
     */
    fun unhideView(child: View) {
        // Views that were not in the hidden list are left alone, so unhiding twice is harmless.
        if ((state as ArrayList<View>).remove(child)) {
            val callback = owner as i0_2
            val vh = RecyclerView.L(child)
            if (vh != null) {
                val importance = vh.p
                val rv = callback.a
                if (rv.P()) {
                    vh.q = importance
                    rv.h1.add(vh)
                } else {
                    vh.a.importantForAccessibility = importance
                }
                // p is reset to 0 after its value has been applied or queued.
                vh.p = 0
            }
        }
    }

    /**
     * Returns the child at the given index, counted without hidden views.
     */
    fun getChildAtPosition(position: Int): View? {
        // A -1 from the mapping makes getChildAt return null.
        val unhiddenIndex = toUnhiddenIndex(position)
        return (owner as i0_2).a
            .getChildAt(unhiddenIndex)
    }

    /**
     * Example: 10 children with 3 in the hidden list gives 7.
     */
    val visibleChildCount: Int
        /**
         * Returns the number of children that are not hidden.
         */
        get() = ((owner as i0_2).a
            .childCount
                - (state as ArrayList<View>).size)
    val childCount: Int
        /**
         * Returns the number of views in the view group.
         */
        get() = (owner as i0_2).a
            .childCount

    /**
     * Returns the child at the given index, hidden views included.
     */
    fun getChildViewAt(displayIndex: Int): View? {
        // No mapping is applied here, so hidden views are counted.
        return (owner as i0_2).a
            .getChildAt(displayIndex)
    }

    /**
     * Converts an index counted without hidden views into the view group's index.
     * Returns -1 if there is no such view.
     */
    fun toUnhiddenIndex(index: Int): Int {
        // Negative input has no matching child and yields -1 at once.
        if (index < 0) {
            return -1
        }
        val callback = owner as i0_2
        val lv = callback.a
        val childCount = lv.childCount
        var i = index
        while (i < childCount) {
            val count = delegate as j8.a_2
            // The loop moves i forward by index - (i - b(i)) until that difference is 0. Example:
            // index 2, b(2) of 1 gives 1, so i becomes 3; if b(3) is 1 the difference is 0.
            val offsetViewIndex = index - (i - count.b(i))
            if (offsetViewIndex == 0) {
                // Once matched, every following i for which d returns true is skipped, and the
                // first one for which d is false is returned.
                while (count.d(i)) {
                    i++
                }
                return i
            }
            i += offsetViewIndex
        }
        // Reaching childCount without a match means the index is past the last counted child.
        return -1
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 0 gets this description; every other kind uses the default Object string.
            0 -> (delegate as j8.a_2).toString() + ", hidden list:" + (state as ArrayList<View>).size
            else -> super.toString()
        }
    }
}
