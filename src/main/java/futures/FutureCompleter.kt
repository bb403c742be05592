package futures

/**
 * Completes a future with a value; true when this call completed it.
 */
interface FutureCompleter {
    fun complete(value: Any?): Boolean
}
