/*
 * The settings root's section request (kind 14, a LaunchedEffect keyed on the shell navigator's
 * settingsSection): a pending section name that names a tab (NavigationAction writes "PROFILES") opens
 * that tab with no sub-page; the request is cleared on every pass, matched or not, so one name is
 * applied at most once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SettingsSectionSync(
    private val navigator: StateHolder2,
    private val tab: MutableState<Any?>,
    private val subPage: MutableState<Any?>,
    private val unused: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pending = navigator.settingsSection.value
        if (pending != null) {
            val chosen = SettingsTab.entries.firstOrNull { it.name == pending }
            if (chosen != null) {
                tab.value = chosen
                subPage.value = null
            }
        }
        navigator.settingsSection.value = null
    }
}
