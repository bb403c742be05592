package app.events2

/**
 * The outcome of a session operation: a SuccessResult or an ErrorResult.
 */
sealed interface Result
