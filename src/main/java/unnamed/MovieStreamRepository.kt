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
                        createOffer(
                            source.name, source.id, source.label,
                            remoteSource?.fetchTitle(ChannelType.MOVIE, nMediaSourceId, itemId),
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
