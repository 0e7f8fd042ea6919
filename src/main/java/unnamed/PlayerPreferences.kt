/*
 * The player's settings store (DependencyFactory case 13: a Preferences DataStore in
 * files/player.preferences_pb, the container's lazy 13). It is one of the namespace handlers the
 * orchestrator gets (case 1: [PlayerPreferences, Adapter(EngineModePrefs)]), through which the
 * cloud settings sync reads every stored value as text (resolve) and writes one back (buildValue;
 * null removes it). The namespace's name is not in the tree; "player" is taken from the file name.
 * The typed keys and the PlayerSettings read and write are ActionSuspendLambda case 3's (out): each
 * value stored under its key, a default removing it. The key names are not in the tree: the fields'
 * names (audioLang ...) and, per output, "audioDelay_" and the output's name.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.tordavex.core.playback.AudioOutputMode
import com.tordavex.core.playback.ContentFit
import com.tordavex.core.playback.FrameRateMode
import com.tordavex.core.playback.SubtitleMode
import com.tordavex.core.playback.TextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PlayerPreferences(private val dataStore: DataStore<Preferences>) : NamespaceHandler {

    override fun getNamespace(): String = "player"

    override suspend fun resolve(): Any? = storedText(dataStore)

    override suspend fun buildValue(uri: String, segmentName: String?): Any? = storeText(dataStore, uri, segmentName)

    /** The stored settings, again after each write. */
    val settings: Flow<PlayerSettings> = dataStore.data.map { readSettings(it) }

    /** Stores what [transform] makes of the stored settings: a default (or null) value removes its key (ActionSuspendLambda case 3). */
    suspend fun update(transform: (PlayerSettings) -> PlayerSettings) {
        dataStore.edit { preferences ->
            val s = transform(readSettings(preferences))
            fun put(key: Preferences.Key<String>, value: String?) {
                if (value == null) preferences.remove(key) else preferences[key] = value
            }
            put(audioLang, s.audioLang)
            put(subMode, s.subMode.takeIf { it != SubtitleMode.OFF }?.name)
            put(subLang, s.subLang)
            put(subSize, s.subSize.takeIf { it != TextSize.MEDIUM }?.name)
            put(picture, s.picture.takeIf { it != ContentFit.FIT }?.name)
            put(frameRate, s.frameRate.takeIf { it != FrameRateMode.OFF }?.name)
            put(playbackDetails, s.playbackDetails?.let { if (it) "on" else "off" })
            for (kind in AudioOutputMode.entries) {
                val delay = s.adjustmentFor(kind)
                if (delay == 0) preferences.remove(keyFor(kind)) else preferences[keyFor(kind)] = delay
            }
        }
    }

    companion object {
        @JvmField val audioLang = stringPreferencesKey("audioLang")
        @JvmField val subMode = stringPreferencesKey("subMode")
        @JvmField val subLang = stringPreferencesKey("subLang")
        @JvmField val subSize = stringPreferencesKey("subSize")
        @JvmField val picture = stringPreferencesKey("picture")
        @JvmField val frameRate = stringPreferencesKey("frameRate")
        @JvmField val playbackDetails = stringPreferencesKey("playbackDetails")

        /** The key of the audio delay kept for [kind] (ActionSuspendLambda's PlayerStoreFactory.keyFor). */
        @JvmStatic fun keyFor(kind: AudioOutputMode): Preferences.Key<Int> = intPreferencesKey("audioDelay_" + kind.name)

        /** The stored settings: an absent or unreadable value is its default. */
        @JvmStatic fun readSettings(preferences: Preferences): PlayerSettings = PlayerSettings(
            audioLang = preferences[audioLang],
            subMode = SubtitleMode.entries.find { it.name == preferences[subMode] } ?: SubtitleMode.OFF,
            subLang = preferences[subLang],
            subSize = TextSize.entries.find { it.name == preferences[subSize] } ?: TextSize.MEDIUM,
            picture = ContentFit.entries.find { it.name == preferences[picture] } ?: ContentFit.FIT,
            frameRate = FrameRateMode.entries.find { it.name == preferences[frameRate] } ?: FrameRateMode.OFF,
            playbackDetails = preferences[playbackDetails]?.let { it == "on" },
            audioDelays = AudioOutputMode.entries.mapNotNull { kind -> preferences[keyFor(kind)]?.let { kind to it } }.toMap(),
        )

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
