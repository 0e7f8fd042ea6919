/*
 * The profile editor's exit (kind 25, a LaunchedEffect keyed on whether a profile is being edited):
 * once none is (saved, deleted or left), the shell navigator goes back from Dest$ProfileEdit, to the
 * settings root's Profiles tab (its section request, SettingsSectionSync: the root's tab is not kept
 * while the editor shows).
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ProfileEditExit(
    private val navigator: StateHolder2,
    private val state: State<Any?>,
    private val unused: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = state.value as ViewState
        if (current.activeProfile == null && !current.loading) {
            navigator.settingsSection.value = SettingsTab.PROFILES.name
            navigator.popBack()
        }
    }
}
