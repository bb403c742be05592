/*
 * Stand-in for part of the capture SDK (a vendor's, not served): help is skipped for a use case
 * once the user has gone on from it (SettingsStore).
 */
package workflow

import android.content.Context
import app.workflow.SettingsStore
import com.lanlazo.misnap.core.MiSnapSettings

object WorkflowUtils {
    @JvmStatic
    fun shouldSkipHelp(context: Context, settings: MiSnapSettings): Boolean =
        context.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(SettingsStore.key(settings), false)
}
