package camera

/**
 * A camera resource that is closed when the work holding it fails.
 */
interface CloseableHandle {
    fun close()
}
