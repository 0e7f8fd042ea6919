/*
 * The player settings' view model (PlaybackSettingsViewModel) as SettingsScreenContent names it: the
 * base it stands on.
 */
package unnamed

abstract class PlaybackSettingsStore : BaseViewModel()
