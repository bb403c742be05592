package app.events2

/**
 * A session operation that gave value.
 */
class SuccessResult(@JvmField val value: Any?) : Result
