/*
 * What ShellViewModel (the Search tab's view model) does with a query, the tree holding only its state
 * flow, its fields and SearchGuideAction's searchGuide branch: a query typed is kept in the state, and
 * when it holds a word (SearchQueryUtils.tokenize) the catalogue is searched for it (SearchService
 * .searchCatalogue: channels, movies, series), the newest query winning; a query without a word shows
 * nothing. The guide is searched on demand (searchGuide: nothing for a query without a word or while a
 * guide search runs; else LOADING, then the programmes found in the window around the view model's
 * clock and DONE). Both read the source the shell shows: the one playlist source stored, or "*" (every
 * source) when there are several or none, as Home does. With several, the source tabs (SearchSourceTabs) narrow
 * the hits shown to one source's and the guide search to that source.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The most hits of each kind a search shows. */
private const val SEARCH_LIMIT = 50

internal fun ShellViewModel.runQuery(text: String) {
    job?.cancel()
    val hasQuery = SearchQueryUtils.tokenize(text).isNotEmpty()
    stateFlow.value = GuideState(text, hasQuery, emptyList(), emptyList(), emptyList(), emptyList(), LoadStatus.IDLE)
    if (!hasQuery) return
    job = viewModelScope.launch(Dispatchers.IO) {
        val found = navigator.searchCatalogue(text, store.shownSource(), SEARCH_LIMIT)
        val sources = store.getSources().filter { it.sourceType != ServerType.MEDIA_SERVER }.map { ContentSource(it.sourceId, it.sourceName) }
        val selected = sources.firstOrNull { it.sourceId == sourceTabs.value.selected?.sourceId }
        sourceTabs.value = TabState(sources, selected, found)
        val shown = found.of(selected)
        stateFlow.update {
            if (it.query != text) it
            else GuideState(text, true, shown.channels, shown.movies, shown.series, it.programmes, it.guideStatus)
        }
    }
}

/** A source tab chosen (SearchSourceTabs): the query's hits of that source (null: of every source); the guide is searched again on demand. */
internal fun ShellViewModel.chooseSource(source: ContentSource?) {
    val tabs = sourceTabs.value
    sourceTabs.value = TabState(tabs.sources, source, tabs.found)
    val shown = tabs.found.of(source)
    stateFlow.update { GuideState(it.query, it.hasQuery, shown.channels, shown.movies, shown.series, emptyList(), LoadStatus.IDLE) }
}

internal fun ShellViewModel.runGuideSearch() {
    val state = stateFlow.value
    if (!state.hasQuery || state.guideStatus == LoadStatus.LOADING) return
    val query = state.query
    val source = sourceTabs.value.selected?.sourceId
    stateFlow.update { GuideState(it.query, it.hasQuery, it.channels, it.movies, it.series, it.programmes, LoadStatus.LOADING) }
    viewModelScope.launch(Dispatchers.IO) {
        val programmes = navigator.searchGuide(SEARCH_LIMIT, dispatcher.invoke() as Long, query, source ?: store.shownSource())
        stateFlow.update {
            if (it.query != query || it.guideStatus != LoadStatus.LOADING || sourceTabs.value.selected?.sourceId != source) it
            else GuideState(query, true, it.channels, it.movies, it.series, programmes, LoadStatus.DONE)
        }
    }
}

/** The source the shell shows (Home and Search): the one stored playlist source, or "*" (every source, ContentRepository's all-playlists id) when there are several or none. */
internal suspend fun SourceRepository.shownSource(): String =
    getSources().filter { it.sourceType != ServerType.MEDIA_SERVER }.singleOrNull()?.sourceId ?: "*"
