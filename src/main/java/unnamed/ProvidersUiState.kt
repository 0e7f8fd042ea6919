/*
 * The sources' state (SourcesUiState) as SettingsScreenContent names it: the stored sources.
 */
package unnamed

open class ProvidersUiState(@JvmField val sources: List<SourceSummary>)
