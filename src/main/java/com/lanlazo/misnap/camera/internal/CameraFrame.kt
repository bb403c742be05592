package com.lanlazo.misnap.camera.internal

import android.util.Size
import androidx.camera.core.ImageProxy
import com.lanlazo.misnap.core.Frame

/**
 * An implementation of the media frame
 *
 * Byte array must not change
 */
internal data class CameraFrame(
  override val imageSize: Size,
  override val imageFormat: Int,
  override val rotationDegrees: Int,
  override val imageBytes: ByteArray,
  internal val imageProxy: ImageProxy? = null,
  val metadata: String? = null
): Frame {

  /**
   * Releases the backing image when there is one; frames without a proxy hold nothing to release.
   */
  override fun close() {
    imageProxy?.close()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraFrame) return false

    if (imageSize != other.imageSize) return false
    if (imageFormat != other.imageFormat) return false
    if (rotationDegrees != other.rotationDegrees) return false
    if (!imageBytes.contentEquals(other.imageBytes)) return false
    if (imageProxy != other.imageProxy) return false
    if (metadata != other.metadata) return false

    return true
  }

  override fun hashCode(): Int {
    var result = imageSize.hashCode()
    result = 31 * result + imageFormat.hashCode()
    result = 31 * result + rotationDegrees.hashCode()
    // Hashes the array's contents, so the bytes must not change while the frame sits in a hashed
    // collection.
    result = 31 * result + imageBytes.contentHashCode()
    result = 31 * result + (imageProxy?.hashCode() ?: 0)
    result = 31 * result + (metadata?.hashCode() ?: 0)
    return result
  }

}
