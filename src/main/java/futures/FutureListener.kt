package futures

/**
 * Hears that a future failed.
 */
interface FutureListener {
    fun onFailure(e: Throwable)
}
