// Stand-in for the fraud-telemetry SDK's call-state listener on TelephonyCallback (Android 12 on; not in the tree).
package com.meltatec.client.android.sdk.collection.collectors.callInfo

class TelephonyCallbackWrapper : ITelephonyListener
