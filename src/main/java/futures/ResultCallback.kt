package futures

/**
 * Hears how a future ended: its result, or the error it failed with (then cleanup runs too).
 */
interface ResultCallback<T> {
    fun onResult(result: T?)
    fun onError(t: Throwable?) {}
    fun cleanup(th: Throwable) {}
}
