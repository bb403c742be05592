/*
 * Bundles several unrelated callback roles behind one object: a target picked by the constructor
 * and an active flag that each method reads in its own way. With a list as target, it tracks
 * camera capture completions as futures that can later be combined or cancelled. Other targets let
 * it apply window insets to a view governed by a BottomSheetBehavior, finish push token
 * registration and report registration updates, or close a toolbar panel. It can also decide text
 * direction, or write JSON text into a JsonStringBuilder. Each method casts target to the type it
 * needs, so only the methods matching the constructor used can run without a ClassCastException.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.ibm.mobilefirstplatform.clientsdk.android.push.api.MFPPush
import com.welriren.mobilebanking.controllers.adapter.Payments.PathBuilder
import kotlinx.serialization.json.internal.h0_2
import org.json.JSONException
import app.bidi.TextDirectionAlgorithm
import app.bidi.TextDirections
import app.callbacks.TaggedCallback
import app.capture.CaptureSessionConfig
import app.capture.ResultMapper
import app.capture.TrackingCaptureCallback
import app.concurrent.CompleterFuture
import app.errors.PushError
import app.executors.CameraExecutors
import app.functions.TaggedFunction
import app.futures.FutureUtils
import app.futures.ImmediateFuture
import app.http.RequestDelegate
import app.insets.WindowInsetsCompat
import app.menu.DialogButtonListener
import app.menu.MenuCallback
import app.network.HttpRequest
import app.prefs.SharedPreferencesHolder
import app.registration.TokenRegistration
import app.security.DeviceInfoProvider
import app.state.ContactsState
import app.store.CallbackStore
import app.strings.StringConcat
import app.tasks.TaggedRunnable
import app.text.AlertEnabledChecker
import app.text.ViewCompatHelper
import app.text.WindowInsetsApplier
import app.toolbar.MenuCallbackWrapper
import wifi.WifiResponse
import wifi.WifiScanListener
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

/**
 * The active flag means something different per method: a tracking switch in wrapCaptureCallback,
 * a reentrancy guard in onPanelClosed, the fallback answer in isRtlText and a mode switch in
 * onComplete and the scan callbacks.
 */
class CallbackHolder : WindowInsetsApplier, MenuCallback, WifiScanListener, SharedPreferencesHolder {

    /**
     * Set once by a constructor and never replaced, so the constructor chosen fixes which casts
     * below succeed.
     */
    @JvmField
    val target: Any?

    @JvmField
    var active: Boolean = false

    constructor(target: Any?) {
        this.target = target
    }

    constructor(target: Any?, active: Boolean) {
        this.target = target
        this.active = active
    }

    /**
     * Starts active with the writer as target, the form that the print methods and printQuoted
     * expect.
     */
    constructor(writer: JsonStringBuilder) {
        this.target = writer
        this.active = true
    }

    /**
     * Inactive list of futures for wrapCaptureCallback, combineFutures and cancelAll, so
     * wrapCaptureCallback passes callbacks through untouched until activate is called.
     */
    constructor() {
        this.target = LinkedList<Any?>()
        this.active = false
    }

    constructor(active: Boolean) {
        // Calls such as add and toArray on this list hold its lock, and both combineFutures and
        // cancelAll copy the list through those calls.
        this.target = Collections.synchronizedList(ArrayList<Any?>())
        this.active = active
    }

    constructor(config: CaptureSessionConfig?) {
        this.active = false
        // The config argument is not kept; target is a new CallbackStore.
        this.target = CallbackStore()
    }

    /**
     * Delegates with heuristic as the only argument, then sets active, which isRtlText returns
     * when no character decides the direction.
     */
    constructor(heuristic: TextDirectionAlgorithm?, active: Boolean) : this(heuristic) {
        this.active = active
    }

    override fun onGroupItemClick(panel: DialogButtonListener): Boolean {
        (target as MenuCallbackWrapper).callback.onMenuOpened(108, panel)
        // Passes the panel and 108 to the wrapped callback's onMenuOpened, and always reports the
        // click as handled.
        return true
    }

    /**
     * When active, tracks the capture with an extra callback whose completion is kept in the pending list.
     */
    fun wrapCaptureCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        // When inactive, the caller's callback is returned unchanged and nothing is tracked, so
        // target need not be a list.
        if (active) {
            val trackingCallback = TrackingCaptureCallback(3)
            @Suppress("UNCHECKED_CAST")
            val jobs = target as MutableList<Any?>
            val completer = trackingCallback.completion as CompleterFuture
            // The completion future is added to target before the listener is attached, so
            // combineFutures and cancelAll can see it from this point on.
            jobs.add(completer)
            val onDone = TaggedRunnable(this, trackingCallback, completer, 22)
            val executor = CameraExecutors.directExecutor()
            completer.delegate.addListener(onDone, executor)
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(trackingCallback, callback)
            // The tracking callback is listed first, ahead of the caller's callback, in the list
            // passed to e_2.
            return com.lanlazo.misnap.camera.frameproducers.e_2(callbacks)
        }
        return callback
    }

    /**
     * To be applied to insets of the view that the target BottomSheetBehavior controls.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat, padding: AlertEnabledChecker): WindowInsetsCompat {
        val impl = insets.impl
        val systemInsets = impl.getInsets(7)
        val imeInsets = impl.getInsets(32)
        val top = systemInsets.top
        val sheetBehavior = target as BottomSheetBehavior<*>
        // The top system inset is written to w on every call, whatever the o, p, q flags say.
        sheetBehavior.w = top
        val vs = ViewCompatHelper.isRtl(view)
        var bottom = view.paddingBottom
        var start = view.paddingLeft
        var end = view.paddingRight

        // Bottom padding becomes the bottom system window inset plus the original bottom padding,
        // stored in v as well.
        if (sheetBehavior.o) {
            sheetBehavior.v = insets.systemWindowInsetBottom()
            bottom = sheetBehavior.v + padding.bottom
        }

        val left = systemInsets.left
        if (sheetBehavior.p) {
            // In right-to-left layouts the end padding is used on the left side, for example
            // padding.start 8, padding.end 16 and a left inset of 24 give a left padding of 40.
            start = (if (vs) padding.end else padding.start) + left
        }

        val right = systemInsets.right
        if (sheetBehavior.q) {
            end = (if (vs) padding.start else padding.end) + right
        }

        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        var changed = false

        // Each margin is written only when its flag is set and the value differs, which keeps
        // changed false when nothing moved.
        if (sheetBehavior.s && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            changed = true
        }

        if (sheetBehavior.t && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right
            changed = true
        }

        if (sheetBehavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top
            changed = true
        }

        if (changed) {
            // Reassigning layoutParams is what makes the view pick up the new margins, and it is
            // skipped when no margin changed.
            view.layoutParams = marginLayoutParams
        }

        // Top padding is kept as it is, while left, right and bottom come from the values worked
        // out above.
        view.setPadding(start, view.paddingTop, end, bottom)

        val isActive = active
        if (isActive) {
            sheetBehavior.m = imeInsets.bottom
        }

        if (sheetBehavior.o || isActive) {
            // H() runs only after w, v and m are stored, and only when o or active is set.
            sheetBehavior.H()
        }

        // The insets are returned as received, not consumed.
        return insets
    }

    override fun onComplete(task: Task<*>) {
        // On failure the error from d() is logged and registration stops with no token stored.
        if (!task.f()) {
            TokenRegistration.logger.warn("getInstanceId failed", task.d())
            return
        }
        val token = (task.e() as ContactsState).token
        TokenRegistration.logger.info("MFPPush:registerInBackground() - Successfully registered with FCM. Returned deviceToken is: $token")
        val push = MFPPush.h()
        val context = (target as TokenRegistration).context
        push.h = token
        val message = "MFPPush: sendToken() - Successfully registered with GCM. Returned deviceToken is: " + push.h
        val logger = MFPPush.w
        logger.info(message)
        try {
            // If the device id cannot be computed, the JSONException is logged and push.i keeps
            // its earlier value.
            push.i = DeviceInfoProvider.getInstance().getDeviceId(context)
        } catch (e: JSONException) {
            logger.error("MFPPush: sendToken() - Error while computing deviceId from Authorization manager.", null)
            e.printStackTrace()
        }
        val registered = MFPPush.u
        val shouldActivate = active
        // push.i(context) runs only in active mode and only while MFPPush.u is false.
        if (!registered && shouldActivate) {
            push.i(context)
        }
        if (shouldActivate) {
            push.q = true
            push.g = push.i
            push.k(true)
        } else {
            val serverUrl = push.k
            val appId = push.j
            val builder = StringBuilder()
            builder.append(serverUrl)
            builder.append("/")
            builder.append("imfpush")
            builder.append("/")
            builder.append("v1")
            PathBuilder.appendAll(builder, "/", "apps", "/", appId)
            val devicesBuilder = builder.append("/")
            val deviceId = push.i
            val url = StringConcat.appendAndBuild(StringBuilder(StringBuilder(devicesBuilder).append("devices").toString()), "/", deviceId)
            val request = HttpRequest.create(push.m, url, "GET")
            val listener = TaggedCallback(12, push)
            (request.delegate as RequestDelegate).listener = listener
            request.send()
        }
    }

    fun isActive(): Boolean {
        return active
    }

    fun combineFutures(): ListenableFuture<*> {
        val jobs = target as List<*>
        if (jobs.isEmpty()) {
            return ImmediateFuture.EMPTY_LIST
        }
        val combined = FutureUtils.allAsList(ArrayList(jobs))
        val mapper = ResultMapper(5)
        val executor = CameraExecutors.directExecutor()
        return FutureUtils.nonCancellationPropagating(FutureUtils.transformAsync(combined, TaggedFunction(24, mapper), executor))
    }

    fun activate() {
        active = true
    }

    override fun onScanComplete(response: WifiResponse) {
        // The failure is logged in both modes, but the stored response text and onFailure are only
        // used when inactive.
        MFPPush.w.debug("MFPPush:updateTokenCallback() - Failure while updating device registration details.", null)
        if (!active) {
            val push = target as MFPPush
            push.l = null
            push.l = response.toString()
            val listener = push.o
            PushError(push.l)
            listener.onFailure()
        }
    }

    override fun onPanelClosed(panel: DialogButtonListener, menu: Boolean) {
        // Acts as a reentrancy guard: while a close is in progress, nested calls caused by hiding
        // the overflow menu or dismissing its popup return here.
        if (active) return

        active = true

        val wrapper = target as MenuCallbackWrapper
        val callback = wrapper.decorToolbar
        val ab = callback.toolbar
        val ampv = ab.menuView
        if (ampv != null) {
            val acpv = ampv.t
            if (acpv != null) {
                acpv.hideOverflowMenu()
                val ah = acpv.overflowPopup
                // The popup is dismissed only if it is still showing after hideOverflowMenu.
                if (ah != null && ah.isShowing()) {
                    ah.popup.dismiss()
                }
            }
        }
        wrapper.callback.onPanelClosed(108, panel)
        // The flag is cleared only after the wrapped callback returns, so the next close is
        // handled again.
        active = false
    }

    /**
     * Computes if the specified text should be laid out right-to-left from the first
     * strongly directional character within [len].
     */
    fun isRtlText(text: CharSequence?, len: Int): Boolean {
        // Throws for null text, a negative len or a len longer than the text, before any other
        // check.
        if (text == null || len < 0 || text.length - len < 0) {
            throw IllegalArgumentException()
        }
        // Only whether target is null matters; the scan below uses fixed rules rather than the
        // target.
        if ((target as TextDirectionAlgorithm?) == null) {
            return isActive()
        }
        // 0: right-to-left, 1: left-to-right, 2: not decided yet
        var state = 2
        var index = 0
        // Stops at the first character that settles the state, so later characters within len are
        // never read.
        while (index < len && state == 2) {
            val directionality = Character.getDirectionality(text[index])
            val heuristic = TextDirections.DEFAULT
            // Directionality codes 0, 14 and 15 settle on 1, codes 1, 2, 16 and 17 settle on 0,
            // and every other code leaves the state undecided.
            state = when (directionality.toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        // Text of digits then a Latin letter keeps state 2 through the digits, the letter sets 1
        // and the result is false; an empty range or a range with no deciding character returns
        // active.
        return if (state != 0) (if (state != 1) isActive() else false) else true
    }

    override fun onScanSuccess(response: WifiResponse) {
        MFPPush.w.debug("MFPPush:updateTokenCallback() - Device registration successfully updated.", null)
        val push = target as MFPPush
        // p is cleared in both modes, while onSuccess is called only when inactive.
        push.p = false
        if (!active) {
            push.o.onSuccess()
        }
    }

    fun deactivate() {
        active = false
    }

    /**
     * Same effect as deactivate.
     */
    fun reset() {
        active = false
    }

    /**
     * Byte, Int and Short values are widened to Long before being written as decimal text.
     */
    fun print(value: Byte) {
        (target as JsonStringBuilder).append(value.toLong().toString())
    }

    fun print(value: Char) {
        val writer = target as JsonStringBuilder
        // Reserves one slot past size before the character is stored and size advanced.
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = value
    }

    fun print(value: Int) {
        (target as JsonStringBuilder).append(value.toLong().toString())
    }

    fun print(value: Long) {
        (target as JsonStringBuilder).append(value.toString())
    }

    fun print(v: String) {
        (target as JsonStringBuilder).append(v)
    }

    fun print(value: Short) {
        (target as JsonStringBuilder).append(value.toLong().toString())
    }

    /**
     * Writes [value] in double quotes, escaping the characters marked in the escape table.
     */
    fun printQuoted(value: String) {
        val writer = target as JsonStringBuilder
        // Room for the value plus both quotes is reserved, enough when no character needs
        // escaping.
        val required = value.length + 2
        writer.ensureCapacity(writer.size, required)
        val chars = writer.array as CharArray
        val start = writer.size
        val first = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, first, 0, length)
        // For "ab" written at size s, the quote goes to s, the letters to s+1 and s+2, end is s+3
        // and size becomes s+4.
        val end = length + first
        var index = first
        while (index < end) {
            val c = chars[index]
            val markers = h0_2.b
            // Characters beyond the table or marked 0 stay as copied.
            if (c.code >= markers.size || markers[c.code].toInt() == 0) {
                index++
                continue
            }
            // An escape is needed: rewrite the rest of the value from here on
            val total = value.length
            // source starts at the first marked character, and output resumes at the same index,
            // overwriting the plain copy from there on.
            for (source in index - first until total) {
                // writer.array is fetched again after each ensureCapacity call instead of reusing
                // chars.
                writer.ensureCapacity(index, 2)
                val ch = value[source]
                val escapeMarkers = h0_2.b
                val next: Int
                if (ch.code < escapeMarkers.size) {
                    val marker = escapeMarkers[ch.code]
                    if (marker.toInt() != 0) {
                        if (marker.toInt() == 1) {
                            // Marker 1 means the replacement string stored in h0_2.a for that
                            // character is copied in.
                            val escaped = h0_2.a[ch.code]!!
                            writer.ensureCapacity(index, escaped.length)
                            val array = writer.array as CharArray
                            escaped.toCharArray(array, index, 0, escaped.length)
                            index = escaped.length + index
                            writer.size = index
                            continue
                        }
                        val array = writer.array as CharArray
                        array[index] = '\\'
                        // Any other nonzero marker is written as a backslash followed by the
                        // marker value itself as a character.
                        array[index + 1] = marker.toInt().toChar()
                        index += 2
                        writer.size = index
                        continue
                    }
                    val array = writer.array as CharArray
                    next = index + 1
                    array[index] = ch
                } else {
                    val array = writer.array as CharArray
                    next = index + 1
                    array[index] = ch
                }
                index = next
            }
            writer.ensureCapacity(index, 1)
            (writer.array as CharArray)[index] = '"'
            // Size is set past the closing quote, which covers the plain characters written since
            // the last escape.
            writer.size = index + 1
            return
        }
        // Fast path: nothing needed escaping, so only the closing quote is added after the copied
        // text.
        chars[end] = '"'
        writer.size = end + 1
    }

    /**
     * Writes nothing.
     */
    fun endGroup() {}

    fun cancelAll() {
        // Iterates over a copy, so changes to target made while futures are cancelled do not
        // disturb the loop; a null element throws NullPointerException.
        val list = LinkedList(target as List<*>)
        while (!list.isEmpty()) {
            val future = Objects.requireNonNull(list.poll()) as ListenableFuture<*>
            future.cancel(true)
        }
    }

    /**
     * Writes nothing.
     */
    fun space() {}
}
