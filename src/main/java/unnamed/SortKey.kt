/*
 * The two read-only counts PremiumOfferRepository.computeOfferSlots runs through Room's
 * performSuspending (R8 query lambdas, chosen by kind): 20 the channels that have a guide, 29 all
 * channels. The first commit holds neither SQL; the counts are written from how the repository
 * uses them (the second minus the first is the channels left without a guide).
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class SortKey(@JvmField val kind: Byte) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        val sql = when (kind.toInt()) {
            // Source channels whose guide match names a guide.
            20 -> "SELECT COUNT(*) FROM epg_match WHERE guide_id IS NOT NULL"
            // Every channel of every source.
            29 -> "SELECT COUNT(*) FROM channel"
            else -> throw IllegalArgumentException("SortKey kind $kind is not a count")
        }
        val statement = connection.prepare(sql)
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }
}
