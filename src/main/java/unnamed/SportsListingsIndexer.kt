/*
 * Builds the sports listings table in one pass over all EPG programmes. It reads programme rows in
 * fixed id windows, resolves each row to a sport, and bulk-inserts the matches. Once every window
 * is done, it rebuilds the sports index. The key-value marker is written last, so
 * hasIndexedListings turns true only after a run that got through all of these steps.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

import kotlin.time.TimeSource

/**
 * Scans the EPG programme rows and stores those that resolve to a sport as
 * sports listings, then records in the key-value store that this has run.
 */
public class SportsListingsIndexer(
    private val database: VersoDatabase,
    private val logger: Logger2,
) {
    public companion object {
        /** KV key that records whether the indexer has run. */
        private const val KV_KEY = "sports.listings.indexed"
    }

    /** Whether the indexing has already been performed. */
    public suspend fun hasIndexedListings(): Boolean =
        database.getKvDao().get(KV_KEY) != null

    /** Scan all EPG programmes and store the sports listings. */
    public suspend fun indexSportsListings() {
        val start = TimeSource.Monotonic.markNow()
        var inserted = 0

        val embeddingDao = database.getMergedLineupDao()

        // Scan programmes in fixed-size id windows up to the highest id.
        val chunkSize = 20_000L
        // When the table is empty, the max id is null and becomes 0, so the window [0, 19999] is
        // still scanned once.
        val maxId = embeddingDao.maxProgrammeId() ?: 0L
        var loId = 0L

        // With maxId 45000, windows start at 0, 20000 and 40000, which makes three fetches, and
        // the last one covers ids up to 59999.
        while (loId <= maxId) {
            val embeddings = embeddingDao.fetchWindow(loId, loId + chunkSize - 1)

            val rows = mutableListOf<EpgSportEntity>()
            for (m in embeddings) {
                val sportId = SportMatchResolver.resolveSportId(
                    name = m.entityName,
                    title = m.title,
                    programTitle = m.programTitle,
                    description = m.description,
                    categories = m.categories,
                )
                // Programmes that resolve to no sport are dropped and never counted.
                if (sportId != null) {
                    rows.add(
                        EpgSportEntity(
                            entityKey = m.entityKey,
                            channelId = m.channelId,
                            kickoffEpochMs = m.startTimeMs,
                            endEpochMs = m.endTimeMs,
                            sportId = sportId,
                        ),
                    )
                }
            }
            if (rows.isNotEmpty()) {
                embeddingDao.insertAll(rows)
            }
            inserted += rows.size
            loId += chunkSize
        }

        // The rebuild runs after all inserts, and before the marker is stored.
        embeddingDao.rebuildSportsIndex()

        // Mark as done
        database.getKvDao().put(KvEntry(key = KV_KEY, payload = "1"))

        logger.log(
            context = "Sports",
            message = "indexed $inserted sports listings " +
                "of programmes up to id $maxId in ${start.elapsedNow().inWholeMilliseconds} ms",
        )
    }
}
