package functional

/**
 * Gives a value.
 */
interface ValueSupplier {
    fun get(): Any?
}
