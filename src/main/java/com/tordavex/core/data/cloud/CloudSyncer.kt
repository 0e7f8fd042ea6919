/*
 * Applies incoming cloud sync items to the local Room database, and exports local state back as
 * keyed JSON sections. Each incoming item goes through syncItem, which decodes its payload by kind
 * and hands it to a per-kind handler. A null payload means delete. Provider and guide ids are
 * translated between remote keys and local ids through the SyncSnapshot maps, in both directions.
 * Handlers record newly inserted providers, inserted guides and touched setting keys in the
 * instance collections, and flushChanges runs after a batch to reload those settings, return the
 * new ids and empty the collections. exportAll builds the reverse view, one section per SyncKind.
 */
package com.tordavex.core.data.cloud

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import unnamed.AccountSettings
import unnamed.AttemptKey
import unnamed.ConfigStore
import unnamed.FlowSource as DefaultsHolder
import com.tordavex.core.data.cloud.UserGuideRow as GuideEntity
import unnamed.GuideFetchResult
import unnamed.PageEntryRecord
import unnamed.RepositoryHub
import unnamed.SettingKeys
import unnamed.StationKeys
import unnamed.StationMarkEntity
import com.tordavex.core.data.cloud.StationPinRow as StationPinEntity
import unnamed.StationSplitEntity
import unnamed.SyncChange
import unnamed.SyncKind
import unnamed.SyncOrigin
import unnamed.CloudDiff as SyncResult
import unnamed.SyncSnapshot
import unnamed.SyncState
import unnamed.TextUtils2
import unnamed.WatchedEntity
import unnamed.WatchedType
import unnamed.CachedPage
import unnamed.ContentKind
import unnamed.HiddenEditionEntity
import unnamed.RemoteMark
import unnamed.SourceEntity

/**
 * The three change collections are a plain ArrayList, ArrayList and HashSet with no locking, so
 * one instance is meant to process one batch at a time. clock supplies the numeric guide id and
 * the provider createdAt value. session supplies the string used for new local provider and guide
 * ids.
 */
class CloudSyncer(
    val database: VersoDatabase,
    val crypto: ConfigStore,
    val clock: () -> Long,
    val session: () -> String,
    val syncEngine: DefaultsHolder,
    val preferences: CloudSettingsRepository,
) {
    /**
     * Local ids of providers inserted by syncProvider since the last flushChanges. Existing
     * providers that were only updated are not added.
     */
    val changedProviders = ArrayList<String>()

    /**
     * Local pks of guides inserted by syncGuide since the last flushChanges, in the "user:" form.
     */
    val changedGuides = ArrayList<String>()

    /**
     * Setting keys written or deleted since the last flushChanges. Being a set, a key touched
     * twice in one batch is reloaded once.
     */
    val changedSettings = HashSet<String>()

    /**
     * Returns true when the item was applied or deliberately skipped. Returns false when a key or
     * a referenced provider cannot be parsed or mapped, or when the kind has no branch. Example: a
     * STATION_PIN whose payload names provider remote key r9, which is absent from
     * snapshot.providerLocalIds, returns false and writes nothing.
     */
    suspend fun syncItem(
        kind: SyncKind,
        key: String,
        remove: Boolean,
        payload: JsonObject?,
        snapshot: SyncSnapshot,
    ): Boolean {
        // With remove set, the payload is ignored, so every branch below receives null and takes
        // its delete path even if a payload was sent.
        val effective = payload.takeUnless { remove }
        return when (kind) {
            SyncKind.PROVIDER -> {
                val data = effective?.let { Json.decodeFromJsonElement(ProviderData.serializer(), it) }
                syncProvider(key, data, snapshot)
            }
            SyncKind.GUIDE -> {
                val data = effective?.let { Json.decodeFromJsonElement(GuideData.serializer(), it) }
                syncGuide(key, data, snapshot)
            }
            SyncKind.WATCHED -> {
                val data = effective?.let { Json.decodeFromJsonElement(WatchedData.serializer(), it) }
                // Watched items arriving here are always stored under the "main" profile.
                syncWatched("main", key, data, snapshot)
            }
            SyncKind.STATION_PIN -> {
                // The key encodes the source id and the channel id. An unparsable key returns
                // false before any payload is decoded.
                val pair = TextUtils2.parsePair(key) ?: return false
                val data = effective?.let { Json.decodeFromJsonElement(StationPinData.serializer(), it) }
                val epgMatchDao = database.getEpgMatchDao()
                if (data == null) {
                    epgMatchDao.deleteStationPin(pair.first, pair.second)
                } else {
                    // The pin's provider comes from the payload as a remote key and is mapped to
                    // the local id. Deletion needs no mapping, since it is keyed by source and
                    // channel alone.
                    val mappedSource = snapshot.providerLocalIds[data.providerId] ?: return false
                    epgMatchDao.upsertStationPin(
                        StationPinEntity(
                            pk = data.pk,
                            sourceId = pair.first,
                            channelId = pair.second,
                            providerId = mappedSource,
                            sortIndex = data.sortIndex,
                        ),
                    )
                }
                true
            }
            SyncKind.STATION_SPLIT -> {
                // The split key names the provider first by its remote key, matching the
                // "remoteProvider:channelId" keys that exportAll produces. The mapping is required
                // for both upsert and delete.
                val pair = StationKeys.parseSplitKey(key) ?: return false
                val mappedSource = snapshot.providerLocalIds[pair.first] ?: return false
                val data = effective?.let { Json.decodeFromJsonElement(StationMarkData.serializer(), it) }
                val epgMatchDao = database.getEpgMatchDao()
                // Both branches fall through to the cache line below, so a delete also marks the
                // channel cache stale.
                if (data == null) {
                    epgMatchDao.deleteStationSplit(mappedSource, pair.second)
                } else {
                    epgMatchDao.upsertStationSplit(
                        StationSplitEntity(
                            pk = data.pk,
                            providerId = mappedSource,
                            channelId = pair.second,
                        ),
                    )
                }
                // Marks the cached channel data as stale.
                (syncEngine.repositories as RepositoryHub).channelCache().loadedAt = Long.MIN_VALUE
                true
            }
            SyncKind.STATION_HIDDEN -> {
                // Hidden marks carry no provider, so unlike pins and splits they never return
                // false on provider mapping.
                val pair = TextUtils2.parsePair(key) ?: return false
                val data = effective?.let { Json.decodeFromJsonElement(StationMarkData.serializer(), it) }
                val epgMatchDao = database.getEpgMatchDao()
                if (data == null) {
                    epgMatchDao.deleteStationHidden(pair.first, pair.second)
                } else {
                    epgMatchDao.upsertStationHidden(StationMarkEntity(pk = data.pk, sourceId = pair.first, channelId = pair.second))
                }
                true
            }
            SyncKind.SETTING -> {
                val data = effective?.let { Json.decodeFromJsonElement(SettingData.serializer(), it) }
                syncSetting(key, data, snapshot)
            }
            // Preference and VPN items are passed whole to CloudSettingsRepository as raw JSON
            // rather than as a decoded class.
            SyncKind.PREFERENCE -> preferences.applyPreference(key, effective, snapshot)
            SyncKind.VPN -> preferences.syncVpn(effective)
            SyncKind.PROFILE -> {
                val data = effective?.let { Json.decodeFromJsonElement(ProfileData.serializer(), it) }
                syncProfile(key, data)
            }
            else -> false
        }
    }

    /**
     * Runs after a batch of syncItem calls. Setting reloads are deferred to here so each changed
     * key is reloaded once per batch. The set and lists are copied before clearing, because the
     * returned result must not share the collections that are reset for the next batch.
     */
    suspend fun flushChanges(): SyncResult {
        if (changedSettings.isNotEmpty()) syncEngine.reloadSettings(changedSettings.toSet())
        changedSettings.clear()

        val result = SyncResult(
            changedProviderEntries = changedProviders.toList(),
            changedGuideEntries = changedGuides.toList(),
        )
        changedProviders.clear()
        changedGuides.clear()

        return result
    }

    suspend fun syncGuide(
        key: String,
        data: GuideData?,
        snapshot: SyncSnapshot,
    ): Boolean {
        // The key is the guide's remote key. A null mapping means the guide is unknown locally.
        val mappedSource = snapshot.guideLocalIds[key]

        if (data == null) {
            // Deleting a guide that has no mapping writes nothing but still returns true.
            if (mappedSource != null) {
                (syncEngine.repositories as RepositoryHub).guideRepository().delete(mappedSource)
            }
            return true
        }

        // A mapping whose row no longer exists is treated like no mapping, so a fresh row is
        // inserted.
        val existing = mappedSource?.let { database.getRecentChannelDao().getById(it) }
        if (existing == null) {
            // The new guide gets a "user:"-prefixed pk and the name USER, which is the marker
            // fetchGuides filters on. Only the m3u URL is stored encrypted; the EPG URL stays
            // plain.
            val newLocalId = "user:" + session()
            val epgSource = GuideEntity(
                id = clock(),
                name = "USER",
                url = null,
                m3uUrl = crypto.encrypt(data.m3uUrl),
                epgUrl = data.epgUrl,
                pk = newLocalId,
            )
            database.getRecentChannelDao().insert(epgSource)
            // The snapshot is not updated here. The new pk is reported through flushChanges
            // instead.
            changedGuides.add(newLocalId)
        } else {
            // Skips the write when both URLs already match. A stored value that fails to decrypt
            // yields null, which differs from any non-null incoming URL, so the row is rewritten
            // with fresh encryption.
            if (existing.epgUrl == data.epgUrl) {
                val localUrl = existing.m3uUrl?.let {
                    try {
                        crypto.decrypt(it)
                    } catch (ignored: Throwable) {
                        null
                    }
                }
                if (localUrl == data.m3uUrl) return true
            }
            val entity = existing.copy(
                m3uUrl = crypto.encrypt(data.m3uUrl),
                epgUrl = data.epgUrl,
            )
            database.getRecentChannelDao().update(entity)
        }
        return true
    }

    /**
     * Collects every USER guide that has a remote key into entries, with its URL decrypted. The
     * remote key goes into liveKeys before decryption, so a guide whose URL is missing or cannot
     * be decrypted is still listed as live but has no entry.
     */
    suspend fun fetchGuides(snapshot: SyncSnapshot): GuideFetchResult {
        val liveKeys = HashSet<String>()
        val sources = buildMap<String, JsonObject> {
            for (source in database.getRecentChannelDao().getAll()) {
                if (source.name != "USER") continue
                // Guides without a remote key in the snapshot are left out of both the entries and
                // the live keys.
                val pk = snapshot.guideRemoteIds[source.pk] ?: continue
                liveKeys.add(pk)

                val encrypted = source.m3uUrl ?: continue
                val decoded = try {
                    crypto.decrypt(encrypted)
                } catch (ignored: Throwable) {
                    null
                }
                if (decoded == null) continue
                put(pk, encode(GuideData.serializer(), GuideData(epgUrl = source.epgUrl, m3uUrl = decoded)))
            }
        }

        return GuideFetchResult(sources, liveKeys)
    }

    /**
     * A non-null payload upserts the profile record under the profile key, and refreshes the
     * profile repository only when that profile is the current one. A null payload deletes the
     * profile, except for "main", which is never removed here.
     */
    suspend fun syncProfile(key: String, data: ProfileData?): Boolean {
        if (data != null) {
            database.getSyncRecordDao().upsert(
                PageEntryRecord(
                    pk = data.pk,
                    profileId = data.profileId,
                    profileKey = key,
                    contentType = data.contentType,
                    streamId = data.streamId,
                    seriesId = data.seriesId,
                    episodeId = data.episodeId,
                ),
            )
            val repositories = syncEngine.repositories as RepositoryHub
            if (repositories.profileRepository().currentProfileId() == key) {
                repositories.profileRepository().refresh()
            }
            return true
        }

        if (key == "main") return true

        // The delete runs in a transaction and reports whether any row was removed. deleteProfile
        // is called only when one was, so repeating the removal of the same key stops at a count
        // of zero.
        val removed = database.withTransaction { database.getSyncRecordDao().delete(key) > 0 }
        if (!removed) return true
        syncEngine.deleteProfile(key)
        return true
    }

    suspend fun syncProvider(
        key: String,
        data: ProviderData?,
        snapshot: SyncSnapshot,
    ): Boolean {
        // Maps the remote provider key to the local id.
        val mappedSource = snapshot.providerLocalIds[key]

        if (data == null) {
            if (mappedSource != null) syncEngine.deleteProvider(mappedSource)
            return true
        }

        // As with guides, a stale mapping whose row is gone falls through to inserting a new
        // provider.
        val existing = mappedSource?.let { database.getSourceDao().getById(it) }

        if (existing != null) {
            // Rebuilds the stored provider in plain form so it can be compared with the incoming
            // one. Any decryption failure makes the whole value null.
            val decrypted = try {
                ProviderData(
                    type = existing.type,
                    name = existing.name,
                    playlistUrl = crypto.decrypt(existing.playlistUrl),
                    username = existing.username?.let { crypto.decrypt(it) },
                    password = existing.password?.let { crypto.decrypt(it) },
                    accepted = existing.accepted,
                )
            } catch (ignored: Throwable) {
                null
            }
            // Writes only when the values differ. A null from a failed decrypt never equals the
            // non-null incoming data, so unreadable rows are overwritten with freshly encrypted
            // values. The local id, moveIndex and createdAt are kept.
            if (decrypted != data) {
                database.getSourceDao().update(
                    existing.copy(
                        type = data.type,
                        name = data.name,
                        playlistUrl = crypto.encrypt(data.playlistUrl),
                        username = data.username?.let { crypto.encrypt(it) },
                        password = data.password?.let { crypto.encrypt(it) },
                        accepted = data.accepted,
                    ),
                )
            }
            return true
        }

        // A new provider gets a session-generated local id and its moveIndex from nextMoveIndex.
        // Username and password stay null when absent rather than being encrypted.
        val newLocalId = session()
        val sourceDao = database.getSourceDao()
        val playlistUrl = crypto.encrypt(data.playlistUrl)
        val username = data.username?.let { crypto.encrypt(it) }
        val password = data.password?.let { crypto.encrypt(it) }
        val moveIndex = database.getSourceDao().nextMoveIndex()
        sourceDao.insert(
            AccountSettings(
                id = newLocalId,
                type = data.type,
                name = data.name,
                playlistUrl = playlistUrl,
                username = username,
                password = password,
                accepted = data.accepted,
                moveIndex = moveIndex,
                createdAt = clock(),
            ),
        )
        // The snapshot is not updated here. Only inserts are reported through flushChanges.
        changedProviders.add(newLocalId)
        return true
    }

    /**
     * Keys that are neither globally synced nor a per-profile key for a name in
     * SettingKeys.profileKeys are ignored. They return true, so they count as handled.
     */
    suspend fun syncSetting(
        key: String,
        data: SettingData?,
        snapshot: SyncSnapshot,
    ): Boolean {
        if (!SettingKeys.syncedKeys.contains(key)) {
            // Per-profile settings are keyed as "p.<profile>.<setting>".
            val profileSetting = if (key.startsWith("p.")) {
                val rest = key.removePrefix("p.")
                // Example: "p.kids.volume" leaves "kids.volume" with the dot at 4, giving ("kids",
                // "volume"). "p.kids" has no dot and "p..x" has its dot at 0, so both give null
                // and are skipped.
                val dot = rest.indexOf('.').takeIf { it > 0 }
                if (dot != null) Pair(rest.substring(0, dot), rest.substring(dot + 1)) else null
            } else {
                null
            }
            if (!SettingKeys.profileKeys.contains(profileSetting?.second)) return true
        }

        // A deletion still marks the key as changed, so flushChanges reloads it.
        if (data == null) {
            database.getSyncDao().delete(key)
            changedSettings.add(key)
            return true
        }

        var value = data.value
        // These two settings hold a provider id. The value "*" passes through unchanged. Any other
        // value is a remote key mapped to the local id, and an unmapped one returns false without
        // writing.
        if (key == "browse.source" || key == "providers.primary") {
            if (value != "*") {
                value = snapshot.providerLocalIds[value] ?: return false
            }
        }

        database.getSyncDao().put(AttemptKey(key = key, value = value))
        // Choosing the primary provider is also recorded in the source table.
        if (key == "providers.primary") {
            database.getSourceDao().setPrimary(value)
        }
        changedSettings.add(key)
        return true
    }

    /**
     * Builds one section per SyncKind from local state, translating local provider ids to remote
     * keys through snapshot.providerRemoteIds. Each GuideFetchResult pairs the encoded entries
     * with the set of keys considered live, and in some sections that set is wider than the
     * entries.
     */
    suspend fun exportAll(snapshot: SyncSnapshot): Map<SyncKind, Any> {
        val pins = database.getEpgMatchDao().getStationPins()
        val profiles = database.getSyncRecordDao().getAll()
        // Profile "main" is filtered out, so only other profiles add prefixed keys. Example:
        // profile kids with setting names a and b gives "p.kids.a" and "p.kids.b".
        val profileSettingKeys = profiles
            .filter { it.profileKey != "main" }
            .flatMap { profile ->
                SettingKeys.profileKeys.map { name ->
                    if (profile.profileKey != "main") "p.${profile.profileKey}.$name" else name
                }
            }
        // Only keys that have a stored value are exported.
        val settings = (SettingKeys.syncedKeys + profileSettingKeys).mapNotNull { key ->
            database.getSyncDao().get(key)?.let { Pair(key, it) }
        }

        val providerEntries = buildMap<String, JsonObject> {
            for ((localId, remoteKey) in snapshot.providerRemoteIds) {
                val provider = snapshot.providers[localId] ?: continue
                // MEDIA_SERVER providers, and providers whose credentials fail to decrypt, produce
                // no entry. The live key set below is still every remote key in providerLocalIds,
                // so these providers remain listed as live.
                if (provider.type == "MEDIA_SERVER") continue
                val data = try {
                    ProviderData(
                        type = provider.type,
                        name = provider.name,
                        playlistUrl = crypto.decrypt(provider.playlistUrl),
                        username = provider.username?.let { crypto.decrypt(it) },
                        password = provider.password?.let { crypto.decrypt(it) },
                        accepted = provider.accepted,
                    )
                } catch (ignored: Throwable) {
                    null
                }
                if (data != null) put(remoteKey, encode(ProviderData.serializer(), data))
            }
        }
        val providerSection = GuideFetchResult(providerEntries, snapshot.providerLocalIds.keys)

        val guideSection = fetchGuides(snapshot)

        // Pins whose provider has no remote key are left out of the entries, but pinKeys below
        // still includes them.
        val pinEntries = pins.mapNotNull { pin ->
            val remoteProvider = snapshot.providerRemoteIds[pin.providerId] ?: return@mapNotNull null
            Pair(
                TextUtils2.stationKey(pin.sourceId, pin.channelId),
                encode(
                    StationPinData.serializer(),
                    StationPinData(
                        sourceId = pin.sourceId,
                        channelId = pin.channelId,
                        providerId = remoteProvider,
                        sortIndex = pin.sortIndex,
                        pk = pin.pk,
                    ),
                ),
            )
        }.toMap()
        val pinKeys = pins.mapTo(HashSet()) { TextUtils2.stationKey(it.sourceId, it.channelId) }
        val pinSection = GuideFetchResult(pinEntries, pinKeys)

        val splits = database.getEpgMatchDao().getStationSplits()
        // Split keys take the form "remoteProvider:channelId", and the payload carries only the
        // pk. Splits with an unmapped provider are dropped from both the entries and the keys.
        val splitEntries = splits.mapNotNull { split ->
            val remoteProvider = snapshot.providerRemoteIds[split.providerId] ?: return@mapNotNull null
            Pair(
                "$remoteProvider:${split.channelId}",
                encode(StationMarkData.serializer(), StationMarkData(pk = split.pk, sourceId = null, channelId = null)),
            )
        }.toMap()
        val splitSection = GuideFetchResult(splitEntries, splitEntries.keys)

        val hidden = database.getEpgMatchDao().getStationHidden()
        // Hidden marks need no provider mapping, so every row is exported. When two rows share a
        // station key, associate keeps the last one.
        val hiddenEntries = hidden.associate { mark ->
            Pair(
                TextUtils2.stationKey(mark.sourceId, mark.channelId),
                encode(
                    StationMarkData.serializer(),
                    StationMarkData(pk = mark.pk, sourceId = mark.sourceId, channelId = mark.channelId),
                ),
            )
        }
        val hiddenSection = GuideFetchResult(hiddenEntries, hiddenEntries.keys)

        val profileEntries = profiles.associate { profile ->
            Pair(
                profile.profileKey,
                encode(
                    ProfileData.serializer(),
                    ProfileData(
                        contentType = profile.contentType,
                        streamId = profile.streamId,
                        seriesId = profile.seriesId,
                        episodeId = profile.episodeId,
                        pk = profile.pk,
                        profileId = profile.profileId,
                    ),
                ),
            )
        }
        val profileSection = GuideFetchResult(profileEntries, profileEntries.keys)

        val preferenceSection = preferences.exportPreferences(snapshot)
        val vpnSection = preferences.exportVpn()

        // Reverses the import mapping: a provider-valued setting is exported by its remote key.
        // One without a mapping is dropped from the entries while its key stays in settingKeys.
        val settingEntries = settings.mapNotNull { (key, stored) ->
            var value = stored
            if ((key == "browse.source" || key == "providers.primary") && value != "*") {
                value = snapshot.providerRemoteIds[value] ?: return@mapNotNull null
            }
            Pair(key, encode(SettingData.serializer(), SettingData(value)))
        }.toMap()
        val settingKeys = settings.mapTo(HashSet()) { it.first }
        val settingSection = GuideFetchResult(settingEntries, settingKeys)

        return mapOf(
            SyncKind.PROVIDER to providerSection,
            SyncKind.GUIDE to guideSection,
            SyncKind.STATION_PIN to pinSection,
            SyncKind.STATION_SPLIT to splitSection,
            SyncKind.STATION_HIDDEN to hiddenSection,
            SyncKind.PROFILE to profileSection,
            SyncKind.PREFERENCE to preferenceSection,
            SyncKind.VPN to vpnSection,
            SyncKind.SETTING to settingSection,
        )
    }

    /**
     * The key embeds a provider reference, which remapSource translates to the local id. A failed
     * mapping returns false. An unknown type name returns true, so that item is dropped but
     * counted as handled.
     */
    suspend fun syncWatched(
        source: String,
        key: String,
        data: WatchedData?,
        snapshot: SyncSnapshot,
    ): Boolean {
        val mapped = TextUtils2.remapSource(key, snapshot.providerLocalIds) ?: return false

        if (data != null) {
            val type = WatchedType.entries.firstOrNull { it.name == data.type } ?: return true
            // Rows written from sync are stored with origin LOCAL and state NONE.
            database.getWatchProgressDao().upsertAll(
                listOf(
                    WatchedEntity(
                        profileId = source,
                        key = mapped,
                        type = type,
                        position = data.position,
                        duration = data.duration,
                        progress = data.progress,
                        finishedAt = data.finishedAt,
                        updatedAt = data.updatedAt,
                        origin = SyncOrigin.LOCAL,
                        state = SyncState.NONE,
                    ),
                ),
            )
        } else {
            // Deletion uses the same mapped key under the given profile.
            database.getWatchProgressDao().deleteByKeys(source, listOf(mapped))
        }
        return true
    }

    companion object {
        /**
         * Encodes the value to a JsonObject. The jsonObject accessor throws if the serializer
         * produces anything other than an object.
         */
        fun <T> encode(serializer: KSerializer<T>, value: T): JsonObject =
            Json.encodeToJsonElement(serializer, value).jsonObject

        /**
         * Builds the outgoing counterpart of syncWatched. The key is mapped with
         * providerRemoteIds, the reverse of the import map, and a null entity becomes a WATCHED
         * change with a null payload. Returns null when the key cannot be mapped.
         */
        fun watchedChange(key: String, watched: WatchedEntity?, snapshot: SyncSnapshot): SyncChange? {
            val remoteKey = TextUtils2.remapSource(key, snapshot.providerRemoteIds) ?: return null
            val data = watched?.let {
                WatchedData(
                    type = it.type.name,
                    position = it.position,
                    duration = it.duration,
                    progress = it.progress,
                    finishedAt = it.finishedAt,
                    updatedAt = it.updatedAt,
                )
            }
            return SyncChange(SyncKind.WATCHED, remoteKey, data?.let { encode(WatchedData.serializer(), it) })
        }
    }
}

/*
 * CloudSyncer's names for the fields of the first commit's cloud DTOs and rows, which hold them
 * under other names (same classes, same order of fields): a guide's epgUrl/m3uUrl are GuideData's
 * name/url; a pin's sourceId/channelId/providerId/sortIndex/pk are StationPinData's
 * stationKey/edition/sourceId/pinnedAt/remoteKey; a mark's pk/sourceId/channelId are
 * StationMarkData's createdAt/stationKey/edition; a profile's contentType/streamId/seriesId/
 * episodeId/pk/profileId are ProfileData's (and CachedPage's) name/avatar/colour/kind/position/
 * createdAt; a watched mark's type/position/duration/progress/finishedAt/updatedAt are
 * WatchedData's (and RemoteMark's) kind/movieTmdb/showTmdb/season/episode/watchedAt; a provider's
 * playlistUrl/accepted are ProviderData's url/userAgent (SourceEntity's urlEnc/userAgent, its
 * username/password the sealed ones, moveIndex its priority). The builders take their parameters
 * in another order or type than the classes' own constructors (named calls only), so the two do
 * not clash.
 */
private typealias GuideDataOf = GuideData
private typealias ProfileDataOf = ProfileData
private typealias ProviderDataOf = ProviderData
private typealias WatchedDataOf = WatchedData
private typealias StationPinDataOf = StationPinData
private typealias StationMarkDataOf = StationMarkData

private fun GuideData(epgUrl: String, m3uUrl: CharSequence) = GuideDataOf(epgUrl, m3uUrl.toString())
private val GuideData.epgUrl: String get() = name
private val GuideData.m3uUrl: String get() = url

private fun StationPinData(sourceId: String, channelId: String, providerId: String, sortIndex: Long, pk: String) =
    StationPinDataOf(sortIndex, sourceId, channelId, providerId, pk)
private val StationPinData.providerId: String get() = sourceId
private val StationPinData.sortIndex: Long get() = pinnedAt
private val StationPinData.pk: String get() = remoteKey

private fun StationMarkData(sourceId: String?, channelId: String?, pk: Long) = StationMarkDataOf(pk, sourceId, channelId)
private val StationMarkData.pk: Long get() = createdAt

private fun ProfileData(contentType: String, streamId: String, seriesId: String, episodeId: String, pk: Int, profileId: Long) =
    ProfileDataOf(pk, profileId, contentType, streamId, seriesId, episodeId)
private val ProfileData.contentType: String get() = name
private val ProfileData.streamId: String get() = avatar
private val ProfileData.seriesId: String get() = colour
private val ProfileData.episodeId: String get() = kind
private val ProfileData.pk: Int get() = position
private val ProfileData.profileId: Long get() = createdAt

private val CachedPage.pk: Int get() = position
private val CachedPage.profileId: Long get() = createdAt
private val CachedPage.profileKey: String get() = key
private val CachedPage.contentType: String get() = name
private val CachedPage.streamId: String get() = avatar
private val CachedPage.seriesId: String get() = colour
private val CachedPage.episodeId: String get() = kind

private fun WatchedData(updatedAt: Long, type: String, position: Long?, duration: Long?, progress: Int?, finishedAt: Int?) =
    WatchedDataOf(type, position, duration, progress, finishedAt, updatedAt)
private val WatchedData.type: String get() = kind
private val WatchedData.position: Long? get() = movieTmdb
private val WatchedData.duration: Long? get() = showTmdb
private val WatchedData.progress: Int? get() = season
private val WatchedData.finishedAt: Int? get() = episode
private val WatchedData.updatedAt: Long get() = watchedAt

private val RemoteMark.type: ContentKind get() = kind
private val RemoteMark.position: Long? get() = movieTmdb
private val RemoteMark.duration: Long? get() = showTmdb
private val RemoteMark.progress: Int? get() = season
private val RemoteMark.finishedAt: Int? get() = episode
private val RemoteMark.updatedAt: Long get() = watchedAt

private fun ProviderData(type: String, name: String, playlistUrl: CharSequence, username: String?, password: String?, accepted: String?) =
    ProviderDataOf(type, name, playlistUrl.toString(), username, password, accepted)
private val ProviderData.playlistUrl: String get() = url
private val ProviderData.accepted: String? get() = userAgent

private fun AccountSettings(
    id: String,
    type: String,
    name: String,
    playlistUrl: String,
    username: String?,
    password: String?,
    accepted: String?,
    moveIndex: Int,
    createdAt: Long,
) = SourceEntity(id, type, name, playlistUrl, username, password, accepted, priority = moveIndex, createdAt = createdAt)
private val SourceEntity.playlistUrl: String get() = urlEnc
private val SourceEntity.username: String? get() = usernameEnc
private val SourceEntity.password: String? get() = passwordEnc
private val SourceEntity.accepted: String? get() = userAgent
private fun SourceEntity.copy(type: String, name: String, playlistUrl: String, username: String?, password: String?, accepted: String?) =
    copy(type = type, name = name, urlEnc = playlistUrl, usernameEnc = username, passwordEnc = password, userAgent = accepted)

private val StationSplitEntity.pk: Long get() = createdAt
private val StationSplitEntity.providerId: String get() = sourceId
private val StationSplitEntity.channelId: String get() = remoteKey

private val HiddenEditionEntity.pk: Long get() = createdAt
private val HiddenEditionEntity.sourceId: String get() = stationKey
private val HiddenEditionEntity.channelId: String get() = edition
