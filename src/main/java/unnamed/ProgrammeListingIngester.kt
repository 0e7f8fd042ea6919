/*
 * Tracks which listing texts have been seen for one channel by their 64-bit hashes. isNewListing
 * adds hashes to the in-memory set and checks them against a sorted index. insertListings then
 * writes only the ids whose text hash is not yet in that set, so what it writes depends on the
 * isNewListing calls made before it.
 */
package unnamed

import androidx.room.withTransaction
import unnamed.CatalogKind as GuideQueryTask
import unnamed.SyncWarning as SkippedListingBatch

internal class ProgrammeListingIngester(
    private val storage: CatalogWriter,
    private val provider: GuideQueryTask,
    private val channelId: String,
    private val index: ListingIndex,
) {
    private val seenHashes = HashSet<Long>()
    var firstRun = true
    var newCount = 0

    /**
     * Writes the ids of the listings whose text has not been seen yet. Unless
     * forced, a run over more than 100 listings of which most are unseen is
     * reported to [skipped] instead of written.
     */
    suspend fun insertListings(force: Boolean, skipped: MutableList<SkippedListingBatch>): Int {
        val occurrences = storage.database.withTransaction { provider.fetchListings(channelId) }
        val fresh = occurrences.filter { (_, text) -> !seenHashes.contains(listingHash(text)) }
        val ids = fresh.map { it.first }
        if (ids.isEmpty()) return 0
        // With 150 listings and 80 unseen, 160 > 150 means the batch is reported and 0 is
        // returned. With 75 unseen, 150 is not greater than 150, so the ids are written. Runs of
        // 100 or fewer are never held back.
        if (!force && occurrences.size > 100 && ids.size * 2 > occurrences.size) {
            skipped.add(SkippedListingBatch(ids.size, occurrences.size, provider.name))
            return 0
        }
        storage.insert(provider, ids)
        return ids.size
    }

    /**
     * Records the listing text as seen and returns false only when the index
     * already holds this text with the same id and revision.
     */
    fun isNewListing(id: Long, revision: Int, text: String): Boolean {
        val hash = listingHash(text)
        if (seenHashes.add(hash)) {
            newCount++
        }
        // binarySearch expects index.hashes sorted ascending, with ids and revisions stored at the
        // same positions.
        val position = index.hashes.binarySearch(hash)
        return !(position >= 0 && index.ids[position] == id && index.revisions[position] == revision)
    }

    // The database's write transaction as the app's driver-backed database runs one (Room's own
    // withTransaction needs an open helper the app does not configure).
    private suspend fun <R> com.tordavex.core.database.VersoDatabase.withTransaction(block: suspend () -> R): R = writeTransaction(block)

    // The source's rows of the provider's kind, as (id, remote key).
    private suspend fun GuideQueryTask.fetchListings(sourceId: String): List<Pair<Long, String>> = storage.database.readOn { conn ->
        conn.prepare("SELECT id, remote_key FROM $tableName WHERE source_id = ?").use { st ->
            st.bindText(1, sourceId)
            val rows = ArrayList<Pair<Long, String>>()
            while (st.step()) rows.add(Pair(st.getLong(0), st.getText(1)))
            rows
        }
    }

    companion object {
        /** 64-bit FNV-1a over the low and then the high byte of every char. */
        fun listingHash(text: String): Long =
            text.fold(-0x340d631b7bdddcdbL) { value, c ->
                ((value xor (c.code and 0xFF).toLong()) * 0x100000001b3L xor (c.code ushr 8).toLong()) * 0x100000001b3L
            }
    }
}

// The held-back removal's warning, and the removal: the kind's rows of these ids deleted.
private fun SkippedListingBatch(removing: Int, total: Int, table: String): SkippedListingBatch = ListingsHeldBack(removing, total, table)

private suspend fun CatalogWriter.insert(kind: GuideQueryTask, ids: List<Long>) = database.writeOn { conn ->
    conn.prepare("DELETE FROM ${kind.tableName} WHERE id = ?").use { st ->
        for (id in ids) {
            st.bindLong(1, id)
            st.step()
            st.reset()
            st.clearBindings()
        }
    }
}
