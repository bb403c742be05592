package com.meltatec.client.android.sdk.common.core

import android.os.Build
import android.os.SystemClock
import java.math.BigDecimal
import java.math.RoundingMode

/** Time, precision and platform-version helpers shared by the collectors. */
class Utils {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** Cuts (does not round) the value to the given number of decimal places. */
    fun truncate(value: Double, precision: Int): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal.valueOf(value).setScale(precision, RoundingMode.DOWN).toDouble()
    }

    /** Converts a sensor timestamp (nanoseconds since boot) to epoch milliseconds. */
    fun upTimeToEpoch(nanosSinceBoot: Long): Long =
        System.currentTimeMillis() - SystemClock.elapsedRealtime() + nanosSinceBoot / 1_000_000L

    fun isVersionGreaterOrEqualTo(sdkInt: Int): Boolean = Build.VERSION.SDK_INT >= sdkInt
}
