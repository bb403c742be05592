package functional

/**
 * Takes a value.
 */
interface ValueConsumer {
    fun accept(value: Any?)
}
