/*
 * Creates view models by taking the first registered initializer whose key equals the requested
 * class's KClass and invoking it with the extras; when no key matches, c throws
 * IllegalArgumentException naming the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider.Factory as a1_2
import androidx.lifecycle.ViewModel as y0_2

/**
 * A factory implementation that produces multiple [y0_2]s from the given
 * [ViewModelInitializer]s.
 *
 */
class ViewModelFactory (
    vararg initializers: ViewModelInitializer<*>
) : a1_2 {
    fun <T : y0_2> c(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val key = modelClass.kotlin
        val initializer = initializers.firstOrNull { it.key == key }
        return initializer?.initializer?.invoke(extras) as? T
            ?: throw IllegalArgumentException("No initializer set for given class " +
                                                      key.simpleName)
    }

    private val initializers = initializers
}
