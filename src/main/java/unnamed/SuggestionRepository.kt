/*
 * Builds ranked suggestions for a query once and keeps them in a state flow, which also holds
 * per-key actions and a set of flagged keys. Callers observe the state through the read-only
 * cachedResults. fetchSuggestions returns the cached list when it is non-empty. Otherwise it
 * combines local sources and remote entries into the list. Every write replaces the state through
 * a compare-and-set retry loop, so updates from fetchSuggestions and putAction do not overwrite
 * each other.
 */
package unnamed

import unnamed.SeriesVersions as SuggestionState
import unnamed.ValueReader as Clock2
import unnamed.SourceOrder as KeyedAction
import unnamed.MediaType2 as ContentType
import unnamed.LiveTvCoroutines.wrapNullable as mutableValueFlow
import unnamed.LiveTvCoroutines.asReadOnly
import kotlin.Any as ChannelItem

class SuggestionRepository(
    val query: String,
    val source: MetadataRepository,
    val remoteClient: ContentRepository?,
    val localCache: SourceRepository?,
    val primaryScope: Clock2,
    val enabledProvider: Clock2
) {
    val _cachedResults = mutableValueFlow(SuggestionState(
        suggestions = emptyList(),
        actions = emptyMap(),
        flagged = emptySet()
    ))
    val cachedResults = asReadOnly(this._cachedResults)
    var suggestionIndex = emptyMap<String, String>()
    /** The versions' stored episodes, as the episode page (ArtworkViewModel) reads them. */
    val store = EpisodeStore(this)

    suspend fun fetchSuggestions(): List<AuthMetadata> {
        var result = this._cachedResults.value.suggestions
        // Only an empty cached list triggers a fetch; once a non-empty list is stored, later calls
        // return it unchanged.
        if (result.isEmpty()) {
            val (pref, country) = splitQuery(query)
            val sources = localCache?.loadSources() ?: emptyList<SourceSummary>()
            // Maps source id to source name; it is used below to label remote results and to name
            // the fallback entry.
            this.suggestionIndex = sources.associate { it.id to it.name }
            // Maps each source id to its position in the loaded list; for sources [a, b] this
            // gives {a: 0, b: 1}.
            val fallbackPriorities = sources.withIndex().associate { (index, source) ->
                source.id to index
            }

            // When there is no remote client the list is empty, which leads to the fallback entry
            // below.
            val metadataSearchResult = remoteClient?.fetchEntries(
                pref,
                country,
                enabledProvider.get() as Boolean
            ) ?: emptyList()
            val mapResults = metadataSearchResult.map { result ->
                val sourceName = suggestionIndex[result.id] ?: ""
                val title = composeTitle(result.id, result.label)
                val label = remoteClient?.resolveLabel(ContentType.SERIES, result.id, result.reference)
                createSuggestion(sourceName, title, result.detail, label)
            }
            // ifEmpty turns an empty filter result into null, so the elvis below picks the
            // fallback.
            val matches = filterSuggestions(query, mapResults).ifEmpty { null }

            // The fallback is a single entry titled with the raw query and named after the source
            // whose id equals pref.
            val candidates = matches ?: listOf(AuthMetadata(
                suggestionIndex[pref] ?: "",
                query,
                null,
                emptyList()
            ))
            val enrichedSources: List<AuthMetadata> = rankSuggestions(
                candidates,
                query,
                primaryScope.get() as String,
                fallbackPriorities,
                sourceKeysOf(sources)
            ).let {
                // The extra reorder by source position is applied only when there are at least two
                // sources.
                if (fallbackPriorities.size >= 2) {
                    it.sortedWith(KeyedAction(fallbackPriorities, 4))
                } else it
            }

            result = enrichedSources
            // Replaces only the suggestions, so actions and flags written at the same time by
            // putAction are kept.
            while(true) {
                val oldValue = this._cachedResults.value
                val newValue = oldValue.copy(suggestions = result)
                if (_cachedResults.compareAndSet(oldValue, newValue)) break
            }
        }

        return result
    }

    /**
     * Adds or replaces the action for the key. A true flag adds the key to flagged; a false flag
     * leaves any earlier flag for that key in place.
     */
    fun putAction(key: String, item: ChannelItem, flag: Boolean) {
        while (true) {
            val oldState = _cachedResults.value
            val newState = oldState.copy(
                actions = oldState.actions + (key to item),
                flagged = oldState.flagged.let { set ->
                    if (flag) set + key else set
                }
            )
            if (_cachedResults.compareAndSet(oldState, newState)) break
        }
    }
}

/** A source's id and name as the repository reads them. */
private val SourceSummary.id: String get() = sourceId
private val SourceSummary.name: String get() = sourceName

/** The user's sources in their list order (SourceRepository.getSources). */
private suspend fun SourceRepository.loadSources(): List<SourceSummary> = getSources()

/** The same series on the user's other sources (linked, and synced ones when [includeSynced]), as VersionEntry rows. */
private suspend fun ContentRepository.fetchEntries(sourceId: String, remoteKey: String, includeSynced: Boolean): List<VersionEntry> =
    fetchSeriesEpisodes(sourceId, remoteKey, includeSynced).map { VersionEntry(it.sourceId, it.remoteKey, it.title, it.remoteKey) }

/** The synced references of one version (ContentRepository.syncRecord). */
private suspend fun ContentRepository.resolveLabel(type: ContentType, sourceId: String, remoteKey: String): List<ContentRef> =
    syncRecord(type, sourceId, remoteKey)
