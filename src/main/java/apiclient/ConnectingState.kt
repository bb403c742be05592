package apiclient

import android.content.Context
import java.util.concurrent.locks.Lock

/**
 * The state of a client that is connecting: calls wait in the client's pending list; disconnecting drops them.
 */
class ConnectingState(
    @JvmField val apiClient: ApiClientImpl,
    @JvmField val settings: Any?,
    @JvmField val apiOptions: Any?,
    @JvmField val availability: Any?,
    @JvmField val clientBuilder: Any?,
    @JvmField val lock: Lock,
    @JvmField val context: Context
) : ClientState {
    override fun addListener(call: ApiCall): ApiCall {
        apiClient.manager.pendingCalls.add(call)
        return call
    }

    override fun disconnectAll() {
        apiClient.manager.pendingCalls.clear()
    }
}
