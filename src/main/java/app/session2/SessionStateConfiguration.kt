package app.session2

import com.dynatrace.android.norlavo.core.utils.d_2

/**
 * Equality and copy() cover all eight fields, including diceResult.
 */
data class SessionStateConfiguration(
    val crashReportingOptIn: Boolean,
    val trimCrashOptIn: Boolean,
    val screenRecordOptIn: Boolean,
    val fullSessionConfigReceived: Boolean,
    val capture: Boolean,
    val crashEnabled: Boolean,
    val trafficControlPercentage: Int,
    val diceResult: d_2
)
