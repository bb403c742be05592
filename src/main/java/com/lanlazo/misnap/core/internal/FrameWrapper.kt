/*
 * Implements Frame as a plain holder for an image's size, format, rotation and bytes.
 */
package com.lanlazo.misnap.core.internal

import android.util.Size
import com.lanlazo.misnap.core.Frame

internal data class FrameWrapper(
    override val imageSize: Size,
    override val imageFormat: Int,
    override val rotationDegrees: Int,
    override val imageBytes: ByteArray,
) : Frame {

    /**
     * Closing does nothing here.
     */
    override fun close() = Unit

}
