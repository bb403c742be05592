package app.session4

import app.network2.ServiceHelper
import app.prefs.AppSession
import com.worklight.wlclient.api.WLAccessTokenListener
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.auth.AccessToken
import core.AppContext

/**
 * The throwable field selects the role of an instance, and each constructor decides which casts
 * throwable$1 and flags must satisfy. The shrunk build merged into this class several libraries' callbacks, which
 * the served libraries hold themselves; what stays is the app's own role: the answer to ServiceHelper's request for
 * an access token (flags the ServiceHelper, throwable$1 the SessionCallback waiting for the token).
 */
public class ImageRequest : WLAccessTokenListener {

    @JvmField
    public val throwable: Int

    @JvmField
    public var `throwable$1`: Any? = null

    @JvmField
    public var flags: Any? = null

    public constructor(flags: Any?, throwable: Int, target: Any?) {
        this.throwable = throwable
        this.flags = flags
        this.`throwable$1` = target
    }

    override fun onSuccess(
        accessToken: AccessToken
    ) {
        this.flags as ServiceHelper
        // The token goes to the app context, to the cache with the time it was obtained, and to the
        // session as both raw value and header form before the listener hears of success.
        AppContext.getInstance().accessToken = accessToken
        ServiceHelper.accessToken = accessToken.value
        ServiceHelper.tokenTimestamp = System.currentTimeMillis()
        val id: String = accessToken.value
        AppSession.putString("OAUTH_ID_TOKEN", id)
        val authorizationRequestHeader: String = accessToken.getAsAuthorizationRequestHeader()
        AppSession.putString("OAUTH_AUTH_TOKEN", authorizationRequestHeader)
        (this.`throwable$1` as SessionCallback).onSuccess(accessToken.value)
    }

    override fun onFailure(
        wLFailResponse: WLFailResponse
    ) {
        val listener: SessionCallback = this.`throwable$1` as SessionCallback
        wLFailResponse.getErrorMsg()
        listener.onExpired()
    }
}
