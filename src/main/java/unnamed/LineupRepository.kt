/*
 * Keeps one merged live-channel lineup in memory and serves live pages, counts, categories, search
 * and variant lookups from it. Each source's channel rows become entries that are grouped into
 * variant groups, then packed into flat arrays: row ids, per-entry start offsets and per-category
 * lists of entry indices. Every live call goes through ensureLineup. It serves the cached lineup
 * when the key matches, reads the persisted copy once per session, rebuilds at once under
 * buildMutex when the set of sources differs, and otherwise schedules a background rebuild. Movie
 * and series calls get ids from providerSource and load their rows from the database in the order
 * of those ids.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import com.tordavex.core.data.vod.VodGenre
import androidx.sqlite.SQLiteConnection
import unnamed.CacheRow as Category
import unnamed.ChannelEntity as ChannelRow
import unnamed.DatabaseSyncRepository as ProviderSource
import unnamed.LineupData as LineupKey
import unnamed.LineupStorage as LineupStore
import unnamed.LogSink as Logger
import unnamed.MediaType2 as MediaType
import unnamed.MovieEntity as MovieRow
import unnamed.SeriesEntity as SeriesRow

/**
 * Builds, caches and persists the merged live channel lineup and pages entries out of it.
 * Other media types are served by [providerSource].
 */
class LineupRepository(
    private val database: VersoDatabase,
    private val logger: Logger,
    private val clock: () -> Long,
    private val providerSource: ProviderSource,
    private val lineupStore: LineupStore,
    private val scope: CoroutineScope,
    private val serializer: KeySerializer,
) {
    /**
     * Lineup builds and background rebuilds run on the default dispatcher, off the caller's
     * thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * cacheMutex guards reading the cached or persisted lineup and scheduling refreshJob.
     * buildMutex lets only one blocking rebuild run at a time, so concurrent callers wait for it
     * instead of each starting their own.
     */
    private val cacheMutex = Mutex()
    private val buildMutex = Mutex()
    /**
     * Holds the key the lineup was built for together with the lineup. It is volatile because
     * rebuilds on the default dispatcher write it, while getVariants may read it without taking a
     * lock.
     */
    @Volatile private var cachedLineup: Pair<LineupKey, Lineup>? = null
    /** Set once the persisted lineup has been read (or tried) this session. */
    private var storeChecked = false
    /** The pending background rebuild, if any. */
    private var refreshJob: Job? = null
    /** When the lineup was last built; [Long.MIN_VALUE] = never this session. */
    private var lastBuildTime = Long.MIN_VALUE
    /** Bumped whenever a rebuild replaces the lineup with one of different content. */
    private val revisionFlow = MutableStateFlow(0L)
    /**
     * Each rebuild whose content differs from the lineup it replaces increments this value.
     */
    val revisionState: StateFlow<Long> = revisionFlow.asStateFlow()

    /** The database (SettingWriteAction's newest-title searches run on it). */
    val db: VersoDatabase get() = database

    /** The live lineup for the current sources, as every live call gets it (LineupIndex's live index). */
    suspend fun currentLineup(): Lineup = ensureLineup()

    /** The genres the merged movie or series lineup holds (LineupIndex's genre shelves). */
    suspend fun getGenres(mediaType: MediaType): List<VodGenre> = providerSource.findMatchingIds(mediaType)

    // ── Page loader ────────────────────────────────────────────────────────

    /**
     * Loads one page of the entries in the category [key], each entry shown by its first row, and
     * the cursor for the next page.
     */
    suspend fun loadPagedEntries(
        key: String,
        cursor: PageCursor,
        limit: Int,
    ): Pair<List<ChannelRow>, PageCursor> {
        // This call may read the store or rebuild the lineup before any page is cut.
        val lineup = ensureLineup()
        // An INITIAL cursor starts at entry 0; any other cursor's offset is used as given.
        val offset = if (cursor == PageCursor.INITIAL) 0 else cursor.offset
        val entries = lineup.entriesIn(key)
        // Each entry is shown by its first row, rowIds[entryStarts[i]]. For example, offset 20 and
        // limit 10 take entries 20 to 29 of the category and give 10 row ids.
        val ids = entries.drop(offset).take(limit).map { lineup.rowIds[lineup.entryStarts[it]] }
        // The DAO may return fewer rows than ids, in any order, so orderByIds restores the id
        // order and drops ids that have no row.
        val rows = database.getChannelDao().getByIds(ids)
        // The next offset counts the ids requested, not the rows found, so missing rows never make
        // a page repeat. Offset 20 with 10 ids gives 30, and an empty page returns the same
        // offset.
        return Pair(orderByIds(ids, rows) { it.id }, PageCursor(-1L, ids.size + offset))
    }

    /** The number of entries in the category [key]. */
    suspend fun countEntries(mediaType: MediaType, key: String): Int {
        // Only live categories are counted from the lineup; every other media type is counted by
        // providerSource.
        if (mediaType != MediaType.LIVE) {
            return providerSource.countEntries(mediaType, key)
        }
        return ensureLineup().entriesIn(key).size
    }

    suspend fun getCategories(mediaType: MediaType): List<Category> {
        if (mediaType != MediaType.LIVE) {
            return providerSource.getCategories(mediaType)
        }
        return ensureLineup().categories
    }

    suspend fun loadMoviePage(
        categoryKey: String,
        cursor: PageCursor,
        limit: Int,
    ): Pair<List<MovieRow>, PageCursor> {
        val (ids, nextCursor) = providerSource.loadPage(MediaType.MOVIE, categoryKey, cursor, limit)
        val rows = database.getMovieDao().getByIds(ids)
        return Pair(orderByIds(ids, rows) { it.id }, nextCursor)
    }

    suspend fun loadSeriesPage(
        categoryKey: String,
        cursor: PageCursor,
        limit: Int,
    ): Pair<List<SeriesRow>, PageCursor> {
        val (ids, nextCursor) = providerSource.loadPage(MediaType.SERIES, categoryKey, cursor, limit)
        val rows = database.getSeriesDao().getByIds(ids)
        return Pair(orderByIds(ids, rows) { it.id }, nextCursor)
    }

    /**
     * Searches every source for [query] and collapses matches that belong to the same merged entry
     * onto that entry's first row.
     */
    suspend fun searchLive(limit: Int, query: String): List<ChannelRow> {
        // Each source is searched separately with the same limit, so matches can hold up to limit
        // times the number of sources.
        val matches = ArrayList<ChannelRow>()
        for (source in database.getSourceDao().getAll()) {
            matches.addAll(database.getChannelDao().searchInSource(limit, query, source.id))
        }
        if (matches.isEmpty()) return emptyList()

        // A source's position in this list is its priority when rows are sorted.
        val sourceIds = database.getSourceDao().getAll().map { it.id }
        val providerOrder = sourceIds.withIndex().associate { it.value to it.index }
        val lineupRows = ArrayList<LineupChannelRow>()
        // windowed(500, 500, true) splits the ids into chunks of at most 500 and keeps the final
        // partial chunk, which bounds the size of each query.
        for (chunk in matches.map { it.id }.windowed(500, 500, true)) {
            lineupRows.addAll(database.getChannelDao().getLineupRowsByIds(chunk))
        }
        // Sorting puts rows from earlier sources first; below, the first member of each group is
        // taken as the group's representative.
        val sortedRows = lineupRows.sortedBy { providerOrder[it.sourceId] }

        val links = ArrayList<EpgLink>()
        // EPG links are fetched per source because getUsableMatches takes one source id and a
        // chunk of that source's remote keys.
        for ((sourceId, rows) in sortedRows.groupBy { it.sourceId }) {
            val sourceLinks = ArrayList<EpgLink>()
            for (chunk in rows.map { it.remoteKey }.windowed(500, 500, true)) {
                sourceLinks.addAll(database.getEpgMatchDao().getUsableMatches(sourceId, chunk))
            }
            links.addAll(sourceLinks)
        }

        // Maps each matched row id to the id of the first row in its variant group.
        val representative = HashMap<Long, Long>()
        // Only the matched rows are grouped here, not the whole lineup, so each representative is
        // always one of the matches.
        for (group in groupVariants(toEntries(sortedRows, links.groupBy { it.sourceId to it.remoteKey }))) {
            for (entry in group) {
                representative[entry.id] = group.first().id
            }
        }
        // The LinkedHashSet keeps match order and collapses rows of one group into one id. If
        // matches A and B share a group that starts with A, A appears once.
        val ids = LinkedHashSet<Long>()
        for (match in matches) {
            ids.add(representative[match.id] ?: match.id)
        }
        // The limit is applied after collapsing, so up to limit distinct entries are returned.
        val shownIds = ids.take(limit)
        val rows = database.getChannelDao().getByIds(shownIds)
        return orderByIds(shownIds, rows) { it.id }
    }

    /**
     * Maps each external key ("sourceId|remoteKey") to all variants of its entry. With
     * [includePausedInProgress] set, live keys are only looked up in the lineup already in memory.
     */
    suspend fun getVariants(
        mediaType: MediaType,
        externalKeys: Collection<String>,
        includePausedInProgress: Boolean,
    ): Map<String, List<LineupEntry>> {
        // Maps each found row id to its external key, rebuilt from the row's stored remote key.
        val keyById = HashMap<Long, String>()
        // Keys are grouped by the text before the first '|'. The text after it is the remote key,
        // and a key with no '|' is used whole.
        for ((sourceId, keys) in externalKeys.groupBy { it.substringBefore('|') }) {
            val remoteKeys = keys.map { it.substringAfter('|', it) }
            for (chunk in remoteKeys.windowed(500, 500, true)) {
                val found = when (mediaType) {
                    MediaType.LIVE -> database.getChannelDao().getIdsByRemoteKeys(sourceId, chunk)
                    MediaType.MOVIE -> database.getMovieDao().getIdsByRemoteKeys(sourceId, chunk)
                    MediaType.SERIES -> database.getSeriesDao().getIdsByRemoteKeys(sourceId, chunk)
                }
                for (row in found) {
                    keyById[row.id] = "$sourceId|${row.remoteKey}"
                }
            }
        }

        val variantIds: Map<Long, List<Long>> = if (mediaType == MediaType.LIVE) {
            // With includePausedInProgress set, nothing is built or read from the store; if no
            // lineup is in memory, the result is empty.
            val lineup = (if (includePausedInProgress) cachedLineup?.second else ensureLineup())
                ?: return emptyMap()
            // Each id is found by binary search in sortedRowIds, and rowEntryIndex at the same
            // slot gives its entry. That entry's range in rowIds lists all its variants, the id
            // itself included. Ids not in the lineup, or whose entry index is negative, are
            // dropped.
            keyById.keys.mapNotNull { id ->
                val slot = lineup.sortedRowIds.binarySearch(id)
                val entryIndex = if (slot >= 0) lineup.rowEntryIndex[slot] else -1
                entryIndex.takeIf { it >= 0 }?.let { entry ->
                    id to lineup.rowIds.copyOfRange(lineup.entryStarts[entry], lineup.entryStarts[entry + 1]).asList()
                }
            }.toMap()
        } else {
            providerSource.getVariantIds(mediaType, keyById.keys)
        }

        // Each member row is loaded only once, even when several keys share an entry.
        val entryById = loadEntries(mediaType, variantIds.values.flatten().distinct()).associateBy { it.id }
        // Members whose rows no longer load are left out, and each list follows the order of its
        // ids.
        return variantIds.entries.associate { (id, memberIds) ->
            keyById.getValue(id) to memberIds.mapNotNull { entryById[it] }
        }
    }

    /** The other variants of the entry that [externalKey] belongs to. */
    suspend fun getAlternatives(mediaType: MediaType, externalKey: String): List<LineupEntry> {
        val variants = getVariants(mediaType, listOf(externalKey), false)
        // The key's own entry is filtered out, and a key that is not found gives an empty list.
        return (variants[externalKey] ?: emptyList()).filter { it.externalKey != externalKey }
    }

    /**
     * Asks every source for `cap * 3` candidates, orders them by [sortKey] then by source order, and
     * keeps up to [cap] of them that share no identity key with an earlier pick.
     */
    suspend fun <T> pickUniqueItems(
        cap: Int,
        search: suspend (String, Int) -> List<T>,
        sortKey: (T) -> Comparable<*>?,
        sourceIdOf: (T) -> String,
        identityOf: (T) -> IdentityKeys,
    ): List<T> {
        val sourceIds = database.getSourceDao().getAll().map { it.id }
        val providerOrder = sourceIds.withIndex().associate { it.value to it.index }
        val candidates = ArrayList<T>()
        for (sourceId in providerOrder.keys) {
            // Each source is asked for three times the cap, which leaves room for items that later
            // collide on identity.
            candidates.addAll(search(sourceId, cap * 3))
        }
        // compareBy sorts null sort keys first. Ties keep source order, and the sort is stable, so
        // a source's own order is kept within a tie.
        val spread = candidates.sortedWith(compareBy(sortKey).thenBy { providerOrder[sourceIdOf(it)] })

        val used = HashSet<String>()
        val chosen = ArrayList<T>(cap)
        for (item in spread) {
            val identity = identityOf(item)
            // An item's identity keys are its tmdb id with a "tmdb=" prefix and its title key,
            // with nulls dropped. An item that has neither key is never skipped.
            val keys = listOfNotNull(identity.tmdbId?.let { "tmdb=$it" }, identity.titleKey)
            // Sharing any single key with an earlier pick is enough to skip the item.
            if (keys.any { it in used }) continue
            used.addAll(keys)
            chosen.add(item)
            if (chosen.size == cap) break
        }
        return chosen
    }

    // ── Lineup (built once, cached, disk-persisted) ────────────────────────

    /** Builds the lineup for [key], publishes it and persists it. */
    private suspend fun rebuildLineup(key: LineupKey): Lineup {
        val start = clock()
        val lineup = buildLineup()
        // The previous lineup is read before it is replaced, so the content comparison below sees
        // the old one.
        val previous = cachedLineup?.second
        cachedLineup = key to lineup
        // This time is taken after the build, and ensureLineup uses it to hold background rebuilds
        // to one a minute.
        lastBuildTime = clock()
        lineupStore.save(key, lineup)
        // When nothing was cached before, no revision is bumped; only a change to an existing
        // lineup counts.
        if (previous != null && !previous.sameContent(lineup)) {
            revisionFlow.update { it + 1 }
        }
        logger.log(
            "VersoMerge",
            "live lineup built in ${clock() - start} ms" +
                if (previous == null) "" else if (previous.sameContent(lineup)) ", unchanged" else ", changed",
        )
        return lineup
    }

    /** Merges the live channels of all sources into entries and their categories. */
    private suspend fun buildLineup(): Lineup {
        val sourceIds = database.getSourceDao().getAll().map { it.id }
        val providerOrder = sourceIds.withIndex().associate { it.value to it.index }
        // Rows of sources that are no longer listed are dropped, and the rest are sorted by source
        // position before grouping.
        val rows = loadLiveEntries()
            .filter { it.sourceId in providerOrder }
            .sortedBy { providerOrder[it.sourceId] }
        val start = clock()
        val groups = groupVariants(rows)
        logger.log(
            "VersoMerge",
            "LIVE: ${rows.size} rows from ${sourceIds.size} providers -> ${groups.size} entries in ${clock() - start} ms",
        )

        // Categories of all sources are merged by their trimmed, lower-cased name.
        val categoryKeyByRef = HashMap<Pair<String, String>, String>()
        val categoriesByKey = LinkedHashMap<String, Category>()
        for (sourceId in sourceIds) {
            for (category in database.getCategoryDao().getBySource(sourceId, "LIVE")) {
                // Names are merged by trimmed, root-locale lower case: "  News " and "news" from
                // two sources both become "m:news".
                val key = "m:" + category.name.trim().lowercase(Locale.ROOT)
                categoryKeyByRef[sourceId to category.remoteId] = key
                if (categoriesByKey[key] == null) {
                    // A merged category takes the trimmed name from the first source that has it,
                    // and its position is the current map size, which keeps first-seen order.
                    categoriesByKey[key] = Category("*", "LIVE", key, category.name.trim(), categoriesByKey.size, null)
                }
            }
        }

        val entriesByCategory = HashMap<String, MutableList<Int>>()
        // Each entry is listed once in every merged category that any of its rows belongs to.
        // Groups are walked in order, so each list holds ascending entry indices.
        groups.forEachIndexed { index, group ->
            val keys = group.mapNotNull { entry ->
                entry.categoryRemoteId?.let { categoryKeyByRef[entry.sourceId to it] }
            }.distinct()
            for (key in keys) {
                entriesByCategory.getOrPut(key) { ArrayList() }.add(index)
            }
        }
        // Merged categories with no entries are left out of the result.
        val categories = categoriesByKey.values.filter { it.remoteId in entriesByCategory }
        val categoryEntries = entriesByCategory.mapValues { it.value.toIntArray() }

        // Entry i covers rowIds[entryStarts[i] until entryStarts[i + 1]].
        val entryStarts = IntArray(groups.size + 1)
        // One slot for every row of every group.
        val rowIds = LongArray(groups.sumOf { it.size })
        var next = 0
        groups.forEachIndexed { index, group ->
            entryStarts[index] = next
            for (entry in group) {
                rowIds[next] = entry.id
                next++
            }
        }
        // A sentinel end offset lets the last entry's range be read like the others. Groups of
        // sizes 2, 1 and 3 give entryStarts [0, 2, 3, 6].
        entryStarts[groups.size] = next
        // Each entry's source and category come from its first row.
        val entryKeys = Array(groups.size) { index ->
            groups[index].first().let { it.sourceId to it.categoryRemoteId }
        }
        return Lineup(entryStarts, rowIds, categories, categoryEntries, entryKeys)
    }

    /**
     * Returns the lineup for the current key. A lineup from other sources is rebuilt right away; one
     * from the same sources but an older version is served while a rebuild runs in the background,
     * at most once a minute.
     */
    private suspend fun ensureLineup(): Lineup {
        val key = buildLineupKey()
        val cached = cacheMutex.withLock { cachedLineup ?: loadSavedLineup() }
        // Fast path: the cached or persisted lineup was built for the current key.
        if (cached != null && cached.first == key) return cached.second

        // With no lineup, or a different set of sources, the caller waits for a fresh build.
        if (cached == null || cached.first.sourceIds != key.sourceIds) {
            return buildMutex.withLock {
                // The key is checked again inside the lock, so a caller that waited behind another
                // build reuses its result.
                cachedLineup?.takeIf { it.first == key }?.second
                    ?: withContext(dispatcher) { rebuildLineup(key) }
            }
        }

        // Same sources but an older version: the stale lineup is returned now, and at most one
        // rebuild job is pending at a time.
        cacheMutex.withLock {
            val job = refreshJob
            if (job == null || !job.isActive) {
                val last = lastBuildTime
                // If the last build was at 100000 and the clock reads 130000, the delay is 30000.
                // Once 60000 ms have passed it is 0, and it is also 0 when no build has happened
                // this session.
                val delayMs = if (last == Long.MIN_VALUE) 0L
                else (last + 60_000L - clock()).coerceIn(0L, 60_000L)
                refreshJob = scope.launch {
                    delay(delayMs)
                    // The key is computed again when the job runs, after the delay, so it reflects
                    // changes made in the meantime.
                    withContext(dispatcher) { rebuildLineup(buildLineupKey()) }
                }
            }
        }
        return cached.second
    }

    /** The sorted source ids plus a version made of the sources and the EPG matches. */
    private suspend fun buildLineupKey(): LineupKey {
        val sources = database.getSourceDao().getAll()
        // Ids are sorted, so the order in which sources are listed does not change the key.
        val sourceIds = sources.map { it.id }.sorted().joinToString(",")
        val sourcesStamp = sourcesFingerprint(sources)
        val matchStamp = database.getEpgMatchDao().getChangeStamp()
        // The version changes whenever the sources' fingerprint or the EPG match change stamp
        // changes.
        return LineupKey(sourceIds, "1#$sourcesStamp#$matchStamp")
    }

    /** Reads the persisted lineup; only the first call of a session reads the store. */
    private suspend fun loadSavedLineup(): Pair<LineupKey, Lineup>? {
        // The flag is set before loading, so an empty or failed load is not retried this session.
        // The caller holds cacheMutex.
        if (storeChecked) return null
        storeChecked = true
        val start = clock()
        // The stored lineup is read on the default dispatcher.
        val saved = withContext(dispatcher) { lineupStore.load() }
        if (saved != null) {
            cachedLineup = saved
            logger.log(
                "VersoMerge",
                "saved live lineup read in ${clock() - start} ms: ${saved.second.entryStarts.size - 1} entries",
            )
            return saved
        }
        return null
    }

    private suspend fun loadLiveEntries(): List<LineupEntry> {
        // All live rows and all usable EPG matches are loaded at once for a full build.
        val rows = database.getChannelDao().getLiveLineupRows()
        val links = database.getEpgMatchDao().getUsableMatches()
        return toEntries(rows, links.groupBy { it.sourceId to it.remoteKey })
    }

    private suspend fun loadEntries(mediaType: MediaType, ids: List<Long>): List<LineupEntry> {
        val entries = ArrayList<LineupEntry>()
        // Ids are loaded in chunks of at most 900 per query.
        for (chunk in ids.chunked(900)) {
            val loaded = when (mediaType) {
                MediaType.LIVE -> database.getChannelDao().getByIds(chunk).map {
                    LineupEntry(
                        id = it.id,
                        sourceId = it.sourceId,
                        remoteKey = it.remoteKey,
                        mergeKey = null,
                        categoryRemoteId = it.categoryRemoteId,
                    )
                }
                // Only movies carry addedAt, and a null value becomes 0.
                MediaType.MOVIE -> database.getMovieDao().getByIds(chunk).map {
                    LineupEntry(
                        id = it.id,
                        sourceId = it.sourceId,
                        remoteKey = it.remoteKey,
                        mergeKey = null,
                        categoryRemoteId = it.categoryRemoteId,
                        addedAt = it.addedAt ?: 0L,
                    )
                }
                MediaType.SERIES -> database.getSeriesDao().getByIds(chunk).map {
                    LineupEntry(
                        id = it.id,
                        sourceId = it.sourceId,
                        remoteKey = it.remoteKey,
                        mergeKey = null,
                        categoryRemoteId = it.categoryRemoteId,
                    )
                }
            }
            entries.addAll(loaded)
        }
        return entries
    }

    companion object {
        /** Turns channel rows into lineup entries with their merge key and EPG links. */
        fun toEntries(
            rows: List<LineupChannelRow>,
            epgLinks: Map<Pair<String, String>, List<EpgLink>>,
        ): ArrayList<LineupEntry> {
            val entries = ArrayList<LineupEntry>(rows.size)
            for (row in rows) {
                // The parsed title, variant and tier form the merge key below.
                val parsed = parseChannelName(4, row.name, row.groupTitle)
                val kind = classifyChannel(row.name, row.groupTitle)
                // Rows of a recognised kind other than radio get no merge key.
                val mergeable = kind == null || kind == ChannelKind.RADIO
                // The merge key joins title, variant and tier with '|', and a missing variant
                // leaves an empty field. An empty title gives no merge key.
                val mergeKey = parsed.title.takeIf { mergeable && it.isNotEmpty() }
                    ?.let { "$it|${parsed.variant ?: ""}|${parsed.tier}" }
                val links = epgLinks[row.sourceId to row.remoteKey] ?: emptyList()
                // Each guide id maps to "epgChannelId@offsetMin", and a later link with the same
                // guide id replaces an earlier one.
                val guideChannels = links.associate { it.guideId to "${it.epgChannelId}@${it.offsetMin}" }
                entries.add(
                    LineupEntry(row.id, row.sourceId, row.remoteKey, mergeKey, guideChannels, row.categoryRemoteId),
                )
            }
            return entries
        }

        /** Puts [rows] into the order of [ids], dropping ids without a row. */
        fun <T> orderByIds(ids: List<Long>, rows: List<T>, idOf: (T) -> Long): ArrayList<T> {
            // If two rows share an id, the later row wins; ids repeated in ids yield the same row
            // more than once.
            val byId = rows.associateBy(idOf)
            return ids.mapNotNullTo(ArrayList()) { byId[it] }
        }
    }
}

// The names LineupRepository reads under, over the app database (its lineup DAO reads are not in
// the tree): rows by id and by remote key of the channel, movie and series tables, the live rows
// with their category names for grouping, the usable EPG matches and their change stamp, a
// source's live categories; the merged movie and series lineups of DatabaseSyncRepository; the
// saved lineup of LineupStorage. Id lists are bound as parameters, at most 900 per statement.

private fun Category(sourceId: String, mediaType: String, remoteId: String, name: String, sort: Int, parentId: String?) =
    Category(sort, 0L, sourceId, mediaType, remoteId, name, parentId)

internal suspend fun ChannelDao.getByIds(ids: List<Long>): List<ChannelRow> = db.readOn { connection ->
    ids.chunked(900).flatMap { chunk ->
        connection.prepare("SELECT * FROM channel WHERE id IN (${chunk.joinToString(",") { "?" }})").use { st ->
            chunk.forEachIndexed { i, id -> st.bindLong(i + 1, id) }
            st.channelRows()
        }
    }
}

@Suppress("UNCHECKED_CAST")
private suspend fun MovieDao.getByIds(ids: List<Long>): List<MovieRow> = db.readOn { connection ->
    ids.chunked(900).flatMap { chunk ->
        ItemQuery("SELECT * FROM movie WHERE id IN (${chunk.joinToString(",") { "?" }})", ArrayList<Any>(chunk), 0).invoke(connection) as List<MovieRow>
    }
}

@Suppress("UNCHECKED_CAST")
private suspend fun SeriesDao.getByIds(ids: List<Long>): List<SeriesRow> = db.readOn { connection ->
    ids.chunked(900).flatMap { chunk ->
        ItemQuery("SELECT * FROM series WHERE id IN (${chunk.joinToString(",") { "?" }})", ArrayList<Any>(chunk), 1).invoke(connection) as List<SeriesRow>
    }
}

/** The ids of a source's rows of [table] with these remote keys. */
private suspend fun androidx.room.RoomDatabase.idsByRemoteKeys(table: String, sourceId: String, remoteKeys: List<String>): List<RowKey> = readOn { connection ->
    connection.prepare("SELECT id, remote_key FROM $table WHERE source_id = ? AND remote_key IN (${remoteKeys.joinToString(",") { "?" }})").use { st ->
        st.bindText(1, sourceId)
        remoteKeys.forEachIndexed { i, key -> st.bindText(i + 2, key) }
        val rows = ArrayList<RowKey>()
        while (st.step()) rows += RowKey(st.getLong(0), st.getText(1))
        rows
    }
}

private suspend fun ChannelDao.getIdsByRemoteKeys(sourceId: String, remoteKeys: List<String>) = db.idsByRemoteKeys("channel", sourceId, remoteKeys)
private suspend fun MovieDao.getIdsByRemoteKeys(sourceId: String, remoteKeys: List<String>) = db.idsByRemoteKeys("movie", sourceId, remoteKeys)
private suspend fun SeriesDao.getIdsByRemoteKeys(sourceId: String, remoteKeys: List<String>) = db.idsByRemoteKeys("series", sourceId, remoteKeys)

/** Up to [limit] channels of a source whose name contains [query] (LIKE, wildcards escaped), in sort order. */
private suspend fun ChannelDao.searchInSource(limit: Int, query: String, sourceId: String): List<ChannelRow> = db.readOn { connection ->
    connection.prepare("SELECT * FROM channel WHERE source_id = ? AND name LIKE '%' || ? || '%' ESCAPE '\\' ORDER BY sort, id LIMIT ?").use { st ->
        st.bindText(1, sourceId)
        st.bindText(2, query.trim().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"))
        st.bindLong(3, limit.toLong())
        st.channelRows()
    }
}

private const val lineupRowSql = "SELECT c.id, c.source_id, c.remote_key, c.name, g.name, c.category_remote_id FROM channel c " +
    "LEFT JOIN category g ON g.source_id = c.source_id AND g.media_type = 'LIVE' AND g.remote_id = c.category_remote_id"

private fun SQLiteConnection.lineupRows(sql: String, ids: List<Long>): List<LineupChannelRow> = prepare(sql).use { st ->
    ids.forEachIndexed { i, id -> st.bindLong(i + 1, id) }
    val rows = ArrayList<LineupChannelRow>()
    while (st.step()) {
        rows += LineupChannelRow(st.getLong(0), st.getText(1), st.getText(2), st.getText(3),
            if (st.isNull(4)) null else st.getText(4), if (st.isNull(5)) null else st.getText(5))
    }
    rows
}

/** Every live row with its category's name, in source and sort order. */
private suspend fun ChannelDao.getLiveLineupRows(): List<LineupChannelRow> = db.readOn { connection ->
    connection.lineupRows("$lineupRowSql ORDER BY c.source_id, c.sort, c.id", emptyList())
}

private suspend fun ChannelDao.getLineupRowsByIds(ids: List<Long>): List<LineupChannelRow> = db.readOn { connection ->
    connection.lineupRows("$lineupRowSql WHERE c.id IN (${ids.joinToString(",") { "?" }})", ids)
}

private const val usableMatchSql = "SELECT source_id, remote_key, guide_id, epg_channel_id, offset_min FROM epg_match " +
    "WHERE guide_id IS NOT NULL AND epg_channel_id IS NOT NULL AND status IN ('AUTO', 'REVIEW', 'CONFIRMED')"

private fun SQLiteConnection.epgLinks(sql: String, args: List<String>): List<EpgLink> = prepare(sql).use { st ->
    args.forEachIndexed { i, arg -> st.bindText(i + 1, arg) }
    val links = ArrayList<EpgLink>()
    while (st.step()) links += EpgLink(st.getText(0), st.getText(1), st.getText(2), st.getText(3), st.getLong(4).toInt())
    links
}

/** The usable EPG matches of every row. */
private suspend fun EpgMatchDao.getUsableMatches(): List<EpgLink> = db.readOn { connection ->
    // DatabaseRowMapper mode 14: the same rows as usableMatchSql, as GuideLink values.
    (DatabaseRowMapper(14.toByte()).invoke(connection) as List<*>).map { (it as GuideLink).let { l -> EpgLink(l.sourceId, l.remoteKey, l.guideId, l.epgChannelId, l.offsetMin) } }
}

/** The usable EPG matches of a source's rows with these remote keys. */
private suspend fun EpgMatchDao.getUsableMatches(sourceId: String, remoteKeys: List<String>): List<EpgLink> = db.readOn {
    it.epgLinks("$usableMatchSql AND source_id = ? AND remote_key IN (${remoteKeys.joinToString(",") { "?" }})", listOf(sourceId) + remoteKeys)
}

/** Changes whenever a match is added, removed or updated: the row count and the latest update time. */
private suspend fun EpgMatchDao.getChangeStamp(): String = db.readOn { DatabaseRowMapper(16.toByte()).invoke(it) as String }

private suspend fun CategoryDao.getBySource(sourceId: String, mediaType: String): List<Category> = getByKind(sourceId, mediaType)

private suspend fun ProviderSource.countEntries(mediaType: MediaType, key: String): Int = countRows(mediaType, key)
private suspend fun ProviderSource.getCategories(mediaType: MediaType): List<Category> = loadMovieEntries(mediaType)
private suspend fun ProviderSource.loadPage(mediaType: MediaType, key: String, cursor: PageCursor, limit: Int) = queryPage(mediaType, key, cursor, limit)
private suspend fun ProviderSource.getVariantIds(mediaType: MediaType, ids: Collection<Long>): Map<Long, List<Long>> =
    loadMemberRanks(mediaType, ids.map { it.toString() })

private fun LineupStore.save(key: LineupKey, lineup: Lineup) = saveLineup(key, lineup)
private fun LineupStore.load(): Pair<LineupKey, Lineup>? = loadLineup()
