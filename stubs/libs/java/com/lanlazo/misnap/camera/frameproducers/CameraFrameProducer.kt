// Stand-in for the capture SDK's CameraFrameProducer (the CameraX camera of a capture session): the state, display listener, logger, executor, preview and event outlets its callbacks use.
package com.lanlazo.misnap.camera.frameproducers

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.UxpLogger
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import preview.CallbackExecutor

class CameraFrameProducer(context: Context) : FrameProducer {
    val contextRef = WeakReference(context)
    val handler = Handler(Looper.getMainLooper())
    val handlerToken = Any()
    var logger: UxpLogger = LoggerFactory.create()
    val uxpLogger: UxpLogger get() = logger
    var cameraState: Int? = null
    val events = MutableLiveData<FrameProducer.Event>()
    val videoLiveData = MutableLiveData<ByteArray>()
    val executor: Executor by lazy { Executors.newSingleThreadExecutor() }
    var preview: CallbackExecutor? = null

    // No camera use case runs here, so a display change has nothing to rotate.
    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {}
    }

    fun updateState(state: Int?) {
        cameraState = state
    }

    fun postError(error: FrameProducer.Event) = events.postValue(error)

    fun sendEvent(event: FrameProducer.Event) = events.postValue(event)

    // The preview's surface callback is kept; no camera session is rebuilt here.
    fun applyPreview(callback: CallbackExecutor, sessionChanged: Boolean) {
        preview = callback
    }
}
