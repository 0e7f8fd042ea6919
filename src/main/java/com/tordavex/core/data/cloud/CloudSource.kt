/*
 * SyncEngine's cloud source (the tree holds no file of it; CloudSyncer, out, is its fuller form over
 * another schema): applies the cloud-backed changes a pull brings to the local tables and exports
 * those tables as snapshots for SyncEngine's reconcile. Providers (the source table, addresses and
 * credentials sealed with the key store) travel under their SyncKeys key, profiles under their key,
 * watched marks under their content key with the provider in it swapped to its SyncKeys key.
 * Providers a pull added or removed are kept for the cycle's pendingDiff. Preferences (the
 * namespace handlers' values, "namespace:key") and the VPN sign-in ("vpn") go through
 * CloudSettingsRepository. Guides added by address (kind USER) travel under the key of their
 * address; station pins, splits and hidden editions as CloudStations keeps them, the kv settings
 * as CloudKvSettings does.
 */
package com.tordavex.core.data.cloud

import com.tordavex.core.api.SyncType
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import unnamed.AdapterSet
import unnamed.CachedPage
import unnamed.CloudDiff
import unnamed.ContentKind
import unnamed.FlowSource
import unnamed.GuideEntity
import unnamed.allGuides
import unnamed.LocalChange
import unnamed.MarkSource
import unnamed.NetworkMonitor
import unnamed.PinMapping
import unnamed.RemoteMark
import unnamed.SourceEntity
import unnamed.StringCleaner
import unnamed.SyncJson
import unnamed.SyncKeys
import unnamed.SyncState
import unnamed.WatchedTable

/** One type's local state as the cloud sees it: each key's data, and every key that lives here. */
class CloudSnapshot(val entries: Map<String, JsonElement>, val liveKeys: Set<String>)

/**
 * What SyncEngine builds as CloudSettingsRepository(settingsRepo, networkMonitor): its settingsRepo
 * supplies the CloudSettingsRepository (the graph's: its namespace handlers and the VPN sign-in
 * sync), built at its first use, so no settings or VPN service is made before a cycle needs it.
 */
class CloudSettings(val settings: () -> Any?, val network: NetworkMonitor) {
    val repository: CloudSettingsRepository? by lazy { settings() as? CloudSettingsRepository }
}

/** SyncEngine's constructor call, under the name it uses. */
fun CloudSettingsRepository(settings: () -> Any?, network: NetworkMonitor): CloudSettings = CloudSettings(settings, network)

class CloudSource(
    private val database: VersoDatabase,
    private val crypto: StringCleaner,
    private val clock: () -> Long,
    private val ids: AdapterSet,
    private val app: FlowSource,
    val settings: CloudSettings,
) {
    private val added = ArrayList<String>()
    private val removed = ArrayList<String>()
    private val watched = WatchedTable(database)
    private val stations = CloudStations(database)
    private val kvSettings = CloudKvSettings(database)

    suspend fun apply(type: SyncType, key: String, deleted: Boolean, data: JsonElement?, keys: SyncKeys): Boolean {
        val fields = if (deleted) null else data
        return when (type) {
            SyncType.PROVIDER -> applyProvider(key, fields?.let { decode(ProviderData.`$serializer`.INSTANCE, it) })
            SyncType.PROFILE -> applyProfile(key, fields?.let { decode(ProfileData.`$serializer`.INSTANCE, it) })
            SyncType.WATCHED -> applyWatched(MAIN, key, fields?.let { decode(WatchedData.serializer(), it) }, keys)
            SyncType.GUIDE -> applyGuide(key, fields?.let { decode(GuideData.`$serializer`.INSTANCE, it) })
            SyncType.STATION_PIN -> stations.applyPin(key, fields?.let { decode(StationPinData.serializer(), it) }, keys)
            SyncType.STATION_SPLIT -> stations.applySplit(key, fields?.let { decode(StationMarkData.serializer(), it) }, keys)
            SyncType.STATION_HIDDEN -> stations.applyHidden(key, fields?.let { decode(StationMarkData.serializer(), it) })
            SyncType.SETTING -> kvSettings.apply(key, fields?.let { decode(SettingData.serializer(), it) }, keys).also { if (it) app.reloadSetting(key) }
            SyncType.PREFERENCE -> settings.repository?.setSetting(key, fields, pins()) ?: false
            SyncType.VPN -> settings.repository?.syncVpn(fields) ?: false
            else -> false
        }
    }

    /**
     * A provider deleted elsewhere is removed with its content; one already here (same key) takes
     * the name, password and user agent sent; a new one is stored under a new local id, placed
     * last, and reported in the next pendingDiff for its first sync.
     */
    private suspend fun applyProvider(key: String, data: ProviderData?): Boolean {
        val sources = database.getSourceDao()
        val local = sources.getAll().firstOrNull { providerKey(it) == key }
        if (data == null) {
            if (local != null) {
                app.deleteProvider(local.id)
                removed.add(local.id)
            }
            return true
        }
        if (local != null) {
            if (providerData(local) != data) {
                sources.update(local.copy(name = data.name, passwordEnc = data.password?.let { crypto.encrypt(it) }, userAgent = data.userAgent))
            }
            return true
        }
        val id = ids.newId()
        val priority = (sources.getAll().maxOfOrNull { it.priority } ?: -1) + 1
        sources.insert(
            SourceEntity(
                id = id, type = data.type, name = data.name, urlEnc = crypto.encrypt(data.url),
                usernameEnc = data.username?.let { crypto.encrypt(it) }, passwordEnc = data.password?.let { crypto.encrypt(it) },
                userAgent = data.userAgent, priority = priority, createdAt = clock(),
            ),
        )
        added.add(id)
        return true
    }

    /**
     * A guide deleted elsewhere is removed with its channels and programmes; one already here (same
     * address) takes the name sent; a new one is stored as a user guide under a new id, its address
     * sealed with the key store, and is fetched by the guide refresh like one the user added here.
     */
    private suspend fun applyGuide(key: String, data: GuideData?): Boolean {
        val local = userGuides().firstOrNull { guideKey(it) == key }
        if (data == null) {
            if (local != null) {
                app.deleteGuide(local.id)
            }
            return true
        }
        if (local != null) {
            if (local.name != data.name) {
                database.getGuideDao().update(
                    GuideEntity(local.id, local.kind, local.sourceId, local.urlEnc, data.name, local.createdAt, local.lastFetchAt,
                        local.currentGen, local.channelCount, local.programmeCount, local.lastProgrammeMs, local.syncState, local.syncMessage),
                )
            }
            return true
        }
        database.getGuideDao().insert(GuideEntity(clock(), "user:" + ids.newId(), "USER", null, crypto.encrypt(data.url), data.name))
        return true
    }

    /** The main profile is never removed. */
    private suspend fun applyProfile(key: String, data: ProfileData?): Boolean {
        val profiles = database.getProfileDao()
        if (data == null) {
            if (key != MAIN) {
                profiles.delete(key)
            }
            return true
        }
        profiles.upsert(CachedPage(data.position, data.createdAt, key, data.name, data.avatar, data.colour, data.kind))
        return true
    }

    /**
     * A mark whose provider has no local source yet is not applied (false: replayed once it has);
     * a mark of a kind this install does not know is dropped (true). Marks from the cloud are
     * stored as LOCAL ones, not yet sent to Trakt.
     */
    suspend fun applyWatched(profileId: String, key: String, data: WatchedData?, keys: SyncKeys): Boolean {
        val local = keys.remap(key, keys.localIds) ?: return false
        if (data == null) {
            watched.delete(local, profileId)
            return true
        }
        val kind = ContentKind.entries.firstOrNull { it.name == data.kind } ?: return true
        watched.upsert(
            RemoteMark(profileId, local, kind, data.movieTmdb, data.showTmdb, data.season, data.episode, data.watchedAt, MarkSource.LOCAL, SyncState.NONE),
        )
        return true
    }

    /** The WATCHED change of one mark (null: removed); null when its provider has no key. */
    fun watchedChange(key: String, entry: RemoteMark?, keys: SyncKeys): LocalChange? {
        val remote = keys.remap(key, keys.remoteIds) ?: return null
        return LocalChange(SyncType.WATCHED, remote, entry?.let { encode(WatchedData.serializer(), watchedData(it)) })
    }

    /**
     * Providers (a media server's stays here: live, but not sent), profiles and the main profile's
     * watched marks, user guides, station marks and kv settings, each by its key; preferences and
     * the VPN sign-in as CloudSettingsRepository lists them.
     */
    suspend fun snapshot(keys: SyncKeys): Map<SyncType, CloudSnapshot> {
        val providers = HashMap<String, JsonElement>()
        for (source in database.getSourceDao().getAll()) {
            val key = keys.remoteIds[source.id] ?: continue
            if (source.type == "MEDIA_SERVER") continue
            val data = providerData(source) ?: continue
            providers[key] = encode(ProviderData.`$serializer`.INSTANCE, data)
        }
        val profiles = database.getProfileDao().getAll().associate { profile ->
            profile.key to encode(
                ProfileData.`$serializer`.INSTANCE,
                ProfileData(profile.position, profile.createdAt, profile.name, profile.avatar, profile.colour, profile.kind),
            )
        }
        val marks = HashMap<String, JsonElement>()
        for (mark in watched.forProfile(MAIN)) {
            val change = watchedChange(mark.contentKey, mark, keys) ?: continue
            marks[change.key] = change.data ?: continue
        }
        val guides = HashMap<String, JsonElement>()
        for (guide in userGuides()) {
            val key = guideKey(guide) ?: continue
            guides[key] = encode(GuideData.`$serializer`.INSTANCE, GuideData(guide.name, crypto.decrypt(guide.urlEnc!!)))
        }
        val repository = settings.repository
        return buildMap {
            put(SyncType.GUIDE, CloudSnapshot(guides, guides.keys))
            put(SyncType.STATION_PIN, stations.pins(keys))
            put(SyncType.STATION_SPLIT, stations.splits(keys))
            put(SyncType.STATION_HIDDEN, stations.hidden())
            put(SyncType.SETTING, kvSettings.snapshot(keys))
            put(SyncType.PROVIDER, CloudSnapshot(providers, keys.remoteIds.values.toSet()))
            put(SyncType.PROFILE, CloudSnapshot(profiles, profiles.keys))
            put(SyncType.WATCHED, CloudSnapshot(marks, marks.keys))
            if (repository != null) {
                put(SyncType.PREFERENCE, repository.loadSettings(pins()))
                put(SyncType.VPN, repository.getVpnSettings())
            }
        }
    }

    /** Profiles travel under their own key: each profile here maps to itself, both ways. */
    private suspend fun pins(): PinMapping {
        val profiles = database.getProfileDao().getAll().associate { it.key to it.key }
        return PinMapping(profiles, profiles)
    }

    /** The providers added and removed by pulls since the last call. */
    fun pendingDiff(): CloudDiff {
        val diff = CloudDiff(added.toList(), removed.toList())
        added.clear()
        removed.clear()
        return diff
    }

    private fun providerData(source: SourceEntity): ProviderData? = runCatching {
        ProviderData(
            source.type, source.name, crypto.decrypt(source.urlEnc), source.usernameEnc?.let { crypto.decrypt(it) },
            source.passwordEnc?.let { crypto.decrypt(it) }, source.userAgent,
        )
    }.getOrNull()

    private suspend fun userGuides(): List<GuideEntity> = database.getGuideDao().allGuides().filter { it.kind == "USER" && it.urlEnc != null }

    /** A user guide's key: as a provider's, over "GUIDE" and its address; null when the address does not open. */
    private fun guideKey(guide: GuideEntity): String? =
        runCatching { crypto.decrypt(guide.urlEnc!!) }.getOrNull()?.let { unnamed.SyncRunner.providerKey("GUIDE", it, "") }

    private fun providerKey(source: SourceEntity): String? =
        providerData(source)?.let { unnamed.SyncRunner.providerKey(it.type, it.url, it.username ?: "") }

    private fun watchedData(mark: RemoteMark) =
        WatchedData(mark.kind.name, mark.movieTmdb, mark.showTmdb, mark.season, mark.episode, mark.watchedAt)

    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(serializer: Any, element: JsonElement): T =
        SyncJson.codec.decodeFromJsonElement(serializer as KSerializer<T>, element)

    @Suppress("UNCHECKED_CAST")
    private fun <T> encode(serializer: Any, value: T): JsonElement =
        SyncJson.codec.encodeToJsonElement(serializer as KSerializer<T>, value)

    private companion object {
        const val MAIN = "main"
    }
}
