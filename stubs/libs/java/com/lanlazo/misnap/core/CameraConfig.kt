// Stand-in for the capture SDK's camera configuration (a vendor's, not served): the sizes and flags its callers build it from; only the sizes are read.
package com.lanlazo.misnap.core

import android.util.Size

class CameraConfig(
    val cropping: Boolean,
    val isFocusModeSupported: Boolean,
    val isFlashAvailable: Boolean,
    val previewSize: Size,
    val imageAnalysisSize: Size,
    val pictureSize: Size,
    val supportedHardwareLevel: String,
    val lensFacing: String,
    val imageAnalysisHighResolutionSize: Size?,
    val pictureHighResolutionSize: Size?,
)
