package api.service

import app.alerts.MeltaTecHelper
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.widget.AppCompatTextView
import app.imagecache.AdSpaceLoader
import app.logging.Logger
import app.prefs.AppSession
import app.session4.SessionCallback
import app.ui.Refreshable
import app.ui.UiUtils
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.worklight.wlclient.api.WLResourceRequest
import com.worklight.common.Logger.LEVEL as EventCategory
import org.json.JSONObject
import core.AppContext as ActivityTracker
import unnamed.ErrorLogger
import java.net.URI
import java.util.Date
import java.util.Objects

class CallbackAdapter(@JvmField var delegate: Any? = null) :
    SessionCallback,
    Refreshable {
    companion object {
        @JvmField
        var instance: CallbackAdapter? = null

        // The shared instance starts at -1, meaning no value has been recorded yet
        @JvmStatic
        fun getInstance(): CallbackAdapter {
            if (instance == null) {
                instance = CallbackAdapter().also { it.delegate = -1 }
            }
            return instance!!
        }
    }

    override fun onSuccess(token: String?) {
        val serviceCall = delegate as ServiceCall
        val logger = ServiceCall.LOGGER
        val serviceConfig = serviceCall.config
        try {
            serviceConfig.buildUrl()
            Objects.toString(serviceConfig.queryParams)
            val url = URI(serviceConfig.buildUrl())
            val resourceRequest = WLResourceRequest(
                url, serviceConfig.getReqType().name
            )
            resourceRequest.addHeader("ChannelId", "YOUR_CHANNEL_ID")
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
            resourceRequest.addHeader("oauthtoken", token)
            if (serviceConfig.hasInstaToken()) {
                resourceRequest.addHeader(
                    "InstaToken",
                    AdSpaceLoader.getInstance().load("instatoken").getInstaToken()
                )
                Logger.log(
                    "InstaToken id acme " +
                    AdSpaceLoader.getInstance().load("instatoken").getInstaToken()
                )
            }
            if (serviceConfig.hasTouchToken()) {
                resourceRequest.addHeader(
                    "TouchToken",
                    AdSpaceLoader.getInstance().load("touchtoken").getTouchToken()
                )
            }
            if (serviceConfig.hasCustomHeaders()) {
                for (entry in (serviceConfig.customHeaders as Map<*, *>).entries) {
                    resourceRequest.addHeader(entry.key as String, entry.value as String)
                }
            }
            if (serviceConfig.isRSARequest()) {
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
            resourceRequest.setTimeout(120000)
            val queryParams = serviceConfig.queryParams
            if (queryParams != null) {
                resourceRequest.setQueryParameters(queryParams as HashMap<String, String>)
            }
            val requestDescription = serviceCall.buildLogMessage("Service request ")
            Logger.tracker.doLog(EventCategory.LOG, requestDescription, Date().time, null, null)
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
            ErrorLogger.logError(
                executeServiceAsyncError,
                StringBuilder("Method:execute(), Type:Service invocation error "),
                logger
            )
        }
    }

    // Keeps the lowest value, treating -1 as "not set"
    fun updateValue(otherValue: Int) {
        val compareTo = (delegate as Int).compareTo(otherValue)
        if ((delegate as Int) == -1 && compareTo < 0 || compareTo > 0) {
            delegate = otherValue
        }
    }

    override fun onExpired() {
        val serviceCall = delegate as ServiceCall
        serviceCall.statusCode = 504
        ServiceCall.notifyResult(serviceCall, "")
    }

    override fun refresh() {
        (UiUtils.getActivity(delegate as AppCompatTextView?) as BaseActivity)
            .openWebPage(
                "Digital Services Agreement",
                "https://assets.example/Documents/html/DSA.htm",
                false
            )
    }
}
