/*
 * The player's settings store (DependencyFactory case 13: a Preferences DataStore in
 * files/player.preferences_pb, the container's lazy 13). It is one of the namespace handlers the
 * orchestrator gets (case 1: [PlayerPreferences, Adapter(EngineModePrefs)]), through which the
 * cloud settings sync reads every stored value as text (resolve) and writes one back (buildValue;
 * null removes it). The namespace's name is not in the tree; "player" is taken from the file name.
 * The typed keys and PlayerSettings reads that the settings screen uses (ActionSuspendLambda) are
 * not written yet.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class PlayerPreferences(private val dataStore: DataStore<Preferences>) : NamespaceHandler {

    override fun getNamespace(): String = "player"

    override suspend fun resolve(): Any? = storedText(dataStore)

    override suspend fun buildValue(uri: String, segmentName: String?): Any? = storeText(dataStore, uri, segmentName)

    companion object {
        /** Every stored value as text, by key name. */
        suspend fun storedText(dataStore: DataStore<Preferences>): Map<String, String> =
            dataStore.data.first().asMap().entries.associate { (key, value) -> key.name to value.toString() }

        /**
         * Writes [value] under [name] (an Int key stays an Int key), or removes every key of that
         * name when [value] is null.
         */
        suspend fun storeText(dataStore: DataStore<Preferences>, name: String, value: String?) {
            dataStore.edit { preferences ->
                val existing = preferences.asMap().keys.filter { it.name == name }
                if (value == null) {
                    existing.forEach { preferences.remove(it) }
                } else if (existing.any { preferences[it] is Int } && value.toIntOrNull() != null) {
                    preferences[intPreferencesKey(name)] = value.toInt()
                } else {
                    existing.forEach { preferences.remove(it) }
                    preferences[stringPreferencesKey(name)] = value
                }
            }
        }
    }
}
