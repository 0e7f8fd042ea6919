/*
 * What a movie's details screen (Dest$MovieDetail, MovieDetailScreen) reads and the tree holds
 * nowhere under a name the shell can build: the movie's merged details (MetadataRepository
 * .loadMovieDetails: TMDB through the backend first, then the provider's get_vod_info, then the
 * stored row) with the name of the provider source it comes from, loaded once per movie off the
 * main thread. `state` stays null while loading and when the source no longer holds the movie.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A movie's details and its provider's name. */
class MovieDetailView(@JvmField val details: MediaDetails, @JvmField val provider: String)

/** Loads the details of the movie with content key [key] (source id and remote key, contentKey's form). */
class MovieDetailModel(key: String, metadata: MetadataRepository, sources: SourceRepository) : ViewModel() {
    private val flow = MutableStateFlow<MovieDetailView?>(null)
    val state: StateFlow<MovieDetailView?> get() = flow

    init {
        val sourceId = key.substringBefore('|')
        val remoteKey = key.substringAfter('|')
        viewModelScope.launch(Dispatchers.IO) {
            val details = metadata.loadMovieDetails(sourceId, remoteKey, allowNetwork = true) ?: return@launch
            val provider = sources.getSources().firstOrNull { it.sourceId == sourceId }?.sourceName ?: sourceId
            flow.value = MovieDetailView(details, provider)
        }
    }
}
