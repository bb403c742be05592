package app.dispatch2

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
/*
import accessibility.NodeProviderBridge

import activitytracking.ActivityTracker

import agentcore.AgentSettings
*/

import android.app.ActionBar
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.BatteryManager
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Rational
import android.util.Size
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.ImageProxy
/*
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.m2_2
*/
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.view.PreviewView

/*
import appevents.LifecycleEvent

import appstart.LifecycleRecorder

import attributes.SupplierList

import attributesupply.Attribute
import attributesupply.AttributeSupplier

import authcallbacks.SuccessCallback

import callbacks.ConfirmCallback

import cameracore.CaptureException
*/
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest

/*
import camerautils.ExifData
import camerautils.Transforms

import app.dispatch.DispatchRunnable
import capture.JpegInput

import checks.Guard

import com.dynatrace.agent.communication.f0_2
*/
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.welriren.mobilebanking.controllers.DialogActionListener
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity
import com.welriren.mobilebanking.controllers.fragments.BaseFragment
import com.welriren.mobilebanking.model.p2p.Transaction
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity
import com.welriren.mobilebanking.p2p.presentation.adapter.P2PSettingsAdapter as P2PActionAdapter
import com.welriren.mobilebanking.p2p.presentation.view.P2PSendEnterAmountView

/*
import compat.ContextExecutors

import concurrent.Completer
import concurrent.CompleterResolver

import connectivity.NetworkStatus

import contentinfo.ContentInfoAccess

import deferred.Delegate
import deferred.DelegateHolder
import deferred.PendingAction

import diagnostics.DebugFlags
*/

import androidx.appcompat.app.ActionBarDrawerToggle.Delegate as ActionBarDelegate
/*
import drawer.ActionBarHelper
*/
import android.app.Activity as HostActivity

/*
import events.ActionConfirmedEvent
*/
import app.events3.P2PRequest as TransactionEvent
import app.ui.UiUtils

/*
import exifio.ExifReader

import functions.SyncFunction

import futures.AsyncTransform
import futures.CombinedFuture
*/
import androidx.camera.core.impl.utils.futures.Futures as FutureHelpers

/*
import imageutil.EncodeFailedException
*/

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Arrays
import java.util.LinkedList
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/*
import logging.AgentLog

import mapcallbacks.ActivityCallback

import mapsdelegate.MapDelegate

import network.RequestBuilder
*/

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/*
import parcels.ParcelCodec

import previewview.PreviewImpl
import previewview.StreamStateObserver
import previewview.SurfaceViewImpl
import previewview.TextureViewImpl

import processing.Packet

import quirks.JpegQuirkHolder

import requests.RequestAction
import requests.RequestModule
*/

import app.actions.P2PWelcomeFragment as CancelCloseFragment
import app.actions.P2PEnrollmentReviewFragment as ConfirmCloseFragment
import app.actions.P2PBlockUnblockFragment as ConfirmExitFragment

/*
import utils.DeviceHelper
import utils.SessionHelper
*/

/**
 * Each constructor fixes kind and the matching target. Every method casts target to the type its
 * kind expects, so calling a method meant for another kind throws ClassCastException.
 */
open class MultiTypeHandler : DialogActionListener, SurfaceProvider, AsyncTransform, ActionBarDelegate {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** As the replay's connectivity holder (session.NetworkMonitor, SyncWorker): the connection type last reported. */
    @JvmField
    var current: Any? = null

    fun updateConnectivity(type: network.ConnectionType) {
        synchronized(this) { current = type }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /* Not compiled (README, p2p heading): kind 0, the monitoring agent's preference store (PreferenceStore), needs classes in neither the tree nor a served package.
    constructor(context: Context) {
        kind = 0
        // prepare runs before load, and both run inside the constructor, so the store is loaded
        // before the handler is published.
        val store = PreferenceStore.create(context)
        target = store
        store.prepare()
        store.load()
    }
    */

    /* Not compiled (README, p2p heading): kind 15, the monitoring agent's settings and communication classes, needs classes in neither the tree nor a served package.
    constructor(settings: AgentSettings, communication: f0_2) {
        kind = 15
        target = communication
    }
    */

    /* Not compiled (README, p2p heading): kind 9, the monitoring agent's attribute suppliers, needs classes in neither the tree nor a served package.
    constructor(suppliers: SupplierList) {
        kind = 9
        target = suppliers
    }
    */

    /* Not compiled (README, p2p heading): kind 1, CameraX's JPEG quirk holder and capture packets (package-private in camera-core), needs classes in neither the tree nor a served package.
    constructor(quirks: m2_2) {
        kind = 1
        target = JpegQuirkHolder(quirks)
    }
    */

    constructor() {
        kind = 29
    /* Not compiled (README, p2p heading): kind 29, the accessibility node provider bridge, needs classes in neither the tree nor a served package.
        target = NodeProviderBridge(this)
    */
    }

    constructor(info: ContentInfo) {
        kind = 26
        target = info
    }

    private fun placeholderHook() {

    }

    private fun reservedHook() {

    }

    private fun idleHook() {

    }

    private fun emptyHook() {

    }

    private fun stubHook() {

    }

    private fun blankHook() {

    }

    private fun inertHook() {

    }

    private fun spareHook() {

    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /* Not compiled (README, p2p heading): kind 1, CameraX's JPEG input (package-private in camera-core).
    /**
     * Drops any bytes in front of a later JPEG SOI marker when the IncorrectJpegMetadataQuirk is
     * present. Requires the kind 1 constructor, because target must be a JpegQuirkHolder.
     */
    fun toJpegPacket(input: JpegInput, format: Int): Packet {
        val packet = input.packet
        val image = packet.data as ImageProxy
        val quirk = (target as JpegQuirkHolder).quirk as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer = image.planes[0].buffer
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            buffer.rewind()
            buffer.get(bytes)
            // The search starts at 2 so the SOI at offset 0 is never matched.
            var soiSearch = 2
            var markerOffset = 2
            // Walk the JPEG segments; if the structure breaks before the SOS marker,
            // crop the data to the next SOI marker instead.
            while (true) {
                if (markerOffset + 4 <= capacity && bytes[markerOffset].toInt() == -1) {
                    val marker = bytes[markerOffset].toInt()
                    if (marker != -1 || bytes[markerOffset + 1].toInt() != -38) {
                        // The segment length is big-endian and excludes the 2 marker bytes. At
                        // offset 2 with length bytes 0x00 0x10, the next marker is at 2 + 16 + 2 =
                        // 20.
                        markerOffset += ((bytes[markerOffset + 2].toInt() and 0xff) shl 8 or (bytes[markerOffset + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    while (true) {
                        val next = soiSearch + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (bytes[soiSearch].toInt() == -1 && bytes[next].toInt() == -40) {
                            start = soiSearch
                            break
                        }
                        soiSearch = next
                    }
                    // With no later SOI, the full copied buffer is kept unchanged.
                    if (start == -1) {
                        break
                    }
                }
                // Reached on SOS with start still 0, or at the found SOI. The copy ends at limit,
                // not capacity.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = image.planes[0].buffer
            // This path copies up to capacity, so any bytes past limit are kept.
            bytes = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        // Throws NullPointerException when the packet carries no Exif.
        Objects.requireNonNull(exif)
        val size = packet.size
        val transform = packet.sensorToBufferTransform
        val captureResult = packet.cameraCaptureResult
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        return Packet(bytes, exif, format, size, cropRect, rotationDegrees, transform, captureResult)
    }
    */

    /* Not compiled (README, p2p heading): the monitoring agent's NetworkStatus, needs classes in neither the tree nor a served package.
    fun setNetworkStatus(networkStatus: NetworkStatus) {
        // Uses the same monitor as clearPreferences, which is @Synchronized on this.
        synchronized(this) {
            target = networkStatus
        }
    }
    */

    /* Not compiled (README, p2p heading): kind 0, PreferenceStore, needs classes in neither the tree nor a served package.
    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        val lock: ReentrantLock = store.lock
        // The store's own lock is also held, so the clear does not interleave with other users of
        // that lock.
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }
    */

    /* Not compiled (README, p2p heading): ConfirmCallback and ActionConfirmedEvent, needs classes in neither the tree nor a served package.
    override fun onConfirm() {
        EventBus.getDefault().post(ActionConfirmedEvent())
    }
    */

    override fun apply(input: Any?): ListenableFuture<Any?> {
        // Runs the function synchronously and wraps its result in an already-completed future.
        return FutureHelpers.immediateFuture((target as SyncFunction).apply(input))
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        (target as PreviewView).surfaceProvider.onSurfaceRequested(request)
    /* Not compiled (README, p2p heading): PreviewView's private members; the view's public surface provider above does this.
        // If this check fails, the request is re-posted to the view's main executor as kind 11 and
        // handled again there. Nothing below runs on the first call.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            ContextExecutors.mainExecutor((target as PreviewView).context).execute(DispatchRunnable(this, 11, request))
            return
        }
        val camera = request.camera
        (target as PreviewView).i = camera.k()
        val cropState = (target as PreviewView).h
        val rect = camera.n().g()
        cropState.aspectRatio = Rational(rect.width(), rect.height())
        // sensorRect is written under the cropState lock. aspectRatio is set before that lock is
        // taken.
        synchronized(cropState) {
            cropState.sensorRect = rect
        }
        request.setTransformationInfoListener(ContextExecutors.mainExecutor((target as PreviewView).context), g1_2(this, camera, request, 2))
        val previewView = target as PreviewView
        val implementation = previewView.b
        val mode = previewView.a
        // An existing SurfaceViewImpl is reused unless PreviewView.b asks for a change. Every
        // other implementation is replaced.
        if (implementation !is SurfaceViewImpl || PreviewView.b(request, mode)) {
            val view = target as PreviewView
            val newImpl: PreviewImpl
            if (PreviewView.b(request, view.a)) {
                val host = target as PreviewView
                val textureImpl = TextureViewImpl(host, host.d)
                newImpl = textureImpl
                // A fresh TextureViewImpl starts attached and with an empty frame completer.
                textureImpl.surfaceTextureDetached = false
                textureImpl.nextFrameCompleter = AtomicReference()
            } else {
                val host = target as PreviewView
                newImpl = SurfaceViewImpl(host, host.d)
            }
            view.b = newImpl
        }
        val host = target as PreviewView
        val observer = StreamStateObserver(camera.k(), host.f, host.b)
        (target as PreviewView).g.set(observer)
        camera.m().r(ContextExecutors.mainExecutor((target as PreviewView).context), observer)
        (target as PreviewView).b.attachSurface(request, g1_2(this, observer, camera, 3))
        val parent = target as PreviewView
        // Adding a view that already has a parent throws, so the child is added only when missing.
        if (parent.indexOfChild(parent.c) == -1) {
            val container = target as PreviewView
            container.addView(container.c)
        }
    */
    }

    /* Not compiled (README, p2p heading): the location library's internal status holder (internal.location), needs classes in neither the tree nor a served package.
    /**
     * Checked in order: success first, then cancellation, then an exception that carries its own
     * status. Anything else gets the generic failure status.
     */
    override fun onComplete(task: Task<*>) {
        val result = target as com.google.android.gms.internal.location.d_2
        if (task.f()) {
            result.u0(Status.e)
            return
        }
        if ((task as TaskResult).canceled) {
            result.z0(Status.i)
            return
        }
        val exception = task.d()
        if (exception is com.google.android.gms.common.api.e_2) {
            result.z0(exception.a())
            return
        }
        result.z0(Status.g)
    }
    */

    fun getClipData(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun setActionBarUpIndicator(drawable: Drawable?, descriptionRes: Int) {
        val activity = target as HostActivity
        val actionBar: ActionBar? = activity.actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    fun getContentFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Dispatches on kind. Kind 13 does nothing, and any unlisted kind expects a
     * P2PSendEnterAmountView target, so other targets throw ClassCastException.
     */
    override fun onPositiveAction() {
        when (kind) {
            3 -> {
                (target as P2PEnrollmentActivity).finish()
            }
            4 -> {
                (target as P2PManageRecipientActivity).finish()
            }
            8 -> {
                (target as P2PActionAdapter).postSettingsEvent("go_to_alert_settings")
            }
            10 -> {
                (target as ConfirmExitFragment).activity!!.finish()
            }
            11 -> {
                val transaction = target as Transaction
                // A null or empty memo is sent as "".
                EventBus.getDefault().postSticky(TransactionEvent(3108, transaction.id, if (!TextUtils.isEmpty(transaction.memo)) transaction.memo else ""))
            }
            12 -> {
                (target as ConfirmCloseFragment).requireActivity().finish()
            }
            13 -> {}
            else -> {
                val view = target as P2PSendEnterAmountView
                UiUtils.hideKeyboard(view.rootView.context as BaseActivity)
                view.navigateToLanding()
            }
        }
    }

    fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun isNavigationVisible(): Boolean {
        val activity = target as HostActivity
        val actionBar: ActionBar? = activity.actionBar
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP.
        return actionBar != null && (actionBar.displayOptions and 4) != 0
    }

    fun getContentSource(): Int {
        return (target as ContentInfo).source
    }

    /* Not compiled (README, p2p heading): the maps library's map delegate and the location callback, needs classes in neither the tree nor a served package.
    override fun onActivityReady(activity: MapsActivity) {
        val map = activity.map
        val location = target as Location
        if (map != null) {
            try {
                val delegate: com.google.android.gms.internal.location.BaseProxy = map.delegate as MapDelegate
                val parcel = delegate.obtainAndWriteInterfaceToken()
                ParcelCodec.write(parcel, location)
                delegate.m(parcel, 2)
            } catch (e: RemoteException) {
                throw androidx.fragment.app.w_2(e)
            }
        }
        val fragment: BaseFragment? = activity.currentFragment
        if (fragment != null) {
            (fragment as MapsActivity.onLocations).onLocationUpdate(location)
        }
    }
    */

    override fun getThemeUpIndicator(): Drawable? {
        val array: TypedArray = getActionBarThemedContext()
            .obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator), android.R.attr.actionBarStyle, 0)
        // The drawable is read before recycle, because the TypedArray must not be used after it.
        val drawable = array.getDrawable(0)
        array.recycle()
        return drawable
    }

    override fun setActionBarDescription(descriptionRes: Int) {
        val activity = target as HostActivity
        val actionBar: ActionBar? = activity.actionBar
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    /* Not compiled (README, p2p heading): CameraX's list future (package-private in camera-core).
    /**
     * A CombinedFuture accepts one completer. A second call fails the state check.
     */
    override fun attachCompleter(completer: Completer): Any {
        val future = target as CombinedFuture
        Guard.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[" + toString() + "]"
    }
    */

    /**
     * Only kind 13 acts. All other kinds return without effect.
     */
    override fun onNegativeAction() {
        when (kind) {
            3, 4, 8, 10, 11, 12 -> {}
            13 -> {
                (target as CancelCloseFragment).requireActivity().finish()
            }
            else -> {
                return
            }
        }
    }

    /* Not compiled (README, p2p heading): the touch-login callback, device and request helpers named from packages in neither the tree nor a served package.
    override fun onSuccess() {
        val activity = target as LoginActivity
        val payload = JSONObject()
        // If either put throws, the request is still sent with whatever fields were added before
        // the failure.
        try {
            payload.put("DeviceInfo", DeviceHelper.getDeviceInfo(activity))
            payload.put("MobileSDK", SessionHelper.getMobileSdkInfo(activity))
        } catch (e: JSONException) {
            val properties = DeviceHelper.properties
        }
        val builder = RequestBuilder(RequestModule.Login, RequestAction.touchIdLogin)
        builder.setRequestCode(610)
        builder.setPayload(payload)
        builder.build().send()
    }
    */

    override fun getActionBarThemedContext(): Context {
        val activity = target as HostActivity
        val actionBar: ActionBar? = activity.actionBar
        return if (actionBar != null) actionBar.themedContext else activity
    }

    /* Not compiled (README, p2p heading): the monitoring agent's attributes and log, needs classes in neither the tree nor a served package.
    /**
     * Suppliers are read in list order, so for a duplicate key the later supplier's attribute
     * replaces the earlier one. The replacement is logged. Keys come out sorted, and an empty
     * supplier list yields an empty map.
     */
    fun aggregateAttributes(): TreeMap<String, Attribute> {
        val map = TreeMap<String, Attribute>()
        val iterator = (target as SupplierList).listIterator(0)
        while (true) {
            if (!iterator.hasNext()) {
                return map
            }
            val attributes = (iterator.next() as AttributeSupplier).getAttributes().listIterator(0)
            while (true) {
                if (!attributes.hasNext()) {
                    break
                }
                val attribute = attributes.next() as Attribute
                val containsKey = map.containsKey(attribute.key)
                val key = attribute.key
                if (containsKey) {
                    AgentLog.debug("attribute aggregation: overriding existing attribute " + map[key] + " with " + attribute)
                }
                map[key] = attribute
            }
        }
    }
    */

    /* Not compiled (README, p2p heading): the monitoring agent's log, needs classes in neither the tree nor a served package.
    fun getBatteryLevel(): Int {
        try {
            // Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, a percentage.
            val level = (target as BatteryManager).getIntProperty(4)
            if (level >= 0 && level <= 100) {
                return level
            }
            if (DebugFlags.enabled) {
                AgentLog.warn("invalid battery level '" + level + "' detected")
            }
            // Int.MIN_VALUE is the sentinel for an out-of-range reading or a failed call. Callers
            // must check for it rather than expect 0..100.
            return Int.MIN_VALUE
        } catch (e: Exception) {
            if (DebugFlags.enabled) {
                AgentLog.error()
            }
            return Int.MIN_VALUE
        }
    }
    */

    open fun getSecondarySource(i: Int): NodeInfo? {
        return null
    }

    open fun getPrimarySource(i: Int): NodeInfo? {
        return null
    }

    override fun toString(): String {
        return when (kind) {
            26 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * A null target makes this a no-op.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /* Not compiled (README, p2p heading): the monitoring agent's lifecycle recorder and activity tracker, needs classes in neither the tree nor a served package.
    fun onAppStart() {
        AgentLog.debug("onAppStart")
        val state = target as androidx.room.l_2
        // The flag makes the lifecycle record and callback registration happen once per state
        // object. Repeated calls only log.
        if (!state.a) {
            state.a = true
            (state.b as LifecycleRecorder).record(LifecycleEvent.APPLICATION_CREATE)
            (state.c as Application).registerActivityLifecycleCallbacks(state.d as ActivityTracker)
        }
    }
    */

    /* Not compiled (README, p2p heading): Material date picker's private members.
    fun onDateSelected(selection: Long) {
        val picker = target as com.google.android.material.datepicker.o_2
        // The selection is stored and broadcast only when the check accepts it. Both calendar
        // adapters are then refreshed, the second one only if its view exists.
        if (picker.T0.c.a(selection)) {
            picker.S0.b = selection
            val iterator = picker.Q0.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as com.google.android.material.datepicker.r_2).b(picker.S0.b)
            }
            picker.Y0.adapter!!.g()
            val view = picker.X0
            if (view != null) {
                view.adapter!!.g()
            }
        }
    }
    */

    /* Not compiled (README, p2p heading): the maps library's deferred lifecycle helper, needs classes in neither the tree nor a served package.
    fun onDelegateCreated(delegate: Delegate) {
        val holder = target as DelegateHolder
        holder.delegate = delegate
        // Queued actions run in insertion order once the delegate is set. The queue is then
        // cleared so none runs twice, and the saved state is dropped.
        val iterator = (holder.pendingActions as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as PendingAction).execute()
        }
        (holder.pendingActions as LinkedList<*>).clear()
        holder.savedState = null
    }
    */

    companion object {
        @JvmField
        var instance: MultiTypeHandler? = null

    /* Not compiled (README, p2p heading): CameraX's JPEG input and Exif reader (package-private in camera-core).
        /**
         * The encoded JPEG already holds only the crop, so the output size and crop rect become
         * the crop's width and height at origin 0,0.
         */
        @JvmStatic
        @Throws(CaptureException::class)
        fun encodeYuvToJpeg(input: JpegInput): Packet {
            val packet = input.packet
            val image = packet.data as ImageProxy
            val cropRect: Rect = packet.cropRect
            val bytes: ByteArray = try {
                android.support.v4.media.session.e_2.K(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: EncodeFailedException) {
                // Encoding failures map to error code 1 and Exif parse failures to code 0. Both
                // are rethrown as CaptureException.
                throw CaptureException("Failed to encode the image to JPEG.", 1, e)
            }
            val exif: ExifData = try {
                val stream = ByteArrayInputStream(bytes)
                ExifData(ExifReader(stream))
            } catch (e: IOException) {
                throw CaptureException("Failed to extract Exif from YUV-generated JPEG", 0, e)
            }
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val transform = packet.sensorToBufferTransform
            val normalizedRect: RectF = Transforms.normalizedRect
            val matrix = Matrix(transform)
            // Shifts the sensor transform into the cropped buffer. With a crop at left 100, top
            // 50, the sensor point that mapped to (100, 50) now maps to (0, 0).
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            // 256 is ImageFormat.JPEG.
            return Packet(bytes, exif, 256, size, rect, packet.rotationDegrees, matrix, packet.cameraCaptureResult)
        }
    */

    /* Not compiled (README, p2p heading): kind 0, PreferenceStore, needs classes in neither the tree nor a served package.
        /**
         * Holds the application context so the singleton does not keep an Activity alive. The
         * class lock ensures only one instance is built, including its preference load.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiTypeHandler {
            val applicationContext = context.applicationContext
            synchronized(MultiTypeHandler::class.java) {
                var current = instance
                if (current == null) {
                    current = MultiTypeHandler(applicationContext)
                    instance = current
                }
                return current
            }
        }
    */

    /* Not compiled (README, p2p heading): the monitoring agent's log, needs classes in neither the tree nor a served package.
        @JvmStatic
        fun createBatteryMonitor(application: Application): MultiTypeHandler? {
            try {
                val batteryManager = application.getSystemService("batterymanager") as BatteryManager?
                if (batteryManager == null) {
                    if (DebugFlags.enabled) {
                        AgentLog.warn("unable to track the battery service")
                    }
                    return null
                }
                return MultiTypeHandler(2, batteryManager)
            } catch (e: Exception) {
                if (DebugFlags.enabled) {
                    AgentLog.error()
                }
                return null
            }
        }
    */
    }
}

private typealias CompletionListenerAlias = com.google.android.gms.tasks.OnCompleteListener<Any?>

/* Not compiled (README, p2p heading): the location kind above.
private typealias TaskResult = tasks.TaskResult
*/

private typealias AsyncTransform = androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?>

private typealias SyncFunction = androidx.arch.core.util.Function<Any?, Any?>
