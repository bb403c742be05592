package options

/**
 * Options of a capture request, by name.
 */
class OptionsBuilder {
    @JvmField
    val options: MutableMap<String, Any?> = LinkedHashMap()
}
