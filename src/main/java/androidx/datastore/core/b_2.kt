package androidx.datastore.core

/**
 * Makes the data that replaces a store's corrupt file (b), from the CorruptionException that found it.
 */
interface b_2 {
    fun b(value: CorruptionException): Any?
}
