package extensions

import android.os.Bundle

/**
 * Reads a screen's optional arguments by key: null when the bundle, or the key in it, is missing, or the value is of
 * another type.
 */
object FragmentExtensions {
    @JvmStatic
    fun getBooleanArgument(key: String, arguments: Bundle?): Boolean? =
        arguments?.takeIf { it.containsKey(key) }?.let { @Suppress("DEPRECATION") it.get(key) as? Boolean }

    @JvmStatic
    fun getIntArgument(key: String, arguments: Bundle?): Int? =
        arguments?.takeIf { it.containsKey(key) }?.let { (@Suppress("DEPRECATION") it.get(key) as? Number)?.toInt() }
}
