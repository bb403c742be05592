package com.dynatrace.agent.storage.db

/** Where the monitoring agent's events go: the application key [a] and the beacon endpoint URL [b]. */
class a_2(@JvmField val a: String, @JvmField val b: String)
