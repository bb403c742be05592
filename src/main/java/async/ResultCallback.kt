package async

/**
 * Hears how an asynchronous task ended: its result, or the error it failed with.
 */
interface ResultCallback {
    fun onResult(result: Any?)
    fun onError(error: Throwable)
}
