package apiclient

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import java.util.concurrent.locks.ReentrantLock

/**
 * A client made of parts: connected once its parts' results are in; listener hears of it.
 */
class CompositeClient(@JvmField val listener: GoogleApiClient.ConnectionCallbacks) {
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    var suspended = false
    @JvmField
    var connectionResult: ConnectionResult? = null

    companion object {
        /** Tells the listener of the result once it is a success; call under the lock. */
        @JvmStatic
        fun update(client: CompositeClient) {
            if (client.connectionResult?.isSuccess == true) {
                client.listener.onConnected(null)
            }
        }

        /** Tells the listener that the connection is suspended; call under the lock. */
        @JvmStatic
        fun dispatchSuspended(client: CompositeClient, cause: Int) {
            client.connectionResult = null
            client.listener.onConnectionSuspended(cause)
        }
    }
}
