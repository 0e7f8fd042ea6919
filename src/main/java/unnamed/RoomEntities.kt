/*
 * Row classes of the app database that the query runners map rows into and the insert adapter
 * binds from. Each class holds one table's columns (or one query's projection) under the field
 * names the runners read; fields are plain JVM fields so the Java runners read them directly and
 * Kotlin callers build them with named arguments.
 */
package unnamed

/** One `category` row: a source's category of one media type. */
data class CacheRow(
    @JvmField val sort: Int,
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val mediaType: String,
    @JvmField val remoteId: String,
    @JvmField val name: String,
    @JvmField val parentId: String?,
)

/** One `epg_channel` row: a channel of a guide with its display names and icon. */
data class ChannelEntry(
    @JvmField val guideId: String,
    @JvmField val channelId: String,
    @JvmField val names: String,
    @JvmField val iconUrl: String?,
    @JvmField val lastStopMs: Long?,
)

/** WorkManager's `Dependency` row (the runners keep the library's own branches). */
data class DependencyEntity(
    @JvmField val workSpecId: String,
    @JvmField val prerequisiteId: String,
)

/** One `epg_candidate` row: a guide channel proposed for a source channel. */
data class EpgCandidateEntity(
    @JvmField val guideId: String,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val epgChannelId: String,
    @JvmField val rank: Int,
    @JvmField val agreed: Int,
    @JvmField val compared: Int,
    @JvmField val offsetMin: Int,
)

/** One `epg_match` row: which guide channel a source channel takes its listings from. */
data class EpgMatchEntity(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val guideId: String?,
    @JvmField val epgChannelId: String?,
    @JvmField val origin: String,
    @JvmField val score: Double,
    @JvmField val status: String,
    @JvmField val offsetMin: Int,
    @JvmField val updatedAt: Long,
) {
    /** SuggestionWorkspace's names for the row's guide (provider) and channel key. */
    @JvmField val providerId: String? = guideId
    @JvmField val entryId: String = remoteKey
}

/** One `epg_programme` row; id 0 lets the database assign it. */
data class EpgProgrammeEntity(
    @JvmField val guideId: String,
    @JvmField val gen: Int,
    @JvmField val channelId: String,
    @JvmField val startMs: Long,
    @JvmField val stopMs: Long,
    @JvmField val title: String,
    @JvmField val subTitle: String?,
    @JvmField val category: String?,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    @JvmField val isNew: Boolean,
    @JvmField val categories: String?,
    @JvmField val isLive: Boolean,
    @JvmField val isMatchup: Boolean,
    @JvmField val id: Long = 0,
)

/** One `epg_programme_detail` row: the long text of a programme. */
data class EpgProgrammeDetailEntity(
    @JvmField val programmeId: Long,
    @JvmField val description: String?,
    @JvmField val iconUrl: String?,
)

/** One `epg_sport` row: a programme recognised as a sports event. */
data class EpgSportEntity(
    @JvmField val programmeId: Long,
    @JvmField val guideId: String,
    @JvmField val gen: Int,
    @JvmField val startMs: Long,
    @JvmField val kind: Int,
)

/** One `epg_tag` row: the verdict on a channel's own tvg id. */
data class EpgTagEntity(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val guideId: String,
    @JvmField val tvgId: String,
    @JvmField val verdict: String,
    @JvmField val sign: String?,
    @JvmField val suggested: String?,
    @JvmField val workedAround: String?,
    @JvmField val checkedAt: Long,
)

/** One `epg_upgrade` row: a better match found for a channel, with the match it replaced. */
data class EpgUpgradeEntity(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val kind: String,
    @JvmField val guideId: String,
    @JvmField val epgChannelId: String,
    @JvmField val offsetMin: Int,
    @JvmField val agreed: Int,
    @JvmField val compared: Int,
    @JvmField val gainMs: Long,
    @JvmField val at: Long,
    @JvmField val prevGuideId: String?,
    @JvmField val prevEpgChannelId: String?,
    @JvmField val prevOrigin: String?,
    @JvmField val prevScore: Double,
    @JvmField val prevStatus: String?,
    @JvmField val prevOffsetMin: Int,
)

/** One `movie` row of a source's catalogue. */
data class MovieEntity(
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val categoryRemoteId: String?,
    @JvmField val title: String,
    @JvmField val rawTitle: String,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
    @JvmField val rating: Double?,
    @JvmField val posterUrl: String?,
    @JvmField val containerExt: String?,
    @JvmField val streamId: String?,
    @JvmField val urlEnc: String?,
    @JvmField val addedAt: Long?,
    @JvmField val sort: Int,
    @JvmField val contentHash: Long,
    @JvmField val genre: String?,
)

/** One `series` row of a source's catalogue. */
data class SeriesEntity(
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val categoryRemoteId: String?,
    @JvmField val title: String,
    @JvmField val rawTitle: String,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
    @JvmField val rating: Double?,
    @JvmField val posterUrl: String?,
    @JvmField val plot: String?,
    @JvmField val genre: String?,
    @JvmField val lastModified: Long?,
    @JvmField val sort: Int,
    @JvmField val contentHash: Long,
    @JvmField val episodesFetchedAt: Long?,
)

/** One `episode` row of a series. */
data class EpisodeEntity(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val seriesKey: String,
    @JvmField val season: Int,
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField val plot: String?,
    @JvmField val durationSec: Int?,
    @JvmField val stillUrl: String?,
    @JvmField val containerExt: String?,
    @JvmField val urlEnc: String?,
    @JvmField val airDate: String?,
) {
    /** An episode's id is its remote key (unique within its source). */
    @JvmField val id: String = remoteKey
}

/** One `kv` row: a setting or cached value under its key. */
data class SettingWrite(
    @JvmField val key: String,
    @JvmField val value: String,
)

/** One `movie_merge_key` row. */
data class MovieMergeKeyEntity(
    @JvmField val id: Long,
    @JvmField val contentHash: Long,
    @JvmField val tmdbKey: String?,
    @JvmField val nameKey: String?,
)

/** One `series_merge_key` row. */
data class SeriesMergeKeyEntity(
    @JvmField val id: Long,
    @JvmField val contentHash: Long,
    @JvmField val tmdbKey: String?,
    @JvmField val nameKey: String?,
)

/** One `merged_category` row of a merged lineup. */
data class MergedCategoryEntity(
    @JvmField val lineup: Long,
    @JvmField val categoryKey: String,
    @JvmField val name: String,
    @JvmField val sort: Int,
    @JvmField val size: Int,
)

/** One `merge_category_source` row: which source category feeds a merged category. */
data class MergeCategorySourceEntity(
    @JvmField val lineup: Long,
    @JvmField val sourceRank: Int,
    @JvmField val remoteId: String,
    @JvmField val categoryKey: String,
)

/** One `merged_lineup` row: a built lineup of one media type. */
data class MergedLineupEntity(
    @JvmField val entries: Int,
    @JvmField val lineup: Long,
    @JvmField val builtAt: Long,
    @JvmField val mediaType: String,
    @JvmField val stamp: String,
)

/** One `meta_cache` row: fetched metadata JSON under its key. */
data class MetaCacheEntity(
    @JvmField val fetchedAt: Long,
    @JvmField val key: String,
    @JvmField val json: String,
)

/** One `profile` row. */
data class CachedPage(
    @JvmField val position: Int,
    @JvmField val createdAt: Long,
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val avatar: String,
    @JvmField val colour: String,
    @JvmField val kind: String,
)

/** One `recent_channel` row: a channel a profile watched. */
data class RecentChannelEntity(
    @JvmField val profileKey: String,
    @JvmField val watchedAt: Long,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
)

/** One `server_outbox` row: a watched mark waiting to be sent to a media server. */
data class MarkChange(
    @JvmField val profileKey: String,
    @JvmField val contentKey: String,
    @JvmField val sourceId: String,
    @JvmField val op: SyncAction,
    @JvmField val kind: ContentKind,
    @JvmField val watchedAt: Long,
    @JvmField val queuedAt: Long,
    @JvmField val attempts: Int,
)

/** One `source` row; url, credentials and media server config are stored encrypted. */
data class SourceEntity(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val name: String,
    @JvmField val urlEnc: String,
    @JvmField val usernameEnc: String? = null,
    @JvmField val passwordEnc: String? = null,
    @JvmField val userAgent: String? = null,
    @JvmField val maxConnections: Int? = null,
    @JvmField val expiresAt: Long? = null,
    @JvmField val accountStatus: String? = null,
    @JvmField val accountCreatedAt: Long? = null,
    @JvmField val activeConnections: Int? = null,
    @JvmField val trial: Boolean? = null,
    @JvmField val serverOffsetMin: Int? = null,
    @JvmField val allowedFormats: String? = null,
    @JvmField val priority: Int,
    @JvmField val createdAt: Long,
    @JvmField val lastSyncAt: Long? = null,
    /** "NEVER" until the first sync, like a new guide. */
    @JvmField val syncState: String = "NEVER",
    @JvmField val syncMessage: String? = null,
    @JvmField val serverKind: String? = null,
    @JvmField val configEnc: String? = null,
)

/** One `station_member` row: a source channel that carries a station. */
data class StationMemberEntity(
    @JvmField val qualityRank: Int,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val stationKey: String,
    @JvmField val edition: String,
    @JvmField val link: String?,
)

/** One `station_pin` row: the channel pinned for a station edition. */
data class StationPinEntity(
    @JvmField val pinnedAt: Long,
    @JvmField val stationKey: String,
    @JvmField val edition: String,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
)

/** One `station_input` row: a source channel's parsed name parts. */
data class StationInputEntity(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val name: String,
    @JvmField val groupTitle: String?,
    @JvmField val core: String,
    @JvmField val timeshift: Int,
    @JvmField val country: String,
    @JvmField val quality: Int,
)

/** One `station_hidden_edition` row. */
data class HiddenEditionEntity(
    @JvmField val createdAt: Long,
    @JvmField val stationKey: String,
    @JvmField val edition: String,
)

/** One `watched` row: a title a profile has seen, with its Trakt state. */
data class RemoteMark(
    @JvmField val profileKey: String,
    @JvmField val contentKey: String,
    @JvmField val kind: ContentKind,
    @JvmField val movieTmdb: Long?,
    @JvmField val showTmdb: Long?,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    @JvmField val watchedAt: Long,
    @JvmField val origin: MarkSource,
    @JvmField val trakt: SyncState,
)

/** One `trakt_outbox` row: a watched change waiting to be sent to Trakt. */
data class WatchQueueEntry(
    @JvmField val profileKey: String,
    @JvmField val contentKey: String,
    @JvmField val op: SyncAction,
    @JvmField val kind: ContentKind,
    @JvmField val movieTmdb: Long?,
    @JvmField val showTmdb: Long?,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    @JvmField val watchedAt: Long,
    @JvmField val queuedAt: Long,
    @JvmField val attempts: Int,
) {
    /** The outbox's order: the time the change was queued (its queries ORDER BY queued_at). */
    @JvmField val sortKey: Long = queuedAt
}

/** One `watch_progress` row: how far a profile got into a title. */
data class PlaybackProgress(
    @JvmField val profileKey: String,
    @JvmField val contentKey: String,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val kind: String,
    @JvmField val seriesKey: String?,
    @JvmField val positionMs: Long,
    @JvmField val durationMs: Long,
    @JvmField val completed: Boolean,
    @JvmField val updatedAt: Long,
    @JvmField val hidden: Boolean,
) {
    /** Row readers that keep the two flag columns as their stored 0/1 values. */
    constructor(
        profileKey: String, contentKey: String, sourceId: String, remoteKey: String, kind: String,
        seriesKey: String?, positionMs: Long, durationMs: Long, completed: Int, updatedAt: Long, hidden: Int,
    ) : this(profileKey, contentKey, sourceId, remoteKey, kind, seriesKey, positionMs, durationMs, completed != 0, updatedAt, hidden != 0)
}

/** An id and name pair read from a two-column query. */
data class IdNamePair(
    @JvmField val id: Long,
    @JvmField val name: String,
)

/** A category and how many channels it holds. */
data class CategoryCount(
    @JvmField val category: String?,
    @JvmField val count: Int,
)

/** A station edition and how many feeds carry it. */
data class EditionCount(
    @JvmField val edition: String,
    @JvmField val feeds: Int,
)

/** A station genre and how many stations have it. */
data class GenreCount(
    @JvmField val genre: String,
    @JvmField val n: Int,
)

/** The kind of a watched title; NONE for a mark whose key does not name its kind (PlaybackSyncManager.fetchItemIds). */
enum class ContentKind { MOVIE, EPISODE, NONE }

/** Whether a queued change adds or removes a mark. */
enum class SyncAction { ADD, REMOVE }

/** Where a watched mark came from. */
enum class MarkSource { LOCAL, SERVER, TRAKT, PLAYBACK }
