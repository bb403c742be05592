package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

class MutableCreationExtras @JvmOverloads constructor(
    @Suppress("MemberVisibilityCanBePrivate") initialExtras: CreationExtras = DefaultExtras
) : CreationExtras() {

    /**
     * Entries are copied into this object's own map, so later changes to initialExtras do not show
     * here.
     */
    init {
        extras += initialExtras.extras
    }

    /** Gets the value from the [MutableCreationExtras] given the [key] or null. */
    override fun <T> get(key: ExtrasKey<T>): T? {
        // Null is returned both for a missing key and for a key stored with null.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
