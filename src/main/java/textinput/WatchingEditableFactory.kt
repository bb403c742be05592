package textinput

import android.text.Editable

/**
 * Makes the editable text of an EditText; one instance serves all. watcherClass is the layout's change watcher
 * class, when it could be loaded.
 */
class WatchingEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val lock = Any()
        @JvmField
        @Volatile
        var instance: WatchingEditableFactory? = null
        @JvmField
        var watcherClass: Class<*>? = null
    }
}
