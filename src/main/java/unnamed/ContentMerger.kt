/*
 * Merges the categories and entries of several sources into shared tables, one media type at a
 * time. runMerge holds the mutex for the whole run. It returns early when there are fewer than two
 * sources or a source is still running. Otherwise it resets the key tables if the stored key
 * marker is not "2", then calls syncKeys and then mergeType for each type. mergeType tags every
 * row it writes with a new generation number, stores the merge state, and only then deletes older
 * generations.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.tordavex.core.data.vod.VodGenre as Genre
import unnamed.LineupInput as ContentKind
import unnamed.LogSink as Logger3
import unnamed.SettingWrite as MetaEntry

class ContentMerger(
    private val database: VersoDatabase,
    private val logger: Logger3,
    internal val clock: Clock2,
    private val dispatcher: CoroutineDispatcher,
    private val cleaner: GenreRepository,
) {
    private val dispatchers = database.getEpgProgrammeDao()
    private val maintenance = LineupMergeDao(database)
    private val mutex = Mutex()

    /** The merge DAO NamedRequestCoroutine writes the merge state through. */
    internal val recentDao: EpgProgrammeDao get() = dispatchers

    /** The merge state's transaction block: NamedRequestCoroutine (the new state row, then the type's entry). */
    private suspend fun EpgProgrammeDao.upsertMergeState(mediaType: String, lineup: Long, fingerprint: String, entries: Int) =
        NamedRequestCoroutine(this@ContentMerger, lineup, MediaType2.valueOf(mediaType), fingerprint, entries).run()

    suspend fun mergeType(type: MediaType2, fingerprint: String) {
        val start = clock.now()
        // Each merge writes under a generation one above the current maximum, so 7 becomes 8, and
        // earlier rows stay until deleteOlderThan runs.
        val generation = dispatchers.maxGeneration() + 1L
        val sources = database.getSourceDao().listChannelIds()

        val categories = LinkedHashMap<String, String>()
        val rows = mutableListOf<MergedCategoryLinkEntity>()
        var index = 0
        for (source in sources) {
            val providerName = source.id
            val categoryRows = database.getChannelDao().listCategories(providerName, type.name)
            for (category in categoryRows) {
                // Trimming and lowercasing give " Action" and "action" from two sources the same
                // key "m:action". getOrPut keeps the first trimmed spelling as the display name.
                val key = "m:" + category.name.trim().lowercase()
                categories.getOrPut(key) { category.name.trim() }
                rows.add(MergedCategoryLinkEntity(index, generation, category.categoryId, key))
            }

            // index counts positions in sources, not source ids, and it advances even for a source
            // with no categories.
            index += 1
        }

        // Genres are placed after the merged provider categories.
        val genreRows = Genre.entries.map {
            // Genre positions continue after the merged categories, so with 5 categories the genre
            // with ordinal 0 gets position 5.
            MergedCategoryEntity(categories.size + it.ordinal, 0, generation, genreKey(it), it.name)
        }
        val entryRows = categories.entries.mapIndexed { position, entry ->
            MergedCategoryEntity(position, 0, generation, entry.key, entry.value)
        }

        dispatchers.insertMergedCategories(entryRows + genreRows)
        dispatchers.insertMergedCategoryLinks(rows)

        val kind = if (type == MediaType2.MOVIE) ContentKind.MOVIE else ContentKind.SERIES
        maintenance.mergeRows(kind, generation)
        val rowsDone = clock.now()
        maintenance.mergeEntries(LineupMergeDao.ENTRY_SCOPE, generation)
        val entriesDone = clock.now()
        maintenance.mergeCategories(kind, generation)
        val categoriesDone = clock.now()

        val entryCount = maintenance.countEntries(generation)
        val rowCount = maintenance.countRows(generation)
        // The state for this generation is stored before deleteOlderThan runs, so older rows are
        // removed only after the new generation is recorded.
        database.withTransaction {
            dispatchers.upsertMergeState(type.name, generation, fingerprint, entryCount)
        }
        val published = clock.now()

        maintenance.deleteOlderThan(generation)
        maintenance.trimAll()
        logger.log("VersoMerge", "" + type + ": " + rowCount + " rows from " + sources.size + " providers -> " + entryCount + " entries in " + categories.size + " categories in " + (published - start) + " ms (rows " + (rowsDone - start) + ", entries " + (entriesDone - rowsDone) + ", categories " + (categoriesDone - entriesDone) + ", publish " + (published - categoriesDone) + "); cleanup " + (clock.now() - published) + " ms")
    }

    suspend fun syncKeys(type: MediaType2): Int {
        val start = clock.now()

        // Orphaned keys are dropped before paging, and the count is used only in the log line.
        val staleRemoved = if (type == MediaType2.MOVIE) {
            dispatchers.deleteOrphanMovieKeys()
        } else {
            dispatchers.deleteOrphanSeriesKeys()
        }
        var keysWritten = 0
        var cursor = 0L

        // Rows are read in pages ordered by id; a short page is the last one.
        while (true) {
            val batch = if (type == MediaType2.MOVIE) {
                dispatchers.movieKeyRowsAfter(cursor)
            } else {
                dispatchers.seriesKeyRowsAfter(cursor)
            }
            if (batch.isEmpty()) {
                break
            }

            // Keys are computed on the injected dispatcher, and keys[i] lines up with batch[i] by
            // index.
            val keys = withContext(dispatcher) { batch.map { MergeKey.from(it) } }
            if (type == MediaType2.MOVIE) {
                dispatchers.insertMovieKeys(batch.mapIndexed { i, row ->
                    MovieMergeKeyEntity(row.id, row.contentHash, keys[i].primaryKey, keys[i].secondaryKey)
                })
            } else {
                dispatchers.insertSeriesKeys(batch.mapIndexed { i, row ->
                    SeriesMergeKeyEntity(row.id, row.contentHash, keys[i].primaryKey, keys[i].secondaryKey)
                })
            }

            keysWritten += batch.size
            // The next query resumes after the last id of this page.
            cursor = batch.last().id
            if (batch.size < 5000) {
                break
            }
        }

        val elapsed = clock.now() - start
        logger.log("VersoMerge", "" + type + ": keyed " + keysWritten + " rows, dropped " + staleRemoved + " old keys in " + elapsed + " ms")
        return keysWritten
    }

    suspend fun runMerge(): MergeOutcome = mutex.withLock {
        val sources = database.getSourceDao().listChannelIds()
        // With fewer than two sources there is nothing to merge, so merged data is cleared only if
        // merged categories exist.
        if (sources.size < 2) {
            if (dispatchers.listMergedCategories().isNotEmpty()) {
                dispatchers.clearMergedData()
            }
            maintenance.trimAll()
            return@withLock MergeOutcome.NOT_NEEDED
        }

        // If any source reports "RUNNING", the run returns before touching keys or merged tables.
        val deferred = sources.any { it.status == "RUNNING" }
        if (deferred) {
            return@withLock MergeOutcome.DEFERRED
        }

        maintenance.trimAll()
        // When the "vod_merge_keys" marker is missing or not "2", both key tables are emptied once
        // and the marker is written, so the next syncKeys rebuilds every key.
        if (database.getMetaDao().getValue("vod_merge_keys") != "2") {
            dispatchers.clearMovieKeys()
            dispatchers.clearSeriesKeys()
            database.getMetaDao().upsert(MetaEntry("vod_merge_keys", "2"))
        }
        cleaner.refresh()

        var built = false
        for (type in supportedTypes) {
            // Rebuild until the stored fingerprint matches the current sources, at most three passes.
            var pass = 1
            while (pass < 4) {
                // The fingerprint is recomputed from a fresh source list on every pass, so a
                // source change during a pass triggers another pass, up to three in total.
                val fingerprint = sourcesFingerprint(database.getSourceDao().listChannelIds())
                if (dispatchers.findMergeState(type.name)?.fingerprint == fingerprint) {
                    break
                }
                syncKeys(type)
                mergeType(type, fingerprint)
                built = true
                pass += 1
            }
        }

        // BUILT means mergeType ran at least once for some type.
        return@withLock if (built) MergeOutcome.BUILT else MergeOutcome.UP_TO_DATE
    }

    companion object {
        val supportedTypes = listOf(MediaType2.MOVIE, MediaType2.SERIES)

        /**
         * The "g:" prefix keeps genre keys apart from the "m:" keys of merged categories.
         */
        fun genreKey(genre: Genre): String = "g:" + genre.name.lowercase()
    }
}

// The names ContentMerger reads under, over the app database (its merge DAO is not in the tree):
// the merge tables through the merged-lineup DAO's adapters (Dispatchers2: MultiTableInsertAdapter's
// movie/series_merge_key, merged_category, merge_category_source and merged_lineup inserts, 14-18), the kv table for the key
// marker, the category table per source and type, and the genre refresh.

private suspend fun EpgProgrammeDao.longOf(sql: String): Long = db.readOn { connection ->
    connection.prepare(sql).use { it.step(); if (it.isNull(0)) 0L else it.getLong(0) }
}

private suspend fun EpgProgrammeDao.run(sql: String): Int = db.writeOn { connection ->
    connection.prepare(sql).use { it.step() }
    connection.prepare("SELECT changes()").use { it.step(); it.getLong(0).toInt() }
}

/** The highest generation any merged table holds (0 before the first merge). */
private suspend fun EpgProgrammeDao.maxGeneration(): Long =
    longOf("SELECT MAX(g) FROM (SELECT MAX(lineup) AS g FROM merged_lineup UNION ALL SELECT MAX(lineup) FROM merged_category UNION ALL SELECT MAX(lineup) FROM merged_member)")

/** The merged-lineup DAO (its insert adapters); its list inserts run through ListDispatchConsumer. */
private val mergeDao = Dispatchers2()

private suspend fun EpgProgrammeDao.insertMergedCategories(rows: List<MergedCategoryEntity>) {
    db.writeOn { ListDispatchConsumer(mergeDao, ArrayList(rows), 0.toByte()).invoke(it) }
}

private suspend fun EpgProgrammeDao.insertMergedCategoryLinks(rows: List<MergeCategorySourceEntity>) {
    db.writeOn { mergeDao.lineupBatchAdapter.insertAll(it, rows) }
}

private suspend fun EpgProgrammeDao.insertMovieKeys(rows: List<MovieMergeKeyEntity>) {
    db.writeOn { ListDispatchConsumer(mergeDao, ArrayList(rows), 2.toByte()).invoke(it) }
}

private suspend fun EpgProgrammeDao.insertSeriesKeys(rows: List<SeriesMergeKeyEntity>) {
    db.writeOn { ListDispatchConsumer(mergeDao, ArrayList(rows), 1.toByte()).invoke(it) }
}

/** Records a built lineup: its merged_lineup row (NamedRequestCoroutine's insert). */
internal suspend fun EpgProgrammeDao.insert(state: MergedLineupEntity) {
    db.writeOn { mergeDao.mergedLineupAdapter.insert(it, state) }
}

/**
 * Makes [lineup] the media type's one merge state (NamedRequestCoroutine's second step, the upsert's
 * other half): the type's earlier merged_lineup rows go, so their merged rows are the ones
 * LineupMergeDao.deleteOlderThan then removes.
 */
internal suspend fun EpgProgrammeDao.updateEntry(mediaType: String, lineup: Long) {
    db.writeOn { c ->
        c.prepare("DELETE FROM merged_lineup WHERE media_type = ? AND lineup <> ?").use { it.bindText(1, mediaType); it.bindLong(2, lineup); it.step() }
    }
}

/** The newest lineup of [mediaType] (GuideQueryTask's statement). */
private suspend fun EpgProgrammeDao.findMergeState(mediaType: String): MergedLineupEntity? = db.readOn { connection ->
    connection.prepare("SELECT entries, lineup, built_at, media_type, stamp FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1").use {
        it.bindText(1, mediaType)
        if (it.step()) MergedLineupEntity(it.getLong(0).toInt(), it.getLong(1), it.getLong(2), it.getText(3), it.getText(4)) else null
    }
}

private val MergedLineupEntity.fingerprint: String get() = stamp

private suspend fun EpgProgrammeDao.listMergedCategories(): List<String> = db.readOn { connection ->
    connection.prepare("SELECT DISTINCT category_key FROM merged_category").use { val keys = ArrayList<String>(); while (it.step()) keys += it.getText(0); keys }
}

/** Drops every built lineup (fewer than two sources leave nothing to merge). */
private suspend fun EpgProgrammeDao.clearMergedData() {
    for (table in listOf("merged_member", "merged_category_entry", "merged_category", "merged_lineup")) run("DELETE FROM $table")
}

private suspend fun EpgProgrammeDao.deleteOrphanMovieKeys(): Int = run("DELETE FROM movie_merge_key WHERE id NOT IN (SELECT id FROM movie)")

private suspend fun EpgProgrammeDao.deleteOrphanSeriesKeys(): Int = run("DELETE FROM series_merge_key WHERE id NOT IN (SELECT id FROM series)")

private suspend fun EpgProgrammeDao.clearMovieKeys() { run("DELETE FROM movie_merge_key") }

private suspend fun EpgProgrammeDao.clearSeriesKeys() { run("DELETE FROM series_merge_key") }

/** The next page (5000 rows by id) of titles whose key row is missing or was made for other content. */
private suspend fun EpgProgrammeDao.keyRowsAfter(table: String, keyTable: String, after: Long): List<VodKeyRow> = db.readOn { connection ->
    connection.prepare(
        "SELECT v.id, v.content_hash, v.title, v.year, v.tmdb_id FROM $table v LEFT JOIN $keyTable k ON k.id = v.id AND k.content_hash = v.content_hash " +
            "WHERE k.id IS NULL AND v.id > ? ORDER BY v.id LIMIT 5000"
    ).use {
        it.bindLong(1, after)
        val rows = ArrayList<VodKeyRow>()
        while (it.step()) {
            rows += VodKeyRow(it.getLong(0), it.getLong(1), it.getText(2), if (it.isNull(3)) null else it.getLong(3).toInt(), if (it.isNull(4)) null else it.getLong(4))
        }
        rows
    }
}

private suspend fun EpgProgrammeDao.movieKeyRowsAfter(after: Long) = keyRowsAfter("movie", "movie_merge_key", after)

private suspend fun EpgProgrammeDao.seriesKeyRowsAfter(after: Long) = keyRowsAfter("series", "series_merge_key", after)

private suspend fun SourceDao.listChannelIds(): List<SourceEntity> = getAll()

private val SourceEntity.status: String get() = syncState

private suspend fun ChannelDao.listCategories(sourceId: String, mediaType: String): List<CacheRow> = CategoryDao(db).getByKind(sourceId, mediaType)

private val CacheRow.categoryId: String get() = remoteId

private fun VersoDatabase.getMetaDao(): KvDao = getKvDao()

private suspend fun KvDao.getValue(key: String): String? = get(key)

private suspend fun KvDao.upsert(entry: MetaEntry) = put(entry)

private suspend fun GenreRepository.refresh() = refreshAllGenres()
