/*
 * Drives the home screen's UI state. trendingSection loads the trending, movie, series and hero
 * rows first, then the continue-watching cards, then the channels, and publishes each stage into
 * one MutableStateFlow so the screen fills in step by step. Before that, persistedHome may paint a
 * snapshot saved by persist, but only while the state is still null. Building the
 * continue-watching cards also records maps from card id to episode or movie reference. channelFor
 * and getSeriesDetail use these maps to turn a tapped card into a PlaybackRequest, so they only
 * know cards from the latest build. Artwork events gathered while building cards go to the
 * resolver once per session.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.api.TrendingResponse
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Hero
import com.tordavex.core.presentation.model.HomeUiState
import com.tordavex.core.presentation.model.MediaCard

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.MediaKind as MediaType2
import unnamed.EpgProgrammeDao as SeriesRepository
import unnamed.HomeArtwork as ContentRepository2
import unnamed.HomeDetails as MetadataRepository
import unnamed.HomeProgress as GuideRepository
import unnamed.KvDao as Pipeline
import unnamed.LogSink as Logger3
import unnamed.MediaType2 as TrendingKind
import unnamed.PlaybackProgress as WatchProgressEntry
import unnamed.VodPlaybackRequest as PlaybackRequest

/**
 * Each nullable dependency turns off its feature when absent: without trendingMapper there is no
 * trending rail or prefetch, without storage no snapshot, without streamResolver no artwork
 * backfill or channelFor result, and without settings no continue-watching entries.
 */
class HomeViewModel(
    private val savedSource: SourceRepository,
    private val api: ContentRepository,
    private val clock: () -> Long,
    private val profileSource: SeriesRepository?,
    private val settings: GuideRepository?,
    private val mapper: ContentRepository2?,
    private val heroSource: HeroRepository?,
    private val trendingMapper: TrendingRepository?,
    private val streamResolver: MetadataRepository?,
    private val logger: Logger3,
    private val storage: Pipeline?,
    refreshSignal: MutableStateFlow<Boolean>?
) : ViewModel() {
    /** set once the first full load has been logged; only changes the timing log wording. */
    private var hasLoaded = false
    /**
     * Kept so a new refreshHero or trendingSection call can cancel the previous background
     * refresh, leaving at most one of each running.
     */
    private var heroJob: Job? = null
    private var prefetchJob: Job? = null

    /** profile of the most recent [trendingSection] call. */
    private var currentId: String? = null

    /**
     * Taken at construction; persistedHome logs how long after this the snapshot appeared.
     */
    private val openedAt = clock()
    /**
     * Null means nothing has been painted yet. persistedHome checks for this, and the other
     * writers start from emptyHomeState stamped with the clock.
     */
    internal val state = MutableStateFlow<HomeUiState?>(null)
    val uiState: StateFlow<HomeUiState?> = state.asStateFlow()

    /** grouping key of each continue-watching title -> keys of all its progress rows. */
    var sectionIds: Map<String, List<String>> = emptyMap()
        private set

    /** card id -> episode reference of the series shown on that card. */
    private var episodeRefs: Map<String, EpisodeRef> = emptyMap()

    /** card id -> reference of the movie shown on that card. */
    private var movieRefs: Map<String, MovieRef> = emptyMap()

    /**
     * The seriesKey of every episode reference built in the last continue-watching pass; the whole
     * set is replaced on each pass.
     */
    var seriesIds: Set<String> = emptySet()
        private set

    /** series details fetched by [channelFor], keyed by card id. */
    val seriesCache = HashMap<String, SeriesDetail>()

    /** artwork events of the last continue-watching build, waiting for [prefetchArtwork]. */
    private var queuedEvents: List<NewArtworkEvent> = emptyList()

    /** filled while cards are built. */
    private val pendingEvents = ArrayList<NewArtworkEvent>()

    /** artwork events already handed to the resolver. */
    private val sentEvents = HashSet<NewArtworkEvent>()

    /**
     * Every value the refresh signal emits, true or false, reloads the sections for the last
     * profile given to trendingSection. Emissions before the first trendingSection call do nothing
     * because currentId is still null. The saved snapshot is loaded in parallel at start.
     */
    init {
        if (refreshSignal != null) {
            viewModelScope.launch {
                refreshSignal.collect {
                    currentId?.let { profile -> trendingSection(profile) }
                }
            }
        }
        viewModelScope.launch { persistedHome() }
    }

    /**
     * Card for [entry] plus, for a series, the episode reference used to open it; null when the
     * title is no longer in the index. Items without enriched artwork are queued as a
     * [NewArtworkEvent].
     */
    private suspend fun buildCard(entry: WatchProgressEntry): Pair<MediaCard, EpisodeRef?>? {
        // Whole minutes left, truncated: a duration of 5_700_000 ms at position 1_800_000 ms gives
        // 3_900_000 / 60_000 = 65.
        val remainingMin = ((entry.durationMs - entry.positionMs) / 60_000L).toInt()
        // The guard makes a zero duration give null progress instead of dividing by zero;
        // 1_800_000 of 5_700_000 gives about 0.32.
        val fraction = if (entry.durationMs > 0L) entry.positionMs.toFloat() / entry.durationMs else null
        if (entry.type == "MOVIE") {
            // A movie missing from the local index drops the card.
            val movie = api.db.movieDao().find(entry.sourceId, entry.itemId) ?: return null
            val stored = mapper?.movieArtwork(entry.sourceId, entry.itemId, entry.key)
            // An event is queued only when a stored record exists but is not enriched; with no
            // stored record nothing is queued and the index artwork is used.
            if (stored != null && !stored.enriched) {
                pendingEvents.add(NewArtworkEvent(ContentKind.MOVIE, entry.sourceId, entry.itemId, entry.key))
            }
            val artwork = stored?.artwork
                ?: ContentRepository2.pickArtwork(emptyList(), listOfNotNull(movie.artwork))
            val card = MediaCard(
                contentKey(movie.sourceId, movie.id), MediaType2.MOVIE, stored?.title ?: movie.name,
                artworkRefFor(artwork, movie.id), fraction, remainingMin
            )
            return Pair(card, null)
        }
        // Rows without a series id, series no longer in the index, and rows marked watched produce
        // no card.
        val seriesId = entry.seriesId ?: return null
        val series = api.db.seriesDao().find(entry.sourceId, seriesId)
        if (series == null || entry.watched) return null
        // The episode may be missing; the card then has no season, number or label, and its
        // artwork comes from the series alone.
        val episode = api.db.episodeDao().find(entry.sourceId, entry.itemId)
        val stored = mapper?.episodeArtwork(entry.sourceId, entry.itemId, seriesId, entry.key)
        if (stored != null && !stored.enriched) {
            // Episode events carry the series id where movie events carry the item id.
            pendingEvents.add(NewArtworkEvent(ContentKind.EPISODE, entry.sourceId, seriesId, entry.key))
        }
        val artwork = stored?.artwork
            ?: ContentRepository2.pickArtwork(listOfNotNull(episode?.artwork), listOfNotNull(series.artwork))
        val card = MediaCard(
            contentKey(series.sourceId, series.id), MediaType2.SERIES, stored?.title ?: series.name,
            artworkRefFor(artwork, series.id), fraction, remainingMin,
            episode?.season, episode?.number, episode?.let { episodeLabel(it) }
        )
        // channelFor later looks this reference up by card id.
        val ref = EpisodeRef(entry.sourceId, seriesId, entry.itemId, SeriesKey.fromProgress(entry))
        return Pair(card, ref)
    }

    private suspend fun continueWatching(): List<MediaCard> {
        // Insertion order keeps the order of recentProgress, so the first row in each group is the
        // first row that call returned for that title.
        val groups = LinkedHashMap<String, MutableList<WatchProgressEntry>>()
        val hidden = savedSource.hiddenIds()
        val entries = settings?.recentProgress()

        // one card per title: movies by their own id, series by the series id
        for (entry in entries ?: emptyList()) {
            // Rows from hidden sources are skipped entirely, so they neither make cards nor appear
            // in sectionIds.
            if (hidden.contains(entry.sourceId)) continue
            val key = if (entry.type == "MOVIE") {
                contentKey(entry.sourceId, entry.itemId)
            } else {
                entry.seriesId?.let { contentKey(entry.sourceId, it) }
            }
            // Series rows without a series id have no key and are dropped here.
            if (key != null) groups.getOrPut(key) { ArrayList() }.add(entry)
        }

        val built = ArrayList<Pair<MediaCard, EpisodeRef?>>()
        val movies = HashMap<String, MovieRef>()
        // Cleared so that only events from this build reach queuedEvents.
        pendingEvents.clear()
        for (rows in groups.values) {
            // Caps the row at 20 cards; groups whose card fails to build do not count toward the
            // cap.
            if (built.size == 20) break
            // Only the first row of a group becomes the card; the other rows only add their keys
            // to sectionIds.
            val top = rows.first()
            val entry = buildCard(top) ?: continue
            val card = entry.first
            if (card.type == MediaType2.MOVIE) {
                movies[card.id] = MovieRef(top.sourceId, top.itemId, top.key, card.title)
            }
            built.add(entry)
        }

        queuedEvents = pendingEvents.toList()
        // Covers every group, including groups past the 20-card cap and groups whose card failed
        // to build.
        sectionIds = groups.mapValues { (_, rows) -> rows.map { it.key } }
        movieRefs = movies
        episodeRefs = built.mapNotNull { (card, ref) -> ref?.let { card.id to it } }.toMap()
        seriesIds = built.mapNotNullTo(HashSet()) { it.second?.seriesKey }
        return built.map { it.first }
    }

    /** Hands artwork events not sent yet in this session to the resolver. */
    private fun prefetchArtwork() {
        val resolver = streamResolver ?: return
        // HashSet.add returns false for events already sent, so this filter both picks the new
        // events and records them; an event queued again by a later build is not sent again.
        val fresh = queuedEvents.filter { sentEvents.add(it) }
        if (fresh.isNotEmpty()) {
            viewModelScope.launch { resolver.backfill(fresh) }
        }
    }

    /** HomeItemsUpdater's reload of the continue-watching row. */
    internal suspend fun loadMovieRows(): List<MediaCard> = continueWatching()

    /**
     * The artwork backfill: the events' stored titles refreshed through HomeItemsUpdater, which builds
     * the continue-watching row again when one of them got its details now.
     */
    private suspend fun MetadataRepository.backfill(events: List<NewArtworkEvent>) =
        HomeItemsUpdater(items(events), metadata, this@HomeViewModel).update()

    /**
     * The order matters. The first update paints the fast rows before the slower continue-watching
     * and channel loads, and loading is cleared only after all three are in. persist then saves
     * the finished sections.
     */
    suspend fun trendingSection(profile: String) {
        currentId = profile
        val startedAt = clock()
        val movies = api.latestMovies(20, profile).map { toMediaCard(it) }
        val series = api.latestSeries(20, profile).map { toMediaCard(it) }
        // A missing mapper and a null fetch both end as an empty list, which triggers the movie
        // fallback below.
        val trending = if (trendingMapper == null) {
            null
        } else {
            trendingMapper.fetchTrending()?.let { heroFrom(it, profile) }
        } ?: emptyList()

        // without trending titles the first movies fill the hero rail
        val heroes = if (trending.isEmpty()) {
            // Up to three heroes made from the newest movie cards, keeping only id, title and
            // artwork; the other fields are left empty or null.
            movies.take(3).map { card ->
                Hero(
                    card.id, MediaType2.MOVIE, card.title, emptyList(), null, null, null, emptyList(), "",
                    ArtworkRef(card.artwork.id, card.artwork.url)
                )
            }
        } else {
            trending
        }
        update { it.copy(trending = trending, movies = movies, series = series, heroes = heroes) }
        val moviesReadyAt = clock()

        val continueSection = continueWatching()
        state.update {
            (it ?: emptyHomeState.copy(updatedAt = clock())).copy(continueWatching = continueSection)
        }
        val continueReadyAt = clock()

        val channels = loadChannels(profile)
        update { it.copy(channels = channels) }

        // Only the wording of the log depends on hasLoaded.
        val firstShow = if (hasLoaded) "again" else "first"
        logger.log(
            "VersoHome",
            "read: movies and hero ${moviesReadyAt - startedAt} ms, continue ${continueReadyAt - moviesReadyAt} ms, " +
                "channels ${clock() - continueReadyAt} ms ($firstShow)"
        )
        hasLoaded = true
        state.update { (it ?: emptyHomeState.copy(updatedAt = clock())).copy(loading = false) }

        // persist captures the state at this point. The hero refresh, trending prefetch and
        // artwork backfill then launch in the background without delaying the return.
        persist()
        refreshHero()
        if (trendingMapper != null) {
            // Cancels an unfinished prefetch from an earlier load, so only the latest profile's
            // prefetch keeps running.
            prefetchJob?.cancel()
            prefetchJob = viewModelScope.launch { trendingMapper.refresh(profile) }
        }
        prefetchArtwork()
    }

    /**
     * Fire-and-forget; does nothing without a heroSource.
     */
    fun refreshHero() {
        val source = heroSource ?: return
        heroJob?.cancel()
        heroJob = viewModelScope.launch { source.refresh() }
    }

    /** Shows the home saved by [persist] while nothing else has been painted yet. */
    suspend fun persistedHome() {
        val store = storage ?: return
        val raw = store.read("home") ?: return
        // A missing snapshot and one that cannot be decoded are both skipped without an error.
        val loaded = runCatching { homeJson.decodeFromString(homeUiStateSerializer(), raw) }.getOrNull() ?: return
        val now = clock()
        // Skipped once real data has been published, so an old snapshot never overwrites it; the
        // log below still runs.
        if (state.value == null) {
            // programmes that ended since the snapshot was saved are dropped
            val channels = loaded.channels.map { summary ->
                val current = summary.current
                // Example: the current programme ends at 1000 and now is 1200. The next programme
                // becomes current if isOnAirAt(1200) is true; otherwise both slots are cleared. A
                // current programme that has not ended is kept as saved, together with its next.
                if (current != null && now >= current.endsAt) {
                    val next = summary.next
                    if (next != null && next.isOnAirAt(now)) {
                        summary.copy(current = summary.next, next = null)
                    } else {
                        summary.copy(current = null, next = null)
                    }
                } else {
                    summary
                }
            }
            state.value = loaded.copy(channels = channels, updatedAt = now)
        }
        logger.log("VersoHome", "saved Home shown ${clock() - openedAt} ms after Home opened")
    }

    suspend fun channelFor(movieId: String): PlaybackRequest? {
        // Only cards from the last continue-watching build that have an episode reference resolve
        // here; movie cards return null.
        val ref = episodeRefs[movieId] ?: return null
        val resolver = streamResolver ?: return null
        // First tries seriesDetail with the extra true argument, then falls back to the
        // two-argument call when that returns null.
        val series = resolver.seriesDetail(ref.sourceId, ref.seriesId, true)
            ?: resolver.seriesDetail(ref.sourceId, ref.seriesId)
            ?: return null
        val episode = series.episodes.firstOrNull { it.id == ref.episodeId } ?: return null
        // Cached as soon as the episode is found, even if the result is then null because settings
        // is absent.
        seriesCache[movieId] = series
        val progress = settings ?: return null
        return playbackFor(series, episode, progress)
    }

    suspend fun getSeriesDetail(movieId: String): PlaybackRequest? {
        // Resolves movie cards from the last continue-watching build; series cards return null.
        val ref = movieRefs[movieId] ?: return null
        val movie = api.db.movieDao().find(ref.sourceId, ref.movieId) ?: return null
        val progress = settings
        val position = if (progress == null) {
            0L
        } else {
            // A watched progress row restarts playback at 0, as do a missing row and missing
            // settings.
            progress.db.progressDao().find(progress.profiles.currentId(), ref.key)
                ?.takeUnless { it.watched }
                ?.positionMs
                ?: 0L
        }
        return PlaybackRequest(
            ContentKind.MOVIE, movie.sourceId, movie.id, null, ref.key, ref.title ?: movie.name,
            movie.year?.toString(), position
        )
    }

    fun persist() {
        val store = storage ?: return
        val value = state.value ?: return
        // The value is read before the launch, so later state changes do not alter what is
        // written.
        viewModelScope.launch {
            store.write("home", homeJson.encodeToString(homeUiStateSerializer(), value))
        }
    }

    /**
     * Applies zz atomically through MutableStateFlow.update. When nothing has been painted yet, it
     * starts from emptyHomeState with updatedAt set to now.
     */
    fun update(zz: (HomeUiState) -> HomeUiState) {
        state.update {
            zz(it ?: emptyHomeState.copy(updatedAt = clock()))
        }
    }

    private suspend fun heroFrom(response: TrendingResponse, rank: String): List<Hero> {
        // At most 5 matches; without a trendingMapper the list is empty.
        val matches = trendingMapper?.match(response, rank, 5) ?: emptyList()
        return matches.map { match ->
            val title = match.title
            val type = if (match.kind == TrendingKind.MOVIE) MediaType2.MOVIE else MediaType2.SERIES
            val backdropPath = title.backdropPath
            // Uses the title's backdropPath on the image host when there is one, and otherwise the
            // match's own imageUrl; the poster below follows the same rule.
            val backdrop = ArtworkRef(
                match.id,
                if (backdropPath != null) "https://image.tmdb.org/t/p/w1280".plus(backdropPath) else match.imageUrl
            )
            val posterPath = title.posterPath
            val poster = ArtworkRef(
                match.id,
                if (posterPath != null) "https://image.tmdb.org/t/p/w185".plus(posterPath) else match.imageUrl,
                true
            )
            Hero(
                contentKey(match.sourceId, match.id), type, title.name, title.genres.take(3), title.year, null,
                title.rating, emptyList(), title.overview ?: "", backdrop, poster
            )
        }
    }

    private suspend fun loadChannels(profile: String): List<ChannelSummary> {
        // Up to 30 channels; attachGuide then adds guide data as of the current clock.
        val channels = api.channels(30, profile).map { toChannelSummary(it, false) }
        return attachGuide(channels, profileSource, clock())
    }

    private companion object
}

// The tree's rows and reads under the names this file uses (HomeParts.kt holds the rest).
private val ContentRepository.db get() = database
private suspend fun ContentRepository.latestMovies(limit: Int, sourceId: String) = fetchMovieFiltered(limit, sourceId)
private suspend fun ContentRepository.latestSeries(limit: Int, sourceId: String) = fetchSeriesFiltered(limit, sourceId)
/** Home's channel row: the profile's favourite channels in the order they were added, then its recent ones; [limit] in all. */
private suspend fun ContentRepository.channels(limit: Int, sourceId: String): List<ChannelEntity> {
    val favourites = database.getFavouritesDao().forProfile(deviceIdProvider.currentProfileId(), "CHANNEL")
        .filter { sourceId == "*" || it.sourceId == sourceId }
        .mapNotNull { database.getChannelDao().find(it.sourceId, it.remoteKey) }
    return (favourites + fetchFilteredByType(limit, sourceId)).distinctBy { it.id }.take(limit)
}
private fun VersoDatabase.movieDao() = getMovieDao()
private fun VersoDatabase.seriesDao() = getSeriesDao()
private fun VersoDatabase.episodeDao() = getEpisodeDao()
private fun VersoDatabase.progressDao() = this
private suspend fun VersoDatabase.find(profileKey: String, contentKey: String): WatchProgressEntry? =
    GuideRepository(this, ProfileSelector(this)).recentProgress().firstOrNull { it.profileKey == profileKey && it.contentKey == contentKey }
private fun ProfileSelector.currentId() = currentProfileId()
/** The sources switched off: their rows make no continue-watching card. */
private suspend fun SourceRepository.hiddenIds(): Set<String> = getHiddenSourceIds()
private val MovieEntity.name get() = title
private val MovieEntity.artwork get() = posterUrl
private val SeriesEntity.name get() = title
private val SeriesEntity.artwork get() = posterUrl
private val EpisodeEntity.artwork get() = stillUrl
private val EpisodeEntity.id get() = remoteKey
private val WatchProgressEntry.type get() = kind
private val WatchProgressEntry.itemId get() = remoteKey
private val WatchProgressEntry.seriesId get() = seriesKey
private val WatchProgressEntry.watched get() = completed
private val WatchProgressEntry.key get() = contentKey
private val ArtworkRef.id get() = seed
private suspend fun Pipeline.read(key: String): String? = get(key)
private suspend fun Pipeline.write(key: String, value: String) = put(SettingWrite(key, value))
private val MediaCard.type get() = kind
private val MediaCard.id get() = key
