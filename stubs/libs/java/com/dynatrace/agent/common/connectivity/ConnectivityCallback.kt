// Stand-in for the monitoring agent's network callback (in neither the tree nor a registry): kind 1 reports each change of the default network to the replay's connectivity holder, unmetered or metered, and none when it is lost.
package com.dynatrace.agent.common.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.dispatch2.MultiTypeHandler
import network.ConnectionType

class ConnectivityCallback(private val kind: Int, private val connectivityStatus: MultiTypeHandler) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val unmetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        connectivityStatus.updateConnectivity(if (unmetered) ConnectionType.UNMETERED_CONNECTION else ConnectionType.METERED_CONNECTION)
    }

    override fun onLost(network: Network) {
        connectivityStatus.updateConnectivity(ConnectionType.NO_CONNECTION)
    }
}
