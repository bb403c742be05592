package app.events2

/**
 * A session operation that failed with error.
 */
class ErrorResult(@JvmField val error: Any) : Result
