/*
 * Pairs a view model class with a function building it from extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel as y0_2
import kotlin.reflect.KClass

class ViewModelInitializer<T : y0_2>(
    val key: KClass<T>,
    val initializer: (MutableCreationExtras) -> T
)
