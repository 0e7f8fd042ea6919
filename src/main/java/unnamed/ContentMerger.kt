/*
 * Merges the categories and entries of several sources into shared tables, one media type at a
 * time. runMerge holds the mutex for the whole run. It returns early when there are fewer than two
 * sources or a source is still running. Otherwise it resets the key tables if the stored key
 * marker is not "2", then calls syncKeys and then mergeType for each type. mergeType tags every
 * row it writes with a new generation number, stores the merge state, and only then deletes older
 * generations.
 */
package unnamed

import androidx.room.withTransaction
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ContentMerger(
    private val database: VersoDatabase,
    private val logger: Logger3,
    private val clock: Clock2,
    private val dispatcher: CoroutineDispatcher,
    private val cleaner: GenreRepository,
) {
    private val dispatchers = database.getEpgProgrammeDao()
    private val maintenance = LineupMergeDao(database)
    private val mutex = Mutex()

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
                    MovieMergeKeyEntity(row.id, row.title, keys[i].primaryKey, keys[i].secondaryKey)
                })
            } else {
                dispatchers.insertSeriesKeys(batch.mapIndexed { i, row ->
                    SeriesMergeKeyEntity(row.id, row.title, keys[i].primaryKey, keys[i].secondaryKey)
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
