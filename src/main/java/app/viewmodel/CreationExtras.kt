package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

/**
 * Equality and hash depend only on the extras map, so two different subclasses holding the same
 * entries compare equal.
 */
sealed class CreationExtras {

    /** A map of the extras that back this [CreationExtras]. */
    @PublishedApi
    internal val extras: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    /** Gets the value from the [CreationExtras] given the [key]. */
    public abstract operator fun <T> get(key: ExtrasKey<T>): T?

    /** Returns true if the given [other] is deeply-equal to this [CreationExtras]. */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && this.extras == other.extras

    /** Returns the hash code of the backing [extras] map. */
    final override fun hashCode(): Int = extras.hashCode()

    /** Returns this [CreationExtras] as a properly formatted [String]. */
    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
