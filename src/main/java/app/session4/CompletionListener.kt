package app.session4

/**
 * Hears that something pending is done.
 */
interface CompletionListener {
    fun onSuccess()
}
