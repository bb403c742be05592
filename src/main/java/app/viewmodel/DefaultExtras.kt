package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

/**
 * The empty extras that MutableCreationExtras starts from by default: it holds no entry.
 */
object DefaultExtras : CreationExtras() {
    override fun <T> get(key: ExtrasKey<T>): T? = null
}
