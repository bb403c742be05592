/*
 * Immutable bundle of session flags, a traffic control percentage and a dice result, with
 * data-class equality and copy.
 */
package app.session2

import com.dynatrace.android.norlavo.core.utils.DiceResult

data class SessionStateConfiguration(
    val crashReportingOptIn: Boolean,
    val trimCrashOptIn: Boolean,
    val screenRecordOptIn: Boolean,
    val fullSessionConfigReceived: Boolean,
    val capture: Boolean,
    val crashEnabled: Boolean,
    val trafficControlPercentage: Int,
    val diceResult: DiceResult
)
