package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The merged lineup's member-rank read (DatabaseQuery mode 0, the self-join DatabaseSyncRepository
 * sends) and the category table's Java DAO piece (RemoteReportSource), on the database
 * VersoApp.graph builds.
 */
@RunWith(RobolectricTestRunner::class)
class LineupRankQueriesTest {
    @get:Rule val app = RunningApp()
    private val db get() = app.graph.database

    private val memberRanks = "SELECT m1.row_id AS askedId, m2.row_id AS rowId, m2.member_rank AS memberRank FROM merged_member m1\n" +
        "           JOIN merged_member m2 ON m2.lineup = m1.lineup AND m2.pos = m1.pos\n" +
        "           WHERE m1.lineup = ? AND m1.row_id IN (?, ?) ORDER BY m1.row_id, m2.member_rank"

    @Test
    fun memberRanksBindTheLineupFirstAndMapEachRowsColumns() = runBlocking {
        db.useWriterConnection { c ->
            // Lineup 1: rows 11 and 12 share position 0; row 13 stands alone at position 1. Lineup 2
            // holds row 11 too, which the lineup bind must keep out.
            listOf(listOf(1L, 0L, 0L, 11L), listOf(1L, 0L, 1L, 12L), listOf(1L, 1L, 0L, 13L), listOf(2L, 0L, 0L, 11L))
                .forEach { r ->
                    c.usePrepared("INSERT INTO merged_member (lineup, pos, member_rank, row_id) VALUES (?, ?, ?, ?)") { st ->
                        r.forEachIndexed { i, v -> st.bindLong(i + 1, v) }
                        st.step()
                    }
                }
        }
        val rows = db.readWith<List<RankRow>>(DatabaseQuery(memberRanks, 1L, listOf(11L, 13L), 0.toByte()))
        assertEquals(listOf(RankRow(11L, 0, 11L), RankRow(11L, 1, 12L), RankRow(13L, 0, 13L)), rows)
        // Mode 1 binds the arguments as text and reads column 0.
        val names = db.readWith<List<String>>(
            DatabaseQuery("SELECT CAST(row_id AS TEXT) FROM merged_member WHERE lineup = ? AND pos = CAST(? AS INTEGER) ORDER BY member_rank", 1L, listOf("0"), 1.toByte()),
        )
        assertEquals(listOf("11", "12"), names)
    }

    @Test
    fun categoryPieceListsAndDeletesOneSourcesKind() = runBlocking {
        db.getCategoryDao().insertAll(listOf(
            CacheRow(2, 0L, "s1", "MOVIE", "b", "Drama", null),
            CacheRow(1, 0L, "s1", "MOVIE", "a", "Action", null),
            CacheRow(1, 0L, "s1", "LIVE", "n", "News", null),
        ))
        val piece = RemoteReportSource(db)
        @Suppress("UNCHECKED_CAST")
        val movies = piece.fetchReport("s1", "MOVIE") as List<CacheRow>
        assertEquals(listOf("Action", "Drama"), movies.map { it.name })
        piece.submitReport("s1", "MOVIE")
        assertEquals(emptyList<CacheRow>(), db.getCategoryDao().getByKind("s1", "MOVIE"))
        assertEquals(listOf("News"), db.getCategoryDao().getByKind("s1", "LIVE").map { it.name })
    }
}
