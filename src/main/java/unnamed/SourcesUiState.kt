/*
 * The settings root's sources state (DbActions.channelUiState): every stored source, media servers included.
 */
package unnamed

class SourcesUiState(sources: List<SourceSummary>) : ProvidersUiState(sources)
