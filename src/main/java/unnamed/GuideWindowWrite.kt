/*
 * One step of a guide's window write (TimedRefresh runs step 1, then step 0, each in its own write
 * transaction): the listings of the guide are kept to the window that starts at the guide's clock
 * now (epochMin, in UTC epoch minutes, shifted by the guide's clock offset clockUtcMin, in minutes)
 * and ends futureThreshold minutes later. Step 1 drops the listings that have ended by the window's
 * start, step 0 those that start after its end (with their details and sports rows); each step then
 * stamps the guide with refreshTs and its current generation's programme count and last stop.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class GuideWindowWrite(
    private val epochMin: Long,
    private val refreshTs: Long,
    private val guideId: String,
    private val clockUtcMin: Int,
    private val futureThreshold: Int,
    private val step: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val windowStartMs = (epochMin + clockUtcMin) * 60_000L
        val bound = if (step == 1) windowStartMs else windowStartMs + futureThreshold * 60_000L
        val outside = if (step == 1) "guide_id = ? AND stop_ms <= ?" else "guide_id = ? AND start_ms > ?"
        for (sql in listOf(
            "DELETE FROM epg_programme_detail WHERE programme_id IN (SELECT id FROM epg_programme WHERE $outside)",
            "DELETE FROM epg_sport WHERE programme_id IN (SELECT id FROM epg_programme WHERE $outside)",
            "DELETE FROM epg_programme WHERE $outside",
        )) {
            connection.prepare(sql).use { st ->
                st.bindText(1, guideId)
                st.bindLong(2, bound)
                st.step()
            }
        }
        connection.prepare(
            "UPDATE guide SET last_fetch_at = ?, " +
                "programme_count = (SELECT COUNT(*) FROM epg_programme p WHERE p.guide_id = guide.id AND p.gen = guide.current_gen), " +
                "last_programme_ms = (SELECT MAX(p.stop_ms) FROM epg_programme p WHERE p.guide_id = guide.id AND p.gen = guide.current_gen) " +
                "WHERE id = ?"
        ).use { st ->
            st.bindLong(1, refreshTs)
            st.bindText(2, guideId)
            st.step()
        }
    }
}
