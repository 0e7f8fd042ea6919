/*
 * The guides as the settings root reads them (SettingsScreens2 obtains it under "guides"; the guides
 * count goes into the Providers tab's badge and the guides list to the providers section): the guide
 * table's rows and the ids being read, over the providers page's model (ProvidersSettings, which adds,
 * refreshes and removes them). SettingsScreenContent names the same view model SettingsStore.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GuidesViewModel(@JvmField val providers: ProvidersSettings) : SettingsStore() {
    /** The guides and the ids being read, as the guides section's state (GuidesUiState). */
    @JvmField val uiState: StateFlow<GuidesUiState> = providers.guides
        .map { toUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, toUiState(providers.guides.value))

    /** Whether a guide is being read now (an added address or a refresh). */
    @JvmField val addFlow: StateFlow<Boolean> = providers.guides
        .map { it.refreshingIds.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, providers.guides.value.refreshingIds.isNotEmpty())

    private fun toUiState(guides: GuideSourcesState) =
        GuidesUiState(guides.sources, guides.refreshingIds, AddState.IDLE, false, emptyMap<Any, Any>(), null, null, emptySet<Any>())
}
