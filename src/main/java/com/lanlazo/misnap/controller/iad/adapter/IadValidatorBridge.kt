/*
 * Loads a native library once and records whether that worked, then exposes an encoding routine
 * that takes three NV21 frames plus settings. When the library is absent it returns an empty array
 * at once; otherwise its image and payload steps run inside one try block, and any Exception
 * caught there also ends in an empty array.
 */
package com.lanlazo.misnap.controller.iad.adapter

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.util.Base64
import android.util.Size
import com.lanlazo.misnap.controller.analysis.ActivityClickListener
import com.lanlazo.misnap.controller.analysis.CropAlignment
import com.lanlazo.misnap.controller.analysis.IadContext
import com.lanlazo.misnap.controller.analysis.IadSettings
import com.lanlazo.misnap.controller.analysis.IadImageFormat
import com.lanlazo.misnap.controller.analysis.ImageScaling
import com.lanlazo.misnap.controller.analysis.ValidatorAnalysis
import com.lanlazo.misnap.controller.analysis.ValidatorBitmap
import com.lanlazo.misnap.core.TextSize

object IadValidatorBridge {

    @JvmField
    val libraryLoaded: Boolean

    @JvmField
    val validatorLoader = ValidatorNativeWrapper()

    /**
     * Runs once, on first use of the object; catching UnsatisfiedLinkError leaves libraryLoaded
     * false rather than failing initialization.
     */
    init {
        var loaded = false
        try {
            System.loadLibrary("iadValidator")
            loaded = true
        } catch (e: java.lang.UnsatisfiedLinkError) {
        }
        libraryLoaded = loaded
    }

    @JvmStatic
    fun encodeYuvToPng(
        applicationContext: Context,
        firstImage: ActivityClickListener,
        secondImage: ActivityClickListener,
        lastImage: ActivityClickListener,
        iadSettings: IadSettings,
        analysisTimeStamp: Long
    ): ByteArray {
        // The size is read before the library check, so lastImage is accessed even when the method
        // returns early.
        val lastImageSize: Size = lastImage.size

        if (!libraryLoaded) {
            return ByteArray(0)
        }

        try {
            // Treats lastImage's bytes as NV21 at that size; null strides let YuvImage derive row
            // strides from the width.
            val outputYuvImage = YuvImage(lastImage.bytes, ImageFormat.NV21, lastImageSize.width, lastImageSize.height, null)
            if (iadSettings.aiBasedRtsPayloadSize == TextSize.SMALL) {
                outputYuvImage.width
                outputYuvImage.height
                val cropAlignment = CropAlignment.CENTER_TOP
                ImageScaling.scale()
                throw NullPointerException()
            }

            IadContext(applicationContext)

            // The loader's bytes are read as ASCII text and then Base64-decoded; the decoded
            // result is not kept.
            validatorLoader.load()
                .run { String(this, Charsets.US_ASCII) }
                .run { Base64.decode(this, Base64.DEFAULT) }

            val firstImageBytes = firstImage.bytes
            val secondImageBytes = secondImage.bytes
            val imageSize = firstImage.size

            ValidatorAnalysis.analyze()
            ValidatorBitmap.create()
            val imageFormat = IadImageFormat.PNG
            throw NullPointerException()
        } catch (e: Exception) {

        }

        // Reached after any caught Exception; an Error thrown inside the try block still
        // propagates to the caller.
        return ByteArray(0)
    }

}
