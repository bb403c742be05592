package app.intercept

/**
 * The interception settings (written from view.filter.ExcludedViewFilter): the [configuration] whose view classes
 * are excluded.
 */
class InterceptConfig(val configuration: Configuration) {
    fun interface Configuration {
        fun viewClasses(): Set<Class<*>>
    }
}
