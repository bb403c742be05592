package apiclient

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

/**
 * Hears of one part of a composite client: connected, suspended, or its result.
 */
interface ConnectionListener {
    fun onConnected(bundle: Bundle?)
    fun onConnectionSuspended(cause: Int)
    fun setResult(result: ConnectionResult?)
}
