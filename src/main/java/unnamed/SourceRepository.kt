/*
 * Stores content sources of several server types in the database and turns them into summaries. It
 * creates, updates and deletes source rows, keeping url, username, password and media server
 * config encrypted through the crypto store and decrypting them only where a connection or
 * comparison needs them. Syncing is handed to remoteApi's sync queue, and several writes call
 * scope.invalidate() afterwards. Summaries pass through toSourceItems, which marks media servers
 * beyond the allowed one as paused. That paused flag then gates refreshSource, getRecentSources
 * and getHiddenSourceIds.
 */
package unnamed

import androidx.room.util.performSuspending as performDbCall
import com.tordavex.core.data.mediaserver.MediaServerCache
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import unnamed.DatabaseOperation as IdStatements
import unnamed.SettingWrite as SettingEntry
import kotlin.Function0 as Clock2
import kotlin.Pair as ValuePair
import unnamed.FailureInfo as SyncErrorReason
import unnamed.MediaType2 as ContentType
import unnamed.MultiSourceSetting as Provider2
import unnamed.ServerKind as MediaServerKind
import unnamed.SourceInvalidation as ApiInterceptor
import unnamed.StringCleaner as ConfigStore
import unnamed.StringCleaner as EncryptedConfigStore
import unnamed.SyncListener as SyncProgressListener
import unnamed.SyncResult as SyncOutcome
import unnamed.compareSourceRows as compareBy

/**
 * Every dependency is injected, and the database is reached through its DAOs on each call rather
 * than cached. The crypto and id-generator parameters are re-exposed below under their interface
 * types.
 */
class SourceRepository(
    val database: VersoDatabase,
    crypto: EncryptedConfigStore,
    val remoteApi: ContentSyncer,
    sessionId: SourceIdGenerator,
    val timeSource: Clock2<Long>,
    val settings: Provider2,
    val scope: ApiInterceptor,
) {

    var ready = false

    val crypto: ConfigStore = crypto

    /**
     * Each now() call yields the id for a new source, and both createSource and storeMediaServer
     * take their ids from it.
     */
    val sessionId: Clock2<String> = sessionId

    /**
     * Holds the current browse source id. It starts null and is filled only by setBrowseSource or
     * loadBrowseSource.
     */
    val browseState = MutableStateFlow<String?>(null)

    /** The multi-source setting as sourcesState last read it: on, two or more sources show as one "*" source. */
    @JvmField val showAllSources = MutableStateFlow(false)

    suspend fun createSource(
        type: ServerType,
        name: String,
        url: String,
        username: String?,
        password: String?
    ): String {
        val sourceId = sessionId.now()
        val sourceDao = database.getSourceDao()
        val typeName = type.name
        // A blank name falls back to the host taken from the url, as worked out by displayNameFor.
        val displayName = if (name.isBlank()) displayNameFor(type, url) else name
        val encryptedUrl = crypto.encrypt(url)
        // A null username or password stays null in the row instead of being encrypted.
        val encryptedUsername = if (username != null) crypto.encrypt(username) else null
        val encryptedPassword = if (password != null) crypto.encrypt(password) else null
        // The sort order is the numeric result of a database call, narrowed to Int. The cast fails
        // if that call returns something that is not a Number.
        val sortOrder = (performDbCall(database.getSourceDao().db, true, false, SourceRowOps(23)) as Number).toInt()
        val createdAt = timeSource.now()
        sourceDao.insert(
            SourceEntity(
                id = sourceId,
                type = typeName,
                name = displayName,
                urlEnc = encryptedUrl,
                usernameEnc = encryptedUsername,
                passwordEnc = encryptedPassword,
                userAgent = null,
                priority = sortOrder,
                createdAt = createdAt,
            )
        )
        return sourceId
    }

    /**
     * Summaries come through toSourceItems, so they carry the paused flag computed there.
     */
    suspend fun getSources(): List<SourceSummary> = database.getSourceDao().getAll().toSourceItems()

    suspend fun findSource(id: String): SourceConnection? {
        val row = database.getSourceDao().getById(id) ?: return null
        val url = crypto.decrypt(row.urlEnc)
        val type = ServerType.valueOf(row.type)
        val username = row.usernameEnc?.let { crypto.decrypt(it) }
        val withoutScheme = url.substringAfter("://", url).substringBefore('/').substringBefore('?')
        // Drops user info up to the last '@' and then the port, so 'u@box:8080' leaves 'box'.
        val host = withoutScheme.substringAfterLast('@', withoutScheme).substringBefore(':')
        // The stored password is never decrypted here.
        return SourceConnection(row.name, type, url, username, host)
    }

    /**
     * Removal runs in a fixed order: source row, refresh history setting, per-kind cleanup, cached
     * content, media server cache, source state, then invalidation. Every step after the first
     * runs even when no row exists, so data left for an already removed id is still cleared.
     */
    suspend fun deleteSource(id: String) {
        val row = database.getSourceDao().getById(id)
        if (row != null) {
            val sourceDao = database.getSourceDao()
            performDbCall(sourceDao.db, false, true, SourceEntityOps(sourceDao, row, 1))
        }
        remoteApi.refreshHistory.database.getKvDao().delete("refresh.history." + id)
        val cleaner = SourceDataCleaner(database)
        for (kind in CleanupKind.entries) {
            // For each cleanup kind, this queries pairs linked to the source. The second element
            // of each pair is read as a Long id, and those ids are removed.
            val rows: Iterable<ValuePair<*, *>> = runOnDatabase(cleaner.database, CleanupQuery(kind, id, null, 3))
            val ids = rows.map { (it.second as Number).toLong() }
            cleaner.remove(kind, ids)
        }
        cleaner.clearSource(id)
        // Content cache is cleared for every ContentType name, not only the types this source had.
        for (contentType in ContentType.entries) {
            database.getContentCacheDao().clear(id, contentType.name)
        }
        MediaServerCache.clear(database, id)
        val stateDao = database.getServerOutboxDao()
        performDbCall(stateDao.db, false, true, IdStatements(id, 17))
        scope.invalidate()
    }

    /**
     * Returns null when no row exists. Otherwise it decrypts the url and credentials and fetches
     * with the stored user agent as the only header, or with no headers when the user agent is
     * null.
     */
    suspend fun loadContent(id: String): Any? {
        val row = database.getSourceDao().getById(id) ?: return null
        val type = ServerType.valueOf(row.type)
        val url = crypto.decrypt(row.urlEnc)
        val username = row.usernameEnc?.let { crypto.decrypt(it) }
        val password = row.passwordEnc?.let { crypto.decrypt(it) }
        val userAgent = row.userAgent
        val client = remoteApi.client
        val headers: Map<String, String> = if (userAgent != null) mapOf("User-Agent" to userAgent) else emptyMap()
        return client.fetch(type, url, username, password, headers)
    }

    suspend fun refreshSource(
        id: String,
        force: Boolean = false,
        listener: SyncProgressListener? = null
    ): SyncOutcome {
        // An unknown id gives a null summary and is still enqueued. Only a paused source is
        // refused, and it gets a failed outcome without touching the queue.
        val summary = getSources().firstOrNull { it.sourceId == id }
        if (summary != null && summary.paused) {
            return SyncOutcome(ok = false)
        }
        val syncer = remoteApi
        val outcome = syncer.syncQueue.enqueue(id, force, listener, SyncTask(syncer, id, force, null))
        if (!outcome.success) return outcome
        // Invalidation after a successful sync happens only in multi-source mode.
        if (isMultiSourceEnabled()) {
            scope.invalidate()
        }
        return outcome
    }

    /**
     * Counts raw rows by their type string, so paused media servers are included.
     */
    suspend fun countMediaServers(): Int = database.getSourceDao().getAll().count { it.type == "MEDIA_SERVER" }

    // Sources that are not paused and were not synced within the given age.
    suspend fun getRecentSources(limit: Long): List<SourceSummary> {
        return getSources().filter { summary ->
            if (summary.paused) return@filter false
            val lastSyncAt = summary.lastSyncAt
            // A source that was never synced always qualifies. Otherwise, with now 10000,
            // lastSyncAt 4000 and limit 6000, the difference 6000 >= 6000 and the source
            // qualifies.
            lastSyncAt == null || timeSource.now() - lastSyncAt >= limit
        }
    }

    suspend fun updateSource(
        id: String,
        name: String,
        url: String,
        username: String?,
        password: String?
    ): Any {
        // A missing row returns SourceSaved without writing anything.
        val entity = database.getSourceDao().getById(id) ?: return SourceSaved
        val oldName = entity.name
        val type = ServerType.valueOf(entity.type)
        // Media server rows accept only a rename, and the url and credential arguments are
        // ignored. A blank name keeps the old name.
        if (type == ServerType.MEDIA_SERVER) {
            val trimmedName = name.trim()
            database.getSourceDao().update(entity.copy(name = if (trimmedName.isBlank()) oldName else trimmedName))
            return SourceSaved
        }
        val newUrl = url.trim()
        // Only XTREAM keeps a username; other types compare and store null.
        val newUsername = if (username != null && type == ServerType.XTREAM) username.trim() else null
        // Credentials count as changed if the url or username differs from the decrypted stored
        // values, or if any password is passed, even one equal to the stored password.
        val credentialsChanged = !(newUrl == crypto.decrypt(entity.urlEnc) &&
            newUsername == entity.usernameEnc?.let { crypto.decrypt(it) } &&
            password == null)
        val trimmedName = name.trim()
        // Unlike media servers, a blank name here becomes the host-derived name, so a blank rename
        // can change the name.
        val renamed = entity.copy(name = if (trimmedName.isBlank()) displayNameFor(type, newUrl) else trimmedName)
        // Links hold a copy of the source name, so they are rewritten whenever it changes, before
        // credentials are checked.
        if (renamed.name != oldName) {
            val links = database.getSourceLinkDao().getAll().filter { it.sourceId == id }
            for (link in links) {
                database.getSourceLinkDao().update(link.copy(sourceName = renamed.name))
            }
        }
        if (!credentialsChanged) {
            database.getSourceDao().update(renamed)
            return SourceSaved
        }
        // Verification uses the new password, or the decrypted stored one when none is given.
        // Non-XTREAM types verify without a password.
        val checkPassword = if (type == ServerType.XTREAM) {
            password ?: entity.passwordEnc?.let { crypto.decrypt(it) }
        } else {
            null
        }
        val userAgent = entity.userAgent
        val client = remoteApi.client
        val headers: Map<String, String> = if (userAgent != null) mapOf("User-Agent" to userAgent) else emptyMap()
        val error = client.verify(type, newUrl, newUsername, checkPassword, headers)
        // On a failed check the rename is still saved, but the url and credentials stay as they
        // were.
        if (error != null) {
            database.getSourceDao().update(renamed)
            return SourceUpdateFailed(error)
        }
        database.getSourceDao().update(
            renamed.copy(
                urlEnc = crypto.encrypt(newUrl),
                usernameEnc = if (newUsername != null) crypto.encrypt(newUsername) else null,
                passwordEnc = if (password != null && type == ServerType.XTREAM) crypto.encrypt(password) else entity.passwordEnc,
            )
        )
        // After a successful change, a refresh is launched in the sync queue's scope and the
        // method returns without waiting for it.
        val callback = RepositoryCallback(this, null, 25)
        val queue = remoteApi.syncQueue
        val refresh = RefreshTask(remoteApi, id, callback, null)
        queue.scope.launch(block = QueuedLaunch(queue, id, refresh, null))
        return SourceRefreshStarted
    }

    /**
     * Does nothing for an unknown id. Otherwise it runs a statement for the id and records the id
     * under 'providers.primary', then invalidates only in multi-source mode.
     */
    suspend fun syncProvider(sourceId: String) {
        database.getSourceDao().getById(sourceId) ?: return
        val sourceDao = database.getSourceDao()
        performDbCall(sourceDao.db, false, true, IdStatements(sourceId, 20))
        database.getKvDao().put(SettingEntry("providers.primary", sourceId))
        if (isMultiSourceEnabled()) {
            scope.invalidate()
        }
    }

    suspend fun setBrowseSource(sourceId: String) {
        // The in-memory value is set before the setting is written, so it changes even if the
        // write then throws.
        browseState.value = sourceId
        database.getKvDao().put(SettingEntry("browse.source", sourceId))
    }

    /**
     * True only when the setting is on and at least two sources exist; paused sources count toward
     * the two.
     */
    suspend fun isMultiSourceEnabled(): Boolean {
        val sources = getSources()
        return settings.get() && sources.size >= 2
    }

    /**
     * Scans every row, decrypting and parsing the config only for MEDIA_SERVER rows, and rows
     * without a config never match. Returns the first match's id, or null.
     */
    suspend fun findMediaServerId(serverId: String): String? {
        val row = database.getSourceDao().getAll().firstOrNull { row ->
            row.type == "MEDIA_SERVER" &&
                row.configEnc?.let { crypto.decrypt(it) }?.let { MediaServerConfig.fromJson(it) }?.serverId == serverId
        }
        return row?.id
    }

    /**
     * Without this call, browseState stays null until setBrowseSource runs.
     */
    suspend fun loadBrowseSource() {
        val state = browseState
        state.value = database.getKvDao().get("browse.source")
    }

    suspend fun storeMediaServer(name: String, config: MediaServerConfig): String {
        // Servers are matched by serverId, so storing the same server twice updates one row
        // instead of adding a second.
        val existingId = findMediaServerId(config.serverId)
        val existing = if (existingId == null) null else database.getSourceDao().getById(existingId)
        val json = Json.encodeToString(MediaServerConfig.serializer(), config)
        val encryptedConfig = crypto.encrypt(json)
        // The update refreshes url, username, kind and config, but keeps the existing name, id and
        // sort order.
        if (existing != null) {
            database.getSourceDao().update(
                existing.copy(
                    urlEnc = crypto.encrypt(config.url),
                    usernameEnc = crypto.encrypt(config.username),
                    serverKind = config.kind.name,
                    configEnc = encryptedConfig,
                )
            )
            return existing.id
        }
        val sourceId = sessionId.now()
        val sourceDao = database.getSourceDao()
        // The name is trimmed, and a blank one falls back to the host of config.url.
        var displayName = name.trim()
        if (displayName.isBlank()) {
            displayName = displayNameFor(ServerType.MEDIA_SERVER, config.url)
        }
        val encryptedUrl = crypto.encrypt(config.url)
        // The username is encrypted unconditionally here, unlike createSource, which leaves a null
        // username null.
        val encryptedUsername = crypto.encrypt(config.username)
        val sortOrder = (performDbCall(database.getSourceDao().db, true, false, SourceRowOps(23)) as Number).toInt()
        val createdAt = timeSource.now()
        sourceDao.insert(
            SourceEntity(
                id = sourceId,
                type = "MEDIA_SERVER",
                name = displayName,
                urlEnc = encryptedUrl,
                usernameEnc = encryptedUsername,
                priority = sortOrder,
                createdAt = createdAt,
                serverKind = config.kind.name,
                configEnc = encryptedConfig,
            )
        )
        return sourceId
    }

    suspend fun getHiddenSourceIds(): Set<String> {
        // Paused ids come from toSourceItems, which means media servers outside the allowed set.
        return getSources().filter { it.paused }.mapTo(HashSet()) { it.sourceId }
    }

    fun observeSourceRows(): MappedFlow {
        // Watches the 'source' table through a database flow and maps each emission through
        // MappedFlow.
        val rows = createDbFlow(database.getSourceDao().db, arrayOf("source"), SourceRowOps(21))
        return MappedFlow(rows, this, 13)
    }

    fun sourcesState(): DistinctFlow {
        val sources = observeSourceRows()
        // The row flow is merged with a flow built from a suspend block of this repository,
        // combined by a transform, and passed through distinctFlow.
        val extra = BlockFlow(RepositorySuspendBlock(this, null, 17), 6)
        val transform = RepositoryFlowTransform(this, null, 1)
        return distinctFlow(MergedFlow(sources, extra, transform, 0))
    }

    fun List<SourceEntity>.toSourceItems(): List<SourceSummary> {
        // Media server ids are ordered by two comparators, the second breaking ties. That order
        // decides which single server stays allowed when the setting is off.
        val mediaServerIds = filter { it.type == "MEDIA_SERVER" }
            .sortedWith(compareBy(SourceRowOps(24), SourceRowOps(25)))
            .map { it.id }
        // Media servers outside the allowed ones are reported as paused.
        val allowedIds = if (settings.get()) mediaServerIds.toSet() else mediaServerIds.take(1).toSet()
        // For example, with three media servers and the setting off, the first stays allowed and
        // the other two are paused. With the setting on, none is paused.
        val pausedIds = mediaServerIds.toSet() - allowedIds
        return map { row ->
            val type = ServerType.valueOf(row.type)
            // Error type and reason are both decoded from syncError, but they are kept only when
            // syncStatus is 'FAILED'; any other status reports null for both.
            var errorType = SyncErrorType.fromValue(row.syncMessage)
            if (row.syncState != "FAILED") {
                errorType = null
            }
            var errorReason = SyncErrorReason.fromValue(row.syncMessage)
            if (row.syncState != "FAILED") {
                errorReason = null
            }
            val kindName = row.serverKind
            // A kind name that matches no MediaServerKind entry yields null instead of failing.
            val serverKind = if (kindName != null) {
                MediaServerKind.entries.firstOrNull { it.name == kindName }
            } else {
                null
            }
            var summary = SourceSummary(
                row.id,
                row.name,
                type,
                row.syncState,
                row.lastSyncAt,
                row.maxConnections,
                row.expiresAt,
                row.accountStatus,
                row.accountCreatedAt,
                row.activeConnections,
                row.trial,
                errorType,
                errorReason,
                serverKind,
            )
            // Only media server ids can be in pausedIds, so other source types are never paused
            // here.
            if (pausedIds.contains(row.id)) {
                summary = summary.copy(paused = true)
            }
            summary
        }
    }

    companion object {
        /**
         * Strips scheme, path, query, user info and port from the url to get a host name. If
         * nothing is left, it falls back to a fixed label for the type.
         */
        @JvmStatic
        fun displayNameFor(type: ServerType, url: String): String {
            // Without '://' the whole url is kept, so 'u@box:80/a' still reduces to 'box' in the
            // next two steps.
            val withoutScheme = url.substringAfter("://", url)
            val host = withoutScheme.substringBefore('/').substringBefore('?')
            val hostPart = host.substringAfterLast('@', host).substringBefore(':')
            if (!hostPart.isBlank()) return hostPart
            // The fallback label is chosen by the enum ordinal, and any ordinal above 2 throws.
            return when (type.ordinal) {
                0 -> "Playlist"
                1 -> "Provider"
                2 -> "Media server"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
