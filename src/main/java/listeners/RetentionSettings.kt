package listeners

import android.content.SharedPreferences

/**
 * Where the session retention settings ("long_retention_time", ms) are kept.
 */
class RetentionSettings(private val preferences: SharedPreferences) {
    fun getPreferences(): SharedPreferences = preferences
}
