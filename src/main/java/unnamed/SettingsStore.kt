/*
 * The guides' view model (GuidesViewModel) as SettingsScreenContent names it: the base it stands on.
 */
package unnamed

abstract class SettingsStore : BaseViewModel()
