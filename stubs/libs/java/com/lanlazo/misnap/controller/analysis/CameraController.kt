/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its camera controller, which runs the SDK's frame
 * analysis, with what the tree's display listener and its suspended analysis read: the context it was made for, the
 * screen orientation it keeps, and analyze. The SDK's native analysis is not rebuilt: a frame gives no result.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import app.remote.DeviceOrientation
import com.lanlazo.misnap.core.Frame
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

class CameraController(context: Context) {
    @JvmField
    val contextRef = WeakReference(context)

    @JvmField
    var orientation: Int = DeviceOrientation.getOrientation(context)

    fun analyze(frame: Frame?, continuation: Continuation<*>?): ResultHolder? = null
}
