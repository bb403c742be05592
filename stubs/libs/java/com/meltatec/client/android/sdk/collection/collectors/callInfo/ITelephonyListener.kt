// Stand-in for the fraud-telemetry SDK's call-state listener (not in the tree): the type TelephonyProvider hands out.
package com.meltatec.client.android.sdk.collection.collectors.callInfo

interface ITelephonyListener
