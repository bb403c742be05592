package com.meltatec.client.android.sdk.common.configuration

import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.wrappers.JsonFactory
import org.json.JSONObject

/**
 * The SDK's settings: built-in defaults, overridden by the values the host or the server loads.
 * Every collector switch defaults to on.
 */
class ConfigurationRepository(private val jsonFactory: JsonFactory) {
    private val defaults: JSONObject = jsonFactory.createJObject()
        .put("wupStatisticsInterval", 5000)
        .put("wupMessageRetryCount", 3)
        .put("wupMessageRetryInterval", 1000)
        .put("maxMessagesToFlush", 5)
        .put("enableGlobalTouchCollectionMode", false)
        .put("isMotionAroundTouch", true)
        .put("touchSizePrecision", 3)
        .put("sensorsDecimalPrecisionPoints", 4)
        .put("accelerometerEventsThreshold", 1.0)
        .put("accelerometerEventsSamplePeriod", 0)
        .put("accelerometerEventsSensorRegistrationDelay", 50000)
        .put("gyroEventsThreshold", 0.3)
        .put("gyroEventsSamplePeriod", 0)
        .put("gyroEventsSensorRegistrationDelay", 50000)
        .put("orientationEventsSamplePeriod", 300)
        .put("orientationEventsSensorRegistrationDelay", 50000)
        .put("proximityEventsSamplePeriod", 0)
        .put("proximityEventsSensorRegistrationDelay", 50000)
        .put("bluetoothNameTruncationLength", 8)
        .put("displaysNameTruncationLength", 8)
        .put("wifiSsidHashLength", 8)
        .put("elementCategories", "")

    @Volatile
    private var loaded: JSONObject = jsonFactory.createJObject()

    /** Replaces the loaded values; keys it lacks fall back to the defaults. */
    @Synchronized
    fun update(configuration: JSONObject) {
        loaded = JSONObject(configuration.toString())
    }

    private fun value(key: String): Any? = when {
        loaded.has(key) -> loaded.get(key)
        defaults.has(key) -> defaults.get(key)
        else -> null
    }

    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is String -> v.toBoolean()
        else -> false
    }

    /** A collector switch: on unless the configuration turns it off. */
    fun getBoolean(key: ConfigKeys): Boolean =
        key == ConfigKeys.none || value(key.name)?.let { getBoolean(key.name) } ?: true

    fun getInt(key: String): Int = (value(key) as? Number)?.toInt() ?: value(key)?.toString()?.toIntOrNull() ?: 0

    fun getLong(key: String): Long = (value(key) as? Number)?.toLong() ?: value(key)?.toString()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = (value(key) as? Number)?.toDouble() ?: value(key)?.toString()?.toDoubleOrNull() ?: 0.0

    fun getString(key: String): String = value(key)?.toString() ?: ""

    fun getString(key: String, defaultValue: String): String = value(key)?.toString() ?: defaultValue
}
