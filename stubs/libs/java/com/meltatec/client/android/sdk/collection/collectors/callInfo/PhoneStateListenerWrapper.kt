// Stand-in for the fraud-telemetry SDK's call-state listener on PhoneStateListener (before Android 12; not in the tree).
package com.meltatec.client.android.sdk.collection.collectors.callInfo

class PhoneStateListenerWrapper : ITelephonyListener
