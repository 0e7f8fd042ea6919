/*
 * Keeps per-channel suspect rows in the EPG cache table, addressed by a composite
 * "lineupId|channelId" string that every method splits with parseKey. Lookups and deletes pass the
 * DAO's db and a SuspectQuery to l78.L, and writes go through upsertWithClock. Rows carry a status
 * string, and new rows are stamped by the injected clock.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import unnamed.SuspectChannelEntity as EpgTagEntity
import unnamed.SuspectStatus as NetworkType
import unnamed.SuspectStoreCalls as l78

internal class CatalogueStore(
    private val database: VersoDatabase,
    private val clock: () -> Long,
) {

    companion object {
        /**
         * "lineupId|channelId" → (lineupId, channelId) — splits at the first '|', so only
         * channelId may contain '|'. Without a '|', both parts are the whole key.
         */
        @JvmStatic
        fun parseKey(epgBackdropChannelId: String): Pair<String, String> {
            val lineupId = epgBackdropChannelId.substringBefore('|')
            // Example: "a|b|c" gives ("a", "b|c"), and "abc" gives ("abc", "abc").
            val channelId = epgBackdropChannelId.substringAfter('|', epgBackdropChannelId)
            return lineupId to channelId
        }

        /**
         * Rebuilds the composite key from the row. NetworkType.valueOf throws
         * IllegalArgumentException if status names no constant. A non-null retriedHash maps to
         * true.
         */
        @JvmStatic
        fun EpgTagEntity.toSuspectRecord(): SuspectRecord = SuspectRecord(
            "$lineupId|$channelId",
            NetworkType.valueOf(status),
            reason,
            streamUrlHash,
            note,
            detail,
            retriedHash != null,
        )
    }

    /** Records the channel as a suspect unless a row for it already exists. */
    suspend fun markSuspect(
        epgBackdropChannelId: String,
        reason: String,
        streamUrlHash: String,
    ) {
        val (lineupId, channelId) = parseKey(epgBackdropChannelId)
        val dao = database.epgCacheDao()
        // Any existing row, whatever its status, stops the insert, so the first reason and hash
        // recorded are kept.
        val existing = l78.L(dao.db, true, false, SuspectQuery(lineupId, channelId, 9))
        if (existing == null) {
            // New rows start with status SUSPECT and take updatedAtMs from the injected clock.
            database.epgCacheDao().upsertWithClock(
                listOf(
                    EpgTagEntity(
                        lineupId = lineupId,
                        channelId = channelId,
                        reason = reason,
                        streamUrlHash = streamUrlHash,
                        status = "SUSPECT",
                        updatedAtMs = clock(),
                    ),
                ),
            )
        }
    }

    suspend fun removeSuspect(epgBackdropChannelId: String) {
        val (lineupId, channelId) = parseKey(epgBackdropChannelId)
        l78.L(database.epgCacheDao().db, false, true, SuspectQuery(lineupId, channelId, 10))
    }

    suspend fun findSuspect(epgBackdropChannelId: String): SuspectRecord? {
        val (lineupId, channelId) = parseKey(epgBackdropChannelId)
        val dao = database.epgCacheDao()
        val row = l78.L(dao.db, true, false, SuspectQuery(lineupId, channelId, 9)) as EpgTagEntity?
        return row?.toSuspectRecord()
    }

    /** Copies the stream hash into the retried slot once, unless the row is already FIXED. */
    suspend fun resetSuspect(epgBackdropChannelId: String) {
        val (lineupId, channelId) = parseKey(epgBackdropChannelId)
        val dao = database.epgCacheDao()
        // Example: a SUSPECT row with streamUrlHash h and no retriedHash gets retriedHash h. A
        // second call does nothing because retriedHash is now set.
        val row = l78.L(dao.db, true, false, SuspectQuery(lineupId, channelId, 9)) as EpgTagEntity?
        if (row != null && row.status != "FIXED" && row.retriedHash == null) {
            database.epgCacheDao().upsertWithClock(
                listOf(row.copy(retriedHash = row.streamUrlHash)),
            )
        }
    }
}

// File-private glue: the suspect rows' DAO under the name this file calls it.
private fun VersoDatabase.epgCacheDao() = SuspectChannelDao(this)
