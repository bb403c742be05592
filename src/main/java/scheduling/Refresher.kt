package scheduling

/**
 * Refreshes what depends on changed data.
 */
interface Refresher {
    fun refresh()
}
