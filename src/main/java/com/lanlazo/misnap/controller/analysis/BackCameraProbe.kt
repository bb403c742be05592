/*
 * Gathers the YUV_420_888 output sizes of the device's back-facing cameras as soon as the object
 * is constructed, then reads the app's package info and calls runChecks twice. All the work runs
 * in the init block, and the class exposes no members, so constructing it is the only way to
 * trigger these steps. Camera sizes are normalized to landscape before use. The package lookup
 * swallows NameNotFoundException, so a missing package never stops the two runChecks calls.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import com.lanlazo.misnap.controller.iad.checker.runChecks

class BackCameraProbe(context: Context) {

    init {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraIds: Array<String> = cameraManager.cameraIdList

        // Gathers YUV_420_888 output sizes from every camera whose LENS_FACING equals
        // LENS_FACING_BACK. Each size is turned landscape, so 1080x1920 becomes 1920x1080 while
        // 1920x1080 stays as it is.
        val backResolutions = cameraIds.flatMap { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            //front == 0, back == 1
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            // LENS_FACING may be missing from the characteristics. A null value is treated like a
            // front or external lens and contributes no sizes.
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                val map = characteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                if (map != null) {
                    val resolutions: Array<Size>? = map.getOutputSizes(ImageFormat.YUV_420_888)
                    // getOutputSizes returns null when the format is not a supported output. Each
                    // empty-list branch lets flatMap skip that camera instead of failing.
                    if (resolutions != null) {
                        //map to a list of landscape resolutions
                        resolutions.map { size ->
                            if (size.width >= size.height) size else Size(size.height, size.width)
                        }
                    } else {
                        listOf<Size>()
                    }
                } else {
                    listOf<Size>()
                }
            } else {
                listOf<Size>()
            }
        }

        try {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) { }
        runChecks()
        runChecks()
    }
}
