// Stand-in for the capture SDK's CameraView (a vendor's view, not served): a plain view holding the live data that the
// tree's app/camera5/FrameObserver fills from a frame producer, under the shrunk names it uses (k frames, l debug
// frames, m brightness, n tilt, o the producer's events). It shows no camera.
package com.lanlazo.misnap.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.core.Frame

class CameraView(context: Context) : FrameLayout(context) {
    @JvmField val k = MutableLiveData<Frame?>()
    @JvmField val l = MutableLiveData<Frame?>()
    @JvmField val m = MutableLiveData<Boolean?>()
    @JvmField val n = MutableLiveData<Boolean?>()
    @JvmField val o = MutableLiveData<FrameProducer.Event?>()
}
