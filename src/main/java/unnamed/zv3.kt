/*
 * Pulls the movie and series catalogs of a media server account into the local database and
 * returns a ContinuationResult with counts or a failure. syncMediaServer first decrypts the stored
 * config. It then calls resolveHomeAddress, which picks a reachable address and returns the
 * library list, and pages through every library of each type. Each item is hashed so that only
 * rows the trackers report as changed reach the batch writers. Once both types are done,
 * replaceCachedItems rewrites the account's library rows, and trackers that loaded every page may
 * remove items that were not seen.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.MediaServerConfig
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import com.tordavex.core.mediaserver.DefaultMediaServerClient
import unnamed.StringCleaner as ConfigStore
import unnamed.StringCleaner as SecureSettings
import unnamed.LogSink as Logger2
import unnamed.SourceEntity as ServerAccount
import unnamed.SyncResult as ContinuationResult
import unnamed.MediaClientSource as ItemPageLoader
import unnamed.MediaServerReply as ApiResult
import unnamed.MediaServerReply.Success as ApiSuccess
import unnamed.MediaServerReply.Failure as ApiFailure
import unnamed.CatalogKind as ContentKind
import unnamed.MediaType2 as ItemType
import unnamed.SyncCounter as WriteCounter
import unnamed.EntryMapper as SourceIdentity
import unnamed.SyncWarning as SyncIssue
import unnamed.ProgrammeListingIngester as ChangeTracker
import unnamed.CatalogWriter as ItemChecksumStore
import unnamed.StreamSection as IssueStep
import unnamed.SyncPhase as SyncScope
import unnamed.HttpError as RetryAfterError
import unnamed.RectangleShapes as ItemDtoMapper
import unnamed.StreamCategory as IndexedChannel
import unnamed.ServerBatchWriter as BatchWriter

class MediaServerSync(
    val database: VersoDatabase,
    settings: ConfigStore,
    val remote: ItemPageLoader,
    val logger: Logger2,
) {
    val settings: SecureSettings = settings
    /**
     * Built on the same database as the DAOs. ChangeTracker.load reads it once per content kind
     * and account at the start of each sync.
     */
    val checksums: ItemChecksumStore = ItemChecksumStore(database)

    /**
     * Exits early with scope ACCOUNT when the config is missing or resolution fails, and with
     * scope MOVIES when no page loaded at all. Otherwise it returns success, even when some pages
     * failed; those failures are listed in issues. batchSize sets how many rows each insertAll
     * call receives.
     */
    suspend fun syncMediaServer(
        account: ServerAccount,
        pruneMissing: Boolean,
        reporter: PlaybackProgressTracker,
        batchSize: Int,
    ): ContinuationResult {
        // A null at any step of the chain (no stored config, a null decrypt result or a null
        // parse) ends the sync with a 401 error that is not retryable.
        val config = account.encryptedConfig
            ?.let { settings.decrypt(it) }
            ?.let { MediaServerConfig.fromJson(it) }
            ?: return ContinuationResult(
                success = false,
                error = RetryAfterError(401, null),
                scope = SyncScope.ACCOUNT,
            )

        reporter.startStep(LoadingPhase.CONNECT)
        val resolved = when (val resolution = resolveHomeAddress(config)) {
            is ResolvedAddress -> resolution
            is ResolveFailed -> return toResult(resolution.failure, SyncScope.ACCOUNT)
        }
        val session = resolved.session
        val libraries = resolved.libraries
        reporter.finishStep(LoadingPhase.CONNECT)

        // Without a stored user id, fetch it once and persist it with the account.
        if (config.userId.isBlank()) {
            // A failed fetch gives null here, so the step is skipped without an issue. The new id
            // is only persisted; later steps of this run keep using config.
            val userId = (remote.client().fetchUserId(session) as? ApiSuccess<*>)?.value as String?
            if (userId != null) {
                val updated = config.copy(userId = userId)
                val accountDao = database.accountDao()
                val encryptedConfig = settings.encrypt(Json.encodeToString(MediaServerConfig.serializer(), updated))
                // Stores the id both on its own and inside the re-encrypted config JSON.
                accountDao.update(
                    account.copy(encryptedUserId = settings.encrypt(userId), encryptedConfig = encryptedConfig),
                )
            }
        }

        val source = SourceIdentity(account.id, settings)
        val stats = WriteCounter()
        val issues = ArrayList<SyncIssue>()
        // Each tracker starts from the checksums stored for its kind and account. It decides which
        // items are written and, at the end, which are removed.
        val movieTracker = ChangeTracker.load(checksums, ContentKind.MOVIE, account.id)
        val seriesTracker = ChangeTracker.load(checksums, ContentKind.SERIES, account.id)
        // Rows are buffered and passed to insertAll in groups of batchSize. stats accumulates the
        // total reported as writtenCount.
        val movieWriter = BatchWriter<MovieEntity>(batchSize, stats) { rows -> database.movieDao().insertAll(rows) }
        val seriesWriter = BatchWriter<SeriesEntity>(batchSize, stats) { rows -> database.seriesDao().insertAll(rows) }
        // Stays false only when libraries exist but none of their pages could be loaded.
        var anyPageLoaded = libraries.isEmpty()
        // Holds the most recent page failure of either type. It is only read when no page loaded.
        var lastFailure: PageFailure? = null

        for (type in listOf(ItemType.MOVIE, ItemType.SERIES)) {
            val phase = if (type == ItemType.MOVIE) LoadingPhase.MOVIES else LoadingPhase.SERIES
            val tracker = if (type == ItemType.MOVIE) movieTracker else seriesTracker
            reporter.startStep(phase)
            // Position runs on across all libraries of one type.
            var position = 0
            // With two movie libraries of 3 and 2 items, the items get indices 0 to 2 and then 3
            // to 4.
            for (library in libraries.filter { it.type == type }) {
                var startIndex = 0
                pages@ while (true) {
                    // Requests up to 500 items starting at startIndex.
                    when (val page = remote.client().fetchItems(session, library, startIndex, 500)) {
                        is ApiSuccess -> {
                            anyPageLoaded = true
                            val itemPage = page.value
                            for (dto: ItemDto in itemPage.items) {
                                val libraryId = library.id
                                val index = position
                                position++
                                if (type == ItemType.MOVIE) {
                                    val baseUrl = session.endpoint.baseUrl
                                    val itemId = dto.id
                                    val width = dto.width ?: 0
                                    // Adds " 4K" when width reaches 3200 or height reaches 2000.
                                    // For example, 3840x2160 becomes "Title 4K" and 1920x1080
                                    // keeps "Title". Missing dimensions count as 0, so no suffix
                                    // is added. The suffix enters the hash, the stored title and
                                    // TitleParser.
                                    val title = if (width < 3200 && (dto.height ?: 0) < 2000) {
                                        ItemDtoMapper.displayTitle(dto)
                                    } else {
                                        ItemDtoMapper.displayTitle(dto) + " 4K"
                                    }
                                    val year = dto.productionYear
                                    val runtime = ItemDtoMapper.runtimeOf(dto)
                                    val rating = dto.rating
                                    val posterUrl = ItemDtoMapper.imageUrl(baseUrl, dto, 450)
                                    // "MKV,webm" becomes "mkv". Locale.ROOT keeps the lowercasing
                                    // the same on every device locale.
                                    val container = dto.container?.substringBefore(',')?.lowercase(Locale.ROOT)
                                    val dateAdded = ItemDtoMapper.parseDate(dto.dateCreated)
                                    // An empty genre list becomes null rather than an empty
                                    // string.
                                    val genres = dto.genres.takeIf { it.isNotEmpty() }?.joinToString(", ")
                                    // Genres are appended through extend only when present, so a
                                    // movie without genres keeps the base hash.
                                    var hash = ContentHash.of(
                                        libraryId, title, year, runtime, rating, posterUrl, container, null, null,
                                        dateAdded,
                                    )
                                    if (genres != null) {
                                        hash = ContentHash.extend(hash, genres)
                                    }
                                    // Only items the tracker reports as changed are queued for
                                    // writing. Unchanged items are skipped.
                                    if (tracker.hasChanged(hash, index, itemId)) {
                                        val parsed = TitleParser.parse(title)
                                        // A missing productionYear falls back to the year
                                        // TitleParser finds in the title.
                                        movieWriter.add(
                                            MovieEntity(
                                                0L, source.id as String, itemId, libraryId, parsed.title, title,
                                                year ?: parsed.year, runtime, rating, posterUrl, container, null, null,
                                                dateAdded, index, hash, genres,
                                            ),
                                        )
                                    }
                                } else {
                                    val baseUrl = session.endpoint.baseUrl
                                    val itemId = dto.id
                                    val title = ItemDtoMapper.displayTitle(dto)
                                    val year = dto.productionYear
                                    val runtime = ItemDtoMapper.runtimeOf(dto)
                                    val rating = dto.rating
                                    val posterUrl = ItemDtoMapper.imageUrl(baseUrl, dto, 450)
                                    val overview = dto.overview
                                    val genres = dto.genres.takeIf { it.isNotEmpty() }?.joinToString(", ")
                                    val dateAdded = ItemDtoMapper.parseDate(dto.dateCreated)
                                    // Series hashes put overview and genres directly into the base
                                    // hash and have no separate extension step.
                                    val hash = ContentHash.of(
                                        libraryId, title, year, runtime, rating, posterUrl, overview, genres,
                                        dateAdded,
                                    )
                                    if (tracker.hasChanged(hash, index, itemId)) {
                                        val parsed = TitleParser.parse(title)
                                        seriesWriter.add(
                                            SeriesEntity(
                                                0L, source.id as String, itemId, libraryId, parsed.title, title,
                                                year ?: parsed.year, runtime, rating, posterUrl, overview, genres,
                                                dateAdded, index, hash, null,
                                            ),
                                        )
                                    }
                                }
                            }
                            // Progress is reported after each page as the tracker's running
                            // seenCount.
                            reporter.advance(phase, tracker.seenCount)
                            val nextIndex = itemPage.items.size + startIndex
                            // Example with totalCount 1200: startIndex goes 0, 500, 1000, and the
                            // last page of 200 gives 1200 >= 1200, which stops the loop. An empty
                            // page also stops it, even if totalCount was never reached.
                            if (itemPage.items.isEmpty() || nextIndex >= itemPage.totalCount) {
                                break@pages
                            }
                            startIndex = nextIndex
                        }
                        is ApiFailure -> {
                            val failure = page.failure
                            lastFailure = failure
                            // Marking the tracker incomplete blocks removal for this type, because
                            // items on unloaded pages were never seen. The break leaves only this
                            // library, so later libraries of the same type are still fetched.
                            tracker.complete = false
                            // valueOf needs an IssueStep constant with the same name as the phase
                            // (MOVIES or SERIES). Otherwise it throws IllegalArgumentException.
                            issues.add(SyncIssue(IssueStep.valueOf(phase.name), PageErrorMapper.toResult(failure)))
                            logger.log("VersoMediaServer", "${library.type} page at $startIndex failed: $failure")
                            break@pages
                        }
                    }
                }
            }
            // Buffered rows are written before the phase is reported finished.
            movieWriter.flush()
            seriesWriter.flush()
            reporter.finishStep(phase)
        }

        if (!anyPageLoaded) {
            return toResult(lastFailure, SyncScope.MOVIES)
        }
        reporter.startStep(LoadingPhase.FINISH)
        // Library rows are replaced only after at least one page loaded, or when there are no
        // libraries.
        replaceCachedItems(account.id, libraries)

        var removedCount = 0
        for (tracker in listOf(movieTracker, seriesTracker)) {
            // Removal runs only for types where every page loaded. The removed counts of both
            // types are summed.
            if (tracker.complete) {
                removedCount += tracker.removeMissing(pruneMissing, issues)
            }
        }
        return ContinuationResult(
            success = true,
            movieCount = movieTracker.seenCount,
            seriesCount = seriesTracker.seenCount,
            removedCount = removedCount,
            writtenCount = stats.total,
            issues = issues,
        )
    }

    /**
     * Tries config.urls in order and returns on the first success. Any failure other than a
     * timeout returns at once. A timeout moves on to the next URL. If every URL times out, the
     * last timeout is returned. An empty URL list gives ResolveFailed(null), which toResult maps
     * to UnknownSyncError.
     */
    suspend fun resolveHomeAddress(config: MediaServerConfig): ResolveContinuation {
        var lastFailure: PageFailure? = null
        for (url in config.urls) {
            val session = config.createSession(url)
            // The local address only gets a short window before the next address is tried.
            val localAttempt = url == config.localUrl && url != config.remoteUrl
            val attempt: ApiResult<List<RemoteItem>> = if (localAttempt) {
                // withTimeoutOrNull yields null after 1500 ms. That null is turned into a
                // HomeTimeoutFailure so the loop can continue.
                withTimeoutOrNull(1_500) {
                    remote.client().fetchLibraries(session)
                } ?: ApiFailure(HomeTimeoutFailure("home address timed out"))
            } else {
                remote.client().fetchLibraries(session)
            }
            when (attempt) {
                is ApiSuccess -> return ResolvedAddress(session, attempt.value)
                is ApiFailure -> {
                    val failure = attempt.failure
                    lastFailure = failure
                    if (failure !is HomeTimeoutFailure) {
                        return ResolveFailed(failure)
                    }
                }
            }
        }
        return ResolveFailed(lastFailure)
    }

    /**
     * For each type, deletes the account's rows and then inserts the new ones. Positions count
     * only within that type.
     */
    suspend fun replaceCachedItems(
        accountId: String,
        items: List<RemoteItem>,
    ) {
        for (type in listOf(ItemType.MOVIE, ItemType.SERIES)) {
            database.channelDao().deleteForAccount(accountId, type.name)
            val entries = items
                .filter { it.type == type }
                .mapIndexed { index, item -> IndexedChannel(item.id, item.name, item.type, index, null) }
            val rows = entries.map { ChannelEntity(accountId, type.name, it.id, it.name, it.position, null) }
            database.channelDao().insertAll(rows)
        }
    }

    companion object {
        @JvmStatic
        fun toResult(
            error: PageFailure?,
            scope: SyncScope,
        ): ContinuationResult {
            return ContinuationResult(
                success = false,
                error = if (error != null) PageErrorMapper.toResult(error) else UnknownSyncError,
                scope = scope,
                retryable = error is TimeoutFailure || error is NetworkFailure,
            )
        }
    }
}

// The names this file uses for what the tree holds under other names: the sync's result (named
// arguments over SyncResult's fields) and a failed page's warning (SectionFailed), the change
// tracker (ProgrammeListingIngester as SampleTableLoader builds it over the catalog's rows: an item
// is changed unless its key's row holds the same hash and sort; its newCount the items seen, its
// firstRun flag whether every page loaded, its insertListings the removal of the rows not seen), the source row's stored config and user, its DAOs (the
// source table, the catalog's upserts, the category table the libraries are kept in as the
// movies' and series' categories), the progress steps (PlaybackProgressTracker's), the item
// fields (an item's TMDB id from its provider ids goes to the tmdb_id column, its creation date
// as epoch ms), the page total and a home address's timeout.
private fun ContinuationResult(
    success: Boolean,
    error: Any? = null,
    scope: SyncScope? = null,
    retryable: Boolean = false,
    movieCount: Int = 0,
    seriesCount: Int = 0,
    removedCount: Int = 0,
    writtenCount: Int = 0,
    issues: List<SyncIssue> = emptyList(),
): ContinuationResult = ContinuationResult(
    ok = success, movies = movieCount, series = seriesCount, pruned = removedCount, updated = writtenCount,
    warnings = issues, fatal = error, failedStage = scope, retryable = retryable,
)

private val ServerAccount.encryptedConfig: String? get() = configEnc

private fun ServerAccount.copy(encryptedUserId: String?, encryptedConfig: String?): ServerAccount =
    copy(usernameEnc = encryptedUserId, configEnc = encryptedConfig)

private fun MediaServerConfig.copy(userId: String): MediaServerConfig =
    MediaServerConfig.copy(this, userId, userName, null, null, null, 0x190)

private val SourceIdentity.id: Any? get() = sourceId

private fun VersoDatabase.accountDao(): SourceDao = getSourceDao()

private fun VersoDatabase.movieDao(): ItemChecksumStore = ItemChecksumStore(this)

private fun VersoDatabase.seriesDao(): ItemChecksumStore = ItemChecksumStore(this)

private suspend fun ItemChecksumStore.insertAll(rows: List<MovieEntity>) = insertMovies(rows)

@JvmName("insertSeries")
private suspend fun ItemChecksumStore.insertAll(rows: List<SeriesEntity>) =
    insertAll(ItemChecksumStore.INSERT_SERIES, rows, CatalogRowBinder(this, 1))

private fun VersoDatabase.channelDao(): CategoryDao = getCategoryDao()

private suspend fun CategoryDao.deleteForAccount(sourceId: String, mediaType: String) = deleteByKind(sourceId, mediaType)

private val IndexedChannel.position: Int get() = sortIndex

private fun ChannelEntity(sourceId: String, mediaType: String, remoteId: String, name: String, sort: Int, parentId: String?): CacheRow =
    CacheRow(sort, 0L, sourceId, mediaType, remoteId, name, parentId)

private fun PlaybackProgressTracker.startStep(step: LoadingPhase) = PlaybackProgressTracker.startStepWithDefaults(this, step, 6)

private fun PlaybackProgressTracker.finishStep(step: LoadingPhase) = completeStep(step)

private fun PlaybackProgressTracker.advance(step: LoadingPhase, count: Int) = setStepCount(step, count)

private val ItemDto.rating: Double? get() = communityRating

private fun ItemDtoMapper.displayTitle(dto: ItemDto): String = preferredTitle(dto)

private fun ItemDtoMapper.imageUrl(baseUrl: String, dto: ItemDto, height: Int): String? = buildPrimaryImageUrl(baseUrl, dto, height)

private fun ItemDtoMapper.runtimeOf(dto: ItemDto): Long? = (dto.providerIds?.get("Tmdb") as String?)?.toLongOrNull()

private fun ItemDtoMapper.parseDate(date: String?): Long? =
    date?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }

private val ItemPage.totalCount: Int get() = total

private val WriteCounter.total: Int get() = count

private val ApiFailure.failure: PageFailure get() = error

private fun HomeTimeoutFailure(message: String): PageFailure = HomeTimeoutFailure

private fun SyncIssue(step: IssueStep, error: Any?): SyncIssue = SectionFailed(step, error)

private suspend fun ChangeTracker.Companion.load(store: ItemChecksumStore, kind: ContentKind, sourceId: String): ChangeTracker =
    SampleTableLoader().buildSampleTable(store, kind, sourceId)

private fun ChangeTracker.hasChanged(hash: Long, index: Int, itemId: String): Boolean = isNewListing(hash, index, itemId)

private val ChangeTracker.seenCount: Int get() = newCount

private var ChangeTracker.complete: Boolean
    get() = firstRun
    set(value) {
        firstRun = value
    }

private suspend fun ChangeTracker.removeMissing(prune: Boolean, issues: MutableList<SyncIssue>): Int = insertListings(prune, issues)
