/*
 * What a movie's details screen (Dest$MovieDetail: MovieDetailScreen drawing the tree's detail hero,
 * HeroDetailsContent) reads and the tree holds nowhere under a name the shell can build: the tree's
 * MovieDetailUiState of the movie, from its merged details (MetadataRepository.loadMovieDetails: TMDB
 * through the backend first, then the provider's get_vod_info, then the stored row) as its Hero, with the
 * director, the cast, the provider source it comes from as its one source, and the profile's watch
 * progress of it (progress and minutes left while started and unfinished, watched once completed); loaded
 * off the main thread when the movie's model is built, again at each write of the watch progress (the
 * player's while the movie plays and when it stops) and after the movie is marked watched or unwatched
 * (toggleWatched). `state` stays null while loading and when the source no longer holds the movie.
 * `play` plays the movie through the player from its stored position (resume) or the start.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.Hero
import com.tordavex.core.presentation.model.MediaKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Loads the details of the movie with content key [key] (source id and remote key, contentKey's form). */
class MovieDetailModel(private val key: String, metadata: MetadataRepository, sources: SourceRepository, private val progress: HomeProgress,
                       private val db: VersoDatabase) : ViewModel() {
    private val flow = MutableStateFlow<MovieDetailUiState?>(null)
    val state: StateFlow<MovieDetailUiState?> get() = flow
    private val sourceId = key.substringBefore('|')
    private val remoteKey = key.substringAfter('|')

    init {
        // Loaded again at each write of the watch progress: a film played from this page and stopped part-way offers Resume.
        viewModelScope.launch(Dispatchers.IO) { db.invalidationTracker.createFlow("watch_progress").collectLatest { load(metadata, sources) } }
    }

    private suspend fun load(metadata: MetadataRepository, sources: SourceRepository) {
        run {
            val details = metadata.loadMovieDetails(sourceId, remoteKey, allowNetwork = true) ?: return
            val provider = sources.getSources().firstOrNull { it.sourceId == sourceId }?.sourceName ?: sourceId
            val hero = Hero(key, MediaKind.MOVIE, details.title, details.genres, details.year, details.runtime, details.rating, emptyList<Any>(),
                details.overview.orEmpty(), ArtworkRef(details.title, details.backdropUrl ?: details.posterUrl, false), true, null)
            val row = stored()
            val unfinished = row?.takeIf { !it.completed && it.durationMs > 0L && it.positionMs > 0L }
            flow.value = MovieDetailUiState(hero, details.director?.takeIf { it.isNotEmpty() }, details.cast, emptyList<Any>(), emptyList<Any>(),
                listOf(provider), unfinished?.let { it.positionMs.toFloat() / it.durationMs },
                unfinished?.let { ((it.durationMs - it.positionMs) / 60_000L).toInt() }, emptyList<Any>(), details.hasTmdb,
                row?.completed == true, false)
        }
    }

    private val reload: suspend () -> Unit = { load(metadata, sources) }

    /**
     * Marks the movie watched (its progress row completed at its end: the movie's stored length, else its running
     * time) or, when it is, unwatched (the row back at the start, not completed), then shows the state again.
     */
    fun toggleWatched() {
        viewModelScope.launch(Dispatchers.IO) {
            val shown = flow.value ?: return@launch
            val length = stored()?.durationMs?.takeIf { it > 0L } ?: ((shown.hero.runtimeMin ?: 0) * 60_000L)
            val watched = !shown.watched
            db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress(progress.profiles.currentProfileId(), key, sourceId, remoteKey,
                ContentKind.MOVIE.name, null, if (watched) length else 0L, length, watched, System.currentTimeMillis(), false)))
            reload()
        }
    }

    /** The profile's progress row of this movie. */
    private suspend fun stored(): PlaybackProgress? =
        progress.recentProgress().firstOrNull { it.kind == ContentKind.MOVIE.name && it.sourceId == sourceId && it.remoteKey == remoteKey }

    /** Plays the movie, from where the profile left it when [resume], else from the start. */
    fun play(resume: Boolean, player: PlaybackViewModel) {
        viewModelScope.launch {
            val movie = db.getMovieDao().find(sourceId, remoteKey) ?: return@launch
            val position = if (resume) stored()?.takeIf { !it.completed }?.positionMs ?: 0L else 0L
            player.play(VodPlay(VodPlaybackRequest(ContentKind.MOVIE, sourceId, movie.id, null, key, movie.title, null, position), null))
        }
    }
}
