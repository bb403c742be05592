/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): the pieces of its native image-authenticity (IAD)
 * validator that the tree's IadValidatorBridge names: the frame images it encodes (their bytes and size), the crop
 * alignment, the validator's context and its calls to scale, analyse and make the bitmap. The validator itself is not
 * rebuilt (its native library is not on this machine, so the bridge returns before it reaches them): the calls do nothing.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import android.util.Size

class ActivityClickListener(val bytes: ByteArray, val size: Size)

enum class CropAlignment { CENTER_TOP }

class IadContext(val context: Context)

object ImageScaling {
    @JvmStatic
    fun scale() {}
}

object ValidatorAnalysis {
    @JvmStatic
    fun analyze() {}
}

object ValidatorBitmap {
    @JvmStatic
    fun create() {}
}
