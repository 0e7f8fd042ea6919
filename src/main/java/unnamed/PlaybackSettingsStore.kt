/*
 * The player settings' view model (PlaybackSettingsViewModel) as SettingsScreenContent names it: the
 * base its section sends its events to.
 */
package unnamed

abstract class PlaybackSettingsStore : BaseViewModel() {
    abstract fun onEvent(event: Any?)
}
