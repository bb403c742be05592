/*
 * Gathers the static specifications of every camera reported by the camera service and wraps them
 * in a CameraSpecsModel. runCollection lists the camera ids and hands each one to createSpec,
 * which reads that camera's characteristics and its target frame-rate ranges through
 * getAvailableFpsRanges. Each camera fails on its own: a camera that cannot be read is logged and
 * left out, while the others are kept. A failure outside the per-camera step makes the whole
 * result null.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.moduleFeature.OnDemandCollectorFeature

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class CameraSpecsCollector(private val cameraManager: CameraManager) : OnDemandCollectorFeature<CameraSpecsModel?>() {
    override fun getCollectorID(): CollectorID  = CollectorID.CameraSpecs

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableCameraSpecsFeature

    override fun getFriendlyName(): String = "camera_specs"

    @RequiresPermission(Manifest.permission.CAMERA)
    override fun runCollection(): CameraSpecsModel? {
        return try {
            val cameraIds = cameraManager.cameraIdList
            // With no camera ids the result is an empty model, not null, so callers can tell "no
            // cameras" apart from a failed collection.
            if (cameraIds.isEmpty()) {
                Log.logger.debug("No cameras found on device")
                return CameraSpecsModel(listOf())
            }

            val specs = mutableListOf<CameraSpec>()
            for (id in cameraIds) {
                // Cameras for which createSpec returns null are skipped, so the list can be
                // shorter than cameraIds.
                createSpec(id)?.let {
                    specs.add(it)
                }
            }
            CameraSpecsModel(specs)
        } catch (e: Exception) {
            Log.logger.error("An error occurred while collecting camera specifications", e)
            null
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private fun createSpec(id: String): CameraSpec? {
        try {
            val characteristics = cameraManager.getCameraCharacteristics(id)
            // A missing lens facing or hardware level drops the camera, but missing sensor sizes
            // below only become null fields.
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING) ?: return null
            val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ?: return null
            val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
            val pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
            return CameraSpec(id, lensFacing, hardwareLevel, sensorSize?.width, sensorSize?.height, pixelArraySize?.width, pixelArraySize?.height, getAvailableFpsRanges(characteristics))
        } catch (e: Exception) {
            Log.logger.error("Failed to get camera characteristics for camera $id", e)
            return null
        }
    }

    /**
     * Each Range from the characteristics becomes one FpsRange, so a range of 15 to 30 gives
     * FpsRange(15, 30). When the key is absent the result is an empty list.
     */
    private fun getAvailableFpsRanges(characteristics: CameraCharacteristics): List<FpsRange> {
        val ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
        return if (ranges != null) ranges.map { FpsRange(it.lower, it.upper) }.toList() else emptyList()
    }
}
