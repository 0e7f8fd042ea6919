/*
 * Holds the state of a movie detail screen as a ViewModel and publishes it as MovieDetailUiState
 * through heroFlow. On construction it starts watching config changes, which re-resolve the listed
 * stream offers, and it publishes a prefetched movie if one was given. fetchStreams merges local
 * and remote entries and stores item keys, source order and blocked source ids in fields.
 * applyPrices, pickBestStream and resolveOffer read those fields later. publishHero builds the
 * screen state from a movie and the last known offers, and resolveOffer turns the current movie
 * into a PlaybackRequest.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.Hero
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.MediaKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.room.InvalidationTracker
import unnamed.StreamOfferOrder as CategoryFilter
import unnamed.MediaDetails as ChannelItem
import unnamed.HomeProgress as RemoteIdResolver
import unnamed.MediaType2 as ChannelType
import unnamed.ValueReader as Action
import unnamed.ValueReader as DependencyProvider
import unnamed.VodPlaybackRequest as PlaybackRequest

class MovieStreamRepository(
    private val regionCode: String,
    private val configProvider: MetadataRepository,
    private val dataSource: RemoteIdResolver,
    private val remoteSource: ContentRepository?,
    private val enricher: SourceRepository?,
    private val alternateSource: PlaybackSyncManager?,
    private val regionProvider: Action,
    private val flagProvider: DependencyProvider,
    prefetched: PrefetchedMovie?,
) : ViewModel() {

    /**
     * Holds the config collector so that a restart cancels the old one, leaving only one collector
     * running.
     */
    private var restartJob: Job? = null
    /**
     * Set by publishHero; until then resolveOffer returns null.
     */
    private var currentMovie: ChannelItem? = null
    /**
     * Item keys from the last fetchStreams call, which pickBestStream searches when the movie has
     * no stored progress of its own.
     */
    private var pendingItems: List<String> = emptyList()
    /**
     * Entries from the last fetchStreams call, which refreshHeroes reads category paths from.
     */
    private var knownEntries: List<MovieEntity> = emptyList()
    private var blockedIds: Set<String> = emptySet()
    /**
     * Index of each source in the enricher's list, used by CategoryFilter to order offers.
     */
    private var positionById: Map<String, Int> = emptyMap()
    private var fallbackOffers: List<StreamOffer>? = null
    /**
     * Assigned only by refreshHeroes; publishHero and resolveOffer prefer it over fallbackOffers.
     */
    private var latestOffers: List<StreamOffer>? = null

    private val heroState = MutableStateFlow<MovieDetailUiState?>(null)
    val heroFlow: StateFlow<MovieDetailUiState?> = heroState.asStateFlow()

    /**
     * Consecutive equal config values are skipped, so each real change runs refreshHeroes once.
     */
    fun restartObserver() {
        restartJob?.cancel()
        restartJob = viewModelScope.launch {
            configProvider.observeConfig()
                .distinctUntilChanged()
                .collect { refreshHeroes() }
        }
    }

    init {
        // restartJob is still null when init runs, so the observer always starts here.
        if (restartJob?.isActive != true) restartObserver()
        if (prefetched != null) {
            viewModelScope.launch { publishHero(prefetched.movie, false, true) }
        }
    }

    suspend fun fetchStreams(sourceId: String, itemId: String): List<StreamOffer> {
        val source = remoteSource ?: return emptyList()
        val local = listOfNotNull(source.database.movieDao().findMovie(sourceId, itemId))
        val remote = source.fetchMovieIds(sourceId, itemId, flagProvider())
        // distinctBy keeps the first match, so a local entry wins over a remote entry with the
        // same sourceId and itemId.
        val combined = (local + remote).distinctBy { it.sourceId to it.itemId }
        pendingItems = combined.map { RemoteIdResolver.buildKey(it.sourceId, it.itemId, it.externalId) }
        knownEntries = combined
        val sourceInfos = enricher?.getSources().orEmpty()
        val names = sourceInfos.associate { it.id to it.name }
        // For sources [a, b] this gives a→0 and b→1.
        positionById = sourceInfos.withIndex().associate { (index, info) -> info.id to index }
        blockedIds = collectMediaServerIds(sourceInfos)
        val offers = combined.map { entry ->
            val name = names[entry.sourceId].orEmpty()
            val id = composeId(entry.sourceId, entry.itemId)
            createOffer(name, id, entry.label, source.fetchTitle(ChannelType.MOVIE, entry.sourceId, entry.path))
        }
        return applyPrices(orderOffers(composeId(sourceId, itemId), offers))
    }

    // Tags each offer with the quality derived from its reported resolution, then filters and sorts.
    suspend fun applyPrices(sources: List<StreamOffer>): List<StreamOffer> {
        val source = remoteSource
        val priced = sources.map { offer ->
            val (nMediaSourceId, itemId) = splitId(offer.id)
            // Blocked sources keep their tags unchanged, as do offers whose source reports no
            // resolution.
            if (nMediaSourceId in blockedIds) return@map offer
            val resolution = source?.getResolution(nMediaSourceId, itemId)
            // A 1920x1080 resolution gives FHD, which replaces any SD, HD, FHD or UHD_4K tag but
            // leaves HDR tags in place.
            val tag = resolution?.let { (width, height) -> resolveQuality(width, height) } ?: return@map offer
            offer.copy(tags = filterByQuality(offer.tags, listOf(tag)))
        }
        // Uses the positions and blocked ids stored by the last fetchStreams call; before that
        // call both are empty.
        return CategoryFilter.filterAndSort(priced, regionCode, regionProvider(), positionById, blockedIds)
    }

    suspend fun publishHero(movie: ChannelItem, artworkSettled: Boolean, fromPrefetch: Boolean) {
        currentMovie = movie
        val key = RemoteIdResolver.buildKey(movie.sourceId, movie.itemId, movie.externalId)
        val bestStream = pickBestStream(movie)
        val hero: Hero = toHero(movie, ContentKind.MOVIE, regionCode).copy(artworkSettled = artworkSettled)
        val featured = movie.featured
        // "Drama / Thriller" gives "Drama"; a missing or blank first part gives null.
        val genre = movie.genres
            ?.split(',', '/', ';', '&', '|')
            ?.firstOrNull()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        val credits = movie.credits.map { CreditUi(it.name, it.role, it.imageUrl) }
        val sources = latestOffers ?: fallbackOffers ?: emptyList()
        // 30 minutes watched of a 120-minute stream gives 0.25; the value is null when the stream
        // is completed or its duration is zero.
        val progress = bestStream
            ?.takeIf { !it.completed && it.durationMs > 0L }
            ?.let { it.positionMs.toFloat() / it.durationMs }
        // Whole minutes, rounded down: 90 minutes and 59 seconds left gives 90.
        val timeLeft = bestStream
            ?.takeIf { !it.completed }
            ?.let { ((it.durationMs - it.positionMs) / 60_000L).toInt() }
        val sync = alternateSource
        // With a sync source the stored watched flag decides; otherwise completed progress counts
        // as watched.
        val watched = if (sync == null) {
            bestStream != null && bestStream.completed
        } else {
            sync.database.watchedDao().isWatched(sync.session.currentUserId(), key)
        }
        val state = MovieDetailUiState(
            hero, genre, credits, emptyList(), emptyList(),
            sources, progress, timeLeft, emptyList(),
            featured, watched, fromPrefetch,
        )
        heroState.value = state
    }

    // Prefers the stored progress of this movie, else the most recently updated one among the known items.
    suspend fun pickBestStream(movie: ChannelItem): PlaybackProgress? {
        val key = RemoteIdResolver.buildKey(movie.sourceId, movie.itemId, movie.externalId)
        // Progress stored for this exact movie key wins over any other item.
        dataSource.database.progressDao().getProgress(dataSource.session.currentUserId(), key)?.let { return it }
        // Falls back to the most recently updated progress among pendingItems, or null if there is
        // none.
        return dataSource.fetchProgress(pendingItems)
            .values
            .maxByOrNull { it.updatedAt }
    }

    suspend fun resolveOffer(offerId: String?, resume: Boolean): PlaybackRequest? {
        val movie = currentMovie ?: return null
        val bestStream = pickBestStream(movie)
        // Playback starts at 0 unless resume is asked and the progress is not completed.
        val startPosition = if (resume && bestStream != null) bestStream.takeIf { !it.completed }?.positionMs ?: 0L else 0L
        val (sourceId, itemId) = splitId(regionCode)
        val sources = applyPrices(latestOffers ?: fallbackOffers ?: fetchStreams(sourceId, itemId))
        // Resumes the progress item only when it is still among the available offers.
        val resumeId = bestStream?.takeIf { resume && !it.completed }
            ?.let { composeId(it.sourceId, it.itemId) }
            ?.takeIf { sources.any { s -> s.id == it } }
        // Picks the explicit offerId first, then the resume target, then the first offer
        // CategoryFilter accepts; if none exists, the movie's own ids are used.
        val targetId: String? = offerId ?: resumeId
            ?: CategoryFilter.filterMatching(sources, regionCode, regionProvider(), positionById, blockedIds).firstOrNull()?.id

        val (targetMedia, targetItem) = if (targetId != null) splitId(targetId) else movie.sourceId to movie.itemId
        return PlaybackRequest(
            ServerItemType.MOVIE,
            targetMedia,
            targetItem,
            null,
            bestStream?.mediaKey ?: RemoteIdResolver.buildKey(movie.sourceId, movie.itemId, movie.externalId),
            movie.title,
            movie.year?.toString(),
            startPosition,
        )
    }

    suspend fun refreshHeroes() {
        // Does nothing when no state is published yet or the state lists no sources.
        val sources = heroState.value?.sources.orEmpty()
        if (sources.isEmpty()) return
        val latest = applyPrices(
            coroutineScope {
                // Fetches titles in parallel; coroutineScope waits for all of them, and one
                // failure cancels the rest.
                sources.map { source ->
                    async {
                        val (nMediaSourceId, itemId) = splitId(source.id)
                        val entry = knownEntries.firstOrNull { it.sourceId == nMediaSourceId && it.itemId == itemId }
                        createOffer(
                            source.name, source.id, source.label,
                            entry?.let { remoteSource?.fetchTitle(ChannelType.MOVIE, nMediaSourceId, it.path) },
                        )
                    }
                }.awaitAll()
            }
        )
        latestOffers = latest
        // update leaves a null state as it is.
        heroState.update { it?.copy(sources = latest) }
    }

    private companion object {
        private val standardQualities = setOf(StreamTag.SD, StreamTag.HD, StreamTag.FHD, StreamTag.UHD_4K)
        private val hdrQualities = setOf(StreamTag.HDR, StreamTag.DOLBY_VISION)

        // Replaces every tag of a quality group that the detected tags belong to with the detected tags.
        private fun filterByQuality(tags: List<StreamTag>, detected: List<StreamTag>): List<StreamTag> {
            // Only the groups that contain a detected tag are cleared: tags [HD, HDR] with
            // detected [FHD] become [HDR, FHD].
            val groups = listOf(standardQualities, hdrQualities)
                .filter { set -> detected.any { set.contains(it) } }
            val flatten = groups.flatten()
            return tags.filterNot { it in flatten }.plus(detected).distinct()
        }

        // Maps a video resolution to a quality tag; null when no size is known.
        fun resolveQuality(width: Int, height: Int): StreamTag? {
            return when {
                // Both sides must be below a tier's limits: 1280x720 fails SD because 720 is not
                // below 700, so it gives HD. 3840x2160 gives UHD_4K, and 0x0 gives null.
                width < 1200 && height < 700 -> if (width > 0 || height > 0) StreamTag.SD else null
                width < 1800 && height < 1000 -> StreamTag.HD
                width < 3200 && height < 2000 -> StreamTag.FHD
                else -> StreamTag.UHD_4K
            }
        }
    }
}

// File-private glue: the movie's details screen with its offers from every source that holds the
// movie, read onto the tree's classes. The movie (ChannelItem) is its merged details (MediaDetails:
// itemId = the remote key, externalId = its TMDB id, featured = TMDB details used, credits = the cast,
// and the text the screen's second line takes apart is its genres), regionCode the movie's own offer id
// ("source:item", composeId/splitId), the progress source (RemoteIdResolver) the profile's watch history
// (HomeProgress; a key is the content key), the watched marks PlaybackSyncManager's, the two settings
// (Action: the language taken for offers that state none; DependencyProvider: whether synced copies
// count) ValueReaders as SuggestionRepository reads them. The config the offers follow is the user's
// sources (the source table's changes). An offer is the movie's row on one source: its source's name,
// its raw title as label, and the language and quality marks of its title and category name.
private fun VersoDatabase.movieDao() = getMovieDao()
private suspend fun MovieDao.findMovie(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private val MovieEntity.itemId get() = remoteKey
private val MovieEntity.externalId get() = tmdbId
private val MovieEntity.label get() = rawTitle
private val MovieEntity.path get() = categoryRemoteId
private val SourceSummary.id get() = sourceId
private val SourceSummary.name get() = sourceName
private val ChannelItem.itemId get() = id
private val ChannelItem.externalId get() = tmdbId
private val ChannelItem.featured get() = hasTmdb
private val ChannelItem.credits get() = cast
private val CastEntry.role get() = character
private val CastEntry.imageUrl get() = photoUrl
private val PlaybackProgress.itemId get() = remoteKey
private val PlaybackProgress.mediaKey get() = contentKey
@Suppress("UNCHECKED_CAST")
private operator fun <T> Action.invoke(): T = get() as T

/** The text the screen takes its first genre from: the genres as one provider-style list. */
private fun List<String>.split(vararg delimiters: Char) = joinToString(", ").split(*delimiters)

/** The movie's progress key as the player writes it (PlaybackDao.movieKey: its TMDB key when known, else its source key). */
private fun RemoteIdResolver.Companion.buildKey(sourceId: String, itemId: String, externalId: Long?) = PlaybackDao.movieKey(sourceId, itemId, externalId)
private val RemoteIdResolver.database get() = this
private val RemoteIdResolver.session get() = profiles
private fun RemoteIdResolver.progressDao() = this
private fun ProfileSelector.currentUserId() = currentProfileId()
private suspend fun RemoteIdResolver.getProgress(profile: String, key: String) =
    recentProgress().firstOrNull { it.profileKey == profile && it.contentKey == key }
private suspend fun RemoteIdResolver.fetchProgress(keys: List<String>) =
    recentProgress().filter { it.contentKey in keys }.associateBy { it.contentKey }

private val PlaybackSyncManager.session get() = idGenerator
private fun VersoDatabase.watchedDao() = WatchedDao(this)
/** The profile's watched mark of the content key (the watched table's row, as PlaybackSyncManager.findMark reads it). */
private suspend fun WatchedDao.isWatched(profile: String, key: String) = getWatchedByKey(key, profile) != null

private fun MetadataRepository.observeConfig(): Flow<List<SourceEntity>> =
    database.invalidationTracker.createFlow("source").map { database.getSourceDao().getAll() }

/** A playback request's kind: the tree's content kinds. */
private object ServerItemType { val MOVIE = ContentKind.MOVIE }

private fun composeId(sourceId: String, itemId: String) = "$sourceId:$itemId"
private fun splitId(id: String) = id.substringBefore(':') to id.substringAfter(':', "")

/** The media servers' source ids: their offers keep the tags they came with. */
private fun collectMediaServerIds(sources: List<SourceSummary>) = sources.filter { it.sourceType == ServerType.MEDIA_SERVER }.map { it.sourceId }.toSet()

/** The movie's own offer first, the rest in the order found. */
private fun orderOffers(key: String, offers: List<StreamOffer>) = offers.sortedBy { it.id != key }

/** One source's offer: its language is the region mark of its title or category, its tags their quality marks. */
private fun createOffer(name: String, id: String, label: String, category: String?): StreamOffer {
    val marks = listOf(parseChannelName(label)) + listOfNotNull(category?.let { parseChannelName(it) })
    val language = marks.map { it.region }.firstOrNull { it.isNotEmpty() }
    val tags = marks.flatMap { it.tags }.map { StreamTag.valueOf(it.name) }.distinct()
    return StreamOffer(id, name, label, null, language, tags)
}

private fun toHero(movie: ChannelItem, kind: ContentKind, key: String) = Hero(
    key, if (kind == ContentKind.MOVIE) MediaKind.MOVIE else MediaKind.SERIES, movie.title, movie.genres, movie.year, movie.runtime,
    movie.rating, emptyList<Any>(), movie.overview.orEmpty(), ArtworkRef(movie.title, movie.backdropUrl ?: movie.posterUrl, false), false, null,
)

private fun Hero.copy(artworkSettled: Boolean) =
    Hero(key, kind, title, genres, year, runtimeMin, rating, tags, synopsis, artwork, artworkSettled, thumb)

private fun MovieDetailUiState.copy(sources: List<StreamOffer>) = MovieDetailUiState(
    hero, director, cast, audioLanguages, subtitleLanguages, sources, progress, remainingMin, moreLikeThis, tmdbAttribution, watched, fetching,
)

private fun CreditUi(name: String, role: String, imageUrl: String?) = CastEntry(name, role, imageUrl)

/** The screen's state as this file builds it (the Java constructor takes raw lists, which leave emptyList() untyped). */
private fun MovieDetailUiState(
    hero: Hero, director: String?, cast: List<CastEntry>, audioLanguages: List<Any?>, subtitleLanguages: List<Any?>, sources: List<StreamOffer>,
    progress: Float?, remainingMin: Int?, moreLikeThis: List<Any?>, tmdbAttribution: Boolean, watched: Boolean, fetching: Boolean,
) = MovieDetailUiState(hero, director, cast as List<*>, audioLanguages as List<*>, subtitleLanguages as List<*>, sources as List<*>, progress, remainingMin,
    moreLikeThis as List<*>, tmdbAttribution, watched, fetching)

// The state's sources are a raw list; on this screen its elements are the offers.
private val Any?.id: String get() = (this as StreamOffer).id
private val Any?.name: String get() = (this as StreamOffer).name
private val Any?.label: String get() = (this as StreamOffer).label
