/*
 * What CloudSyncer (the cloud sync's apply/export, run by SyncEngine as its CloudSource) names in
 * this package and the tree holds under other names: its kinds are SyncType, its snapshot the
 * cycle's SyncKeys, an exported section CloudSnapshot, a change MatchResult (LocalChange), its key
 * store StringCleaner, its watched row RemoteMark (ContentKind, MarkSource), its profile row
 * CachedPage, its hidden-edition row HiddenEditionEntity, its split row StationSplitEntity, each
 * built by its own field names; its synced settings PreferenceKeys' lists.
 */
package unnamed

import com.tordavex.core.api.SyncType
import com.tordavex.core.data.cloud.CloudSnapshot

typealias SyncKind = SyncType

typealias SyncSnapshot = SyncKeys

typealias GuideFetchResult = CloudSnapshot

typealias SyncChange = MatchResult

typealias ConfigStore = StringCleaner

typealias WatchedEntity = RemoteMark

typealias WatchedType = ContentKind

typealias SyncOrigin = MarkSource

/** A `watched` row by CloudSyncer's names (type = kind, position/duration = the film's/show's tmdb id, progress/finishedAt = season/episode, updatedAt = watched at). */
fun WatchedEntity(
    type: ContentKind,
    profileId: String,
    key: String,
    origin: MarkSource,
    state: SyncState,
    position: Long?,
    duration: Long?,
    progress: Int?,
    finishedAt: Int?,
    updatedAt: Long,
): RemoteMark = RemoteMark(profileId, key, type, position, duration, progress, finishedAt, updatedAt, origin, state)

/** A `profile` row by CloudSyncer's names (pk = position, profileId = created at, profileKey = key, then name, avatar, colour, kind). */
fun PageEntryRecord(
    pk: Int,
    profileId: Long,
    profileKey: String,
    contentType: String,
    streamId: String,
    seriesId: String,
    episodeId: String,
): CachedPage = CachedPage(pk, profileId, profileKey, contentType, streamId, seriesId, episodeId)

/** A `station_hidden_edition` row by CloudSyncer's names (pk = created at, sourceId/channelId = station and edition). */
fun StationMarkEntity(pk: Long, sourceId: String, channelId: String): HiddenEditionEntity = HiddenEditionEntity(pk, sourceId, channelId)

/** A `station_split` row by CloudSyncer's names (pk = created at, providerId = its source, channelId = the feed's remote key). */
fun StationSplitEntity(providerId: String, channelId: String, pk: Long): StationSplitEntity = StationSplitEntity(pk, providerId, channelId)

/** The kv settings that travel: every install's (syncedKeys), and per profile but the main one as "p.<profile>.<key>" (profileKeys). */
object SettingKeys {
    val syncedKeys: List<String> get() = PreferenceKeys.supportedKeys

    val profileKeys: List<String> get() = PreferenceKeys.TRAKT_KEYS
}
