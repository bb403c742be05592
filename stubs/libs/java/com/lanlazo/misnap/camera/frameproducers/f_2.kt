// Stand-in for the capture SDK's shrunk frame handler f_2 (what FocusModeConsumer hands each frame to): one call a frame.
package com.lanlazo.misnap.camera.frameproducers

import com.lanlazo.misnap.core.Frame

fun interface f_2 {
    fun invoke(frame: Frame)
}
