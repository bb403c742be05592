/*
 * Combines many unrelated callback interfaces in one class whose behaviour depends on what
 * `target` holds, with `kind` choosing a branch where one interface method serves several uses.
 * Each constructor fills `target` with the object that later callbacks cast it to: a latch, a
 * quirk lookup, a capture-session wrapper, a parsed service request, or whatever the caller passes
 * in. Callbacks cast `target` without checking it first, so calling one that does not match the
 * stored object throws ClassCastException. The request-builder methods change the ServiceRequest
 * parsed by the artifact/service constructor, and createHolder hands it to a dispatcher. The
 * connection callbacks update the manager only while holding its lock.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.Gravity
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.core.view.GravityCompat
import androidx.datastore.core.CorruptionException
import androidx.drawerlayout.widget.DrawerLayout
import accessibility.ViewCommand
import camera.CaptureSessionApi28
import camera.CharacteristicsCompat
import checks.Checks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.Gson
import com.welriren.mobilebanking.controllers.DialogActionListener
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity
import com.worklight.wlclient.api.WLAuthorizationManager
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.api.WLLoginResponseListener
import app.ui.Refreshable as ActionListener
import config.ConfigStore
import api.service.ServiceDispatcher as RequestHolder
import api.service.ServiceModule as ServiceArtifact
import api.service.ServiceRequest
import api.service.ServiceEndpoint as ServiceType
import com.google.android.gms.tasks.OnCanceledListener as CancelListener
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import common.Registry
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import viewutil.ViewUtils as ViewRegistry
import connection.ConnectionEvents
import connection.ConnectionManager
import core.HandlerExecutor
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesDynamicRanges
import futures.FutureListener
import legacy.LegacyCaptureSession
import quirk.QuirkLookup
import androidx.recyclerview.widget.RecyclerView.LayoutManager as ListLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ListLayoutParams
import recycler.BoundsCallback
import com.google.android.gms.common.ConnectionResult as ConnectionStatus
import session.CaptureSessionState
import views.VisibilityCallback
import java.util.Objects
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import defaults.BundledConfig
import core.AppContext as LoginCoordinator
import adapters.CallbackAdapter as AccessTokenCallback
import adapters.ResultState as LoginState
import app.events3.ResponseCode
import com.ibm.mobilefirstplatform.clientsdk.android.push.api.MFPPushResponseListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException

/**
 * kind is fixed at construction, and among the callbacks only onSuccess(Any?) and
 * onFailure(Throwable) read it; target is public and mutable, so callers may replace it after
 * construction.
 */
public open class CallbackAdapter(@JvmField public val kind: Int, @JvmField public var target: Any?) :
    FutureListener, (CorruptionException) -> Any?, ActionListener, Callback<Any?>, BoundsCallback, SuccessListener<Any?>, FailureListener,
    CancelListener, DialogActionListener, ViewCommand, ConnectionEvents, InsetsListener, WLLoginResponseListener, MFPPushResponseListener {

    /** The insets last applied to the AppBarLayout this adapter listens for (kind of onApplyWindowInsets). */
    private var lastInsets: InsetsCompat? = null

    /**
     * The boolean is not read; target stays null until a caller assigns it.
     */
    public constructor(i: Int, flag: Boolean) : this(i, null)

    public constructor(i: Int) : this(i, null) {
        // Kinds 25 and 26 store a quirk looked up by its class; every other kind gets a one-count
        // latch, which onCanceled, onFailure(Exception) and onSuccess count down, so a waiter
        // wakes on whichever of those outcomes arrives first.
        when (i) {
            25 -> {
                this.target = QuirkLookup.instance.get(SmallDisplaySizeQuirk::class.java)
            }

            26 -> {
                this.target = QuirkLookup.instance.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            }

            else -> this.target = CountDownLatch(1)
        }
    }

    /**
     * Kind 11 wraps the session according to the platform level: from API 28 it wraps it directly,
     * and below that it wraps it with a HandlerExecutor built on the given handler.
     */
    public constructor(session: CameraCaptureSession, handler: Handler) : this(11, null) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = CaptureSessionApi28(session, null)
        } else {
            this.target = LegacyCaptureSession(session, HandlerExecutor(handler))
        }
    }



    public override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * Passes the exception to the function stored in target and returns that function's result
     * unchanged.
     */
    public override fun invoke(value: CorruptionException): Any? {
        return (this.target as (CorruptionException) -> Any?).invoke(value)
    }

    /**
     * When the connection is not yet marked suspended and the remote result is a success, this
     * marks it suspended and passes the cause to the manager's callbacks; in every other case it
     * clears the flag and hands the cause to suspendConnection.
     */
    public override fun onConnectionSuspended(cause: Int) {
        val manager = this.target as ConnectionManager
        val reentrantLock = manager.lock
        val heldLock = manager.lock
        // Both locals refer to the same lock, so the finally block releases exactly the lock taken
        // here, including when the early return runs.
        reentrantLock.lock()
        try {
            if (!manager.connectionSuspended) {
                val remoteResult = manager.remoteResult
                if (remoteResult != null && remoteResult.isSuccess()) {
                    manager.connectionSuspended = true
                    manager.callbacks.onConnectionSuspended(cause)
                    return
                }
            }
            manager.connectionSuspended = false
            ConnectionManager.suspendConnection(manager, cause)
        } finally {
            heldLock.unlock()
        }
    }

    public override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }


    /**
     * Kinds 0 and 6 ignore success and any other kind releases the latch, so with kind 6 only a
     * failure or a cancel wakes the waiter.
     */
    public override fun onSuccess(t: Any?) {
        if (this.kind != 0) {
            if (this.kind != 6) {
                (this.target as CountDownLatch).countDown()
            }
        }
    }

    // Loads the request definition for the artifact and service from the service config
    public constructor(
        request: ServiceArtifact,
        service: ServiceType,
    ) : this(2, null) {
        // Reads service_config from the store, falling back to BundledConfig when none is stored,
        // then takes the entry at [artifact name][service name]. For example, config
        // {"A":{"B":{...}}} with artifact A and service B parses the inner object, while service C
        // finds nothing and leads to the ParseException.
        try {
            val req = request.name
            val serv = service.name
            var json: JSONObject? = null
            try {
                ConfigStore.getInstance()
                // A stored value that is not a JSONObject makes this cast throw, and the inner
                // catch turns that into a null result.
                json = ConfigStore.getValue("service_config") as JSONObject? ?: BundledConfig.load()

                if (json.has(req)) {
                    val artifact = json[req] as JSONObject
                    json = if (artifact.has(serv)) {
                        artifact[serv] as JSONObject
                    } else {
                        null
                    }
                } else {
                    json = null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                json = null
            }
            if (json == null) {
                throw ParseException(
                    "Error parsing the service configuration. Check to see if the json is present and it's of proper format",
                    0,
                )
            }
            this.target = Gson().fromJson(json.toString(), ServiceRequest::class.java)
        } catch (ex: Exception) {
            Registry.services
        }
    }

/**
 * Each setter needs the request parsed by the artifact/service constructor: a null target throws
 * IllegalAccessError, and a target of another type throws ClassCastException.
 */
fun setRequestObject(body: JSONObject) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    // The object is stored as its JSON text; setRequestArray does the same for arrays.
    request.setBody(body.toString())
}

fun setRequestArray(body: JSONArray) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    request.setBody(body.toString())
}

fun setRequestCode(requestCode: Int) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    // The int is written to the request's errorCode field.
    request.errorCode = requestCode
}

fun setRequestBody(body: String) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    // The string is passed to appendEndPoint, not to setBody.
    request.appendEndPoint(body)
}

fun setRequestParam(key: String, value: String) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    request.addQueryParam(key, value)
}

    // The same builder steps under the names other call sites use
    fun addParam(key: String, value: String) = setRequestParam(key, value)
    fun addParameter(key: String, value: String) = setRequestParam(key, value)
    fun putParam(key: String, value: String) = setRequestParam(key, value)
    /**
     * Every int-taking alias here, including setListener and setCallback, only writes errorCode
     * and registers nothing.
     */
    fun setEventCode(requestCode: Int) = setRequestCode(requestCode)
    fun setRequestId(requestCode: Int) = setRequestCode(requestCode)
    fun setRequestType(requestCode: Int) = setRequestCode(requestCode)
    fun setListener(requestCode: Int) = setRequestCode(requestCode)
    fun setCallback(requestCode: Int) = setRequestCode(requestCode)
    fun setStage(requestCode: Int) = setRequestCode(requestCode)
    fun setBody(body: JSONObject) = setRequestObject(body)
    fun setPayload(body: JSONObject) = setRequestObject(body)
    /**
     * Both path aliases go through setRequestBody and so reach appendEndPoint.
     */
    fun appendPath(suffix: String) = setRequestBody(suffix)
    fun addPathParameter(suffix: String) = setRequestBody(suffix)
    /**
     * build and createCall each create a new holder for the request currently in target.
     */
    fun build(): RequestHolder = createHolder()
    fun createCall(): RequestHolder = createHolder()

    /**
     * Unlike the setters, this does not reject a null target; the holder just gets a null request.
     */
    fun createHolder(): RequestHolder {
    val holder = RequestHolder()
    holder.request = this.target as ServiceRequest?
    return holder
}

    /**
     * Bridges a Retrofit callback to a suspended coroutine: any Response, including non-2xx ones,
     * resumes it as a success, and only call failures resume it with the exception.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (this.target as Continuation<Any?>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (this.target as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onNegativeAction() {
}


/**
 * Kind 0 hands the failure to the handler in target; any other kind treats target as a capture
 * session state.
 */
public override fun onFailure(e: Throwable) {
    if (this.kind == 0) {
        (this.target as FailureHandler).handleFailure()
    } else {
        val session = this.target as CaptureSessionState
        // Under the session lock this stops the opener, then finishes closing only when the state
        // ordinal is 3, 5 or 6 and the failure is not a cancellation; with ordinal 4, for example,
        // only the opener is stopped.
        synchronized(session.lock) {
            session.opener.stop()
            val ordinal = session.state.ordinal
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && e !is CancellationException) {
                Objects.toString(session.state)
                session.finishClose()
            }
        }
    }
}


/**
 * Records the failure as the local result under the manager lock, then has checkResults
 * re-evaluate the manager with it.
 */
public override fun onConnectionFailed(result: ConnectionStatus) {
    val manager = this.target as ConnectionManager
    val reentrantLock = manager.lock
    val heldLock = manager.lock
    reentrantLock.lock()
    try {
        manager.localResult = result
        ConnectionManager.checkResults(manager)
    } finally {
        heldLock.unlock()
    }
}


/**
 * The first non-null bundle becomes the hint, and later bundles are merged into it with putAll, so
 * a repeated key takes its latest value; a null bundle leaves the hint unchanged.
 */
public override fun onConnected(bundle: Bundle?) {
    val manager = this.target as ConnectionManager
    val reentrantLock = manager.lock
    val heldLock = manager.lock
    reentrantLock.lock()
    try {
        val hint = manager.connectionHint
        if (hint == null) {
            manager.connectionHint = bundle
        } else if (bundle != null) {
            hint.putAll(bundle)
        }
        // Success is recorded as the local result before checkResults runs, so that check sees the
        // local side as connected.
        manager.localResult = ConnectionStatus.RESULT_SUCCESS
        ConnectionManager.checkResults(manager)
    } finally {
        heldLock.unlock()
    }
}

    public companion object  {

        // Falls back to the default ranges when no dynamic range profiles are available
        @JvmStatic
        public fun fromCharacteristics(characteristics: CharacteristicsCompat): CallbackAdapter {
            // From API 33, wraps the camera's dynamic range profiles in a kind-16 adapter; below
            // API 33, or when the camera reports no profiles, returns DynamicRangeDefaults.DEFAULT
            // instead.
            val sdkInt = Build.VERSION.SDK_INT
            val adapter: CallbackAdapter?
            if (sdkInt >= 33) {
                val dynamicRangeProfiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    adapter = CallbackAdapter(16, ProfilesDynamicRanges(dynamicRangeProfiles))
                } else {
                    adapter = null
                }
            } else {
                adapter = null
            }
            return if (adapter != null) adapter else DynamicRangeDefaults.DEFAULT
        }
    }

/**
 * Opens the system app-details settings screen for this activity's own package, using a package:
 * URI built from packageName.
 */
override fun onPositiveAction() {
    val myContext = this.target as Activity
    myContext.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + myContext.packageName)
        )
    )
}




/**
 * Child bounds include decorations and margins along the vertical axis: the end is the decorated
 * bottom plus bottomMargin, and the start is the decorated top minus topMargin, so a decorated top
 * of 100 with topMargin 8 gives 92.
 */
public override fun getChildEnd(view: View): Int {
    val layoutParams = view.layoutParams as ListLayoutParams
    return (this.target as ListLayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
}

public override fun getChildStart(view: View): Int {
    val layoutParams = view.layoutParams as ListLayoutParams
    return (this.target as ListLayoutManager).getDecoratedTop(view) - layoutParams.topMargin
}

/**
 * The parent's usable range runs from the top padding to height minus bottom padding; getParentEnd
 * gives 784 for height 800 and bottom padding 16.
 */
public override fun getParentStart(): Int {
    return (this.target as ListLayoutManager).getPaddingTop()
}

/**
 * The !! throws when no child exists at the index, so callers must stay within the current child
 * count.
 */
public override fun getChildAt(index: Int): View {
    return (this.target as ListLayoutManager).getChildAt(index)!!
}

    /**
     * Refreshing here means starting MapsActivity from the context held in target.
     */
    public override fun refresh() {
        val context = this.target as Context
        context.startActivity(Intent(context, MapsActivity::class.java))
    }


    public override fun getParentEnd(): Int {
        val layoutManager = this.target as ListLayoutManager

        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    /**
     * Closes the drawer only when the view's absolute gravity, resolved against its layout
     * direction, has a horizontal part and its lock mode is not 2; returning false tells the
     * caller nothing was done.
     */
    public override fun perform(view: View): Boolean {
        val drawer = this.target as DrawerLayout

        return if (GravityCompat.getAbsoluteGravity((view.layoutParams as DrawerLayout.LayoutParams).gravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK != 0 && drawer.getDrawerLockMode(view) != 2) {
            drawer.closeDrawer(view)
            true
        } else {
            false
        }
    }

/**
 * Keeps the insets only while the app bar fits system windows, and null otherwise, and does work
 * only when that value changes, so repeated identical dispatches cause no new layout pass.
 */
public override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
    val appBarLayout = this.target as AppBarLayout

    ViewRegistry.views
    val applied = if (appBarLayout.fitsSystemWindows) insets else null
    if (!Objects.equals(lastInsets, applied)) {
        lastInsets = applied
        // Drawing is turned on only when there is a status bar foreground and a positive top
        // inset; a top inset of 0 leaves willNotDraw true.
        appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && (applied?.systemWindowInsetTop ?: 0) > 0))
        appBarLayout.requestLayout()
    }
    // The incoming insets are returned unconsumed, so later listeners still receive them.
    return insets
}

    /**
     * Responses whose JSON lists wl_remoteDisableRealm or appAuthenticity under failures return
     * without notifying; all others, including responses with no JSON, report FAILURE along with
     * the response.
     */
    public override fun onFailure(response: WLFailResponse) {
        val coordinator = this.target as LoginCoordinator
        try {
            if (response.responseJSON != null && response.responseJSON.has("failures")) {
                val failures = response.responseJSON.getJSONObject("failures")
                // Remote disable and app authenticity failures are not reported
                if (failures.has("wl_remoteDisableRealm") || failures.has("appAuthenticity")) {
                    return
                }
            }
        } catch (e: Exception) {
            // a malformed failure payload is reported like any other failure
        }
        LoginCoordinator.notifyResult(coordinator, LoginState.FAILURE, response)
    }

    /**
     * Reports SUCCESS first, then requests an access token for the push.mobileclient scope,
     * passing a kind-0 adapter that holds the same coordinator so the login flow continues in that
     * adapter's callbacks.
     */
    public override fun onSuccess() {
        val state = LoginState.SUCCESS
        val coordinator = this.target as LoginCoordinator

        LoginCoordinator.notifyResult(coordinator, state, null)
        WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", AccessTokenCallback(0, coordinator))


    }

    /**
     * Here target is another adapter whose own target is the coordinator; this reports SUCCESS and
     * then passes response code 1003 to notifyError.
     */
    public override fun notifyLoginSuccess() {
        val ds = this.target as AccessTokenCallback
        LoginCoordinator.notifyResult(ds.target as LoginCoordinator, LoginState.SUCCESS, null)
        (ds.target as LoginCoordinator).notifyError(ResponseCode(1003))

    }

    /**
     * The view is set to GONE only while it has a parent, but the callback always receives 0.
     */
    public fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        val target = this.target as VisibilityCallback

        target.onVisibilityChanged(0)
    }

    public fun getAvailableSpace(): Int {
        val child = this.target as SideSheetBehavior<*>
        // The sheet's expanded offset: the parent's width less the sheet's and its inner margin,
        // clamped at 0. For example, 500, 300 and 250 give -50, which becomes 0.
        return child.expandedOffset
    }


    /**
     * Performs the same two notifications as notifyLoginSuccess, in the same order, for the
     * fallback path.
     */
    public override fun notifyLoginSuccessFallback() {
        val ds = this.target as AccessTokenCallback
        LoginCoordinator.notifyResult(ds.target as LoginCoordinator, LoginState.SUCCESS, null)
        (ds.target as LoginCoordinator).notifyError(ResponseCode(1003))
    }

}
