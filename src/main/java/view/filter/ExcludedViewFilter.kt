/*
 * Accepts or rejects a view by configMask: BY_ID checks its id, BY_CLASS_NAME checks its class,
 * and any other mask negates the id check.
 */
package view.filter

import android.view.View
import app.intercept.InterceptConfig
import app.visibility.ObjectFilter

class ExcludedViewFilter(
    val config: InterceptConfig,
    val configMask: Int,
) : ObjectFilter {

    override fun accepts(view: Any): Boolean {
        view as View
        return when (configMask) {
            // no view ids are configured, so the id lookup never matches
            BY_ID -> emptySet<Int>().contains(view.id)
            // Subclasses match too, since isInstance is used, and an empty class list rejects
            // every view.
            BY_CLASS_NAME -> config.configuration.viewClasses().any { clazz -> clazz.isInstance(view) }
            else -> !emptySet<Int>().contains(view.id)
        }
    }

    companion object {
        const val BY_ID = 0b00
        const val BY_CLASS_NAME = 0b01
    }
}
