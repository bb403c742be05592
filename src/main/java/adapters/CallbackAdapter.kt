/*
 * CallbackAdapter is one object that serves three callback interfaces: access-token results,
 * logout results and future results. The integer kind decides what type the target is cast to. On
 * a token success, the target is an AppContext: the adapter records success there and sets up
 * push. It registers push only on real devices, then saves the token strings and a timestamp in
 * AppSession. Failures go either to the AppContext or to a LogoutCallback. Future results and
 * errors go, by kind, to a PendingTask, to an EventTracker reached through a holder, or to a
 * CloseableHandle. The Context constructor builds the target itself, and kind 9 targets are read
 * back through getPreferences.
 */
package adapters

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodec
import android.os.Build
import android.os.Environment
import android.widget.EditText

import com.ibm.mobilefirstplatform.clientsdk.android.push.api.MFPPush
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.worklight.wlclient.api.WLAccessTokenListener
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.api.WLLogoutResponseListener
import com.worklight.wlclient.auth.AccessToken

import camera.CloseableHandle
import encoder.EventTracker
import encoder.EventTracker.Holder as ListenerAdapter
import futures.ResultCallback
import prefs.PreferencesFactory
import app.session4.ImageRequest
import core.AppContext
import app.events3.ResponseCode
import app.logging.Logger
import app.prefs.AppSession
import tasks.PendingTask
import java.io.File

/**
 * kind and target must match: each method casts target to the type its kind expects, so a
 * mismatched pair throws ClassCastException at the first cast.
 */
class CallbackAdapter(val kind: Int, val target: Any) : WLAccessTokenListener, WLLogoutResponseListener, ResultCallback<Void> {

    /**
     * The target comes from createTarget: kind 9 gets a lazy preferences holder and any other kind
     * gets a cache directory File.
     */
    constructor(context: Context, type: Int) : this(type, createTarget(context, type))
    constructor(editText: EditText) : this(2, ImageRequest(editText))

    /**
     * Requires target to be an AppContext and accessToken to be non-null, because it is
     * dereferenced with !! further down.
     */
    override fun onSuccess(accessToken: AccessToken?) {
        target as AppContext
        target.accessToken = accessToken
        AppContext.setResult(target, ResultState.SUCCESS, null)
        target.push = MFPPush.h()
        (target.push as MFPPush).i(target.currentActivity as BaseActivity?)

        // major version read from the leading digits of the release string
        val release = Build.VERSION.RELEASE
        // Only the major version is compared: "4.4.2" keeps "4" and gives 4.0, while "13" gives
        // 13.0.
        val versionRel = release.takeWhile { it.isDigit() }.toDouble()
        // This check only logs; initialization carries on for every version.
        if (!(versionRel >= 4.0)) {
            Logger.log("MFPInitializer: Android versions older than 4.0 are not supported")
        }

        val fingerprint = Build.FINGERPRINT
        val model = Build.MODEL
        val brand = Build.BRAND
        val product = Build.PRODUCT
        // emulators skip push registration and get an error reported instead
        val isRunningInEmulator = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") ||
                model.contains("google_sdk") || model.contains("Emulator") ||
                model.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") ||
                (brand.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.HOST.startsWith("Build") ||
                product.contains("sdk") || product.contains("sdk_gphone") || product.contains("sdk_x86") ||
                brand.startsWith("generic") || Build.DEVICE.startsWith("generic") ||
                "google_sdk" == product

        // Emulators skip this block, and later the shared isRunningInEmulator flag makes them
        // report error 1003 instead.
        if (!isRunningInEmulator) {
            // Registers this device with the push service; the outcome goes to a CallbackAdapter of app.adapter.
            val mfpPush = target.push as MFPPush
            mfpPush.o = app.adapter.CallbackAdapter(29, this)
            mfpPush.register()
        }

        // The header form, the raw value and the form-encoded form of the same token are stored
        // under three keys, next to an epoch-millisecond timestamp.
        val authAccessTokenStr = accessToken!!.asAuthorizationRequestHeader
        val accessTokenStr = accessToken.value
        AppSession.putString("OAUTH_ACCESS_TOKEN", accessTokenStr)
        val idTokenStr = accessToken.asFormEncodedBodyParameter
        AppSession.putString("OAUTH_ID_TOKEN", idTokenStr)
        AppSession.putString("OAUTH_AUTH_TOKEN", authAccessTokenStr)
        AppSession.putLong("CURRENT_TOKEN_TIMESTAMP", System.currentTimeMillis())

        // On an emulator the tokens have already been saved when the error is reported, so the
        // session still holds them.
        if (isRunningInEmulator) {
            target.reportError(ResponseCode(1003))
        }
    }
    /**
     * Only kind 0 targets an AppContext; every other kind expects a LogoutCallback.
     */
    override fun onFailure(wlFailResponse: WLFailResponse?) {
        when (kind) {
            0 -> {
                target as AppContext
                AppContext.setResult(target, ResultState.FAILURE, wlFailResponse)
            }
            else -> (target as LogoutCallback).onFailure()
        }
    }



    /**
     * Kinds 4 and 7 ignore success; every other kind runs its target as a PendingTask.
     */
    override fun onResult(t: Void?) {
        when (kind){
            4 -> {

            }
            7 ->{

            }
            else -> (target as PendingTask).run()
        }
    }

    /**
     * Kind 4 reports to the EventTracker held by the holder: codec exceptions use code 1 and
     * anything else uses code 0, with t required non-null. Kind 7 closes its handle, and all other
     * kinds ignore errors.
     */
    override fun onError(t: Throwable?) {
        when (kind) {
            4 -> {
                val listenerAdapter = target as ListenerAdapter
                if (t is MediaCodec.CodecException) {
                    val codecException = t as MediaCodec.CodecException
                    (listenerAdapter.source as EventTracker).notifyError(codecException.message, 1, codecException)
                } else {
                    (listenerAdapter.source as EventTracker).notifyError(t!!.message, 0, t)
                }
            }
            7 -> (target as CloseableHandle).close()
        }

    }

    override fun onSuccess() {
        (target as LogoutCallback).onSuccess()
    }

    /**
     * Valid only for kind 9 targets; the first call runs the PreferencesFactory through Lazy, and
     * later calls reuse that instance.
     */
    fun getPreferences() : SharedPreferences{
        return (target as Lazy<*>).value as SharedPreferences
    }

    private fun handleError(e: Throwable){
    }


}

/**
 * Builds the target for the Context constructor.
 */
private fun createTarget(context: Context, kind: Int): Any = when (kind) {
    9 -> lazy(PreferencesFactory(context, 1))
    else -> {
        val cacheDir: File
        // When external storage is mounted, the cache sits under the app's external "Images"
        // directory; otherwise the internal cache directory is used, and it is created if absent.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            cacheDir = File(context.getExternalFilesDir("Images"), "TTImages_cache")
        } else
            cacheDir = context.cacheDir
        if (!cacheDir.exists())
            cacheDir.mkdirs()
        cacheDir
    }
}

