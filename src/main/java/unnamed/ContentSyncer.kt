/*
 * Synchronizes one content source into the local Room database and reports its progress. runSync
 * is the entry point. It marks the source as running, picks per-type stage weights and prepares an
 * empty work directory, then hands off to syncPlaylist, syncCatalog or the optional media server
 * client. Both built-in paths download lists into that directory, stream-parse them into
 * CatalogSession objects and only then call finish on those sessions to prune old rows. Afterwards
 * runSync records stats, optimizes and checkpoints the database, writes the final status and
 * launches a category refresh without waiting for it.
 */
package unnamed

import androidx.room.execSQL
import androidx.room.useWriterConnection
import com.tordavex.core.database.VersoDatabase
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import unnamed.LongClock as Action
import unnamed.LogSink as Logger2
import unnamed.MediaServerFallback as MediaServerSync
import unnamed.MediaType2 as ContentKind
import unnamed.ParseResult as ParseOutcome
import unnamed.RefreshRecord as SyncStats
import unnamed.SourceDownloader as AppRepository
import unnamed.SourceSyncStage as SyncStage
import unnamed.StreamCategory as CategoryItem
import unnamed.StringCleaner as ConfigStore
import unnamed.StringCleaner as SecretCodec
import kotlinx.coroutines.CoroutineScope as ScopeProvider
import kotlinx.coroutines.launch

/**
 * Every method reads and writes through the one database passed in, either directly through its
 * DAOs or through localStore and statsStore, which wrap it.
 */
class ContentSyncer(
    private val database: VersoDatabase,
    private val repository: AppRepository,
    textNormalizer: ConfigStore,
    private val fileStore: FileSystem,
    private val cacheDir: Path,
    private val clock: Action,
    private val logger: Logger2,
    dispatcher: CoroutineDispatcher,
    private val settings: GenreRepository,
    private val resultSink: ScopeProvider,
    private val fallbackSource: MediaServerSync?
) {
    /**
     * Decrypts stored source URLs and credentials, and encrypts guide URLs before they are saved.
     */
    private val textNormalizer: SecretCodec = textNormalizer
    private val localStore = CatalogWriter(database)
    private val scope = EntryLoader(CoroutineScope(SupervisorJob() + dispatcher))
    /**
     * Goes up by one each time a BatchNotifier fires its callback and is never reset here, so
     * observers see a running count across passes.
     */
    private val progressState = MutableStateFlow(0)
    val progress: StateFlow<Int> = progressState.asStateFlow()
    /** The counter itself, for the sync brackets of this package (CounterGuardedFetch). */
    internal val progressCounter: MutableStateFlow<Int> get() = progressState
    private val categoryLoader = settings
    private val statsStore = RefreshHistoryStore(database)

    /** The sync queue: one shared run per source id (SourceRepository enqueues its refreshes here). */
    val syncQueue: EntryLoader get() = scope

    /** The sources' refresh history (SourceRepository clears a deleted source's entry). */
    val refreshHistory: RefreshHistoryStore get() = statsStore

    /**
     * The key joins the lower-cased kind and the source id, so kind "PLAYLIST" and id "a1" give
     * "playlist:a1". Nothing is written when the source no longer exists. A new row is inserted
     * when none exists. An existing row changes only when a URL is given and it differs from the
     * stored one, so a null URL (the provider path) leaves it untouched.
     */
    suspend fun refreshEntry(sourceId: String, kind: String, url: String?) {
        val key = kind.lowercase(Locale.ROOT) + ":" + sourceId
        val existing = database.getGuideDao().find(key)
        val encrypted = if (url != null) textNormalizer.encrypt(url) else null
        val source = database.getSourceDao().findById(sourceId)
        val profileId = source?.profileId ?: return

        if (existing == null) {
            database.getGuideDao().insert(
                GuideEntity(clock.now(), key, kind, sourceId, encrypted, profileId)
            )
        } else if (url != null) {
            val stored = existing.url
            // The stored value is encrypted, so the plaintext is what gets compared with the new
            // URL.
            val decrypted = if (stored != null) textNormalizer.decrypt(stored) else null
            if (decrypted != url) {
                database.getGuideDao().update(existing.copy(url = encrypted))
            }
        }
    }

    /**
     * Each kind present in the list has all its rows replaced, deleted first and then inserted.
     * Kinds absent from the list keep their old rows, and an empty list changes nothing.
     */
    suspend fun storeStreams(sourceId: String, categories: List<CategoryItem>) {
        for ((kind, items) in categories.groupBy { it.kind }) {
            database.getCategoryDao().deleteByKind(sourceId, kind.name)
            database.getCategoryDao().insertAll(
                items.map { CategoryEntity(sourceId, kind.name, it.id, it.name, it.parentId, it.sortIndex, 1) }
            )
        }
    }

    /**
     * Downloads the playlist to a file, then parses it as a stream, routing each entry into the
     * live or the movie session. A failed download returns a fatal result before any session is
     * opened.
     */
    suspend fun syncPlaylist(
        source: SourceEntity, prune: Boolean, workDir: Path, tracker: SyncProgress
    ): SyncResult {
        val playlistFile = workDir.resolve("playlist.m3u")
        tracker.start(SyncStage.PLAYLIST)
        val url = textNormalizer.decrypt(source.url)
        val userAgent = source.userAgent
        val headers: Map<String, String> =
            if (userAgent != null) mapOf("User-Agent" to userAgent) else emptyMap()
        val download = repository.transfer {
            repository.download(url, headers, playlistFile, tracker::bytes)
        }

        if (download is TransferFailure) {
            return SyncResult(ok = false, fatal = download.error)
        }
        // The file size is the total used for the byte progress reported while parsing.
        val size = fileStore.metadata(playlistFile).size
        tracker.update(SyncStage.PLAYLIST, StageState.SAVING, size)

        val mapper = EntryMapper(source.id, textNormalizer)
        val liveSession = CatalogSession.open(localStore, CatalogKind.CHANNEL, source.id)
        val movieSession = CatalogSession.open(localStore, CatalogKind.MOVIE, source.id)
        val counter = SyncCounter()
        // Both notifiers share one counter, whose count becomes the result's updated total.
        val liveNotifier = BatchNotifier(5000, counter) { progressState.update { it + 1 } }
        val movieNotifier = BatchNotifier(5000, counter) { progressState.update { it + 1 } }
        val parsed = ProgressSource(fileStore.source(playlistFile)) { read -> tracker.bytes(read, size) }
            .buffer()
            .use { playlist ->
                PlaylistParser.parse(playlist) { entry ->
                    mapper.route(entry, liveSession, liveNotifier, tracker, movieSession, movieNotifier)
                }
            }
        // Flushing sends any last partial batch that never reached the batch size.
        liveNotifier.flush()
        movieNotifier.flush()
        tracker.complete(SyncStage.PLAYLIST)
        tracker.start(SyncStage.FINISH, null)

        // Categories are saved only after parsing, because the parser collects them from the
        // entries.
        storeStreams(source.id, parsed.categories)
        // Only the first guide URL in the header is kept.
        val guideUrl = parsed.header.guideUrls.firstOrNull()
        if (guideUrl != null) {
            refreshEntry(source.id, "PLAYLIST", guideUrl)
        }
        val warnings = ArrayList<SyncWarning>()
        // Pruning runs after every entry is written, so rows seen in this pass are not removed;
        // the counts from both sessions are added together.
        val prunedLive = liveSession.finish(prune, warnings)
        val pruned = movieSession.finish(prune, warnings) + prunedLive
        return SyncResult(
            ok = true,
            live = liveSession.written,
            movies = movieSession.written,
            pruned = pruned,
            updated = counter.count,
            warnings = warnings
        )
    }

    suspend fun runSync(sourceId: String, prune: Boolean, runId: Int, listener: SyncListener): SyncResult {
        val source = database.getSourceDao().findById(sourceId)
            ?: return SyncResult(ok = false, fatal = MessageError("unknown source"))
        database.getSourceDao().updateStatus(sourceId, "RUNNING", null, null)
        val startedAt = clock.now()
        val workDir = cacheDir.resolve("$sourceId-$runId")
        val type = ServerType.valueOf(source.type)
        // Snapshot of movie and series category keys, compared after the sync to detect category
        // changes.
        val previousKeys = listCategoryKeys(sourceId)

        // Server types by ordinal: 0 = M3U playlist, 1 = Xtream provider, 2 = media server
        val weights = when (type.ordinal) {
            0 -> SyncProgress.M3U_WEIGHTS
            1 -> SyncProgress.XTREAM_WEIGHTS
            2 -> SyncProgress.MEDIA_SERVER_WEIGHTS
            else -> throw NoWhenBranchMatchedException()
        }
        val tracker = SyncProgress(listener, weights, clock)

        var result: SyncResult
        try {
            // Deleting and recreating gives each run an empty directory; the run id in the name
            // keeps runs for the same source apart.
            fileStore.deleteRecursively(workDir)
            fileStore.createDirectories(workDir)
            result = when (type.ordinal) {
                0 -> syncPlaylist(source, prune, workDir, tracker)
                1 -> syncCatalog(source, prune, workDir, tracker)
                2 -> fallbackSource?.sync(source, prune, tracker, 5000)
                    ?: SyncResult(ok = false, fatal = MessageError("no media server client"))
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // NonCancellable lets the status write finish inside an already cancelled coroutine,
            // and rethrowing keeps the cancellation going.
            withContext(NonCancellable) {
                database.getSourceDao().updateStatus(sourceId, "CANCELLED", null, null)
            }
            throw e
        } catch (e: Exception) {
            logger.log(TAG, "pass failed: " + e::class.simpleName)
            result = SyncResult(ok = false, fatal = MessageError("sync failed: " + e::class.simpleName))
        } finally {
            // Cleanup errors are swallowed so they cannot replace the result or the pending
            // cancellation.
            try {
                fileStore.deleteRecursively(workDir)
            } catch (ignored: Throwable) {
            }
        }

        val elapsed = clock.now() - startedAt
        logger.log(
            TAG,
            "done in $elapsed ms: ok=${result.ok} live=${result.live} movies=${result.movies}" +
                " series=${result.series} pruned=${result.pruned}" +
                " warnings=${result.warnings} fatal=${result.fatal}"
        )
        statsStore.record(
            sourceId,
            SyncStats(
                startedAt, clock.now() - startedAt, result.ok, result.live, result.movies,
                result.series, result.updated, result.pruned, result.warnings.size,
                result.failure(clock.now())
            )
        )
        val changed = result.updated + result.pruned > 0
        if (changed) {
            localStore.database.useWriterConnection { it.execSQL("PRAGMA optimize") }
        }
        // The checkpoint runs after every pass, whether or not anything changed.
        database.checkpoint()
        tracker.complete(SyncStage.FINISH)

        val status = if (result.ok) "OK" else "FAILED"
        val failure = result.failure(clock.now())
        val error = failure?.encode()
        // A finish time is stored only for successful passes; failures store null.
        val finishedAt = if (result.ok) clock.now() else null
        database.getSourceDao().updateStatus(sourceId, status, error, finishedAt)
        if (!result.ok) {
            return result
        }
        // The key lists are compared in order, so the same keys returned in a different order also
        // count as changed. The refresh is launched through resultSink, so runSync returns without
        // waiting for it.
        val categoriesChanged = changed || listCategoryKeys(sourceId) != previousKeys
        resultSink.launch { categoryLoader.refresh(sourceId, source, categoriesChanged) }
        return result
    }

    /**
     * Missing credentials become empty strings. The account request must succeed before any list
     * is fetched, and the live section is required while the movie and series sections may fail
     * with only a warning.
     */
    suspend fun syncCatalog(
        source: SourceEntity, prune: Boolean, workDir: Path, tracker: SyncProgress
    ): SyncResult {
        val baseUrl = textNormalizer.decrypt(source.url)
        val encryptedUser = source.username
        val username = (if (encryptedUser != null) textNormalizer.decrypt(encryptedUser) else null) ?: ""
        val encryptedPassword = source.password
        val password = (if (encryptedPassword != null) textNormalizer.decrypt(encryptedPassword) else null) ?: ""
        val endpoint = XtreamEndpoint(baseUrl, username, password)
        val userAgent = source.userAgent
        val headers: Map<String, String> =
            if (userAgent != null) mapOf("User-Agent" to userAgent) else emptyMap()
        tracker.start(SyncStage.CONNECT)

        val (body, error) = repository.fetchText(endpoint.url(null), headers)
        val info = if (body != null) AccountInfoParser.parseAccount(body) else null
        // When there is no body and no error, the failure is reported as HTTP 401 at the account
        // phase.
        if (info == null) {
            return SyncResult(
                ok = false,
                fatal = error ?: HttpError(401, null),
                failedStage = SyncPhase.ACCOUNT
            )
        }
        // The account details returned by the server are copied onto the source row, with the
        // output formats joined by commas.
        database.getSourceDao().update(
            source.copy(
                expiresAt = info.expiresAt,
                activeConnections = info.activeConnections,
                accountStatus = info.status,
                createdAt = info.createdAt,
                isTrial = info.isTrial,
                maxConnections = info.maxConnections,
                serverTimezone = info.serverTimezone,
                allowedOutputFormats = info.allowedOutputFormats.joinToString(",")
            )
        )
        refreshEntry(source.id, "PROVIDER", null)
        tracker.complete(SyncStage.CONNECT)

        val warnings = ArrayList<SyncWarning>()
        val mapper = EntryMapper(source.id, textNormalizer)
        val counter = SyncCounter()
        val live = syncStreamType(
            source.id, endpoint, headers, workDir, StreamSection.LIVE,
            "get_live_categories", "get_live_streams", ContentKind.LIVE, CatalogKind.CHANNEL,
            warnings, tracker
        ) { stream, session -> mapper.readStreams(StreamSection.LIVE, stream, session, counter, tracker) }
        // A null live session means its categories or list could not be downloaded, and the
        // warning added for that supplies the fatal error.
        if (live == null) {
            return SyncResult(
                ok = false,
                warnings = warnings,
                fatal = (warnings.firstOrNull() as? SectionFailed)?.error,
                failedStage = SyncPhase.LIVE
            )
        }
        // No live items written and an incomplete list is reported as a retryable failure rather
        // than an empty success.
        if (live.written == 0 && !live.complete) {
            return SyncResult(
                ok = false,
                warnings = warnings,
                fatal = MessageError("unreadable live list"),
                failedStage = SyncPhase.LIVE,
                retryable = true
            )
        }
        val movies = syncStreamType(
            source.id, endpoint, headers, workDir, StreamSection.MOVIES,
            "get_vod_categories", "get_vod_streams", ContentKind.MOVIE, CatalogKind.MOVIE,
            warnings, tracker
        ) { stream, session -> mapper.readStreams(StreamSection.MOVIES, stream, session, counter, tracker) }
        val series = syncStreamType(
            source.id, endpoint, headers, workDir, StreamSection.SERIES,
            "get_series_categories", "get_series", ContentKind.SERIES, CatalogKind.SERIES,
            warnings, tracker
        ) { stream, session -> mapper.readStreams(StreamSection.SERIES, stream, session, counter, tracker) }
        tracker.start(SyncStage.FINISH, null)

        var pruned = 0
        // Only complete sessions are finished, so a partly read list never prunes rows that simply
        // were not reached.
        for (session in listOfNotNull(live, movies, series)) {
            if (session.complete) {
                pruned += session.finish(prune, warnings)
            }
        }
        return SyncResult(
            ok = true,
            live = live.written,
            movies = movies?.written ?: 0,
            series = series?.written ?: 0,
            pruned = pruned,
            updated = counter.count,
            warnings = warnings
        )
    }

    /**
     * Returns name and parent pairs for movie categories, then series categories. Live categories
     * are left out.
     */
    suspend fun listCategoryKeys(sourceId: String): List<Pair<String?, String?>> {
        val keys = ArrayList<Pair<String?, String?>>()
        for (kind in listOf(ContentKind.MOVIE, ContentKind.SERIES)) {
            keys.addAll(
                database.getCategoryDao().getByKind(sourceId, kind.name).map { Pair(it.name, it.parentId) }
            )
        }
        return keys
    }

    /**
     * Fetches one section's categories, downloads its full stream list to a file and parses it
     * into a new session. If the list was truncated, it fetches the list again one category at a
     * time. Returns null, after logging and closing the stage, when the categories or the full
     * list cannot be downloaded. The stage is looked up by the section's name, so the two enums
     * must share names.
     */
    suspend fun syncStreamType(
        sourceId: String, endpoint: XtreamEndpoint, headers: Map<String, String>, workDir: Path,
        section: StreamSection, categoriesAction: String, streamsAction: String, kind: ContentKind,
        catalogKind: CatalogKind, warnings: MutableList<SyncWarning>, tracker: SyncProgress,
        handler: suspend (BufferedSource, CatalogSession) -> ParseOutcome
    ): CatalogSession? {
        val stage = SyncStage.valueOf(section.name)
        val startedAt = clock.now()
        tracker.start(stage)

        val (body, error) = repository.fetchText(endpoint.url(categoriesAction), headers)
        if (body == null) {
            warnings.add(SectionFailed(section, error))
            logger.log(TAG, "$section categories failed: $error")
            tracker.complete(stage)
            return null
        }
        // Categories are parsed before the list so they are at hand for the per-category retry and
        // can be stored at the end.
        val categories = AccountInfoParser.parseCategories(Buffer().writeUtf8(body), kind)
        val session = CatalogSession.open(localStore, catalogKind, sourceId)

        val listFile = workDir.resolve(section.name.lowercase(Locale.ROOT) + ".json")
        val listUrl = endpoint.url(streamsAction)
        val download = repository.transfer {
            repository.download(listUrl, headers, listFile, tracker::bytes)
        }
        if (download is TransferFailure) {
            val failure = download.error
            warnings.add(SectionFailed(section, failure))
            logger.log(TAG, "$section list failed: $failure")
            tracker.complete(stage)
            return null
        }
        val downloadedAt = clock.now()
        val size = fileStore.metadata(listFile).size
        tracker.update(stage, StageState.SAVING, size)
        val outcome = ProgressSource(fileStore.source(listFile)) { read -> tracker.bytes(read, size) }
            .buffer()
            .use { handler(it, session) }

        // This cast holds because the failure case returned above.
        val bytes = (download as TransferSuccess).bytes
        val finishedAt = clock.now()
        logger.log(
            TAG,
            "$section: $bytes bytes in ${downloadedAt - startedAt} ms, ${outcome.count}" +
                " items parsed+written in ${finishedAt - downloadedAt} ms, truncated=${outcome.truncated}"
        )

        if (outcome.truncated) {
            // The full list was cut off, so it is fetched again one category at a time
            warnings.add(SectionTruncated(section))
            var complete = true
            for (category in categories) {
                // A 150 ms pause is kept before each per-category request.
                delay(150)
                val prefix = section.name.lowercase(Locale.ROOT)
                val id = category.id
                // 64-bit FNV-1a over the low and high byte of every char
                var hash = -3750763034362895579L
                for (ch in id) {
                    hash = (((hash xor (ch.code and 0xff).toLong()) * 1099511628211L) xor
                        (ch.code ushr 8).toLong()) * 1099511628211L
                }
                // The file name comes from the hash rather than the raw id; a negative hash prints
                // with its sign, giving names such as "movies--42.json".
                val categoryFile = workDir.resolve("$prefix-$hash.json")
                val categoryUrl = endpoint.url(streamsAction, Pair("category_id", category.id))
                val result = repository.transfer {
                    // No progress callback is passed, so these downloads add no byte progress.
                    repository.download(categoryUrl, headers, categoryFile, null)
                }
                // A failed category marks the session incomplete but does not stop the others.
                if (result is TransferFailure) {
                    complete = false
                    continue
                }
                val categoryOutcome = fileStore.source(categoryFile).buffer().use { handler(it, session) }
                if (categoryOutcome.truncated) {
                    complete = false
                }
            }
            // Complete only when every category downloaded and parsed without truncation and at
            // least one category existed; with no categories the session stays incomplete and is
            // never pruned.
            session.complete = complete && categories.isNotEmpty()
        }

        // Categories are stored even when the list was truncated or some categories failed.
        storeStreams(sourceId, categories)
        tracker.complete(stage)
        return session
    }

    companion object {
        private const val TAG = "VersoSync"
    }
}

// The names this file uses for the database rows and DAOs, over the app database's tables.

/** The `guide` row a source's playlist or panel offers (kind PLAYLIST or PROVIDER), by id. */
private suspend fun GuideDao.find(id: String): GuideEntity? = db.readOn { conn ->
    conn.prepare("SELECT id, kind, source_id, url_enc, name, created_at, last_fetch_at, current_gen, channel_count, programme_count, last_programme_ms, sync_state, sync_message FROM guide WHERE id = ?").use { st ->
        st.bindText(1, id)
        if (!st.step()) null
        else GuideEntity(
            st.getText(0), st.getText(1), if (st.isNull(2)) null else st.getText(2), if (st.isNull(3)) null else st.getText(3),
            st.getText(4), st.getLong(5), if (st.isNull(6)) null else st.getLong(6), st.getLong(7).toInt(), st.getLong(8).toInt(),
            st.getLong(9).toInt(), if (st.isNull(10)) null else st.getLong(10), st.getText(11), if (st.isNull(12)) null else st.getText(12),
        )
    }
}

private val GuideEntity.url: String? get() = urlEnc

private fun GuideEntity.copy(url: String?): GuideEntity =
    GuideEntity(id, kind, sourceId, url, name, createdAt, lastFetchAt, currentGen, channelCount, programmeCount, lastProgrammeMs, syncState, syncMessage)

private fun CategoryEntity(sourceId: String, mediaType: String, remoteId: String, name: String, parentId: String?, sort: Int, unused: Int): CacheRow =
    CacheRow(sort, 0L, sourceId, mediaType, remoteId, name, parentId)

private suspend fun SourceDao.findById(id: String): SourceEntity? = db.readOn { conn ->
    conn.prepare("SELECT * FROM source WHERE id = ?").use { st ->
        st.bindText(1, id)
        if (!st.step()) null else readSource(st)
    }
}

private fun readSource(st: androidx.sqlite.SQLiteStatement): SourceEntity {
    fun col(name: String): Int = (0 until st.getColumnCount()).first { st.getColumnName(it) == name }
    fun text(name: String): String? = col(name).let { if (st.isNull(it)) null else st.getText(it) }
    fun long(name: String): Long? = col(name).let { if (st.isNull(it)) null else st.getLong(it) }
    return SourceEntity(
        text("id")!!, text("type")!!, text("name")!!, text("url_enc")!!, text("username_enc"), text("password_enc"),
        text("user_agent"), long("max_connections")?.toInt(), long("expires_at"), text("account_status"),
        long("account_created_at"), long("active_connections")?.toInt(), long("trial")?.let { it != 0L },
        long("server_offset_min")?.toInt(), text("allowed_formats"), long("priority")!!.toInt(), long("created_at")!!,
        long("last_sync_at"), text("sync_state")!!, text("sync_message"), text("server_kind"), text("config_enc"),
    )
}

private val SourceEntity.url: String get() = urlEnc
private val SourceEntity.username: String? get() = usernameEnc
private val SourceEntity.password: String? get() = passwordEnc

/** Sources are not tied to a profile; the guide row a source offers takes the source's name. */
private val SourceEntity.profileId: String get() = name

/** The account fields a panel reports, copied onto the source row. */
private fun SourceEntity.copy(
    expiresAt: Long?, activeConnections: Int?, accountStatus: String?, createdAt: Long?, isTrial: Boolean?,
    maxConnections: Int?, serverTimezone: String?, allowedOutputFormats: String,
): SourceEntity = copy(
    expiresAt = expiresAt, activeConnections = activeConnections, accountStatus = accountStatus,
    accountCreatedAt = createdAt, trial = isTrial, maxConnections = maxConnections, allowedFormats = allowedOutputFormats,
)

private suspend fun RefreshHistoryStore.record(sourceId: String, stats: SyncStats) = sync(sourceId, stats)

/** Folds the write-ahead log back into the database file. */
private suspend fun VersoDatabase.checkpoint() {
    useWriterConnection { it.execSQL("PRAGMA wal_checkpoint(TRUNCATE)") }
}

private suspend fun PlaylistParser.parse(source: BufferedSource, collector: suspend (Any) -> Unit): ParsedPlaylist =
    parsePlaylist(source, collector)

/**
 * The post-sync genre refresh runSync launches, on the genre repository ([source] is the row read
 * before the pass, so its last_sync_at is the previous revision): changed categories or rows
 * rebuild the genres; otherwise a genre cache that was current before the pass only moves its key
 * on. This glue is not in the tree; it joins GenreRepository's two entry points that nothing else calls.
 */
private suspend fun GenreRepository.refresh(sourceId: String, source: SourceEntity, categoriesChanged: Boolean) {
    if (categoriesChanged) updateGenreCache(sourceId) else refreshGenreEntry(sourceId, source.lastSyncAt)
}
