/*
 * Routes calls from many callback interfaces to one wrapped object, and the integer tag picks the
 * behaviour when a method serves more than one kind of delegate. Each constructor sets the tag and
 * the delegate together. A method works only on an instance whose delegate has the type it casts
 * to; any other delegate throws ClassCastException at that cast. Map methods fill a parcel taken
 * from a MapDelegateProxy, pass it on with a numeric code, and rethrow RemoteException unchecked.
 * Replay callbacks read trackers and handlers from a ReplayController and forward touch, key, view
 * and session events to them, doing nothing when the tracker or handler is null.
 */
package app.delegate

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import appbar.ToolbarMenuListener
import capture.PointerTrail
import capture.RootViewTask
import capture.SessionStarter
import capture.ViewCaptureTask
import checks.StateChecks
import com.dynatrace.android.norlavo.core.observer.c_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.ibm.mobilefirstplatform.clientsdk.android.push.api.MFPPush
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity
import com.welriren.mobilebanking.controllers.adapter.Payments.TextHelper
import com.welriren.mobilebanking.views.location.MapsFragmentView
import com.tealium.library.t_2
import compat.InsetsListener
import compat.ViewSupport
import compat.WindowInsetsWrapper
import config.ReplayComponents
import control.Startable
import coordinator.ChildLayoutParams
import descriptors.SchemaDescriptor
import diagnostics.DiagnosticsCallback
import app.events2.EventType
import app.events2.GenericEvent
import app.events2.NavigationEvent
import event.NavigationType
import futures.ResultCallback
import graphics.InsetValues
import handlers.EventHandler
import handlers.HandlerType
import holders.ValueHolder
import inflation.CustomLayoutInflater
import input.MotionData
import inputevents.InputEventListener
import io.github.inflationx.viewpump.FallbackViewCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.q0_2
import kotlinx.serialization.json.internal.p_2
import logging.LogSeverity
import logging.ReplayLog
import maplisteners.CameraIdleListener
import maplisteners.CameraMoveCanceledListener
import maplisteners.CameraMoveListener
import maplisteners.CameraMoveStartedListener
import maplisteners.ListenerStub
import maplisteners.MyLocationClickListener
import mapsinternal.MapDelegateProxy
import mapsinternal.ProjectionDelegateProxy
import mapsinternal.ViewDelegate
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo
import model.ScreenView
import model.TouchPoint
import options.ReplayOptions
import org.json.JSONException
import org.json.JSONObject
import parcels.ParcelHelper
import push.PushResponse
import push.ResponseListener
import recording.RecordingController
import replay.ReplayController
import settings.ReplaySettings
import shortcuts.ButtonCategory
import shortcuts.CategoryButton
import storage.PreferenceStore
import tracking.ActivityTracker
import validation.Checks
import viewevents.ViewEventListener
import widget.ItemHoverListener
import widget.MenuItemClickListener
import widget.ToolbarItemClickListener
import worker.StartableWorker
import wrappers.ObjectWrapper
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Bundles several small behaviours in one class; the tag chooses which one an instance provides.
 */
open class TaggedDelegate : Startable, Flow<Any?>, ItemHoverListener, InsetsListener, ResponseListener, MenuCallback,
    MenuItemClickListener, FallbackViewCreator, ViewEventListener, InputEventListener, DiagnosticsCallback,
    ResultCallback {

    /**
     * Selects which behaviour this instance provides.
     */
    @JvmField
    val tag: Int

    /**
     * Object the selected behaviour operates on.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The caller chooses both the tag and the delegate, and nothing checks that they match, so a
     * mismatched pair only fails later, at the first cast inside a method.
     */
    constructor(tag: Int, delegate: Any?) {
        this.tag = tag
        this.delegate = delegate
    }

    /**
     * Only the tag is kept; the delegate is null whatever the Boolean is, so a method that casts
     * the delegate to a non-null type throws on this instance.
     */
    constructor(tag: Int, delegate: Boolean) {
        this.tag = tag
        this.delegate = null
    }

    /**
     * Tag 25; the non-null check runs before the field is assigned, so a null wrapper never
     * becomes the delegate.
     */
    constructor(wrapper: ObjectWrapper) {
        this.tag = 25
        Checks.requireNonNull(wrapper)
        this.delegate = wrapper
    }

    /**
     * Tag 20, with the same non-null rule; the argument name goes to the check for its message.
     */
    constructor(viewDelegate: ViewDelegate) {
        this.tag = 20
        Checks.requireNonNullNamed(viewDelegate, "delegate")
        this.delegate = viewDelegate
    }

    /**
     * Tag 19, the form the map methods below need, since each of them casts the delegate to
     * MapDelegateProxy.
     */
    constructor(mapDelegate: MapDelegateProxy) {
        this.tag = 19
        HashMap<Any, Any>()
        Checks.requireNonNull(mapDelegate)
        this.delegate = mapDelegate
    }

    /**
     * Looks up the touch handler in the registry's factories.
     */
    constructor(registry: androidx.room.f_2) {
        // Tag 16. The registry's g map is keyed by HandlerType and holds factory functions, and
        // only the TOUCH factory is looked up and invoked, once.
        this.tag = 16
        val handlerType = HandlerType.TOUCH
        // A missing key and a factory returning null both end in IllegalArgumentException, so this
        // path never leaves the delegate null; a value of another type fails the EventHandler cast
        // first.
        val factory = (registry.g as Map<*, *>)[handlerType] as (() -> Any?)?
        val handler = factory?.invoke() as EventHandler?
        this.delegate = handler ?: throw IllegalArgumentException("Unknown handler type: $handlerType")
    }

    /**
     * Creates the delegate from a preset chosen by the tag.
     */
    constructor(tag: Int) {
        this.tag = tag

        // Tag 7 gives an empty concurrent map read by getCached, tag 13 an empty list that
        // parseCategories fills, and every other tag a formatter.
        when (tag) {
            7 -> {
                delegate = ConcurrentHashMap<Any, Any>(16)
            }
            13 -> {
                delegate = ArrayList<Any>()
            }
            else -> {
                // Pattern "d" formats only the day of the month in the default locale, e.g. the
                // 5th as 5 and the 23rd as 23.
                delegate = SimpleDateFormat("d", Locale.getDefault())
            }
        }
    }

    /**
     * Tag 23; only the controller is kept as the delegate.
     */
    constructor(controller: ReplayController, options: ReplayOptions) {
        this.tag = 23
        this.delegate = controller
    }

    /**
     * Tag 17 selects the prefix-probing branch of onCreateView.
     */
    constructor(inflater: CustomLayoutInflater) {
        this.tag = 17
        this.delegate = inflater
    }

    /**
     * Tag 18 lands in the else branch of onCreateView, which passes the call straight to this
     * factory.
     */
    constructor(factory2: LayoutInflater.Factory2) {
        this.tag = 18
        this.delegate = factory2
    }

    companion object {
        /**
         * Extracts button data from a given JsonString and stores them into the delegate.
         * @return A new [TaggedDelegate] holding the parsed categories.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCategories(buttonsJson: String): TaggedDelegate {
            // Throws JSONException if the text is not a JSON object or has no categories array;
            // nothing partial is returned then.
            val jsonArray = JSONObject(buttonsJson).getJSONArray("categories")
            // Tag 13 makes the delegate an empty ArrayList, which the loop fills in the order of
            // the JSON array.
            val result = TaggedDelegate(13)
            for (i in 0 until jsonArray.length()) {
                @Suppress("UNCHECKED_CAST") val buttonList =
                    result.delegate as ArrayList<Any>

                // Every category needs categoryName and buttons, and every button needs
                // buttonName, label and icon; getString throws on a missing key rather than using
                // a default.
                val jsonObject = jsonArray.getJSONObject(i)
                val category = ButtonCategory()
                category.categoryName = jsonObject.getString("categoryName")
                val jsonArray2 = jsonObject.getJSONArray("buttons")
                val target = category
                // Each category gets a fresh list, so buttons never carry over from one category
                // to the next.
                target.buttons = ArrayList()
                val buttonCount = jsonArray2.length()
                for (j in 0 until buttonCount) {
                    val buttons = target.buttons
                    val buttonObject = jsonArray2.getJSONObject(j)
                    val button = CategoryButton()
                    button.buttonName = buttonObject.getString("buttonName")
                    button.label = buttonObject.getString("label")
                    button.icon = buttonObject.getString("icon")
                    buttons.add(button)
                }
                // For
                // {"categories":[{"categoryName":"A","buttons":[{"buttonName":"b","label":"L","icon":"i"}]}]}
                // the result holds one ButtonCategory named A with one CategoryButton; an empty
                // categories array gives an empty list.
                buttonList.add(category)
            }
            return result
        }
    }

    private fun onMenuIgnored(menu: MenuModel) {}

    /**
     * Tag 14 treats the delegate as an ActionMenuView; every other tag treats it as a
     * BottomNavigationView.
     */
    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        when (tag) {
            14 -> {
                // The value in A is cast to TaggedDelegate and its delegate to Toolbar; when A is
                // null the method returns false.
                val taggedDelegateA = (delegate as ActionMenuView).A
                var z = false
                if (taggedDelegateA != null) {
                    val toolbar = (taggedDelegateA as TaggedDelegate).delegate as Toolbar
                    val onMenuItemSelected = if (toolbar.G.onMenuItemSelected(menuItem)) {
                        true
                    } else {
                        val clickListener: ToolbarItemClickListener? = toolbar.I
                        if (clickListener != null) {
                            (clickListener as ToolbarMenuListener).actionBar.windowCallback.wrapped
                                .onMenuItemSelected(0, menuItem)
                        } else {
                            false
                        }
                    }
                    if (onMenuItemSelected) {
                        z = true
                    }
                }
                return z
            }
            else -> {
                // Returns true once the listener in e has been called, and false when no listener
                // is set.
                val onNavigationItemSelectedListener =
                    (delegate as BottomNavigationView).e
                if (onNavigationItemSelectedListener != null) {
                    onNavigationItemSelectedListener.onNavigationItemSelected(menuItem)
                    return true
                }
                return false
            }
        }
    }

    /**
     * Only tag 14 forwards the change, to the ActionMenuView's v when that is set; every other tag
     * ignores it.
     */
    override fun onMenuChanged(menu: MenuModel) {
        if (tag == 14) {
            (delegate as ActionMenuView).v?.onMenuChanged(menu)
        }
    }

    /**
     * All three keys are read before anything is written, so a missing deviceId, token or userId
     * throws into the catch below and leaves the push client's fields unchanged.
     */
    override fun onScanFailed(response: PushResponse) {
        val pushAnalytics = delegate as MFPPush
        try {
            val string = JSONObject(response.body).getString("deviceId")
            val string2 = JSONObject(response.body).getString("token")
            val string3 = JSONObject(response.body).getString("userId")
            // Both branches store the parsed device id in g and persist it under the deviceId key,
            // then go on differently: one calls o.t(), the other sets q and calls k(false).
            if (string == pushAnalytics.i && string2 == pushAnalytics.h && string3 == null) {
                pushAnalytics.g = string
                PreferenceStore.saveValue(pushAnalytics.j, "deviceId", string, MFPPush.t)
                pushAnalytics.o.t()
                return
            }
            pushAnalytics.g = string
            PreferenceStore.saveValue(pushAnalytics.j, "deviceId", string, MFPPush.t)
            pushAnalytics.q = true
            pushAnalytics.k(false)
        } catch (e: JSONException) {
            // Parse failures are logged and printed, not rethrown, so the caller sees no error.
            MFPPush.w.g(
                "MFPPush:VerifyDeviceRegistration() - Exception caught while parsing JSON response.",
                null
            )
            e.printStackTrace()
        }
    }

    /**
     * Sets p and calls k(false) on the push client; the response itself is not read.
     */
    override fun onScanComplete(response: PushResponse) {
        with(delegate as MFPPush) {
            p = true
            k(false)
        }
    }

    /**
     * Reads a CameraPosition from the parcel that k returns for code 1 and recycles that parcel
     * before returning; a null from ParcelHelper is returned as null.
     */
    fun getCameraPosition(): CameraPosition? {
        try {
            val parcelObtain = delegate as MapDelegateProxy
            val parcel = parcelObtain.k(parcelObtain.l(), 1)
            val cameraPosition = ParcelHelper.createParcelable(parcel, CameraPosition.CREATOR) as CameraPosition?
            parcel.recycle()
            return cameraPosition
        } catch (e: RemoteException) {
            // RemoteException is wrapped in w_2 and rethrown, so callers need not declare it;
            // every map method below does the same.
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * For codes 6, 7 and 8 the data is cast to Throwable, so a non-Throwable value there throws
     * ClassCastException before the result code is set; every other code goes straight to the
     * receiver.
     */
    override fun setResult(i: Int, data: Serializable?) {
        if (i == 6 || i == 7 || i == 8) {
            val error = data as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Sends code 14 with the parcel from l() and no arguments written into it.
     */
    fun onCleanup() {
        try {
            with(delegate as MapDelegateProxy) {
                m(l(), 14)
            }
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * A null activity writes a null interface in place of a ListenerStub, so the parcel holds
     * exactly one interface entry either way before code 24 is sent.
     */
    fun setLocationActivity(mapsActivity: MapsActivity?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (mapsActivity == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(mapsActivity))
            }
            parcelObtain.m(parcel, 24)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * The reply holds a binder. A local ProjectionDelegateProxy is used as it is, any other binder
     * gets a new proxy under the same descriptor string, and a null binder gives a null
     * projection.
     */
    fun getProjection(): ValueHolder {
        try {
            val parcelObtain = delegate as MapDelegateProxy
            val parcel = parcelObtain.k(parcelObtain.l(), 26)
            val strongBinder = parcel.readStrongBinder()
            val projection = if (strongBinder == null) {
                null
            } else {
                val localInterface =
                    strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate")
                if (localInterface is ProjectionDelegateProxy) {
                    localInterface
                } else {
                    ProjectionDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4)
                }
            }
            parcel.recycle()
            // The holder is built with 21 and may hold null, so callers must check its value.
            return ValueHolder(21, projection)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * The holder's value must be an ObjectWrapper; anything else throws ClassCastException before
     * any parcel is obtained.
     */
    fun moveCamera(updateFactory: ValueHolder) {
        try {
            val parcelObtain = delegate as MapDelegateProxy
            val wrapper = updateFactory.value as ObjectWrapper
            val parcel = parcelObtain.l()
            ParcelHelper.writeInterface(parcel, wrapper)
            parcelObtain.m(parcel, 4)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Same shape as setLocationActivity: null or a ListenerStub around the listener, then code 27.
     */
    fun onCameraIdle(onCameraIdleListener: CameraIdleListener?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (onCameraIdleListener == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(onCameraIdleListener))
            }
            parcelObtain.m(parcel, 27)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * The flag is written as an int, 1 for true and 0 for false, before code 22 is sent.
     */
    fun setIndoorEnabled(enabled: Boolean) {
        try {
            val parcelObtain = delegate as MapDelegateProxy
            val parcel = parcelObtain.l()
            val marker = ParcelHelper.initMarker
            parcel.writeInt(if (enabled) 1 else 0)
            parcelObtain.m(parcel, 22)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Null or a wrapped listener, then code 28.
     */
    fun onCameraMove(onCameraMoveListener: CameraMoveListener?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (onCameraMoveListener == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(onCameraMoveListener))
            }
            parcelObtain.m(parcel, 28)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Null or a wrapped listener, then code 32.
     */
    fun onCameraMoveStarted(onCameraMoveStartedListener: CameraMoveStartedListener?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (onCameraMoveStartedListener == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(onCameraMoveStartedListener))
            }
            parcelObtain.m(parcel, 32)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Null or a wrapped listener, then code 30.
     */
    fun onCameraMoveCanceled(onCameraMoveCanceledListener: CameraMoveCanceledListener?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (onCameraMoveCanceledListener == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(onCameraMoveCanceledListener))
            }
            parcelObtain.m(parcel, 30)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Null or a wrapped listener, then code 37.
     */
    fun onMyLocationClick(onMyLocationClickListener: MyLocationClickListener?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (onMyLocationClickListener == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(onMyLocationClickListener))
            }
            parcelObtain.m(parcel, 37)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * The adapter is wrapped in a ListenerStub like the listeners above, or written as null, then
     * code 33.
     */
    fun setInfoWindowAdapter(customInfoWindowAdapter: MapsFragmentView.CustomInfoWindowAdapter?) {
        val parcelObtain = delegate as MapDelegateProxy
        try {
            val parcel = parcelObtain.l()
            if (customInfoWindowAdapter == null) {
                ParcelHelper.writeInterface(parcel, null)
            } else {
                ParcelHelper.writeInterface(parcel, ListenerStub(customInfoWindowAdapter))
            }
            parcelObtain.m(parcel, 33)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.w_2(e)
        }
    }

    /**
     * Tag 11 applies the insets to a NavigationView and returns them consumed; every other tag
     * treats the delegate as a CoordinatorLayout and returns the insets it was given.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        var insets = windowInsets
        when (tag) {
            11 -> {
                val navigationView = delegate as NavigationView

                // The rect in b is created on first use and then reused, holding the latest left,
                // top, right and bottom insets.
                if (navigationView.b == null) {

                    navigationView.b = Rect()
                }
                navigationView.b!!.set(
                    insets.left(),
                    insets.top(),
                    insets.right(),
                    insets.bottom()
                )
                val presenter = navigationView.i
                val appliedInsets = insets
                val topInsetValue = insets.top()
                // Top padding of the menu view changes only when the top inset changes. It equals
                // the inset only when the header has no children and behindStatusBar is set; e.g.
                // a 63 px inset gives 63 px of padding with an empty header and 0 with a header.
                if (presenter.topInset != topInsetValue) {
                    presenter.topInset = topInsetValue
                    val topInset =
                        if (presenter.headerLayout.getChildCount() <= 0 && presenter.behindStatusBar) presenter.topInset else 0
                    val navigationMenuView = presenter.menuView
                    navigationMenuView.setPadding(
                        0,
                        topInset,
                        0,
                        navigationMenuView.paddingBottom
                    )
                }
                // Bottom padding always follows the bottom inset and keeps the current top
                // padding.
                val itemHorizontalPadding = presenter.menuView
                itemHorizontalPadding.setPadding(
                    0,
                    itemHorizontalPadding.paddingTop,
                    0,
                    appliedInsets.bottom()
                )
                // The header receives the same insets.
                ViewSupport.dispatchApplyWindowInsets(presenter.headerLayout, appliedInsets)
                val insetsImpl = appliedInsets.impl
                // Drawing is skipped when there are no system window insets or when a is null; the
                // posted invalidate runs in both cases.
                navigationView.setWillNotDraw(insetsImpl.systemWindowInsets().equals(InsetValues.NONE) || navigationView.a == null)
                navigationView.postInvalidateOnAnimation()
                // Returns the result of consumeSystemWindowInsets, not the incoming insets.
                return insetsImpl.consumeSystemWindowInsets()
            }
            else -> {
                val coordinatorLayout = delegate as CoordinatorLayout

                // Insets equal to the stored ones change nothing. New ones are stored in n, o
                // records whether the top inset is positive, and a layout pass is requested.
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets
                    val hasTopInset = insets.top() > 0
                    coordinatorLayout.o = hasTopInset
                    // The layout draws only when it has a top inset or a background; e.g. a top
                    // inset of 0 with no background sets willNotDraw.
                    coordinatorLayout.setWillNotDraw(
                        !hasTopInset && coordinatorLayout.background == null
                    )
                    val coordinatorInsetsImpl = insets.impl
                    if (!coordinatorInsetsImpl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        for (i5 in 0 until childCount) {
                            val childAt = coordinatorLayout.getChildAt(i5)
                            val weakHashMap = ViewSupport.animatorMap
                            if (childAt.fitsSystemWindows && (childAt.layoutParams as ChildLayoutParams).behavior != null && coordinatorInsetsImpl.isConsumed()) {
                                break
                            }
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * Emits the delegate once, cast to q0_2, and then completes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(delegate as q0_2)
    }

    /**
     * start is passed straight to the StartableWorker delegate.
     */
    override fun start() = (delegate as StartableWorker).start()

    /**
     * Removes the callbacks and messages posted with this menu as their token, so a hover runnable
     * still pending for it never runs.
     */
    override fun cancelPending(menu: MenuModel, item: MenuEntry) =
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)

    /**
     * Shows the submenu of the hovered menu after a short delay.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        // Every pending callback is cleared first, whichever menu posted it.
        val popup = delegate as CascadingPopup
        val handler: Handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        // Searches the shown menus in order, comparing by identity; when the hovered menu is not
        // among them nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry right after the match goes to the runnable, or null when the match is last;
        // e.g. with three shown menus a match at index 1 passes index 2, and a match at index 2
        // passes null.
        index++
        val nextInfo = if (index < shownMenus.size) shownMenus[index] as ShownMenuInfo else null
        val runnable = HoverRunnable(this, nextInfo, item, menu)
        // Posted at uptime plus 200 ms with the menu as its token, which lets cancelPending and
        // the clear above remove it.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, uptime)
    }

    /**
     * Only releasing the back key produces an event: key code 4 is KEYCODE_BACK and action 1 is
     * ACTION_UP, so the press and every other key are ignored.
     */
    override fun onBackKey(keyEvent: KeyEvent) {
        val tracker = (delegate as ReplayController).touchTracker()
        if (tracker != null && Pair(keyEvent.keyCode, keyEvent.action) == Pair(4, 1)) {
            val date = Date()
            val observer = tracker.observer as c_2
            // The event carries the time this callback runs.
            observer.d(NavigationEvent(NavigationType.BACK, date), null)
        }
    }

    /**
     * Dispatches on the masked action: down (0) and pointer down (5) start a pointer, up (1) ends
     * it and clears all trails, pointer up (6) ends one pointer and drops its trail, and move (2)
     * appends points. Any other action does nothing.
     */
    override fun onMotionEvent(motionEvent: MotionEvent) {
        val tracker = (delegate as ReplayController).touchTracker()
        if (tracker != null) {
            val motionData = MotionData(motionEvent)
            val actionIndex = motionEvent.actionIndex
            val pointerId = motionEvent.getPointerId(actionIndex)
            val actionMasked = motionEvent.actionMasked
            if (actionMasked != 0) {
                @Suppress("UNCHECKED_CAST")
                val pointers = tracker.pointers as LinkedHashMap<Int, Any?>
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked != 5) {
                            if (actionMasked == 6) {
                                tracker.onPointerUp(motionData, actionIndex, pointerId)
                                pointers.remove(pointerId)
                            }
                        } else {
                            tracker.onPointerDown(motionData, actionIndex, pointerId)
                        }
                    } else {
                        val pointerCount = motionEvent.pointerCount
                        for (i in 0 until pointerCount) {
                            // Events without history are skipped, because each move is compared
                            // with the first historical sample of its pointer.
                            if (motionEvent.historySize > 0) {
                                val currentX = motionEvent.getX(i).toInt()
                                val previousX = motionEvent.getHistoricalX(i, 0).toInt()
                                val currentY = motionEvent.getY(i).toInt()
                                val previousY = motionEvent.getHistoricalY(i, 0).toInt()
                                // Positions truncated to int that equal the history sample count
                                // as no movement.
                                if (currentX != previousX || currentY != previousY) {
                                    // A pointer with no trail in the map is ignored.
                                    val trail = pointers[motionEvent.getPointerId(i)] as PointerTrail?
                                    if (trail != null) {
                                        val x = motionEvent.getX(i)
                                        val y = motionEvent.getY(i)
                                        val points = trail.points
                                        // Distance is measured from the last recorded point, not
                                        // the previous sample; e.g. last point (100, 100) and
                                        // pointer at (130, 140) gives sqrt(900 + 1600) = 50, so a
                                        // point is added, while (120, 130) gives about 36 and adds
                                        // nothing. points.last() throws on an empty trail.
                                        val lastPoint = points.last() as TouchPoint
                                        val dxSquared = Math.pow((lastPoint.x - x).toDouble(), 2.0)
                                        // Only record a new point once the pointer moved at least 50 px.
                                        if (Math.sqrt(Math.pow((lastPoint.y - y).toDouble(), 2.0) + dxSquared) >= 50.0) {
                                            // The timestamp is the wall-clock time of handling,
                                            // not the event time.
                                            points.add(TouchPoint(Date().time, x.toInt(), y.toInt()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Action up clears every trail, not only the one for this pointer.
                    tracker.onPointerUp(motionData, actionIndex, pointerId)
                    pointers.clear()
                }
            } else {
                tracker.onPointerDown(motionData, actionIndex, pointerId)
            }
        }
    }

    /**
     * A capture task is scheduled for the screen's view only when both the handler and the view
     * exist.
     */
    override fun onViewAdded(screen: ScreenView) {
        val handler = (delegate as ReplayController).viewAddedHandler()
        if (handler != null) {
            val view = screen.n()
            if (view != null) {
                val descriptor = t_2.n(view)
                val task = ViewCaptureTask(handler, descriptor, view, 3)
                handler.scheduler.schedule(screen, task)
            }
        }
    }

    override fun onSessionStart() {
        // Without start components there is no starter, and the method does nothing.
        val components = (delegate as ReplayController).startConfig as ReplayComponents?
        val starter: SessionStarter?
        if (components != null) {
            val tracker = components.activityTracker as ActivityTracker
            val settings = components.settings as ReplaySettings
            val observer = components.observer as c_2
            starter = SessionStarter(observer, tracker, settings)
        } else {
            starter = null
        }
        if (starter != null) {
            val tracker = starter.tracker
            // A missing current screen and a screen without a view both lead to the reflection
            // lookup.
            val currentScreen = tracker.currentScreen as ScreenView?
            val screen: androidx.fragment.app.f_2?
            if (currentScreen?.n() == null) {
                // Warnings are built and logged only when a log sink is set. If sanitizing changes
                // the text, a debug note says so, and then the sanitized text is logged with
                // severity 2.
                if (ReplayLog.sink != null) {
                    val message = TextHelper.sanitize(
                        "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                        "Generic Event: No activity provided by ActivityLifecycleCallbacks",
                        ""
                    )
                    if ("Generic Event: No activity provided by ActivityLifecycleCallbacks" != message
                        && ReplayLog.sink != null
                    ) {
                        ReplayLog.debug("Log msg was sanitized as it contains invalid characters")
                    }
                    val warning = "\u26a0\ufe0f Warning -> " + message
                    ReplayLog.log(warning, LogSeverity(2))
                }
                // Falls back to the first resumed activity known to ActivityThread.
                var activity: Activity? = null
                // Reads mActivities from the current ActivityThread and takes the first record
                // whose paused field is false, so map order decides when several are resumed. Any
                // failure is swallowed and leaves the activity null.
                try {
                    val threadClass = Class.forName("android.app.ActivityThread")
                    val activityThread = threadClass.getMethod("currentActivityThread").invoke(null)
                    val activitiesField = threadClass.getDeclaredField("mActivities")
                    activitiesField.isAccessible = true
                    val records = activitiesField.get(activityThread) as Map<*, *>
                    for (record in records.values) {
                        val recordClass = record!!.javaClass
                        val pausedField = recordClass.getDeclaredField("paused")
                        pausedField.isAccessible = true
                        if (!pausedField.getBoolean(record)) {
                            val activityField = recordClass.getDeclaredField("activity")
                            activityField.isAccessible = true
                            activity = activityField.get(record) as Activity
                            break
                        }
                    }
                } catch (e: Exception) {
                }
                // The found activity's decor view and window become a new screen, built with 4 as
                // the last argument as elsewhere in this class.
                if (activity != null) {
                    val decorView = activity.window.decorView
                    val window = activity.window
                    screen = ScreenView(decorView, window, 4)
                } else {
                    // With no activity an error is logged, again only when a sink is set, and no
                    // session event is sent.
                    if (ReplayLog.sink != null) {
                        val message = TextHelper.sanitize(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            "Generic Event: Unable to get activity by reflection",
                            ""
                        )
                        if ("Generic Event: Unable to get activity by reflection" != message
                            && ReplayLog.sink != null
                        ) {
                            ReplayLog.debug("Log msg was sanitized as it contains invalid characters")
                        }
                        val error = "\u274c Error -> " + message
                        TextHelper.logError(error, "msg", error)
                    }
                    screen = null
                }
            } else {
                screen = tracker.currentScreen as ScreenView
            }
            // The start-session event is sent only when the screen has a view; its screen info
            // comes from that view's descriptor with false passed to c_2.a.
            if (screen != null) {
                val view = screen.n()
                if (view != null) {
                    val descriptor = t_2.n(view)
                    val date = Date()
                    val observer = starter.observer
                    // valueOf throws IllegalArgumentException if EventType has no
                    // GENERIC_START_SESSION constant.
                    val eventType = EventType.valueOf("GENERIC_START_SESSION")
                    val screenInfo = c_2.a(descriptor, false)
                    observer.d(GenericEvent(eventType, null, date, null, 0L, screenInfo, 26), null)
                }
            }
        }
    }

    /**
     * Two-level lookup in the map that tag 7 creates: the descriptor picks an inner map and the
     * key picks the value. A missing descriptor or key gives null.
     */
    fun getCached(descriptor: SchemaDescriptor, key: p_2?): Any? {
        val map = (delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    /**
     * Whatever the list holds, the recorder moves to its pending state.
     */
    override fun onListChanged(o: Any?) {
        val list = o as List<*>?
        val recorder = delegate as RecordingController
        recorder.setState(recorder.pendingState)
    }

    /**
     * Nothing happens when the controller has no session event handler.
     */
    override fun onSessionEvent(screen: ScreenView, i: Int, j: Int) {
        (delegate as ReplayController).sessionEventHandler()?.onEvent(screen, i, j)
    }

    /**
     * The new state is 8 when there is no active source and 6 otherwise.
     */
    override fun onRecordingError(error: Throwable) {
        val recorder = delegate as RecordingController

        StateChecks.checkState(
            "In-progress recording shouldn't be null",
            recorder.inProgressRecording != null
        )
        Objects.toString(error)

        recorder.setState(
            if (recorder.activeSource == null)
                8 else 6
        )
    }

    /**
     * Schedules a RootViewTask with 1 for the view's root. The view's context must be an Activity,
     * or the cast throws.
     */
    override fun onViewAttachedNotified(screen: ScreenView) {
        val handler = (delegate as ReplayController).attachHandler()
        if (handler != null) {
            val view = screen.n()
            if (view != null) {
                val rootView = view.rootView
                if (rootView != null) {
                    val context = view.context
                    val window = (context as Activity).window
                    val rootScreen = ScreenView(rootView, window, 4)
                    val task = RootViewTask(handler, rootView, 1)
                    handler.scheduler.schedule(rootScreen, task)
                }
            }
        }
    }

    /**
     * Same steps as the attach callback, but passes 0 instead of 1 to RootViewTask.
     */
    override fun onViewDetachedNotified(screen: ScreenView) {
        val handler = (delegate as ReplayController).attachHandler()
        if (handler != null) {
            val view = screen.n()
            if (view != null) {
                val rootView = view.rootView
                if (rootView != null) {
                    val context = view.context
                    val window = (context as Activity).window
                    val rootScreen = ScreenView(rootView, window, 4)
                    val task = RootViewTask(handler, rootView, 0)
                    handler.scheduler.schedule(rootScreen, task)
                }
            }
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        // Tag 17 tries the class prefixes; every other tag, tag 18 included, passes the call to
        // the wrapped Factory2.
        when (tag) {
            17 -> {
                // Tries every known class prefix before falling back to the default inflation.
                val inflater = delegate as CustomLayoutInflater
                var view: View? = null
                for (prefix in CustomLayoutInflater.classPrefixes) {
                    try {
                        // A ClassNotFoundException moves on to the next prefix, and the first
                        // non-null view ends the loop.
                        view = inflater.createView(name, prefix as String, attrs)
                        if (view != null) {
                            break
                        }
                    } catch (e: ClassNotFoundException) {
                    }
                }
                // The inflater's superclass path runs only when no prefix produced a view.
                return view ?: CustomLayoutInflater.superOnCreateView(inflater, name, attrs)
            }
            else -> {
                val result: View? =
                    (delegate as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
                return result
            }
        }
    }
}
