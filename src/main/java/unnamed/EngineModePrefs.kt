/*
 * Keeps engine settings in a Preferences DataStore. One global "engine_mode" string is saved from
 * a ContentType name and exposed as a flow. Per-id EngineMode values are stored under a key equal
 * to the id itself.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.tordavex.core.playback.EnginePreference as ContentType
import com.tordavex.core.playback.PlayerEngine as EngineMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EngineModePrefs(val dataStore: DataStore<Preferences>) {

    /**
     * Emits null until a mode is saved and emits again with each DataStore update.
     */
    val engineModeFlow = dataStore.data.map { preferences ->
        preferences[engineModePreferenceKey]
    }

    suspend fun setEngineMode(id: String, mode: EngineMode) {
        // Writes under the same key that modeKey(id) builds, so getEngineMode reads back this
        // value.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(id)] = mode.name
        }
    }

    suspend fun getEngineMode(id: String): EngineMode? {
        val preferences = dataStore.data.first()
        // A missing key returns null, and so does a stored name that matches no EngineMode entry.
        val value = preferences[modeKey(id)] ?: return null
        return EngineMode.entries.find { it.name == value }
    }

    suspend fun saveEngineMode(type: ContentType) {
        dataStore.edit { preferences ->
            preferences[engineModePreferenceKey] = type.name
        }
    }

    companion object {
        val engineModePreferenceKey = stringPreferencesKey("engine_mode")

        fun modeKey(id: String): Preferences.Key<String> = stringPreferencesKey(id)
    }
}
