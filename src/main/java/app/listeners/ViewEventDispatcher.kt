package app.listeners

import android.view.View
import app.input.MaskedOverlay
import core.AppContext
import functions.Callback3

/**
 * [Callback3] handling scroll positions (ids 1 and 2) and checked states (other ids) of [View]s.
 */
class ViewEventDispatcher(
    val owner: AppContext,
    val id: Int,
) : Callback3 {
    override fun invoke(target: Any, first: Any, second: Any): Any {
        // Ids 1 and 2 behave the same; every other id handles checked state.
        return when (id){
            1 -> {
                // The casts throw when argument types don't match the id's expected Int values.
                target as View
                first as Int
                second as Int
                val configCache = owner.configCache
                configCache.scrollTracker()?.trackScrollPosition(MaskedOverlay(target), first, second)
                Unit
            }
            2 -> {
                target as View
                first as Int
                second as Int
                val configCache = owner.configCache
                configCache.scrollTracker()?.trackScrollPosition(MaskedOverlay(target), first, second)
                Unit
            }
            0 -> {
                onCheckedChanged(target, first, second )
            }
            else -> {
                onCheckedChanged(target, first, second )
            }
        }
    }

    /**
     * Only first reaches the tracker as the checked state; second is cast to Boolean and must
     * still be one.
     */
    private fun onCheckedChanged(compoundButton: Any, first: Any, second: Any) {
        compoundButton as View
        first as Boolean
        second as Boolean
        val configCache = owner.configCache
        configCache.compoundButtonTracker()?.trackCompoundButtonState(first, MaskedOverlay(compoundButton))
    }

}
