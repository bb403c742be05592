package timing

/**
 * Tells whether a time (ms since the epoch) has passed.
 */
class TimeChecker(@JvmField val id: Int) {
    fun isPast(time: Long): Boolean = System.currentTimeMillis() > time
}
