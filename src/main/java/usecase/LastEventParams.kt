package usecase

/**
 * A visit and the time of its last event (ms since the epoch).
 */
class LastEventParams(@JvmField val visitId: String, @JvmField val time: Long)
