/*
 * Builds the sports listings table in one pass over all EPG programmes. It reads programme rows in
 * fixed id windows, resolves each row to a sport, and bulk-inserts the matches. Once every window
 * is done, it rebuilds the sports index. The key-value marker is written last, so
 * hasIndexedListings turns true only after a run that got through all of these steps.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

import kotlin.time.TimeSource
import unnamed.ExceptionLogger as Logger2
import unnamed.KvPayload as KvEntry
import unnamed.SportIdRules as SportMatchResolver
import unnamed.SportListingRow as EpgSportEntity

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

/** The programme rows the indexer scans and the sports rows it writes (epg_programme, epg_sport). */
private class SportsProgrammeRows(private val database: VersoDatabase) {
    /** The newest programme row's id, null with none (DatabaseRowMapper mode 18). */
    suspend fun maxProgrammeId(): Long? = database.readOn { DatabaseRowMapper(18.toByte()).invoke(it) as Long? }

    /** The programmes with ids in [lo, hi], with their guide channel's first name. */
    suspend fun fetchWindow(lo: Long, hi: Long): List<ProgrammeScan> = database.readOn { c ->
        c.prepare(
            "SELECT p.id, p.channel_id, p.title, p.sub_title, p.category, p.categories, p.start_ms, p.stop_ms, " +
                "(SELECT ec.names FROM epg_channel ec WHERE ec.guide_id = p.guide_id AND ec.channel_id = p.channel_id) " +
                "FROM epg_programme p WHERE p.id BETWEEN ? AND ? ORDER BY p.id",
        ).use { s ->
            s.bindLong(1, lo)
            s.bindLong(2, hi)
            buildList {
                while (s.step()) {
                    add(
                        ProgrammeScan(
                            entityKey = s.getLong(0),
                            channelId = s.getText(1),
                            title = s.getText(2),
                            programTitle = if (s.isNull(3)) null else s.getText(3),
                            description = if (s.isNull(4)) null else s.getText(4),
                            categories = if (s.isNull(5)) null else s.getText(5),
                            startTimeMs = s.getLong(6),
                            endTimeMs = s.getLong(7),
                            entityName = if (s.isNull(8)) null else s.getText(8).substringBefore('\u001f'),
                        ),
                    )
                }
            }
        }
    }

    /** One epg_sport row per programme, under its guide and generation. */
    suspend fun insertAll(rows: List<EpgSportEntity>) = database.writeOn { c ->
        c.prepare(
            "INSERT OR REPLACE INTO epg_sport (programme_id, guide_id, gen, start_ms, kind) " +
                "SELECT id, guide_id, gen, ?, ? FROM epg_programme WHERE id = ?",
        ).use { s ->
            for (row in rows) {
                s.reset()
                s.bindLong(1, row.kickoffEpochMs)
                s.bindLong(2, row.sportId.toLong())
                s.bindLong(3, row.entityKey)
                s.step()
            }
        }
    }

    /** The index without rows whose programme is gone. */
    suspend fun rebuildSportsIndex() = database.writeOn { c ->
        c.prepare("DELETE FROM epg_sport WHERE programme_id NOT IN (SELECT id FROM epg_programme)").use { it.step() }
    }
}

private fun VersoDatabase.getMergedLineupDao() = SportsProgrammeRows(this)

private suspend fun KvDao.put(entry: KvEntry) = put(SettingWrite(entry.key, entry.payload))
