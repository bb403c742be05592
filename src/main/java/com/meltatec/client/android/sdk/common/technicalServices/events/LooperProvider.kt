/*
 * Wraps Android Looper lookups and main-queue posting so EventBusService can tell whether it is on
 * the main thread and queue work there.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events

import android.os.Handler
import android.os.Looper

class LooperProvider {
    fun getMainThreadLooper(): Looper = Looper.getMainLooper()
    fun getMyLooper(): Looper? = Looper.myLooper()
    fun getMainThreadHandler() = lazy { Handler(getMainThreadLooper()) }

    fun postOnMainThreadHandler(runnable: Runnable) {
        getMainThreadHandler().value.post(runnable)
    }
}
