package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
 * One adapter serves many callback interfaces. `kind` selects the behaviour where a method checks
 * it, and `target` holds the object each callback casts to. Calling a callback whose expected type
 * does not match `target` throws ClassCastException.
 */
public open class CallbackAdapter(@JvmField public val kind: Int, @JvmField public var target: Any?) :
    ActionListener, Callback<Any?>, SuccessListener<Any?>, FailureListener,
    CancelListener, DialogActionListener, WLLoginResponseListener, MFPPushResponseListener {

    public constructor(i: Int, flag: Boolean) : this(i, null)

    /**
     * Each kind gets a one-count latch, released by onCanceled, onFailure(Exception) or onSuccess.
     */
    public constructor(i: Int) : this(i, null) {
        this.target = CountDownLatch(1)
    }

    public override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    public override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }


    /**
     * Kinds 0 and 6 ignore success. Every other kind releases the latch.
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
        // The config comes from ConfigStore when present and from the bundled copy otherwise. A
        // missing artifact or service entry raises ParseException. The outer catch swallows it and
        // leaves `target` null.
        try {
            val req = request.name
            val serv = service.name
            var json: JSONObject? = null
            try {
                ConfigStore.getInstance()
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
            // The JSON of the single service entry becomes the ServiceRequest.
            this.target = Gson().fromJson(json.toString(), ServiceRequest::class.java)
        } catch (ex: Exception) {
        }
    }

fun setRequestObject(body: JSONObject) {
    // Each setter throws IllegalAccessError while `target` is null, which is the case after a
    // failed config lookup.
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    request.setBody(body.toString())
}

fun setRequestArray(body: JSONArray) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    request.setBody(body.toString())
}

fun setRequestCode(requestCode: Int) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
    request.errorCode = requestCode
}

fun setRequestBody(body: String) {
    val request = this.target as ServiceRequest? ?: throw IllegalAccessError("Request object is null. Make sure it's initialized")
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
    fun setEventCode(requestCode: Int) = setRequestCode(requestCode)
    fun setRequestId(requestCode: Int) = setRequestCode(requestCode)
    fun setRequestType(requestCode: Int) = setRequestCode(requestCode)
    fun setListener(requestCode: Int) = setRequestCode(requestCode)
    fun setCallback(requestCode: Int) = setRequestCode(requestCode)
    fun setStage(requestCode: Int) = setRequestCode(requestCode)
    fun setBody(body: JSONObject) = setRequestObject(body)
    fun setPayload(body: JSONObject) = setRequestObject(body)
    fun appendPath(suffix: String) = setRequestBody(suffix)
    fun addPathParameter(suffix: String) = setRequestBody(suffix)
    fun build(): RequestHolder = createHolder()
    fun createCall(): RequestHolder = createHolder()

    /**
     * Unlike the setters, this does not throw. A null request is passed on to the holder as is.
     */
    fun createHolder(): RequestHolder {
    val holder = RequestHolder()
    holder.request = this.target as ServiceRequest?
    return holder
}

    /**
     * Retrofit calls onResponse for any HTTP status, so error codes also resume the continuation
     * as a success carrying the Response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (this.target as Continuation<Any?>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (this.target as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onNegativeAction() {
}


override fun onPositiveAction() {
    val myContext = this.target as Activity
    // Opens the system settings page for this app's own package.
    myContext.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + myContext.packageName)
        )
    )
}




    public override fun refresh() {
        val context = this.target as Context
        context.startActivity(Intent(context, MapsActivity::class.java))
    }


    public override fun onFailure(response: WLFailResponse) {
        val coordinator = this.target as LoginCoordinator
        try {
            // A null response body or one without "failures" is reported as a failure.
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

    public override fun onSuccess() {
        val state = LoginState.SUCCESS
        val coordinator = this.target as LoginCoordinator

        // Success is reported before the token for the "push.mobileclient" scope is requested, so
        // the report does not wait on the token.
        LoginCoordinator.notifyResult(coordinator, state, null)
        WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", AccessTokenCallback(0, coordinator))


    }

    /**
     * Reports success and then publishes status 1003 to the same coordinator.
     */
    public override fun notifyLoginSuccess() {
        val ds = this.target as AccessTokenCallback
        LoginCoordinator.notifyResult(ds.target as LoginCoordinator, LoginState.SUCCESS, null)
        (ds.target as LoginCoordinator).notifyError(ResponseCode(1003))

    }

    /**
     * Behaves the same as notifyLoginSuccess.
     */
    public override fun notifyLoginSuccessFallback() {
        val ds = this.target as AccessTokenCallback
        LoginCoordinator.notifyResult(ds.target as LoginCoordinator, LoginState.SUCCESS, null)
        (ds.target as LoginCoordinator).notifyError(ResponseCode(1003))
    }

}
