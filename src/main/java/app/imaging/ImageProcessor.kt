/*
 * Turns captured camera frames into other forms, with the path chosen by kind. With kind 2,
 * process turns an ImagePacket into an upright Bitmap. With any other kind, it turns an
 * AnalyticsEvent into an ImagePacket. That packet holds the ImageProxy, EXIF data, output size,
 * crop rectangle, rotation, sensor-to-buffer matrix and an a0_2 source. The packet built by the
 * second path has the type the first path reads. When an image has no CaptureResultImageInfo,
 * ImageProcessor(14) fills the a0_2 slot and answers with fixed values: no CaptureResult, -1 and
 * UNKNOWN states. The dialog callbacks do nothing for any kind.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.support.v4.media.session.e_2
import android.util.Size
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.g3_2
import androidx.camera.core.impl.u_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.w_2
import androidx.camera.core.impl.y_2
import androidx.camera.core.impl.z_2
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import animation.GestureConfig
import app.dispatch.AnalyticsEvent
import app.dispatch.CaptureHolder
import app.prefs2.CaptureFailedException
import app.prefs2.ImageReaderWrapper
import app.viewmodel.EmptyCreationExtras
import camerautils.CaptureListener
import camerautils.ExifData
import camerautils.TransformHelper
import formatting.CurrencyFormatter
import com.welriren.mobilebanking.controllers.DialogActionListener
import exif.ExifParser
import gestures.GestureListener
import imagecapture.ResolutionImageCapture
import kotlin.coroutines.j_2
import processing.ImagePacket
import quirks.DeviceQuirkRegistry
import screenflash.CaptureResultImageInfo
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer

class ImageProcessor(val kind: Int) : DialogActionListener,
    a0_2,
    j_2, CaptureListener {

    /**
     * Sets kind to 29, so process treats input from objects made this way as an AnalyticsEvent.
     */
    constructor(
        context: Context,
        config: GestureConfig
    ) : this(29) {
        ViewConfiguration.get(context)
            .scaledTouchSlop
        GestureDetector(context, GestureListener(0, this))
    }
    
    override fun d() {
    }

    /**
     * These fixed answers are what a packet's a0_2 source reports when the image had no
     * CaptureResultImageInfo.
     */
    override fun a(): g3_2 = g3_2.b
    
    override fun j(): CaptureResult? = null
    
    override fun c(): Long = -1L
    override fun k(): w_2 = w_2.UNKNOWN
    override fun h(): y_2 = y_2.UNKNOWN
    override fun e(text: String) {}
    override fun i(): z_2 = z_2.UNKNOWN
    override fun f(): u_2 = u_2.UNKNOWN
    override fun close() {}


    /**
     * Both dialog callbacks match kind against no cases, so they have no effect for any kind.
     */
    override fun onPositiveAction() {
        when (kind) {
            else-> {
            }
        }
    }


    override fun onNegativeAction() {
        when (kind) {
            else-> {}}
    }
    
    /**
     * Throws CaptureFailedException when image conversion or EXIF parsing fails. An input of the
     * wrong type for the kind fails at the cast with ClassCastException.
     */
    @Throws(CaptureFailedException::class)
    fun process(o: Any?): Any? {
        when (kind) {
            2 -> {
                val image = o as ImagePacket
                var secureImage: ImageReaderWrapper? = null
                try {
                    val format: Int = image.format
                    val imageProxy: Any? = image.data
                    val sensorRotationDegrees: Int = image.rotationDegrees
                    var bitmap: Bitmap? = null
                    if (format == ImageFormat.YUV_420_888) {
                        val yuvImage: ImageProxy = imageProxy as ImageProxy
                        // A 90 or 270 degree rotation swaps the sides. A 640x480 frame at 90
                        // degrees gets a 480x640 RGBA reader.
                        val isSensorRotated =
                            sensorRotationDegrees % 180 != 0
                        val decodeWidth =
                            if (isSensorRotated) yuvImage.height else yuvImage.width
                        val decodeHeight =
                            if (isSensorRotated) yuvImage.width else yuvImage.height
                        // The reader is closed in finally, whether conversion returns, throws or
                        // gives null.
                        secureImage = ImageReaderWrapper(
                            ResolutionImageCapture.newImageReader(
                                decodeWidth,
                                decodeHeight,
                                PixelFormat.RGBA_8888,
                                2
                            )
                        )
                        // RGBA needs four bytes per pixel, so 640x480 needs 1,228,800 bytes.
                        // Swapping the sides does not change this product.
                        val rgbBuffer = ByteBuffer.allocateDirect(
                            yuvImage.width * yuvImage.height * 4)
                        val rgbImage = ImageProcessingUtil.d(
                            yuvImage, secureImage, rgbBuffer, sensorRotationDegrees, false)
                        // The YUV frame is closed before the null check, so it is released even
                        // when conversion gives nothing.
                        yuvImage.close()
                        if (rgbImage == null) {
                            throw CaptureFailedException("Can't covert YUV to RGB", 0, null)
                        }
                        bitmap = e_2.i(rgbImage)
                        rgbImage.close()
                    } else {
                        // Only YUV_420_888 and JPEG are accepted. Other formats throw
                        // IllegalArgumentException, which the catch below does not wrap.
                        if (format != ImageFormat.JPEG) {
                            throw IllegalArgumentException(
                                "Invalid postview image format : " + image.format)
                        }
                        val jpegImage: ImageProxy = imageProxy as ImageProxy
                        val jpegBitmap = e_2.i(jpegImage)
                        jpegImage.close()
                        // The JPEG path rotates with this matrix, whereas the YUV path hands
                        // sensorRotationDegrees to the conversion call. With filter set to true,
                        // createBitmap smooths the resampled pixels.
                        val bitmapMatrix = Matrix().apply {
                            postRotate(sensorRotationDegrees.toFloat())
                        }
                        bitmap = Bitmap.createBitmap(
                            jpegBitmap,
                            0,
                            0,
                            jpegBitmap.width,
                            jpegBitmap.height,
                            bitmapMatrix,
                            true
                        )
                    }
                    return bitmap
                } catch (unsupportedException: UnsupportedOperationException) {
                    // Only UnsupportedOperationException is wrapped. Its message names the format
                    // that was being decoded.
                    val unsupportedFormat =
                        if (image.format == ImageFormat.YUV_420_888) "YUV" else "JPEG"
                    throw CaptureFailedException("Can't convert $unsupportedFormat to bitmap", 0, unsupportedException)
                } finally {
                    secureImage?.close()
                }
            }
            else -> {
        val image = o as AnalyticsEvent
        val image2: ImageProxy = image.imageProxy
        val inputImage: CaptureHolder = image.holder
        var exif: ExifData? = null
        // EXIF is parsed only for formats that e_2.t accepts. For any other format, exif stays
        // null.
        if (e_2.t(image2.format)) {
            try {
                // The buffer is rewound first so the copy covers the whole plane from position 0.
                val exifInputStream = ExifData(
                    ExifParser(
                        ByteArrayInputStream(
                            image2.planes[0].buffer.let { b ->
                                b.rewind()
                                ByteArray(b.capacity())
                                    .also { b.get(it) }
                            })))
                exif = exifInputStream
                // Reading moved the position to the end, so it is rewound again for anyone who
                // reads the plane later.
                image2.planes[0].buffer.rewind()
            } catch (e: IOException) {
                // Parse failures use code 1, while the YUV failure above uses 0.
                throw CaptureFailedException("Failed to extract EXIF data.", 1, e)
            }
        }
        // If the registry lists this quirk, or the format fails e_2.t, control skips the rotated
        // packet and reaches the second return. That return keeps the buffer size, the holder's
        // crop and the holder's rotation as they are.
        val errorRotationQuirk =
            DeviceQuirkRegistry.quirks.get(ImageCaptureRotationOptionQuirk::class.java)
        val isImageToSaveFromError = errorRotationQuirk != null
        if (isImageToSaveFromError) {
            val capturedImageError: androidx.camera.core.impl.c_2 = v0_2.i
        } else if (e_2.t(image2.format)) {
            CurrencyFormatter.checkNotNull(
                exif, "JPEG image must have exif.")
            val dstSize = Size(
                image2.width,
                image2.height
            )
            val cropRectSize = inputImage.rotationDegrees
            // The rotation still to apply is the holder's rotation minus what EXIF already
            // records. With holder 90 and EXIF 90 the total is 0, so sizes stay the same. With
            // holder 90 and EXIF 0, a 4000x3000 image becomes 3000x4000.
            val totalRotationDegrees = cropRectSize -
                exif!!.getRotation()
            val isRotatedDegrees = TransformHelper.is90or270(
                TransformHelper.within360(
                    totalRotationDegrees
                )
            )
            val rotatedSize = if (isRotatedDegrees) {
                Size(
                    dstSize.height,
                    dstSize.width
                )
            } else {
                dstSize
            }
            // One matrix maps the full buffer rectangle onto the rotated one. It is reused for the
            // crop rectangle and for the sensor transform.
            val matrixForCroppedImage = TransformHelper.rectToRect(
                RectF(
                    0f,
                    0f,
                    dstSize.width.toFloat(),
                    dstSize.height.toFloat()
                ),
                RectF(
                    0f,
                    0f,
                    rotatedSize.width.toFloat(),
                    rotatedSize.height.toFloat()
                ),
                totalRotationDegrees,
                false
            )
            val rotatedRect =
                RectF(inputImage.cropRect)
            matrixForCroppedImage.mapRect(rotatedRect)
            // After rotation the left and right (or top and bottom) edges can be inverted. sort()
            // puts them back in order before rounding to whole pixels.
            rotatedRect.sort()
            val croppedRect = Rect()
            rotatedRect.round(croppedRect)
            val exifRotationDegrees = exif.getRotation()
            // The copy keeps the holder's matrix unchanged. After postConcat, it maps sensor
            // coordinates straight to the rotated output.
            val myExample = Matrix(inputImage.sensorToBufferTransform)
            myExample.postConcat(
                matrixForCroppedImage)
            // The a0_2 source is the capture result when the image info is a
            // CaptureResultImageInfo. Otherwise it is the fixed-answer ImageProcessor(14).
            val processor: a0_2?
            if (image2.imageInfo is CaptureResultImageInfo) {
                processor = (image2.imageInfo as CaptureResultImageInfo).captureResult
            } else {
                processor = ImageProcessor(14)
            }
            val inputFormat: Int = image2.format
            // The packet reports EXIF's own rotation, while its size, crop and matrix already
            // include the remaining rotation.
            return ImagePacket(
                image2,
                exif,
                image2.format,
                rotatedSize,
                croppedRect,
                exifRotationDegrees,
                myExample,
                processor
            )
        }
            val croppedRect = inputImage.cropRect
            val processor: a0_2?
            if (image2.imageInfo is CaptureResultImageInfo) {
                processor = (image2.imageInfo as CaptureResultImageInfo).captureResult
            } else {
                processor = ImageProcessor(14)
            }
            val exifRotationDegrees = inputImage.rotationDegrees
            val dstSize = inputImage.sensorToBufferTransform
            val totalRotation = Size(
                image2.width,
                image2.height
            )
            // For formats that e_2.t accepts, exif was either set above or the method already
            // threw, so this check holds here.
            if (e_2.t(image2.format)) {
                CurrencyFormatter.checkNotNull(exif, "JPEG image must have Exif.")
            }
            return ImagePacket(
                image2,
                exif,
                image2.format,
                totalRotation,
                croppedRect,
                exifRotationDegrees,
                dstSize,
                processor
            )
            }
        }
    }


    companion object {
        @JvmStatic
        fun createViewModel(
            owner: e1_2,
            factory: a1_2): c1_2 {
            // Owners that are not k_2 get EmptyCreationExtras.instance, so c1_2 always receives an
            // extras object.
            val extras = if (owner is androidx.lifecycle.k_2)
                owner.defaultViewModelCreationExtras else EmptyCreationExtras.instance
            return c1_2(owner.viewModelStore, factory, extras)
        }

    }
}
