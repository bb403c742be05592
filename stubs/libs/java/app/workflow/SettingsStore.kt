/*
 * Stand-in for part of the capture SDK (a vendor's, not served): keeps, per use case, whether the
 * user has seen the help screen before a session, in the SDK's shared preferences.
 */
package app.workflow

import android.content.Context
import com.lanlazo.misnap.core.MiSnapSettings

object SettingsStore {
    const val PREFERENCES = "misnap_workflow"

    fun key(settings: MiSnapSettings) = "helpSeen_" + settings.useCase.name

    @JvmStatic
    fun save(context: Context, settings: MiSnapSettings, helpSeen: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(key(settings), helpSeen).apply()
    }
}
