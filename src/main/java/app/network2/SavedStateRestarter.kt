/*
 * Ties a SavedStateRegistryOwner's lifecycle to a restore step. attach runs restoreCallback, then
 * registers a LifecycleEventHandler built with 3 and this instance. Only after that does it mark
 * the restarter as attached.
 */
package app.network2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.lanlazo.misnap.workflow.view.LifecycleEventHandler
import java.util.LinkedHashMap

class SavedStateRestarter(
    @JvmField val owner: SavedStateRegistryOwner,
    @JvmField val restoreCallback: () -> Unit,
) {
    @JvmField val providers = RuntimeService()
    @JvmField val components: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    @JvmField var attached = false
    @JvmField var savedState: Bundle? = null
    @JvmField var restored = false
    @JvmField var enabled = true

    /**
     * Attaches to the owner's lifecycle. Allowed only once, while the owner is still in its
     * initialization stage.
     */
    fun attach() {
        // The cast throws ClassCastException if the owner's lifecycle is not a LifecycleRegistry.
        check((owner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        if (attached) {
            error("SavedStateRegistry was already attached.")
        }

        // If restoreCallback throws, no observer is added and attached stays false.
        restoreCallback.invoke()
        owner.lifecycle.addObserver(LifecycleEventHandler(3, this))
        attached = true
    }
}
