// Stand-in for the monitoring agent's stored server configuration (in neither the tree nor a registry), as app.config2.ConfigResponseParser builds it and app.sync.ParsedResponse and app.serverdata.ServerDataUpdate carry it.
package com.dynatrace.agent.storage.preference

class ServerConfiguration(val serverTimestamp: Long, val maxBeaconSizeKib: Int, val maxEventSizeKib: Int, val captureEnabled: Boolean, val userInteractionCapture: List<String>)
