/*
 * What SyncEngine names and the tree holds nowhere, over the tables it works on: its clock
 * (HlcClock: SyncEngine's "HybridLogicalClock"; the tree's class of that name is the stamp), the
 * provider id maps a cycle works under (SyncKeys, loaded by SyncRunner), the local changes it
 * records (LocalChange, built by ChangeBuilder; AccountSettings scopes one to a profile), the local
 * writes a pulled change becomes (SyncWrite), the sync switch (SettingValue), the source fetcher
 * that hears each cycle's result and syncs providers the cloud brought (SourceFetcher), and the two
 * hooks CloudSource is built with (AdapterSet: new local ids; FlowSource: the app's removal of a
 * provider).
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import com.tordavex.core.api.SyncType
import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The hybrid logical clock of one install: its node id, its time source and the last stamp issued
 * or observed. A stamp observed from elsewhere that sorts after the last one becomes the last, so
 * the next stamp issued (SyncEngine.nextHlc) sorts after it.
 */
class HlcClock(val nodeId: String, val timeSource: () -> Long) {
    var last: HybridLogicalClock = HybridLogicalClock(0L, 0, nodeId)

    fun observe(stamp: HybridLogicalClock) {
        if (stamp > last) {
            last = stamp
        }
    }

    /** The stamp after (wallTime, counter) on this node; a full counter moves on to the next millisecond. */
    fun successor(wallTime: Long, counter: Int): HybridLogicalClock =
        if (counter < 0xFFFF) HybridLogicalClock(wallTime, counter + 1, nodeId) else HybridLogicalClock(wallTime + 1, 0, nodeId)
}

/**
 * The provider ids of one cycle: each local source id with the key it travels under (remoteIds)
 * and back (localIds), each guide's key (guideRemoteIds) and back (guideLocalIds). A key names
 * the same provider (or guide) on every install (see SyncRunner).
 */
class SyncKeys(
    val remoteIds: Map<String, String>,
    val localIds: Map<String, String>,
    val guideRemoteIds: Map<String, String> = emptyMap(),
    val guideLocalIds: Map<String, String> = emptyMap(),
    val providers: Map<String, SourceEntity> = emptyMap(),
    val pins: PinMapping = PinMapping(emptyMap(), emptyMap()),
) {
    /** CloudSyncer's names: each key's local source id, each local source id's key. */
    val providerLocalIds: Map<String, String> get() = localIds
    val providerRemoteIds: Map<String, String> get() = remoteIds

    /** The key with the provider named in it swapped through ids; null when that provider is not in ids. */
    fun remap(key: String, ids: Map<String, String>): String? = when {
        key.startsWith("src:") -> {
            val id = key.substring(4).substringBefore(':')
            ids[id]?.let { "src:" + it + key.substring(4 + id.length) }
        }
        '|' in key -> ids[key.substringBefore('|')]?.let { it + "|" + key.substringAfter('|') }
        else -> key
    }
}

/**
 * Loads the SyncKeys: a provider's key is the first 16 bytes (hex) of SHA-256 over its type, its
 * address and its user name, read through the key store, so an install that received the provider
 * from the cloud (under a new local id) derives the same key. A source whose address does not
 * decrypt has no key, and its data does not travel.
 */
class SyncRunner(private val database: com.tordavex.core.database.VersoDatabase, private val crypto: StringCleaner) {
    suspend fun load(): SyncKeys {
        val remote = HashMap<String, String>()
        val sources = database.getSourceDao().getAll()
        for (source in sources) {
            val url = runCatching { crypto.decrypt(source.urlEnc) }.getOrNull() ?: continue
            val user = source.usernameEnc?.let { runCatching { crypto.decrypt(it) }.getOrNull() } ?: ""
            remote[source.id] = providerKey(source.type, url, user)
        }
        // A provider's guide travels under "provider:<its key>", a user guide under the key of its address.
        val guides = HashMap<String, String>()
        for ((local, key) in remote) guides["provider:$local"] = "provider:$key"
        for (guide in database.getGuideDao().allGuides()) {
            if (guide.kind != "USER") continue
            val url = guide.urlEnc?.let { runCatching { crypto.decrypt(it) }.getOrNull() } ?: continue
            guides[guide.id] = providerKey("GUIDE", url, "")
        }
        // Profiles travel under their own key: each profile here maps to itself, both ways (CloudSettingsRepository's pins).
        val profiles = database.getProfileDao().getAll().associate { it.key to it.key }
        return SyncKeys(
            remote, remote.entries.associate { (local, key) -> key to local }, guides, guides.entries.associate { (local, key) -> key to local },
            sources.associateBy { it.id }, PinMapping(profiles, profiles),
        )
    }

    companion object {
        fun providerKey(type: String, url: String, user: String): String =
            MessageDigest.getInstance("SHA-256").digest("$type\n$url\n$user".toByteArray())
                .copyOf(16).joinToString("") { "%02x".format(it) }
    }
}

/**
 * The profile-scoped types and their wrapping: "<profile>/<type lower-cased>/<key>" as a PROFILED
 * change. The main profile's changes travel as they are (as seedInitialState and seedVault record
 * them; syncByKey drops a "main/..." key), so a watched change of the main profile that
 * fetchKeysFor records reaches the other installs.
 */
object AccountSettings {
    val set: Set<SyncType> = setOf(SyncType.FAVOURITE, SyncType.PROGRESS, SyncType.WATCHED)

    fun scoped(profileId: String, change: LocalChange): LocalChange =
        if (profileId == "main") change
        else LocalChange(SyncType.PROFILED, profileId + "/" + change.type.name.lowercase() + "/" + change.key, change.data)
}

/**
 * Builds the local types' changes and reads them back: SyncEngine's name for MatchKeyBuilder,
 * over this cycle's ids. A change whose provider (or guide) has no key, or, pulled, no local
 * source yet, is not built (null): a pulled one stays unapplied until its provider arrives.
 */
class ChangeBuilder(private val keys: SyncKeys) {
    private val builder = MatchKeyBuilder(MatchLookups(keys.localIds, keys.remoteIds, keys.guideLocalIds, keys.guideRemoteIds))

    fun favouriteChange(sourceId: String, kind: String, itemId: String, favourite: FavouriteEntity?): LocalChange? =
        builder.buildFavourite(kind, sourceId, itemId, favourite)

    fun progressChange(progress: PlaybackProgress): LocalChange? = builder.buildProgress(progress)

    fun channelChange(match: EpgMatchEntity): LocalChange? = builder.buildEpgMatch(match)

    /** A deleted progress row or guide match has no local write (null). */
    fun toLocalWrite(type: SyncType, key: String, deleted: Boolean, data: JsonElement?, now: Long, profileId: String): SyncWrite? =
        builder.buildItem(type, key, deleted, data, now, profileId)
}

/** Whether a type's data lives in the cloud source's tables (providers, guides, profiles, watched marks, settings ...) rather than the local writes. */
val SyncType.cloudBacked: Boolean
    get() = this != SyncType.FAVOURITE && this != SyncType.PROGRESS && this != SyncType.HIDDEN &&
        this != SyncType.EPG_MATCH && this != SyncType.PROFILED

/** The JSON codec sync records are read and written with. */
object SyncJson {
    val codec: Json = Json { ignoreUnknownKeys = true }
}

/** The sync loop's wait (RetryingFetcher): the next signal a local writer sent (signalChannel). */
suspend fun SyncEngine.awaitTrigger() = signalChannel.receive()

/** The sync loop's cycle (RetryingFetcher): SyncEngine.sync(). */
suspend fun SyncEngine.runSync(): SyncStatus = sync()

/** A setting read afresh at each use (SyncEngine's sync switch). */
class SettingValue<T>(private val read: suspend () -> T) {
    suspend fun get(): T = read()
}

enum class FetchPhase { WAITING, FETCHING, DONE }

/** Where a fetch of the cloud's providers stands, and what the last cycle brought (id, name). */
class FetchState(val phase: FetchPhase, val status: SyncStatus?, val sources: List<Pair<String, String>>)

/**
 * What a batch of pulled changes added locally (CloudSyncer's flushChanges): new providers' local
 * ids (sourceIds) and new user guides' ("user:..."; SyncEngine's removedIds).
 */
class CloudDiff(changedProviderEntries: List<String>, changedGuideEntries: List<String>) {
    val sourceIds: List<String> = changedProviderEntries
    val removedIds: List<String> = changedGuideEntries
}

/**
 * Hears the sync cycles for the provider fetch a new install waits on (begin: WAITING; a cycle's
 * result while it waits ends it DONE with the providers found) and syncs the providers a cycle
 * brought from the cloud through the program's source syncer.
 */
class SourceFetcher(private val syncSource: suspend (String) -> Unit) {
    private val stateFlow = MutableStateFlow<FetchState?>(null)
    val state: StateFlow<FetchState?> = stateFlow

    fun begin() {
        stateFlow.value = FetchState(FetchPhase.WAITING, null, emptyList())
    }

    fun onSyncFinished(status: SyncStatus, sources: List<Pair<String, String>>) {
        stateFlow.value = FetchState(FetchPhase.DONE, status, sources)
    }

    suspend fun applyCloudDiff(diff: CloudDiff) {
        for (id in diff.sourceIds) {
            syncSource(id)
        }
    }
}

/** The local id a provider received from the cloud is stored under. */
class AdapterSet(private val ids: () -> String) {
    fun newId(): String = ids()
}

/**
 * The app as CloudSyncer reaches it: the removal of a provider with its content, for one deleted
 * on another install; the running state re-reading the settings a pull wrote or removed; the
 * app's repositories (RepositoryHub: its guides, station cache and profiles); what follows a
 * profile's removal (the main profile chosen when it was the current one).
 */
class FlowSource(
    private val removeSource: suspend (String) -> Unit,
    private val reload: suspend (String) -> Unit = {},
    private val hub: () -> Any? = { null },
    private val profileRemoved: suspend (String) -> Unit = {},
) {
    val repositories: Any? get() = hub()

    suspend fun deleteProvider(id: String) = removeSource(id)

    suspend fun deleteProfile(key: String) = profileRemoved(key)

    suspend fun reloadSettings(keys: Set<String>) {
        for (key in keys) reload(key)
    }
}

/** The `watched` table as the sync reads and writes it (WatchedDao, in the build, has no such members). */
class WatchedTable(private val database: RoomDatabase) {
    suspend fun forProfile(profileKey: String): List<RemoteMark> = marks("SELECT * FROM watched WHERE profile_key = ?", profileKey)

    suspend fun get(contentKey: String, profileKey: String): RemoteMark? =
        marks("SELECT * FROM watched WHERE profile_key = ? AND content_key = ?", profileKey, contentKey).firstOrNull()

    suspend fun upsert(mark: RemoteMark) {
        database.writeOn { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO watched (profile_key, content_key, kind, movie_tmdb, show_tmdb, season, episode, watched_at, origin, trakt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            ).use { st ->
                st.bindText(1, mark.profileKey)
                st.bindText(2, mark.contentKey)
                st.bindText(3, mark.kind.name)
                mark.movieTmdb?.let { st.bindLong(4, it) } ?: st.bindNull(4)
                mark.showTmdb?.let { st.bindLong(5, it) } ?: st.bindNull(5)
                mark.season?.let { st.bindLong(6, it.toLong()) } ?: st.bindNull(6)
                mark.episode?.let { st.bindLong(7, it.toLong()) } ?: st.bindNull(7)
                st.bindLong(8, mark.watchedAt)
                st.bindText(9, mark.origin.name)
                st.bindText(10, WatchedDao.syncStatusToString(mark.trakt))
                st.step()
            }
        }
    }

    suspend fun delete(contentKey: String, profileKey: String) {
        database.writeOn { connection ->
            connection.prepare("DELETE FROM watched WHERE profile_key = ? AND content_key = ?").use { st ->
                st.bindText(1, profileKey)
                st.bindText(2, contentKey)
                st.step()
            }
        }
    }

    private suspend fun marks(sql: String, vararg args: String): List<RemoteMark> = database.readOn { connection ->
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, arg -> st.bindText(i + 1, arg) }
            val c = { name: String -> getColumnIndexOrThrow(st, name) }
            val rows = ArrayList<RemoteMark>()
            while (st.step()) {
                fun long(name: String) = c(name).let { if (st.isNull(it)) null else st.getLong(it) }
                rows += RemoteMark(
                    st.getText(c("profile_key")), st.getText(c("content_key")), WatchedDao.mediaTypeFromString(st.getText(c("kind"))),
                    long("movie_tmdb"), long("show_tmdb"), long("season")?.toInt(), long("episode")?.toInt(), st.getLong(c("watched_at")),
                    WatchedDao.sourceFromString(st.getText(c("origin"))), WatchedDao.syncStatusFromString(st.getText(c("trakt"))),
                )
            }
            rows
        }
    }
}

/** The `favourite` table under the sync's argument order (FavouritesDao's delete takes the type first). */
class FavouriteTable(private val dao: FavouritesDao) {
    suspend fun upsert(favourite: FavouriteEntity) = dao.upsert(favourite)

    suspend fun delete(sourceId: String, kind: String, itemId: String, profileId: String) = dao.delete(kind, sourceId, itemId, profileId)

    suspend fun forProfile(profileKey: String): List<FavouriteEntity> = dao.db.readOn { connection ->
        connection.prepare("SELECT * FROM favourite WHERE profile_key = ?").use { st ->
            st.bindText(1, profileKey)
            val c = { name: String -> getColumnIndexOrThrow(st, name) }
            val rows = ArrayList<FavouriteEntity>()
            while (st.step()) {
                rows += FavouriteEntity(
                    st.getLong(c("position")).toInt(), st.getLong(c("added_at")), st.getText(c("profile_key")),
                    st.getText(c("item_type")), st.getText(c("source_id")), st.getText(c("remote_key")),
                )
            }
            rows
        }
    }
}
