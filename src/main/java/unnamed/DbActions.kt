/*
 * The sources as the settings root reads them (SettingsScreens2: the settings holder's `thread`): every
 * stored source, media servers included (the Providers tab's badge counts the others, the media
 * servers apart), read from the source repository and again whenever the providers page's model reads
 * its providers after a change.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DbActions(private val graph: AppContainer, scope: CoroutineScope) {
    private val state = MutableStateFlow(SourcesUiState(emptyList()))

    @JvmField val channelUiState: StateFlow<SourcesUiState> = state

    init {
        scope.launch(Dispatchers.IO) {
            graph.shellSession.value.providers.state.collect {
                state.value = SourcesUiState(graph.repositories.sources().getSources())
            }
        }
    }
}
