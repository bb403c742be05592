package com.meltatec.client.android.sdk.common.core.masking

import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchLocation
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

/** With enableCoordinatesMasking set, touch and gesture positions are sent as (0, 0). */
class CoordinatesMaskingService(private val configurationRepository: ConfigurationRepository) {
    private val masking: Boolean
        get() = configurationRepository.getBoolean("enableCoordinatesMasking")

    fun maskTouch(location: TouchLocation): TouchLocation = if (masking) TouchLocation(0, 0) else location

    fun maskGesture(location: GestureLocation): GestureLocation = if (masking) GestureLocation(0f, 0f) else location
}
