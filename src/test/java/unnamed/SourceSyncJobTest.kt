/*
 * The source-sync job in the running program: ContentSyncer.runSync syncs a panel (the stand-in)
 * into VersoApp's database and launches the genre refresh. The syncer is the graph's own
 * (AppContainer.repositories.contentSyncer, the one the source repository queues its refreshes on).
 */
package unnamed

import android.os.Looper
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import com.tordavex.app.VersoApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

/**
 * The Robolectric runner provides the Android classes that the app, the Room database and the main
 * looper need in a plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class SourceSyncJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun panelSourceIsSyncedAndWrongPasswordFails() {
        val graph = (RuntimeEnvironment.getApplication() as VersoApp).graph
        val db = graph.database
        // Runs a query that returns one value: it steps to the first row and reads column 0 as a
        // Long, inside its own runBlocking, so the polling loop below can call it repeatedly.
        fun count(sql: String) = runBlocking { db.useReaderConnection { c -> c.usePrepared(sql) { it.step(); it.getLong(0) } } }
        val dir = Files.createTempDirectory("panel").toFile()
        // The stub serves whatever is in dir, which is why the sample written into the directory
        // after start, and the edit below, still reach the sync.
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        // A live entry without a stream id is skipped.
        File(dir, "live_streams.json").apply { writeText(readText().dropLast(1) + """,{"num":4,"name":"No id"}]""") }
        val codec = graph.catalogueStore
        val syncer = graph.repositories.contentSyncer
        // Both sources point at the same panel and user; only p2's password differs. The URL and
        // credentials are stored encrypted through catalogueStore, so the sync has to decrypt them
        // before it calls the panel.
        for ((id, pass) in listOf("p1" to "pass", "p2" to "wrong")) runBlocking {
            db.getSourceDao().insert(SourceEntity(id, "XTREAM", id, codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt(pass), priority = 0, createdAt = 1L, syncState = "IDLE"))
        }

        val ok = runBlocking { syncer.runSync("p1", true, 1) { _, _ -> } }
        // The 3 live channels come from the sample; the appended entry has no stream_id and adds
        // nothing to the count.
        assertEquals(listOf(true, 3, 2, 1), listOf(ok.ok, ok.live, ok.movies, ok.series))
        assertEquals(3L, count("SELECT COUNT(*) FROM channel WHERE source_id = 'p1'"))
        assertEquals(1L, count("SELECT COUNT(*) FROM movie WHERE source_id = 'p1' AND title = 'The Matrix' AND year = 1999"))
        assertEquals(1L, count("SELECT COUNT(*) FROM series WHERE source_id = 'p1'"))
        assertEquals(4L, count("SELECT COUNT(*) FROM category WHERE source_id = 'p1'"))
        assertEquals(1L, count("SELECT COUNT(*) FROM source WHERE id = 'p1' AND sync_state = 'OK' AND last_sync_at IS NOT NULL"))
        // The launched refresh files the series of the "Drama" folder under DRAMA.
        val genreSql = "SELECT COUNT(*) FROM vod_genre WHERE source_id = 'p1' AND media_type = 'SERIES' AND genre = 'DRAMA'"
        // The genre refresh is launched, not awaited, so poll for up to 10 s. Each round idles the
        // main looper so that posted work runs. If the deadline passes, the assert below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (count(genreSql) == 0L && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1L, count(genreSql))

        // With the wrong password the panel answers 401: the result carries HttpError(401, null)
        // as fatal, no channels are written and the source row ends up FAILED.
        val bad = runBlocking { syncer.runSync("p2", true, 2) { _, _ -> } }
        assertEquals(listOf(false, HttpError(401, null)), listOf(bad.ok, bad.fatal))
        assertEquals(0L, count("SELECT COUNT(*) FROM channel WHERE source_id = 'p2'"))
        assertEquals(1L, count("SELECT COUNT(*) FROM source WHERE id = 'p2' AND sync_state = 'FAILED'"))
        panel.stop()
    }

    @Test
    fun panelListEntriesAreImportedOneByOne() {
        val db = app.graph.database
        // Turns each row into its columns joined by "|", with SQL NULL written as "null", so whole
        // rows can be compared as strings.
        fun rows(sql: String) = runBlocking { db.useReaderConnection { c -> c.usePrepared(sql) { st ->
            val out = ArrayList<String>(); while (st.step()) out += (0 until st.getColumnCount()).joinToString("|") { if (st.isNull(it)) "null" else st.getText(it) }; out } } }
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        // A channel without a name, a series named by its title with a release_date, a movie with only tmdb_id.
        File(dir, "live_streams.json").writeText("""[{"stream_id":105,"num":7,"tv_archive":1,"tv_archive_duration":2},{"name":"No id"},{"stream_id":106,"name":"ITV"}]""")
        File(dir, "series.json").writeText("""[{"series_id":302,"title":"The Wire","release_date":"2002-06-02","tmdb_id":"1438","category_id":"20"}]""")
        File(dir, "vod_streams.json").writeText("""[{"stream_id":203,"name":"Heat","tmdb_id":"949","rating":"8.3","category_id":"10"}]""")
        val codec = app.graph.catalogueStore
        runBlocking {
            db.getSourceDao().insert(SourceEntity("p3", "XTREAM", "p3", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
        }
        val ok = runBlocking { app.graph.repositories.contentSyncer.runSync("p3", true, 1) { _, _ -> } }
        // The stub is stopped before the checks, so every value asserted below comes from the
        // database alone.
        panel.stop()
        assertEquals(listOf(true, 2, 1, 1), listOf(ok.ok, ok.live, ok.movies, ok.series))
        // Stream 105 has no name and gets "Channel 105"; num 7 becomes number 7, tv_archive 1
        // gives catchup type xc and its duration gives 2 days. Stream 106 has no num or archive,
        // so its number and type are null and it has 0 days. The sort values 0 and 1 follow the
        // kept file order.
        assertEquals(listOf("105|Channel 105|7|xc|2|0", "106|ITV|null|null|0|1"),
            rows("SELECT remote_key, name, number, catchup_type, catchup_days, sort FROM channel WHERE source_id = 'p3' ORDER BY sort"))
        // The release_date "2002-06-02" gives year 2002.
        assertEquals(listOf("The Wire|2002|1438"), rows("SELECT title, year, tmdb_id FROM series WHERE source_id = 'p3'"))
        assertEquals(listOf("Heat|949|8.3"), rows("SELECT title, tmdb_id, rating FROM movie WHERE source_id = 'p3'"))
    }

    @Test
    fun titlesOutsideGenreFoldersGoOnTheirOwnGenresShelves() = runBlocking {
        val db = app.graph.database
        // Each pair holds a category remote id (or null) and the raw genre text. A row's index is
        // used as its remote_key and its sort.
        val rows = listOf("c1" to "Comedy", null to "Comedy/Kids & Drama", null to "Action, Comedy; Drama | Horror", "c2" to "Comedy")
        db.useWriterConnection { c ->
            c.usePrepared("INSERT INTO category (source_id, media_type, remote_id, name, sort) VALUES ('g', 'MOVIE', 'c1', '|EN| Horror', 0), ('g', 'MOVIE', 'c2', 'War Films', 1)") { it.step() }
            for ((i, row) in rows.withIndex()) c.usePrepared("INSERT INTO movie (source_id, remote_key, category_remote_id, title, sort, content_hash, raw_title, genre) VALUES ('g', '$i', ?, 't', $i, 0, 't', ?)") {
                // A null first element is bound as SQL NULL, which leaves the movie outside any
                // folder.
                if (row.first != null) it.bindText(1, row.first!!) else it.bindNull(1)
                it.bindText(2, row.second)
                it.step()
            }
        }
        GenreRepository(db, app.graph.orchestrator.logger, { 0L }).refreshGenres("g")
        // Worked through: sort 0 lies in '|EN| Horror', so HORROR beats its own Comedy; sort 1
        // gives KIDS only; sort 2 lists four genres and keeps ACTION, COMEDY and DRAMA; sort 3, in
        // 'War Films', gives ACTION rather than Comedy.
        val filed = db.useReaderConnection { c -> c.usePrepared("SELECT sort, genre FROM vod_genre WHERE source_id = 'g' ORDER BY sort, genre") {
            val out = ArrayList<String>(); while (it.step()) out += "${it.getLong(0)}:${it.getText(1)}"; out } }
        // The folder claims its title (a genre word inside a folder name counts); kids alone wins;
        // at most three distinct genres per title.
        assertEquals(listOf("0:HORROR", "1:KIDS", "2:ACTION", "2:COMEDY", "2:DRAMA", "3:ACTION"), filed)
    }
}
