// Stand-in for the capture SDK's frame handler (what FrameConsumer hands each frame to): one call a frame.
package com.lanlazo.misnap.camera.frameproducers

import com.lanlazo.misnap.core.Frame

fun interface FrameHandler {
    fun invoke(frame: Frame)
}
