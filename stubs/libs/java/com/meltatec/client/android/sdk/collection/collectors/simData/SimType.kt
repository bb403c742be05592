// Stand-in for the fraud-telemetry SDK's SIM type (not in the tree): only the value the SIM models send.
package com.meltatec.client.android.sdk.collection.collectors.simData

enum class SimType(val value: Int)
