package app.session2

import java.util.BitSet

/**
 * The replay's self-monitoring flags as the server sends them (written from its callers): the int [value] and its
 * [bits] (bit 1: send the full-session metrics).
 */
data class SelfMonitoringFlags(val value: Int) {
    val bits: BitSet
        get() = BitSet.valueOf(longArrayOf(value.toLong() and 0xffffffffL))
}
