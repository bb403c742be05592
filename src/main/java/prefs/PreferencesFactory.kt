package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the preferences of one kind: 1 is the app's retention settings ("retention_settings").
 */
class PreferencesFactory(private val context: Context, private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences(if (kind == 1) "retention_settings" else "preferences_$kind", Context.MODE_PRIVATE)
}
