/*
 * A ViewModel that builds the home screen's card lists from the local database and the remote
 * source. Continue-watching cards come from playback progress entries, genre cards take one poster
 * per genre, and recent cards merge movies and series by date added. At construction it starts one
 * background task at once, and starts a second only when a state holder is given. The task handle
 * is kept so that refresh never runs two refreshes at the same time. State is written through
 * uiStateSource and read by others through uiState.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.MediaCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.tordavex.core.data.vod.VodGenre
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.MediaKind
import unnamed.HomeArtwork as ContentRepository2
import unnamed.HomeProgress as RemoteIdResolver
import unnamed.MediaType2 as ContentType
import unnamed.PageCursor as SortOrder

class MediaCardRepository(
    val locale: String,
    val tagRepository: SourceRepository,
    val remoteSource: ContentRepository,
    val remoteIdResolver: RemoteIdResolver?,
    val contentRepository2: ContentRepository2?,
    stateHolder: MutableStateFlow<ChannelPayload?>?,
) : ViewModel() {

    val uiStateSource = MutableStateFlow<Any?>(null)
    val uiState: StateFlow<Any?> = uiStateSource.asStateFlow()

    /**
     * Holds the job started in init or by the latest refresh.
     */
    var refreshJob: Job? = null

    init {
        refreshJob = viewModelScope.launch { OwnerTask(this@MediaCardRepository, 8)() }
        if (stateHolder != null) {
            viewModelScope.launch { StateOwnerTask(stateHolder, this@MediaCardRepository, 19)() }
        }
    }

    suspend fun buildMediaCard(w: PlaybackProgress): MediaCard? {
        val duration = w.durationMs
        val sourceId = w.sourceId
        val progress = w.positionMs
        // Gives the whole minutes left, rounded down: a duration of 3,600,000 ms at position
        // 600,000 ms gives 50.
        val progressMins = ((duration - progress) / 60_000L).toInt()
        // Null when the duration is zero or negative, which avoids a division by zero; 600,000 of
        // 3,600,000 gives about 0.167.
        val progressPct = if (duration > 0L) progress.toFloat() / duration else null

        if (w.contentType == "MOVIE") {
            // A movie that is no longer stored gives no card.
            val movie = remoteSource.database.movieDao().find(sourceId, w.contentId) ?: return null
            val art = contentRepository2?.movieArtwork(w.sourceId, w.contentId, w.title)
            // Uses the stored poster when there is no artwork repository or it returns no artwork.
            val artwork = art?.artwork
                ?: ContentRepository2.mergeArtwork(emptyList(), listOfNotNull(movie.posterUrl))
            val id = movie.id
            val key = joinWithPipe(movie.sourceId, id)
            val title = art?.title ?: movie.name
            return MediaCard(key, MediaKind.MOVIE, title, artworkRef(artwork, id), progressPct, progressMins)
        }

        // Only episodes are dropped once watched; watched movies return above and still get a
        // card.
        if (w.watched) return null

        val seriesId = w.seriesId ?: return null
        val series = remoteSource.database.seriesDao().find(sourceId, seriesId) ?: return null
        // A missing episode still gives a card, only without a season, number or label.
        val episode = remoteSource.database.episodeDao().find(w.sourceId, w.contentId)
        val art = contentRepository2?.seriesArtwork(w.sourceId, w.contentId, seriesId, w.title)
        val artwork = art?.artwork
            ?: ContentRepository2.mergeArtwork(
                listOfNotNull(episode?.stillUrl),
                listOfNotNull(series.posterUrl),
            )
        val id = series.id
        val key = joinWithPipe(series.sourceId, id)
        val title = art?.title ?: series.name
        return MediaCard(
            key,
            MediaKind.SERIES,
            title,
            artworkRef(artwork, id),
            progressPct,
            progressMins,
            episode?.season,
            episode?.number,
            episode?.let { episodeLabel(it) },
        )
    }

    suspend fun loadMovies(): List<MediaCard> {
        // Keep the first progress entry seen for each title
        val map = LinkedHashMap<String, PlaybackProgress>()
        val items = remoteIdResolver?.fetchAll()
        for (it in items ?: emptyList()) {
            // Only entries whose sourceId equals locale are kept.
            if (it.sourceId != locale) continue
            // Movies are grouped by content id and other types by series id; an entry with no
            // series id is skipped.
            val id = if (it.contentType == "MOVIE") it.contentId else it.seriesId ?: continue
            val key = joinWithPipe(it.sourceId, id)
            if (map[key] == null) map[key] = it
        }
        // The limit of 20 applies after cards are built, so entries that give no card don't count
        // toward it.
        return buildList {
            for (w in map.values) {
                val card = buildMediaCard(w) ?: continue
                add(card)
            }
        }.take(20)
    }

    suspend fun loadRecommendations(): List<GenreCard> {
        val result = ArrayList<GenreCard>()
        // Movie genres come first, then series genres, and each genre costs one extra fetch for
        // its poster.
        for (type in listOf(ContentType.MOVIE, ContentType.SERIES)) {
            val genres = remoteSource.fetchGenres(type, locale)
            val cards = genres.map { genre ->
                // The first title of the genre provides its poster
                val posterUrl = if (type == ContentType.MOVIE) {
                    // An empty genre gives a null poster URL.
                    remoteSource.fetchMoviesByGenre(locale, genre.id, SortOrder.DEFAULT, 1)
                        .first.firstOrNull()?.posterUrl
                } else {
                    remoteSource.fetchSeriesByGenre(locale, genre.id, SortOrder.DEFAULT, 1)
                        .first.firstOrNull()?.posterUrl
                }
                GenreCard(
                    if (type == ContentType.MOVIE) MediaKind.MOVIE else MediaKind.SERIES,
                    genre.id,
                    genre.name,
                    ArtworkRef(4, genre.id, posterUrl),
                )
            }
            result.addAll(cards)
        }
        return result
    }

    suspend fun loadCardPairs(): List<MediaCard> {
        // Items with no addedAt sort as 0, so they fall to the end.
        val cardsA = remoteSource.recentMovies(40, locale).map { (it.addedAt ?: 0L) to movieCard(it) }
        val cardsB = remoteSource.recentSeries(40, locale).map { (it.addedAt ?: 0L) to seriesCard(it) }
        // Keeps the 40 newest across both kinds, so one kind can fill the whole list.
        return (cardsA + cardsB).sortedByDescending { it.first }.take(40).map { it.second }
    }

    fun refresh() {
        // A running job makes this call do nothing; a finished or cancelled job, or no job, lets a
        // new one start.
        refreshJob?.let {
            if (it.isActive) return
        }

        refreshJob = viewModelScope.launch { RefreshTask(this@MediaCardRepository, 28)() }
    }

    private companion object
}

// File-private glue: a source's film-and-series home (locale is the source id its cards are kept for)
// read onto the classes Home's view model reads: the watch history (HomeProgress), the stored artwork
// (HomeArtwork, its pickArtwork the merge), the content repository's genres (fetchNamedItems), genre
// pages (fetchMovies/fetchSeries from the first page) and newest titles (fetchMovieFiltered/
// fetchSeriesFiltered, as Home's latest rows). The state is MediaCardsState; the load (OwnerTask 8, and
// RefreshTask 28 again on refresh) builds its three rows; StateOwnerTask 19 reloads on each change the
// state holder is given, and clears it.
private fun VersoDatabase.movieDao() = getMovieDao()
private fun VersoDatabase.seriesDao() = getSeriesDao()
private fun VersoDatabase.episodeDao() = getEpisodeDao()
private val PlaybackProgress.contentType get() = kind
private val PlaybackProgress.contentId get() = remoteKey
private val PlaybackProgress.title get() = contentKey
private val PlaybackProgress.watched get() = completed
private val PlaybackProgress.seriesId get() = seriesKey
private val MovieEntity.name get() = title
private val SeriesEntity.name get() = title
private val SeriesEntity.addedAt get() = lastModified
private val VodGenre.id get() = name
private val SortOrder.Companion.DEFAULT get() = START
private suspend fun RemoteIdResolver.fetchAll() = recentProgress()
private suspend fun ContentRepository2.seriesArtwork(sourceId: String, episodeId: String, seriesId: String, key: String) =
    episodeArtwork(sourceId, episodeId, seriesId, key)
private fun ContentRepository2.Companion.mergeArtwork(own: List<String>, parent: List<String>) = pickArtwork(own, parent)
private fun joinWithPipe(sourceId: String, id: Any) = contentKey(sourceId, id)
private fun artworkRef(artwork: String?, id: Any) = artworkRefFor(artwork, id)
private fun movieCard(movie: MovieEntity) = toMediaCard(movie)
private fun seriesCard(series: SeriesEntity) = toMediaCard(series)
private suspend fun ContentRepository.fetchGenres(type: ContentType, sourceId: String) = fetchNamedItems(type, sourceId)
private suspend fun ContentRepository.fetchMoviesByGenre(sourceId: String, genreId: String, start: SortOrder, limit: Int) =
    fetchMovies(sourceId, VodGenre.valueOf(genreId), start, limit)
private suspend fun ContentRepository.fetchSeriesByGenre(sourceId: String, genreId: String, start: SortOrder, limit: Int) =
    fetchSeries(sourceId, VodGenre.valueOf(genreId), start, limit)

/** Builds the three rows and publishes them. */
@Suppress("UNUSED_PARAMETER")
private fun OwnerTask(viewModel: MediaCardRepository, kind: Int): suspend () -> Unit = {
    viewModel.uiStateSource.value = MediaCardsState(viewModel.loadMovies(), viewModel.loadRecommendations(), viewModel.loadCardPairs())
}

@Suppress("UNUSED_PARAMETER")
private fun RefreshTask(viewModel: MediaCardRepository, kind: Int): suspend () -> Unit = OwnerTask(viewModel, kind)

/** Each change handed to the state holder reloads the rows once; the holder is cleared after it. */
@Suppress("UNUSED_PARAMETER")
private fun StateOwnerTask(holder: MutableStateFlow<ChannelPayload?>, viewModel: MediaCardRepository, kind: Int): suspend () -> Unit = {
    holder.collect { change ->
        if (change != null) {
            holder.value = null
            viewModel.refreshJob?.join()
            viewModel.refresh()
        }
    }
}
