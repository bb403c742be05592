package com.lanlazo.misnap.camera.internal

import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/**
 * Wraps the native camera utility functions that turn camera images into [CameraFrame]s.
 */
internal class CameraUtilNativeWrapper {

  /**
   * Builds a [CameraFrame] from a single-plane (JPEG) image buffer.
   *
   * @param byteBuffer Image buffer
   * @param widthImage Image/Frame width
   * @param heightImage Image/Frame height
   * @param rotationDegrees Image rotation in degrees
   * @param imageProxy Source image
   */
  private external fun process(
    byteBuffer: ByteBuffer,
    widthImage: Int,
    heightImage: Int,
    rotationDegrees: Int,
    imageProxy: ImageProxy
  ): CameraFrame

  /**
   * Builds a [CameraFrame] from the planes of a YUV_420_888 image.
   *
   * @param yByteBuffer Y Byte Array
   * @param uByteBuffer U Byte Array
   * @param vByteBuffer V Byte Array
   * @param yRowStride Y Row Stride
   * @param uVRowStride UV Row Stride
   * @param uVPixelStride UV Pixel Stride
   * @param widthImage Image/Frame width
   * @param heightImage Image/Frame height
   **/
  private external fun process(
    yByteBuffer: ByteBuffer,
    uByteBuffer: ByteBuffer,
    vByteBuffer: ByteBuffer,
    yRowStride: Int,
    uVRowStride: Int,
    uVPixelStride: Int,
    widthImage: Int,
    heightImage: Int,
    rotationDegrees: Int,
    imageProxy: ImageProxy
  ): CameraFrame

  /**
   * JPEG takes one plane and YUV_420_888 takes three; any other format yields a frame with no
   * bytes.
   */
  internal fun toCameraFrame(imageProxy: ImageProxy): CameraFrame {

    return when (imageProxy.format) {
      ImageFormat.JPEG -> {
        // A JPEG image carries its compressed data in a single plane.
        val byteBuffer = imageProxy.planes[0].buffer
        process(byteBuffer, imageProxy.width, imageProxy.height, imageProxy.imageInfo.rotationDegrees, imageProxy)

      }
      ImageFormat.YUV_420_888 -> {
        // YUV_420_888 planes are always ordered Y, U, V.
        val yByteBuffer: ByteBuffer = imageProxy.planes[0].buffer
        val uByteBuffer: ByteBuffer = imageProxy.planes[1].buffer
        val vByteBuffer: ByteBuffer = imageProxy.planes[2].buffer

        process(
          yByteBuffer,
          uByteBuffer,
          vByteBuffer,
          imageProxy.planes[0].rowStride,
          imageProxy.planes[1].rowStride,
          imageProxy.planes[1].pixelStride,
          imageProxy.width,
          imageProxy.height,
          imageProxy.imageInfo.rotationDegrees,
          imageProxy
        )
      }
      else -> {
        imageProxy.format
        // The proxy is still attached so that closing the frame releases the image even for
        // unsupported formats.
        CameraFrame(
          Size(imageProxy.width, imageProxy.height),
          imageProxy.format,
          imageProxy.imageInfo.rotationDegrees,
          byteArrayOf(),
          imageProxy
        )
      }
    }
  }
}
