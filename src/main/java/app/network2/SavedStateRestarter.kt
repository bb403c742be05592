package app.network2

import android.os.Bundle
import androidx.lifecycle.q_2
import androidx.lifecycle.y_2
import com.lanlazo.misnap.workflow.view.l_2
import java.util.LinkedHashMap
import u3.g

class SavedStateRestarter(
    @JvmField val owner: g,
    @JvmField val restoreCallback: androidx.activity.b_2,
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
        // Throws IllegalStateException unless the owner's lifecycle is still INITIALIZED, so
        // attaching after creation always fails.
        check((owner.lifecycle as y_2).c == q_2.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        if (attached) {
            error("SavedStateRegistry was already attached.")
        }

        // The callback runs before the observer is added and before attached is set, so a throw
        // here leaves attached false.
        restoreCallback.invoke()
        owner.lifecycle.a(l_2(3, this))
        attached = true
    }
}
