/*
 * Keeps local favourites, playback progress, user channels and watched state in step with a remote
 * vault by recording each local change as a sync record stamped with a hybrid logical clock,
 * pushing pending records in batches and pulling remote changes from a stored cursor. sync() runs
 * one cycle under a mutex: seed records, unlock or create the vault, seed and reconcile profiles,
 * push then pull, retry once after a key refresh, then replay unapplied records. Local writers
 * share that mutex through withSyncLock and signal signalChannel. Cursors and seeded flags live in
 * the settings table, so clearing them forces reseeding and a full pull.
 */
package unnamed

import com.tordavex.core.api.SyncChange
import com.tordavex.core.api.SyncChangeResult
import com.tordavex.core.api.SyncPullResponse
import com.tordavex.core.api.SyncPushResponse
import com.tordavex.core.data.cloud.CloudSettingsRepository
import com.tordavex.core.data.cloud.CloudSource
import com.tordavex.core.data.cloud.WatchedData
import com.tordavex.core.data.vault.VaultKeys
import com.tordavex.core.database.VersoDatabase
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.room.util.getColumnIndexOrThrow
import com.tordavex.core.api.SyncType
import com.tordavex.core.data.vault.VaultRecordSealer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import com.tordavex.core.api.ApiErrorCode as ErrorKind
import com.tordavex.core.api.SyncChangeStatus as ChangeStatus
import kotlin.Pair as Pair2
import kotlinx.serialization.json.JsonElement as JsonEntry
import unnamed.ApiFailure as SendFailed
import unnamed.ApiSuccess as SendSucceeded
import unnamed.EpgMatchEntity as ChannelEntry
import unnamed.HlcClock as HybridLogicalClock
import unnamed.HybridLogicalClock as HlcTimestamp
import unnamed.StringCleaner as ApiInterceptor
import unnamed.VaultLookupResult.Error as VaultUnlockFailed
import unnamed.VaultLookupResult.Locked as VaultLocked
import unnamed.VaultLookupResult.Missing as VaultMissing
import unnamed.VaultLookupResult.Ready as VaultUnlocked

/**
 * vault, vaultStore and syncEnabled gate everything: with no vault session or with sync turned
 * off, local writers record nothing and a cycle returns DISABLED; with no vaultStore there is no
 * cloud source or rewrapper, and a cycle ends DISABLED after local seeding.
 */
class SyncEngine(
    private val database: VersoDatabase,
    private val vault: DeviceSessionManager?,
    cloudApi: ApiInterceptor,
    private val timeProvider: () -> Long,
    private val vaultStore: VaultManager?,
    keyProvider: FlowSource,
    settingsRepo: () -> Any?,
    networkMonitor: NetworkMonitor,
    statusHolder: AdapterSet,
    private val sourceFetcher: SourceFetcher,
    private val syncEnabled: SettingValue<Boolean>,
) {
    /**
     * load() is called afresh at each use rather than cached, so the final replay in runSyncCycle
     * reads the keys again after any refresh or rewrap.
     */
    private val syncRunner: SyncRunner = SyncRunner(database, cloudApi)

    /**
     * Built only when a vault store exists; when null, watched and cloud-backed changes report not
     * applied, and profile reconciliation is skipped.
     */
    private val cloudSource: CloudSource? =
        if (vaultStore != null) {
            CloudSource(
                database,
                cloudApi,
                timeProvider,
                statusHolder,
                keyProvider,
                CloudSettingsRepository(settingsRepo, networkMonitor),
            )
        } else {
            null
        }

    /**
     * Used only after a cycle that had no error, when the client reports a pending key rotation.
     */
    private val unlockStore: VaultRewrapper? =
        if (vaultStore != null) {
            VaultRewrapper(database, vaultStore)
        } else {
            null
        }

    /**
     * When set, sync() launches the cloud diff apply in this scope instead of awaiting it.
     */
    internal var scope: CoroutineScope? = null

    /**
     * Serialises sync cycles, local change recording, fetchKeysFor and clearCursors; a kotlinx
     * Mutex isn't reentrant, so code already holding it must not call withSyncLock, fetchKeysFor
     * or clearCursors.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Cached by ensureClock; once non-null it is returned as is, without reading the settings
     * again.
     */
    internal var clock: HybridLogicalClock? = null

    /**
     * Conflated, so many trySend calls made before a receiver reads collapse into one pending
     * signal, and trySend never suspends.
     */
    val signalChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * Wall-clock millis before which runSyncCycle returns THROTTLED; set from a 429 response, held
     * in memory only, and reset by clearCursors.
     */
    private var throttleUntil: Long = 0L

    /**
     * Time at which the last cycle finished DONE.
     */
    private val lastSyncFlow: MutableStateFlow<Long?> = MutableStateFlow(null)

    val lastSync: StateFlow<Long?> = lastSyncFlow.asStateFlow()

    /**
     * Updated only when sync ends DONE or LOCKED, so OFFLINE or THROTTLED results keep the
     * previous lock state.
     */
    private val lockedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val locked: StateFlow<Boolean> = lockedFlow.asStateFlow()

    /**
     * Vault epoch reported by the client after the last cycle that reached DONE.
     */
    private val epochFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    val epochState: StateFlow<Int> = epochFlow.asStateFlow()

    /**
     * Maps a decoded write onto the matching DAO: a favourite write with a null entity deletes by
     * source, kind, item and profile, otherwise it upserts. Returns false only for a null write,
     * which callers treat as not applied.
     */
    suspend fun applyLocalWrite(write: SyncWrite?): Boolean {
        if (write == null) {
            return false
        }
        val db: VersoDatabase = database
        when (write) {
            is LocalWrite -> {
                val favourite: FavouriteEntity? = write.favourite
                if (favourite == null) {
                    db.favouriteDao().delete(write.sourceId, write.kind, write.itemId, write.profileId)
                } else {
                    db.favouriteDao().upsert(favourite)
                }
            }
            is WatchWrite -> db.progressDao().upsert(write.progress)
            is MergeWrite -> db.channelDao().upsert(listOf(write.channel))
        }
        return true
    }

    /**
     * Applies a change whose key carries a profile prefix. Keys that don't split into three
     * non-empty-prefixed parts, that name the main profile, or that name a type outside
     * AccountSettings.set are dropped but reported as applied (true), so they are never retried.
     * Because of limit = 3, "kids/watched/a/b" splits into profile "kids", type "watched" and
     * inner key "a/b".
     */
    suspend fun syncByKey(
        key: String,
        deleted: Boolean,
        data: JsonEntry?,
        keys: SyncKeys,
    ): Boolean {
        // Profile-scoped keys look like "<profileId>/<type>/<key>".
        val parts = key.split('/', limit = 3).takeIf {
            it.size == 3 && it[0].isNotEmpty() && it[0] != MAIN_PROFILE
        } ?: return true
        // Compares against enum names lower-cased with Locale.ROOT, so the match doesn't depend on
        // the device locale.
        val type = SyncType.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == parts[1] }
            ?.takeIf { it in AccountSettings.set }
            ?: return true
        val profileId = parts[0]
        val innerKey = parts[2]
        // An unknown profile returns false, which leaves the record unapplied so pushAllChanges
        // can retry it in a later cycle.
        if (database.profileDao().get(profileId) == null) {
            return false
        }
        // Types other than WATCHED become plain local writes through ChangeBuilder, stamped with
        // the current time.
        if (type != SyncType.WATCHED) {
            val write = ChangeBuilder(keys).toLocalWrite(type, innerKey, deleted, data, timeProvider(), profileId)
            return applyLocalWrite(write)
        }

        val cloud = cloudSource ?: return false
        // A deletion passes null to applyWatched; otherwise the JSON is decoded into WatchedData,
        // and a decode failure throws out of this method.
        val watched: WatchedData? = (if (deleted) null else data)?.let {
            SyncJson.codec.decodeFromElement(WatchedData.serializer(), it)
        }
        return cloud.applyWatched(profileId, innerKey, watched, keys)
    }

    /**
     * Routes a change by type: PROFILED keys go through syncByKey, types that aren't cloudBacked
     * become main-profile local writes, and everything else needs the cloud source, returning
     * false when it is absent.
     */
    suspend fun syncFor(
        type: SyncType,
        key: String,
        deleted: Boolean,
        data: JsonEntry?,
        keys: SyncKeys,
    ): Boolean {
        if (type == SyncType.PROFILED) {
            return syncByKey(key, deleted, data, keys)
        }
        if (!type.cloudBacked) {
            val write = ChangeBuilder(keys).toLocalWrite(type, key, deleted, data, timeProvider(), MAIN_PROFILE)
            return applyLocalWrite(write)
        }
        val cloud = cloudSource ?: return false
        return cloud.apply(type, key, deleted, data, keys)
    }

    /**
     * Returns the cached clock, or builds one from a persisted node id and hands it the last
     * persisted timestamp through observe before caching it. On first use the node id is 16 random
     * bytes written as 32 lowercase hex characters, and it is stored so later runs reuse it.
     */
    suspend fun ensureClock(): HybridLogicalClock {
        clock?.let { return it }
        var nodeId: String? = database.settingsDao().get(KEY_NODE)
        if (nodeId == null) {
            val bytes = ByteArray(16)
            Random.nextBytes(bytes)
            nodeId = bytes.joinToString("") { "%02x".format(it) }
            database.settingsDao().upsert(SettingWrite(KEY_NODE, nodeId))
        }
        val created = HybridLogicalClock(nodeId, timeProvider)
        val stored = database.settingsDao().get(KEY_HLC)
        if (stored != null) {
            val timestamp = HlcTimestamp.parse(stored)
            // A stored value that doesn't parse is ignored instead of failing clock creation.
            if (timestamp != null) {
                created.observe(timestamp)
            }
        }
        clock = created
        return created
    }

    /**
     * Pushes first and pulls only when the push returned no error; the first error found is
     * returned, and null means both succeeded.
     */
    suspend fun syncVault(client: VaultClient, keys: SyncKeys): ApiError? =
        pushSync(client, keys) ?: applyPull(client, keys)

    /**
     * Translates a sync error into a status. An epoch mismatch locks the vault and deletes the
     * vault cursor and seeded flags, so the next unlock reseeds and pulls from the start (LOCKED).
     * A 429 sets throttleUntil and yields THROTTLED; any other error, or null, gives OFFLINE.
     * Example: retryAfterSeconds 30 at now 1_000_000 gives throttleUntil 1_030_000, and a missing
     * value means 900 seconds.
     */
    suspend fun toSyncStatus(error: ApiError?): SyncStatus {
        val httpError = error as? HttpStatusError
        when (httpError?.kind) {
            ErrorKind.VAULT_EPOCH_MISMATCH -> Unit
            else -> {
                if (httpError != null && httpError.status == 429) {
                    val now = timeProvider()
                    throttleUntil = (httpError.retryAfterSeconds ?: DEFAULT_RETRY_AFTER_SECONDS) * 1000L + now
                    return SyncStatus.THROTTLED
                }
                return SyncStatus.OFFLINE
            }
        }
        vaultStore?.lock()
        for (key in listOf(KEY_VAULT_CURSOR, KEY_VAULT_SEEDED, KEY_PROFILES_SEEDED)) {
            database.settingsDao().delete(key)
        }
        return SyncStatus.LOCKED
    }

    /**
     * Records a favourite change and signals signalChannel. Changes for any profile other than
     * main are wrapped by AccountSettings.scoped, so they travel as profile-prefixed keys. A null
     * from favouriteChange records nothing and sends no signal.
     */
    suspend fun recordLocalChange(
        profileId: String,
        sourceId: String,
        kind: String,
        itemId: String,
        favourite: FavouriteEntity?,
    ) {
        withSyncLock(true) { builder ->
            builder.favouriteChange(sourceId, kind, itemId, favourite)?.let {
                if (profileId == MAIN_PROFILE) it else AccountSettings.scoped(profileId, it)
            }
        }
    }

    /**
     * Only channels whose origin is "USER" are synced; all others are ignored here.
     */
    suspend fun pushUserProfile(channel: ChannelEntry) {
        if (channel.origin == "USER") {
            withSyncLock(true) { builder -> builder.channelChange(channel) }
        }
    }

    /**
     * Progress changes are recorded without a signal, so they wait until a sync is triggered by
     * something else.
     */
    suspend fun pushEntry(progress: PlaybackProgress) {
        withSyncLock(false) { builder -> builder.progressChange(progress) }
    }

    /**
     * Pages through remote changes from the stored cursor until hasMore is false, saving the
     * cursor after each page so an interrupted pull resumes after the last full page. The page HLC
     * and each change's HLC are fed to the clock before any comparison.
     */
    suspend fun applyPull(client: VaultClient, keys: SyncKeys): ApiError? {
        val db: VersoDatabase = database
        var cursor: String? = db.settingsDao().get(KEY_VAULT_CURSOR)
        var restarted = false
        while (true) {
            val response: SyncPullResponse = when (val result = client.pull(cursor)) {
                is SendSucceeded -> result.value
                is SendFailed -> return result.error
            }
            if (response.resetRequired) {
                // The server dropped our cursor: forget it and pull from the start, but only once.
                db.settingsDao().delete(KEY_VAULT_CURSOR)
                // A second reset within one pull ends it with no error and no cursor stored, so
                // the next pull starts from the beginning.
                if (restarted) {
                    return null
                }
                cursor = null
                restarted = true
                continue
            }
            HlcTimestamp.parse(response.hlc)?.let { observeHlc(it) }
            for (change in response.changes) {
                HlcTimestamp.parse(change.hlc)?.let { observeHlc(it) }
                val local = db.syncRecordDao().find(change.type.name, change.key)
                // Applies the remote change only when there is no local record or the local HLC
                // string sorts lower; an equal HLC is skipped, so a change already stored is never
                // applied again.
                if (local == null || local.hlc < change.hlc) {
                    applyRemoteChange(change, keys)
                }
            }
            // The cursor is saved only after every change on the page has been handled.
            db.settingsDao().upsert(SettingWrite(KEY_VAULT_CURSOR, response.cursor))
            cursor = response.cursor
            if (!response.hasMore) {
                return null
            }
        }
    }

    /**
     * Sends pending records in batches and stops once a batch is empty or smaller than
     * PUSH_BATCH_SIZE. Example: 500 pending records loop again, while 499 end the push. Results
     * are matched back to pending records by type and key, and unmatched results are skipped.
     */
    suspend fun pushSync(client: VaultClient, keys: SyncKeys): ApiError? {
        val db: VersoDatabase = database
        while (true) {
            val pending = db.syncRecordDao().pendingBatch()
            if (pending.isEmpty()) {
                return null
            }
            val changes = pending.map { record ->
                SyncChange(
                    SyncType.valueOf(record.type),
                    record.key,
                    record.hlc,
                    record.deleted,
                    record.json?.let { SyncJson.codec.parse(it) as JsonEntry },
                )
            }
            val response: SyncPushResponse = when (val result = client.push(changes)) {
                is SendSucceeded -> result.value
                is SendFailed -> return result.error
            }
            HlcTimestamp.parse(response.hlc)?.let { observeHlc(it) }
            for (outcome: SyncChangeResult in response.results) {
                val record = pending.firstOrNull {
                    it.type == outcome.type.name && it.key == outcome.key
                } ?: continue
                // Marked with the HLC the record was sent with, which is the stamp the server
                // answered for.
                db.syncRecordDao().markPushed(record.type, record.key, record.hlc)
                // A STALE result means the server holds a different version; its current copy,
                // when given, is applied locally and stored like a pulled change.
                if (outcome.status == ChangeStatus.STALE) {
                    val current = outcome.current
                    if (current != null) {
                        applyRemoteChange(current, keys)
                    }
                }
            }
            if (pending.size < PUSH_BATCH_SIZE) {
                return null
            }
        }
    }

    /**
     * Stamps the change with a fresh HLC and upserts it as a pending record keyed by type and key;
     * null data marks the record as a deletion.
     */
    suspend fun recordPendingChange(change: LocalChange) {
        val dao = database.syncRecordDao()
        val type = change.type.name
        val key = change.key
        val hlc = nextHlc().toString()
        val data = change.data
        dao.upsert(SyncRecordEntity(type, key, hlc, data?.toString(), data == null))
    }

    suspend fun observeHlc(timestamp: HlcTimestamp) {
        ensureClock().observe(timestamp)
    }

    /**
     * Does nothing when there is no vault session or sync is turned off. Otherwise it loads keys,
     * builds the change and records it under the mutex, so it can't interleave with a running
     * cycle. The signal is sent after the lock is released, and only when something was recorded.
     */
    private suspend fun withSyncLock(
        notify: Boolean,
        build: (ChangeBuilder) -> LocalChange?,
    ) {
        if (vault == null || !syncEnabled.get()) {
            return
        }
        val recorded = mutex.withLock {
            val keys = syncRunner.load()
            // return@withLock false leaves the lock with nothing recorded and no signal sent.
            val change = build(ChangeBuilder(keys)) ?: return@withLock false
            recordPendingChange(change)
            true
        }
        if (recorded && notify) {
            signalChannel.trySend(Unit)
        }
    }

    /**
     * Replays records not yet applied locally, oldest HLC first, and sets applied only on those
     * that syncFor accepted; the rest stay for the next cycle.
     */
    internal suspend fun pushAllChanges(keys: SyncKeys) {
        val records = database.syncRecordDao().unapplied().sortedBy { it.hlc }
        for (record in records) {
            val type = SyncType.valueOf(record.type)
            val data = record.json?.let { SyncJson.codec.parse(it) as JsonEntry }
            val applied = syncFor(type, record.key, record.deleted, data, keys)
            if (applied) {
                // Rebuilds the record with the same fields and its pending flag, changing only
                // applied to true.
                database.syncRecordDao().upsert(
                    SyncRecordEntity(record.type, record.key, record.hlc, record.deleted, record.json, record.pending, true),
                )
            }
        }
    }

    /**
     * Under the mutex, removes every sync record, cursor and seeded flag and locks the vault, so
     * the next cycle seeds from scratch and pulls from the beginning. The result is null when
     * there is no vault store.
     */
    suspend fun clearCursors(): Unit? = mutex.withLock {
        throttleUntil = 0L
        database.syncRecordDao().clear()
        for (key in listOf(KEY_CURSOR, KEY_VAULT_CURSOR, KEY_SEEDED, KEY_VAULT_SEEDED, KEY_PROFILES_SEEDED)) {
            database.settingsDao().delete(key)
        }
        vaultStore?.lock()
    }

    /**
     * Compares each cloud snapshot with the local records of its type. A snapshot value with no
     * live record, or with a different one, is recorded as pending. A live, applied record whose
     * key is missing from liveKeys is recorded as a deletion.
     */
    suspend fun reconcileProfiles(keys: SyncKeys) {
        val cloud = cloudSource ?: return
        val db: VersoDatabase = database
        val snapshots = cloud.snapshot(keys)
        for ((type, snapshot) in snapshots) {
            val local = db.syncRecordDao().byType(type.name).associateBy { it.key }
            for ((key, value) in snapshot.entries) {
                val record = local[key]
                if (record != null && !record.deleted) {
                    val stored = record.json?.let { SyncJson.codec.parse(it) as JsonEntry }
                    // Comparison is on parsed JSON elements, so text that differs only in
                    // formatting doesn't produce a change.
                    if (stored == value) {
                        continue
                    }
                }
                recordPendingChange(LocalChange(type, key, value))
            }
            for (record in local.values) {
                if (!record.deleted && record.applied && record.key !in snapshot.liveKeys) {
                    recordPendingChange(LocalChange(type, record.key, null))
                }
            }
        }
        // Entries scoped to a deleted profile are deleted along with it.
        val prefixes = db.syncRecordDao().byType("PROFILE")
            .filter { it.deleted }
            .mapTo(HashSet()) { it.key + "/" }
        // Example: a deleted PROFILE record "kids" gives the prefix "kids/", which matches
        // "kids/watched/a" but not "kidsclub/watched/a".
        if (prefixes.isEmpty()) {
            return
        }
        for (record in db.syncRecordDao().byType("PROFILED")) {
            if (!record.deleted && record.applied && prefixes.any { record.key.startsWith(it) }) {
                recordPendingChange(LocalChange(SyncType.PROFILED, record.key, null))
            }
        }
    }

    /**
     * Runs once until KEY_SEEDED is cleared. It queues main-profile favourites, progress and
     * user-origin channels from every source as pending records, never as deletions. It skips any
     * type and key that already has a record, so existing sync state isn't overwritten.
     */
    suspend fun seedInitialState() {
        val db: VersoDatabase = database
        if (db.settingsDao().get(KEY_SEEDED) != null) {
            return
        }
        val builder = ChangeBuilder(syncRunner.load())
        val favourites = db.favouriteDao().forProfile(MAIN_PROFILE).mapNotNull {
            builder.favouriteChange(it.sourceId, it.kind, it.itemId, it)
        }
        val progress = db.progressDao().forProfile(MAIN_PROFILE).mapNotNull { builder.progressChange(it) }
        val localChanges = favourites + progress
        // Channels are loaded per source, with one query for each source.
        val channels = db.sourceDao().all().flatMap { db.channelDao().forSource(it.id) }
        val userChannels = channels.filter { it.origin == "USER" }.mapNotNull { builder.channelChange(it) }
        for (change in localChanges + userChannels) {
            if (db.syncRecordDao().find(change.type.name, change.key) == null) {
                val dao = db.syncRecordDao()
                val type = change.type.name
                val key = change.key
                val hlc = nextHlc().toString()
                dao.upsert(SyncRecordEntity(type, key, hlc, change.data?.toString(), false))
            }
        }
        db.settingsDao().upsert(SettingWrite(KEY_SEEDED, "1"))
    }

    /**
     * One-time seeding for profiles other than main, guarded by KEY_PROFILES_SEEDED. It adds
     * watched entries only when a cloud source exists. Every change is wrapped by
     * AccountSettings.scoped, so its key carries the profile id.
     */
    private suspend fun seedProfiles(keys: SyncKeys) {
        val db: VersoDatabase = database
        if (db.settingsDao().get(KEY_PROFILES_SEEDED) != null) {
            return
        }
        val builder = ChangeBuilder(keys)
        for (profile in db.profileDao().all()) {
            if (profile.id == MAIN_PROFILE) {
                continue
            }
            val favourites = db.favouriteDao().forProfile(profile.id).mapNotNull {
                builder.favouriteChange(it.sourceId, it.kind, it.itemId, it)
            }
            val progress = db.progressDao().forProfile(profile.id).mapNotNull { builder.progressChange(it) }
            val watched = db.watchedDao().forProfile(profile.id).mapNotNull {
                cloudSource?.watchedChange(it.key, it, keys)
            }
            val scoped = (favourites + progress + watched).map { AccountSettings.scoped(profile.id, it) }
            for (change in scoped) {
                if (db.syncRecordDao().find(change.type.name, change.key) == null) {
                    recordPendingChange(change)
                }
            }
        }
        db.settingsDao().upsert(SettingWrite(KEY_PROFILES_SEEDED, "1"))
    }

    /**
     * Applies a remote change locally and stores it as a non-pending record with the remote HLC
     * and its applied result. Unapplied records are then retried by pushAllChanges, and later
     * pulls compare against this HLC.
     */
    suspend fun applyRemoteChange(change: SyncChange, keys: SyncKeys) {
        val applied = syncFor(change.type, change.key, change.deleted, change.data, keys)
        database.syncRecordDao().upsert(
            SyncRecordEntity(change.type.name, change.key, change.hlc, change.deleted, change.data?.toString(), false, applied),
        )
    }

    /**
     * Runs one cycle under the mutex and captures the cloud source's pending diff inside the same
     * lock; everything after that runs unlocked. The source fetcher hears the result only while it
     * is FETCHING or WAITING, with each source id paired with its name, or an empty string if none
     * is found. A non-empty diff is applied in scope when one is set, and is otherwise awaited
     * before returning.
     */
    suspend fun sync(): SyncStatus {
        var diff: CloudDiff? = null
        val status = mutex.withLock {
            val result = runSyncCycle()
            diff = cloudSource?.pendingDiff()
            result
        }
        if (status == SyncStatus.DONE || status == SyncStatus.LOCKED) {
            lockedFlow.value = status == SyncStatus.LOCKED
        }
        val phase = sourceFetcher.state.value?.phase
        if (phase == FetchPhase.FETCHING || phase == FetchPhase.WAITING) {
            val sources = (diff?.sourceIds ?: emptyList()).map { id ->
                Pair2(id, database.sourceDao().get(id)?.name ?: "")
            }
            sourceFetcher.onSyncFinished(status, sources)
        }
        val changes = diff?.takeIf { !(it.sourceIds.isEmpty() && it.removedIds.isEmpty()) }
        if (changes != null) {
            val applyChanges: suspend () -> Unit = { sourceFetcher.applyCloudDiff(changes) }
            val launchScope = scope
            if (launchScope != null) {
                launchScope.launch { applyChanges() }
                return status
            }
            applyChanges()
        }
        return status
    }

    /**
     * Order matters: local seeding runs before the vault is unlocked, seedVault before profile
     * seeding and reconciliation, push before pull, and the replay of unapplied records last, so
     * it sees what the pull stored.
     */
    private suspend fun runSyncCycle(): SyncStatus {
        val session = vault ?: return SyncStatus.DISABLED
        if (!syncEnabled.get()) {
            return SyncStatus.DISABLED
        }
        if (timeProvider() < throttleUntil) {
            return SyncStatus.THROTTLED
        }
        seedInitialState()
        val keys = syncRunner.load()
        val vaultManager = vaultStore ?: return SyncStatus.DISABLED
        var client: VaultClient = when (val unlock = vaultManager.unlock(session)) {
            is VaultUnlocked -> seedVault(session, unlock.keys)
            VaultLocked -> return SyncStatus.LOCKED
            is VaultUnlockFailed -> return toSyncStatus(unlock.error)
            // A missing vault is created; if creation returns null, the cycle reports LOCKED only
            // when the store state is LOCKED, and OFFLINE otherwise.
            VaultMissing -> {
                val created = vaultManager.create(session)
                    ?: return if (vaultManager.store.state.value == VaultState.LOCKED) {
                        SyncStatus.LOCKED
                    } else {
                        SyncStatus.OFFLINE
                    }
                seedVault(session, created)
            }
        }
        seedProfiles(keys)
        reconcileProfiles(keys)
        var error = syncVault(client, keys)
        val httpError = error as? HttpStatusError
        // A newer vault key on the server means the local key has to be refreshed before retrying.
        val needsRefresh =
            if (httpError?.kind != ErrorKind.VAULT_EPOCH_MISMATCH) {
                (client.remoteKeyVersion ?: 0) > client.vault.keyVersion
            } else {
                true
            }
        // A refresh invalidates the pull position, so the vault cursor is dropped and the whole
        // push and pull runs again with a new client. Example: remoteKeyVersion 3 against
        // keyVersion 2 triggers this even without an error, and a null remote version counts as 0.
        // If the fresh unlock isn't VaultUnlocked, the cycle ends LOCKED.
        if (needsRefresh && vaultManager.refresh(session)) {
            database.settingsDao().delete(KEY_VAULT_CURSOR)
            val unlocked = vaultManager.unlock(session) as? VaultUnlocked ?: return SyncStatus.LOCKED
            client = VaultClient(session, unlocked.keys)
            error = syncVault(client, keys)
        }
        // After a refresh, the error checked here comes from the retry rather than the first
        // attempt.
        if (error != null) {
            return toSyncStatus(error)
        }
        if (client.keyRotationPending) {
            // After a successful rewrap the vault cursor is dropped, so the next pull starts from
            // the beginning.
            if (unlockStore?.rewrap(session) == true) {
                database.settingsDao().delete(KEY_VAULT_CURSOR)
            }
        }
        epochFlow.value = client.epoch
        // Keys are loaded again here so the replay uses whatever the refresh or rewrap left in
        // place.
        pushAllChanges(syncRunner.load())
        lastSyncFlow.value = timeProvider()
        return SyncStatus.DONE
    }

    /**
     * Issues the next stamp. If the time source has moved past the last wall time, the stamp uses
     * the new time with counter 0; otherwise successor builds it from the last wall time and
     * counter. Example: now 1000 after last wall time 900 gives (1000, 0, nodeId), while now 1000
     * after (1000, 2) goes to successor(1000, 2). Each stamp is persisted so ensureClock can
     * resume from it.
     */
    suspend fun nextHlc(): HlcTimestamp {
        val hlc = ensureClock()
        val now = hlc.timeSource()
        val last = hlc.last
        val wallTime = last.wallTime
        val next =
            if (now > wallTime) {
                HlcTimestamp(now, 0, hlc.nodeId)
            } else {
                hlc.successor(wallTime, last.counter)
            }
        hlc.last = next
        database.settingsDao().upsert(SettingWrite(KEY_HLC, next.toString()))
        return next
    }

    /**
     * On the first run for a vault (KEY_VAULT_SEEDED unset), resets the vault-related records and
     * queues main-profile watched entries that have no record yet, then marks the vault as seeded.
     * It always returns a new client for the given keys.
     */
    suspend fun seedVault(session: DeviceSessionManager, keys: VaultKeys): VaultClient {
        val db: VersoDatabase = database
        if (db.settingsDao().get(KEY_VAULT_SEEDED) == null) {
            db.syncRecordDao().resetVaultRecords()
            val cloud = cloudSource
            if (cloud != null) {
                val syncKeys = syncRunner.load()
                for (entry in db.watchedDao().forProfile(MAIN_PROFILE)) {
                    val change = cloud.watchedChange(entry.key, entry, syncKeys) ?: continue
                    if (db.syncRecordDao().find(change.type.name, change.key) == null) {
                        recordPendingChange(change)
                    }
                }
            }
            db.settingsDao().upsert(SettingWrite(KEY_VAULT_SEEDED, "1"))
        }
        return VaultClient(session, keys)
    }

    /**
     * Queues watched changes for the given keys of one profile, reading each entry afresh; an
     * entry may be null and is still passed on. Changes are always wrapped with the profile id.
     * Unlike withSyncLock, it signals after the lock whether or not anything was recorded.
     */
    internal suspend fun fetchKeysFor(profileId: String, keys: List<String>) {
        val cloud = cloudSource
        if (cloud == null || vault == null || !syncEnabled.get()) {
            return
        }
        mutex.withLock {
            val syncKeys = syncRunner.load()
            for (key in keys) {
                val entry = database.watchedDao().get(key, profileId)
                val change = cloud.watchedChange(key, entry, syncKeys)
                if (change != null) {
                    recordPendingChange(AccountSettings.scoped(profileId, change))
                }
            }
        }
        signalChannel.trySend(Unit)
    }

    /**
     * Settings keys for sync progress markers, plus sync limits; PUSH_BATCH_SIZE is also how
     * pushSync detects the last batch.
     */
    private companion object {
        const val KEY_CURSOR: String = "sync.cursor"
        const val KEY_VAULT_CURSOR: String = "sync.vault_cursor"
        const val KEY_SEEDED: String = "sync.seeded"
        const val KEY_VAULT_SEEDED: String = "sync.vault_seeded"
        const val KEY_PROFILES_SEEDED: String = "sync.profiles_seeded"
        const val KEY_NODE: String = "sync.node"
        const val KEY_HLC: String = "sync.hlc"
        const val MAIN_PROFILE: String = "main"
        const val PUSH_BATCH_SIZE: Int = 500
        const val DEFAULT_RETRY_AFTER_SECONDS: Long = 900L
    }
}

// The names SyncEngine calls under, over the tables, the vault and the API types in the build
// (SyncEngineParts.kt holds the classes it names that the tree holds nowhere).

private fun VersoDatabase.settingsDao(): KvDao = getKvDao()

private fun VersoDatabase.syncRecordDao(): SyncRecordDao = getSyncRecordDao()

private fun VersoDatabase.favouriteDao(): FavouriteTable = FavouriteTable(getFavouritesDao())

private fun VersoDatabase.progressDao(): WatchProgressDao = getWatchProgressDao()

/** A user's guide match (an `epg_match` row of origin USER) is the "channel" the sync records. */
private fun VersoDatabase.channelDao(): EpgMatchDao = getEpgMatchDao()

private fun VersoDatabase.profileDao(): ProfileDao = getProfileDao()

private fun VersoDatabase.watchedDao(): WatchedTable = WatchedTable(this)

private fun VersoDatabase.sourceDao(): SourceDao = getSourceDao()

private suspend fun SyncRecordDao.records(sql: String, vararg args: Any): List<SyncRecordEntity> = db.readOn { connection ->
    connection.prepare(sql).use { st ->
        args.forEachIndexed { i, arg -> if (arg is String) st.bindText(i + 1, arg) else st.bindLong(i + 1, (arg as Number).toLong()) }
        val c = { name: String -> getColumnIndexOrThrow(st, name) }
        val rows = ArrayList<SyncRecordEntity>()
        while (st.step()) {
            rows += SyncRecordEntity(
                st.getText(c("type")), st.getText(c("sync_key")), st.getText(c("hlc")), st.getLong(c("deleted")) != 0L,
                c("data").let { if (st.isNull(it)) null else st.getText(it) }, st.getLong(c("pending")) != 0L, st.getLong(c("applied")) != 0L,
            )
        }
        rows
    }
}

private suspend fun SyncRecordDao.write(sql: String) {
    db.writeOn { connection -> connection.prepare(sql).use { it.step() } }
}

/** The next records to push, oldest stamp first, one batch (PUSH_BATCH_SIZE, 500) at most. */
private suspend fun SyncRecordDao.pendingBatch(): List<SyncRecordEntity> =
    records("SELECT * FROM sync_record WHERE pending = 1 ORDER BY hlc LIMIT ?", 500)

private suspend fun SyncRecordDao.byType(type: String): List<SyncRecordEntity> = records("SELECT * FROM sync_record WHERE type = ?", type)

private suspend fun SyncRecordDao.unapplied(): List<SyncRecordEntity> = records("SELECT * FROM sync_record WHERE applied = 0")

private suspend fun SyncRecordDao.clear() = write("DELETE FROM sync_record")

/** A new vault holds none of the records yet: every record is pushed again. */
private suspend fun SyncRecordDao.resetVaultRecords() = write("UPDATE sync_record SET pending = 1")

private val SyncRecordEntity.key: String get() = syncKey

private val SyncRecordEntity.json: String? get() = data

private val FavouriteEntity.kind: String get() = itemType

private val FavouriteEntity.itemId: String get() = remoteKey

private suspend fun WatchProgressDao.upsert(progress: PlaybackProgress) = upsertAll(listOf(progress))

private suspend fun WatchProgressDao.forProfile(profileKey: String): List<PlaybackProgress> = db.readOn { connection ->
    connection.prepare("SELECT * FROM watch_progress WHERE profile_key = ?").use { st ->
        st.bindText(1, profileKey)
        val c = { name: String -> getColumnIndexOrThrow(st, name) }
        val rows = ArrayList<PlaybackProgress>()
        while (st.step()) {
            rows += PlaybackProgress(
                st.getText(c("profile_key")), st.getText(c("content_key")), st.getText(c("source_id")), st.getText(c("remote_key")),
                st.getText(c("kind")), c("series_key").let { if (st.isNull(it)) null else st.getText(it) }, st.getLong(c("position_ms")),
                st.getLong(c("duration_ms")), st.getLong(c("completed")) != 0L, st.getLong(c("updated_at")), st.getLong(c("hidden")) != 0L,
            )
        }
        rows
    }
}

private suspend fun EpgMatchDao.upsert(matches: List<ChannelEntry>) = insertAll(matches)

private suspend fun EpgMatchDao.forSource(sourceId: String): List<ChannelEntry> = db.readOn { connection ->
    connection.prepare("SELECT * FROM epg_match WHERE source_id = ?").use { st ->
        st.bindText(1, sourceId)
        val c = { name: String -> getColumnIndexOrThrow(st, name) }
        val rows = ArrayList<ChannelEntry>()
        while (st.step()) {
            fun text(name: String) = c(name).let { if (st.isNull(it)) null else st.getText(it) }
            rows += ChannelEntry(
                st.getText(c("source_id")), st.getText(c("remote_key")), text("guide_id"), text("epg_channel_id"), st.getText(c("origin")),
                st.getDouble(c("score")), st.getText(c("status")), st.getLong(c("offset_min")).toInt(), st.getLong(c("updated_at")),
            )
        }
        rows
    }
}

private suspend fun ProfileDao.get(key: String): CachedPage? = find(key)

private suspend fun ProfileDao.all(): List<CachedPage> = getAll()

private val CachedPage.id: String get() = key

private suspend fun SourceDao.all(): List<SourceEntity> = getAll()

private suspend fun SourceDao.get(id: String): SourceEntity? = getById(id)

private suspend fun VaultManager.unlock(session: DeviceSessionManager): VaultLookupResult = checkVaultState(session)

private suspend fun VaultManager.create(session: DeviceSessionManager): VaultRecordSealer? = createVault(session)

private val VaultManager.store: VaultManager get() = this

private val VaultManager.state get() = status

/** Locking forgets the vault key here: the next unlock finds the vault LOCKED until it is recovered. */
private suspend fun VaultManager.lock() = clearVault()

/**
 * Brings the stored key up to the server's epoch through the rotations since; false when the
 * server is at the stored epoch, or a rotation does not open.
 */
private suspend fun VaultManager.refresh(session: DeviceSessionManager): Boolean {
    val (key, epoch) = loadEpoch() ?: return false
    val info = (session.withAuthRetry { session.api.getVaultInfo(it) } as? SendSucceeded)?.value ?: return false
    if (info.epoch <= epoch) {
        return false
    }
    return verifyKey(applyRotations(session, key, epoch, info.epoch) ?: return false, info)
}

private val VaultUnlocked.keys: VaultRecordSealer get() = sealer

private val VaultUnlockFailed.error: ApiError?
    get() = when (val failure = cause) {
        is ApiError -> failure
        is VaultHttpError -> HttpStatusError(failure.status, failure.code)
        else -> null
    }

private val VaultRecordSealer.keyVersion: Int get() = version

private suspend fun VaultRewrapper.rewrap(session: DeviceSessionManager): Boolean = rewrapVaults(session)

private val HttpStatusError.kind: ErrorKind? get() = errorCode

private val HttpStatusError.status: Int get() = code

private val HttpStatusError.retryAfterSeconds: Long? get() = retryAfter

private val SyncPullResponse.resetRequired: Boolean get() = reset

private val SyncPullResponse.hlc: String? get() = serverHlc

private val SyncPushResponse.hlc: String? get() = serverHlc

private fun <T> Json.decodeFromElement(serializer: KSerializer<T>, element: JsonEntry): T = decodeFromJsonElement(serializer, element)

private fun Json.parse(text: String): JsonEntry = parseToJsonElement(text)
