package app.adapter

/**
 * Handles a failure (CallbackAdapter kind 0).
 */
interface FailureHandler {
    fun handleFailure()
}
