package unnamed

import android.database.SQLException
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app database AppContainer builds (VersoApp.graph.database), running the DAOs' jobs on real SQLite. */
@RunWith(RobolectricTestRunner::class)
class DatabaseJobsTest {
    @get:Rule val app = RunningApp()
    private val db get() = app.graph.database

    private fun count(sql: String): Long = runBlocking {
        db.useReaderConnection { c -> c.usePrepared(sql) { it.step(); it.getLong(0) } }
    }

    private fun source(id: String) = SourceEntity(
        id, "XTREAM", "Box", "enc:url", "enc:user", "enc:pass", null, null, null, null, null, null, null, null,
        null, 0, 1L, null, "IDLE", null, null, null,
    )

    @Test
    fun sourceIsSavedOnceAndRemoved() = runBlocking {
        val dao = db.getSourceDao()
        dao.insert(source("s1"))
        assertEquals(1L, count("SELECT COUNT(*) FROM source WHERE id = 's1' AND password_enc = 'enc:pass'"))
        // A second source with the same id is refused (OR ABORT) and the first row stays.
        assertThrows(SQLException::class.java) { runBlocking { dao.insert(source("s1")) } }
        assertEquals(1, dao.update(source("s1").copy(name = "Renamed")))
        assertEquals(1L, count("SELECT COUNT(*) FROM source WHERE name = 'Renamed'"))
        assertEquals("Renamed", dao.getById("s1")?.name)
        // A finished sync records its time; the next running state keeps it.
        dao.updateStatus("s1", "FAILED", "HTTP 401", 9L)
        dao.updateStatus("s1", "RUNNING", null, null)
        assertEquals(1L, count("SELECT COUNT(*) FROM source WHERE sync_state = 'RUNNING' AND last_sync_at = 9"))
        assertEquals(1, dao.delete(source("s1")))
        assertEquals(0L, count("SELECT COUNT(*) FROM source"))
    }

    @Test
    fun channelsAndGuideRowsAreWrittenAndReadBackForTheGuide() = runBlocking {
        // The sync's channel upsert (CatalogWriter.INSERT_CHANNEL), one row per source and remote key.
        val writer = CatalogWriter(db)
        val bind: (androidx.sqlite.db.SupportSQLiteStatement, Any) -> Unit = { st, row ->
            val (key, name) = row as Pair<*, *>
            val values = listOf("s1", key, null, name, null, null, "bbc1", null, 0, null, "enc:u", null, null, null, 0, null, 0, 1, 7L)
            values.forEachIndexed { i, v ->
                when (v) {
                    null -> st.bindNull(i + 1)
                    is String -> st.bindString(i + 1, v)
                    else -> st.bindLong(i + 1, (v as Number).toLong())
                }
            }
        }
        writer.insertAll(CatalogWriter.INSERT_CHANNEL, listOf("101" to "BBC One", "101" to "BBC One HD"), bind)
        assertEquals(1L, count("SELECT COUNT(*) FROM channel"))
        val channel = db.getChannelDao().find("s1", "101")!!
        assertEquals("BBC One", channel.name) // same content hash and sort: the second write changed nothing
        db.getGuideDao().insert(GuideEntity(1L, "g1", "XMLTV", null, null, "My guide"))
        db.getEpgChannelDao().insertAll(listOf(ChannelEntry("g1", "bbc1", "BBC One", null, null), ChannelEntry("g1", "itv", "ITV", null, null)))
        fun prog(ch: String, gen: Int, start: Long, title: String) =
            EpgProgrammeEntity("g1", gen, ch, start, start + 30, title, null, null, null, null, false, null, false, false)
        db.getEpgProgrammeDao().insertAll(listOf(prog("bbc1", 1, 0, "Old"), prog("bbc1", 2, 0, "News"), prog("bbc1", 2, 30, "Film"), prog("itv", 2, 0, "Quiz")))
        db.getEpgMatchDao().insertAll(listOf(EpgMatchEntity(channel.sourceId, channel.remoteKey, "g1", channel.tvgId, "AUTO", 0.9, "AUTO", 0, 5L)))
        db.getGuideDao().setStatus("g1", "DONE", null)
        assertEquals(1L, count("SELECT COUNT(*) FROM guide WHERE id = 'g1' AND sync_state = 'DONE'"))
        // The previous generation is dropped; the channel's match then leads to its listing.
        db.getEpgProgrammeDao().deleteRange(0, Long.MAX_VALUE, "g1", 1, 2)
        val match = db.getEpgMatchDao().find("s1", "101")!!
        assertEquals("BBC One", db.getEpgChannelDao().find(match.guideId!!, match.epgChannelId!!)?.names)
        val shown = db.getEpgProgrammeDao().between(match.guideId!!, listOf(match.epgChannelId!!), 10, 40)
        assertEquals(listOf("News", "Film"), shown.map { it.title })
        // Removing the source's catalogue drops its channel rows' matches too.
        writer.deleteSource("s1")
        assertEquals(0L, count("SELECT COUNT(*) FROM epg_match"))
    }

    @Test
    fun watchProgressIsKeptPerProfile() = runBlocking {
        val dao = db.getWatchProgressDao()
        fun row(profile: String, pos: Long) =
            PlaybackProgress(profile, "src:s1:e1", "s1", "e1", "EPISODE", "show", pos, 1000, false, pos, false)
        dao.upsertAll(listOf(row("main", 100), row("kids", 5)))
        dao.upsertAll(listOf(row("main", 400)))
        assertEquals(listOf(400L), dao.forSeries("main", "show", "s1").map { it.positionMs })
        assertEquals(listOf(5L), dao.forSeries("kids", "show", "s1").map { it.positionMs })
        assertEquals(2L, count("SELECT COUNT(*) FROM watch_progress"))
    }
    /**
     * The merge tables are emptied in batches of 20000 rows until a batch comes back short, each
     * batch's count read with changes() on the connection that deleted it: 45000 rows of one
     * lineup take three batches, another lineup's rows stay.
     */
    @Test
    fun mergeWorkIsTrimmedInBatches() = runBlocking {
        db.useWriterConnection { c ->
            c.usePrepared("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 45010) " +
                "INSERT INTO merge_work SELECT CASE WHEN i <= 45000 THEN 5 ELSE 6 END, i, 0, 0, NULL, 'k' FROM n") { it.step() }
        }
        LineupMergeDao(db).trimTableToLimit("merge_work", 5)
        assertEquals(0L, count("SELECT COUNT(*) FROM merge_work WHERE lineup = 5"))
        assertEquals(10L, count("SELECT COUNT(*) FROM merge_work WHERE lineup = 6"))
    }

    /**
     * A profile's watch history (WatchedProgressCollector over WatchHistoryRepository): its
     * watched episodes count marks and finished plays apart, its watched movies are the keys of both
     * tables once each; unfinished plays and another profile's rows are not counted.
     */
    @Test
    fun aProfilesWatchHistoryIsReadFromMarksAndFinishedPlays() = runBlocking {
        val db = app.graph.database
        db.useWriterConnection { c ->
            for (sql in listOf(
                "INSERT INTO watched (profile_key, content_key, kind, watched_at, origin, trakt) VALUES ('main', 'e1', 'EPISODE', 1, 'LOCAL', 'NONE')",
                "INSERT INTO watched (profile_key, content_key, kind, watched_at, origin, trakt) VALUES ('main', 'm1', 'MOVIE', 1, 'LOCAL', 'NONE')",
                "INSERT INTO watched (profile_key, content_key, kind, watched_at, origin, trakt) VALUES ('kid', 'm3', 'MOVIE', 1, 'LOCAL', 'NONE')",
                "INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, duration_ms, completed, updated_at, hidden) VALUES ('main', 'e1', 's1', 'e1', 'EPISODE', 9, 10, 1, 1, 0)",
                "INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, duration_ms, completed, updated_at, hidden) VALUES ('main', 'm1', 's1', 'm1', 'MOVIE', 9, 10, 1, 1, 0)",
                "INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, duration_ms, completed, updated_at, hidden) VALUES ('main', 'm2', 's1', 'm2', 'MOVIE', 9, 10, 1, 1, 0)",
                "INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, duration_ms, completed, updated_at, hidden) VALUES ('main', 'm4', 's1', 'm4', 'MOVIE', 1, 10, 0, 1, 0)",
            )) c.usePrepared(sql) { it.step() }
        }
        val history = WatchHistoryRepository(db)
        fun read(variant: Int) = flow<Any?> { WatchedProgressCollector(history, variant.toByte()).invoke(this, "main") }
        assertEquals(2, read(0).first())
        assertEquals(listOf("m1", "m2"), (read(1).first() as List<*>).sortedBy { it as String })
    }

    /**
     * ContinuationWrapper's batch write: one statement run per item inside an immediate
     * transaction, so a failing item leaves none of the batch written.
     */
    @Test
    fun statementBatchRunsPerItemInOneTransaction() = runBlocking {
        val bind = n02 { st, item -> (st as androidx.sqlite.SQLiteStatement).bindText(1, item as String); st.bindText(2, "v$item") }
        fun batch(items: List<String>) = runBlocking {
            db.useWriterConnection { c -> ContinuationWrapper("INSERT INTO kv (key, value) VALUES (?, ?)", items, bind, 1).invoke(c) }
        }
        batch(listOf("b1", "b2"))
        assertEquals(2L, count("SELECT COUNT(*) FROM kv WHERE key IN ('b1', 'b2') AND value = 'v' || key"))
        assertThrows(SQLException::class.java) { batch(listOf("b3", "b1")) }
        assertEquals(0L, count("SELECT COUNT(*) FROM kv WHERE key = 'b3'"))
    }
}
