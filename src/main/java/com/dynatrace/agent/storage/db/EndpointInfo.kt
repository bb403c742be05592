package com.dynatrace.agent.storage.db

/** Where the monitoring agent's events go: the application key [applicationId] and the beacon endpoint URL [beaconUrl]. */
class EndpointInfo(@JvmField val applicationId: String, @JvmField val beaconUrl: String)
