/*
 * Holds one camera availability report, keyed by camera ID, for CameraEventsCollectorEx.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.camera

internal class CameraEventModelEx constructor(
        val timestamp: Long,
        val isAvailable: Boolean,
        val cameraId: String
)
