package futures

/**
 * A future that can be cancelled; true when it was.
 */
interface CancellableFuture {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean
}
