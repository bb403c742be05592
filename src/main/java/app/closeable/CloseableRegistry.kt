package app.closeable

import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Keeps track of Closeable objects so they may be closed later; once [disposed] is set, newly registered
 * ones are closed right away.
 */
class CloseableRegistry {
    /**
     * Pass this same object to every synchronized block that touches closeables.
     */
    val lock = Any()

    /**
     * Insertion-ordered, and registering the same object twice stores it once.
     */
    val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    var disposed = false
    val cache = LinkedHashMap<Any, Any?>()

    fun register(closeable: AutoCloseable) {
        // The flag is read without taking the lock. Once it is set, the object is closed at once
        // and never stored.
        if (disposed) {
            closeQuietly(closeable)
            return
        }
        synchronized(
            lock,
        ) {
            closeables.add(closeable)
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (ignored: Exception) {
                throw RuntimeException(ignored)
            }
        }
    }
}
