// Stand-in for the capture SDK's CameraView (a vendor's view, not served): a plain view holding the live data that the
// tree's app/camera5/FrameObserver fills from a frame producer (frames, debug frames, brightness, tilt, the producer's
// events). It shows no camera.
package com.lanlazo.misnap.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.core.Frame

class CameraView(context: Context) : FrameLayout(context) {
    @JvmField val frames = MutableLiveData<Frame?>()
    @JvmField val debugFrames = MutableLiveData<Frame?>()
    @JvmField val brightness = MutableLiveData<Boolean?>()
    @JvmField val tilt = MutableLiveData<Boolean?>()
    @JvmField val events = MutableLiveData<FrameProducer.Event?>()
}
