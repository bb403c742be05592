/*
 * Sets up the agent's persistent storage: a preferences DataStore exposed as a Context extension,
 * and a Room database built when the class is constructed.
 */
package storage

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
import com.dynatrace.agent.storage.db.OneAgentDatabase
import kotlinx.coroutines.CoroutineScope

internal class OneAgentStorage(context: Application, replayScope: CoroutineScope) {

    /**
     * A corrupt preferences file is replaced with empty preferences rather than failing reads, and
     * the store works in replayScope.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "dynatrace-preferences",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = replayScope
    )

    val database = provideDatabase(context)

    /**
     * Uses the application context and a fixed file name, so every instance opens the same
     * database file.
     */
    private fun provideDatabase(context: Application) = Room.databaseBuilder(context, OneAgentDatabase::class.java, "dynatrace-database").build()
}
