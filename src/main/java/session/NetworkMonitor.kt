package session

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.dispatch2.MultiTypeHandler
import network.ConnectionType

import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {
    val networkCallbackRegistered = AtomicBoolean(false)

    /**
     * Registers a network listener to monitor the device's network connectivity.
     *
     * This function checks for the [Manifest.permission.ACCESS_NETWORK_STATE] permission and
     * registers a default network callback to receive network status updates if the
     * permission is granted. Without an active network it reports [ConnectionType.NO_CONNECTION];
     * without the permission it reports [ConnectionType.METERED_CONNECTION].
     *
     * @param context The application.
     * @param connectivityStatus The handler to update with connectivity changes.
     */
    fun registerNetworkListener(
        context: Application,
        connectivityStatus: MultiTypeHandler,
    ) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val pm: PackageManager = context.packageManager

        // The permission is checked first because registering a network callback requires
        // ACCESS_NETWORK_STATE.
        when (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.packageName)) {
            PackageManager.PERMISSION_GRANTED -> {
                val networkCallback = com.dynatrace.agent.common.connectivity.ConnectivityCallback(1, connectivityStatus)
                // No connection is reported right away when no network is active; otherwise the
                // first status comes from the callback.
                if (connectivityManager.activeNetwork == null) {
                    connectivityStatus.updateConnectivity(ConnectionType.NO_CONNECTION)
                }
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }

            else -> {
                // Without the permission connectivity cannot be observed, so a metered connection
                // is reported once and not tracked afterwards.
                connectivityStatus.updateConnectivity(ConnectionType.METERED_CONNECTION)
            }
        }
    }
}
