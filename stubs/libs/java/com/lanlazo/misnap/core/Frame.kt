/*
 * Stand-in for part of the capture SDK (a vendor's, not served): a camera frame as its analysers take it (size,
 * format, rotation and bytes), which the tree's CameraFrame and FrameWrapper implement; closing releases the image.
 */
package com.lanlazo.misnap.core

import android.util.Size

interface Frame : AutoCloseable {
    val imageSize: Size
    val imageFormat: Int
    val rotationDegrees: Int
    val imageBytes: ByteArray
}
