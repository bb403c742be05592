package apiclient

import android.content.Context
import com.google.android.gms.common.api.Api
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * A Google Play services API client: its clients by API, its pending calls and the state it is in.
 */
class ApiClientImpl(@JvmField val context: Context) {
    /** The calls waiting for a connection and the scopes the client needs. */
    class Manager {
        @JvmField
        val pendingCalls: MutableCollection<ApiCall> = ArrayList()
        @JvmField
        var requiredScopes: Set<Any?> = emptySet()
    }

    @JvmField
    val manager = Manager()
    @JvmField
    val clients: MutableMap<Any, Api.Client> = HashMap()
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    val condition: Condition = lock.newCondition()
    @JvmField
    var state: ClientState = object : ClientState {}
    @JvmField
    var settings: Any? = null
    @JvmField
    var apiOptions: Any? = null
    @JvmField
    var availability: Any? = null
    @JvmField
    var clientBuilder: Any? = null
}
