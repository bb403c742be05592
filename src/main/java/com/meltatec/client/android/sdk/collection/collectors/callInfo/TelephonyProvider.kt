/*
 * Returns a new TelephonyCallbackWrapper on Android S (API 31) and above, otherwise a new
 * PhoneStateListenerWrapper, both typed as ITelephonyListener.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.annotation.SuppressLint
import android.os.Build
import com.meltatec.client.android.sdk.common.core.Utils

@SuppressLint("NewApi")
internal class TelephonyProvider(private val utils: Utils) {

    fun getTelephonyInstance(): ITelephonyListener {
        return if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.S)) {
            TelephonyCallbackWrapper()
        } else {
            PhoneStateListenerWrapper()
        }
    }
}
