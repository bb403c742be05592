package text

/**
 * String helpers.
 */
object StringUtil {
    /** The first maxLength chars of value. */
    @JvmStatic
    fun truncate(maxLength: Int, value: String): String = if (value.length > maxLength) value.substring(0, maxLength) else value
}
