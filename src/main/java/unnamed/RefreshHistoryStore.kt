/*
 * Keeps each key's refresh history as newline-separated text in the key-value table. sync reads
 * the stored list, puts the new record first, keeps five and writes the text back. Reading drops
 * any line that fails to parse.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

/** Stores the five most recent refresh records per key. */
class RefreshHistoryStore internal constructor(val database: VersoDatabase) {
    suspend fun readHistory(k: String): List<RefreshRecord> {
        // A missing entry reads as an empty string, whose single blank line fails the size check,
        // so the result is an empty list.
        val raw = database.getKvDao().get("refresh.history.$k").orEmpty()
        return raw.lines().mapNotNull { line ->
            val p = line.split('|')
            if (p.size < 10) return@mapNotNull null
            // This return leaves the whole mapNotNull lambda, so one non-numeric field among the
            // first nine drops the line.
            val n = p.take(9).map { it.toLongOrNull() ?: return@mapNotNull null }
            // The flag is true only for exactly 1, and only field p[9] goes to FailureInfo.parse.
            RefreshRecord(n[0], n[1], n[2] == 1L, n[3].toInt(), n[4].toInt(), n[5].toInt(), n[6].toInt(), n[7].toInt(), n[8].toInt(), FailureInfo.parse(p[9]))
        }
    }

    suspend fun sync(k: String, r: RefreshRecord) {
        // Newest first: when five are stored, the oldest record falls off the end.
        val h = (listOf(r) + readHistory(k)).take(5)
        database.getKvDao().put(SettingWrite("refresh.history.$k", h.joinToString("\n", transform = Companion::encode)))
    }

    companion object {
        // Writes the '|'-separated line format that readHistory parses.
        internal fun encode(record: RefreshRecord): String = listOf(
            record.component1(),
            record.component2(),
            if (record.component3()) 1L else 0L,
            record.component4(),
            record.component5(),
            record.component6(),
            record.component7(),
            record.component8(),
            record.component9(),
            record.component10(),
        ).joinToString("|")
    }
}
