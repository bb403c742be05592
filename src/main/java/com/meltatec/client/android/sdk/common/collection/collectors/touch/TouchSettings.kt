/*
 * Exposes touch collection options, each read from ConfigurationRepository on every property
 * access rather than cached.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch

import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

internal class TouchSettings(private val configurationRepository: ConfigurationRepository) {
    val enableGlobalTouchCollectionMode: Boolean
        get() = configurationRepository.getBoolean("enableGlobalTouchCollectionMode")

    /**
     * No range check is applied here.
     */
    val touchSizePrecision: Int
        get() = configurationRepository.getInt("touchSizePrecision")
}
