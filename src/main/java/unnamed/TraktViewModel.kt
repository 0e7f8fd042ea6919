/*
 * Trakt's status as the settings root reads it (SettingsScreens2 obtains it under "trakt": the
 * Account tab's badge, and the Trakt settings destination shares it). The graph builds no Trakt
 * client (TraktAuthManager needs the Trakt API and its key store, which nothing in the tree sets up),
 * so the status is unknown (null) and the badge counts no Trakt link.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TraktViewModel : BaseViewModel() {
    @JvmField val statusState: StateFlow<TraktUiState?> = MutableStateFlow(null)
}
