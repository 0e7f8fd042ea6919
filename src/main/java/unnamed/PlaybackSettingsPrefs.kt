/*
 * The player preferences the settings holder carries for the Player tab (SettingsScreens2 reads it
 * from the holder's looperHandler; absent, the tab has no view model): the engine mode store
 * (EngineModePrefs, engine_mode, which PlaybackViewModel reads when it plays) and the player settings store.
 */
package unnamed

class PlaybackSettingsPrefs(@JvmField val engineModes: EngineModePrefs, @JvmField val player: PlayerPreferences)
