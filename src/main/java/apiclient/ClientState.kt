package apiclient

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api

/**
 * The state an API client is in (disconnected, connecting, connected): what it does with calls and connection events.
 */
interface ClientState {
    fun onStateConnected(bundle: Bundle?) {}
    fun onConnectionFailed(result: ConnectionResult?, api: Api<*>?, optional: Boolean) {}
    fun onStateSuspended(cause: Int) {}
    fun addListener(call: ApiCall): ApiCall = call
    fun execute(call: ApiCall): ApiCall = call
    fun disconnectAll() {}
    fun rebuild() {}
    fun isAvailable(): Boolean = false
}
