/*
 * When the lifecycle owner is destroyed, this removes itself as an observer and unregisters the
 * producer's display listener. It also drops the producer handler's messages tied to that
 * producer's token.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.content.Context
import android.hardware.display.DisplayManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisplayListenerLifecycleObserver(val lifecycleOwner: LifecycleOwner, val context: Context, val producer: CameraFrameProducer) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).unregisterDisplayListener(producer.displayListener)
        // Only callbacks and messages posted with producer.handlerToken are removed. Others on the
        // same handler stay queued.
        producer.handler.removeCallbacksAndMessages(producer.handlerToken)
    }
}
