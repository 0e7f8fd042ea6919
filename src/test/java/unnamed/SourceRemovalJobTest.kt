/*
 * The sources' own jobs in the running program, through the graph's SourceRepository
 * (app.graph.repositories.sources()) against the panel stand-in: a source removed with all its
 * content (and its media server entries) while a second source keeps all of its own; the status check of a source (its account
 * read from the panel), a panel that refuses a changed password (nothing but the name is saved,
 * and the source's guide follows the new name), and a changed url checked and refreshed in the
 * sync queue; and the account answers the status check tells apart.
 */
package unnamed

import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SourceRemovalJobTest {
    @get:Rule val app = RunningApp()

    private val tables = listOf(
        "channel", "movie", "series", "category", "episode", "vod_genre", "favourite", "recent_channel",
        "hidden_item", "station_member", "watch_progress",
    )

    private fun panel(): PanelStub {
        val dir = Files.createTempDirectory("panel").toFile()
        return PanelStub(dir).start().also { PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis()) }
    }

    private fun count(sql: String, vararg args: String): Long = runBlocking {
        app.graph.database.useReaderConnection { c ->
            c.usePrepared(sql) { st -> args.forEachIndexed { i, a -> st.bindText(i + 1, a) }; st.step(); st.getLong(0) }
        }
    }

    private fun rowsOf(sourceId: String): Map<String, Long> =
        tables.associateWith { count("SELECT COUNT(*) FROM $it WHERE source_id = ?", sourceId) } +
            ("merge keys" to count("SELECT COUNT(*) FROM movie_merge_key WHERE id IN (SELECT id FROM movie WHERE source_id = ?)", sourceId)) +
            ("media server" to count("SELECT COUNT(*) FROM kv WHERE key IN ('mediaserver.user.' || ?1, 'p.kids.mediaserver.user.' || ?1, " +
                "'mediaserver.pulled.' || ?1, 'mediaserver.tab.' || ?1)", sourceId))

    @Test
    fun aSourceIsRemovedWithAllItsContent() {
        val sources = app.graph.repositories.sources()
        val content = app.graph.contentRepository()
        val one = panel()
        val two = panel()
        try {
            val first = runBlocking { sources.createSource(ServerType.XTREAM, "One", one.baseUrl, "user", "pass") }
            val second = runBlocking { sources.createSource(ServerType.XTREAM, "Two", two.baseUrl, "user", "pass") }
            for (id in listOf(first, second)) {
                assertTrue(runBlocking { sources.refreshSource(id, true) }.ok)
                // What the screens and the player leave behind for a source: a favourite channel
                // (through the content reads), a recent channel, a hidden item, a station member,
                // watch progress, an episode, a genre shelf row and a movie's merge key.
                assertTrue(runBlocking { content.saveChannelPlay(id, "101") })
                runBlocking {
                    app.graph.database.useWriterConnection { t ->
                        for (sql in listOf(
                            "INSERT INTO episode (source_id, remote_key, series_key, season, number, title) VALUES (?, '401', '301', 1, 1, 'Pilot')",
                            "INSERT INTO vod_genre SELECT 'MOVIE', source_id, 'ACTION', 0, id FROM movie WHERE source_id = ? LIMIT 1",
                            "INSERT INTO recent_channel VALUES ('default', ?, '101', 1)",
                            "INSERT INTO hidden_item VALUES ('default', 'MOVIE', ?, '201', 1)",
                            "INSERT INTO station_member VALUES (?, '101', 'bbc one', 'uk', 0, NULL)",
                            "INSERT INTO watch_progress VALUES ('default', 'src:' || ?1 || ':201', ?1, '201', 'MOVIE', NULL, 1, 2, 0, 1, 0)",
                            "INSERT INTO movie_merge_key SELECT id, 0, NULL, title FROM movie WHERE source_id = ?",
                            "INSERT INTO kv VALUES ('mediaserver.user.' || ?1, '{}'), ('p.kids.mediaserver.user.' || ?1, '{}'), " +
                                "('mediaserver.pulled.' || ?1, '1'), ('mediaserver.tab.' || ?1, '1')",
                        )) t.usePrepared(sql) { it.bindText(1, id); it.step() }
                    }
                }
            }
            val kept = rowsOf(second)
            assertTrue(rowsOf(first).values.all { it > 0L })
            assertEquals(rowsOf(first), kept)

            runBlocking { sources.deleteSource(first) }
            assertNull(runBlocking { sources.findSource(first) })
            assertEquals(tables.associateWith { 0L } + ("merge keys" to 0L) + ("media server" to 0L), rowsOf(first))
            assertEquals(2L, count("SELECT COUNT(*) FROM movie_merge_key"))
            assertEquals(kept, rowsOf(second))
            assertEquals(listOf(second), runBlocking { sources.getSources() }.map { it.sourceId })
        } finally {
            one.stop()
            two.stop()
        }
    }

    @Test
    fun theStatusCheckAsksThePanelAndARefusalSavesOnlyTheName() {
        val sources = app.graph.repositories.sources()
        val db = app.graph.database
        val panel = panel()
        val other = panel()
        try {
            val id = runBlocking { sources.createSource(ServerType.XTREAM, "Box", panel.baseUrl, "user", "pass") }
            val check = runBlocking { sources.loadContent(id) } as StatusCheckResult
            assertNull(check.fetch!!.status)
            assertEquals(listOf("Active", 1), listOf(check.account!!.status, check.account!!.maxConnections))
            assertNull(runBlocking { sources.loadContent("no-such-source") })
            assertTrue(runBlocking { sources.refreshSource(id, true) }.ok)
            assertEquals(1L, count("SELECT COUNT(*) FROM guide WHERE source_id = ? AND name = 'Box'", id))

            // The panel refuses the new password: only the new name is kept, and the source's
            // guide takes it too.
            val refused = runBlocking { sources.updateSource(id, "Den", panel.baseUrl, "user", "wrong") }
            assertEquals(SourceUpdateFailed(RequestFailedStatus(HttpError(401, null))), refused)
            val row = runBlocking { db.getSourceDao().getById(id) }!!
            assertEquals(listOf("Den", "pass"), listOf(row.name, app.graph.catalogueStore.decrypt(row.passwordEnc!!)))
            assertEquals(1L, count("SELECT COUNT(*) FROM guide WHERE source_id = ? AND name = 'Den'", id))
            // A server that is gone answers with the connection's error.
            other.stop()
            val gone = runBlocking { sources.updateSource(id, "Den", other.baseUrl, "user", null) } as SourceUpdateFailed
            assertTrue((gone.error as RequestFailedStatus).error is ExceptionError)

            // A new url the check accepts is saved and refreshed in the sync queue.
            val moved = panel()
            try {
                val before = runBlocking { db.getSourceDao().getById(id) }!!.lastSyncAt
                assertEquals(SourceRefreshStarted, runBlocking { sources.updateSource(id, "Den", moved.baseUrl, "user", null) })
                assertEquals(moved.baseUrl, runBlocking { sources.findSource(id) }!!.server)
                val deadline = System.currentTimeMillis() + 20_000L
                while (runBlocking { db.getSourceDao().getById(id) }!!.lastSyncAt == before && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50L)
                }
                assertTrue(moved.requests.any { it.contains("get_live_streams") })
                assertEquals(3L, count("SELECT COUNT(*) FROM channel WHERE source_id = ?", id))
            } finally {
                moved.stop()
            }
        } finally {
            panel.stop()
        }
    }

    /**
     * The account answers the status check tells apart, from a server that answers each user with
     * its own text: a status other than Active, an expiry passed, JSON without an account, text that
     * is no JSON; a playlist url that is missing gives the request's error.
     */
    @Test
    fun theStatusCheckTellsTheAccountAnswersApart() = runBlocking {
        val answers = mapOf(
            "disabled" to """{"user_info":{"auth":1,"status":"Disabled","exp_date":"1"}}""",
            "expired" to """{"user_info":{"auth":1,"status":"Active","exp_date":"1000"}}""",
            "refused" to """{"user_info":{"auth":0}}""",
            "html" to "<html>maintenance</html>",
            "fine" to """{"user_info":{"auth":1,"status":"Active","exp_date":null}}""",
        )
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val user = ex.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("username=") }?.substringAfter('=')
            val body = answers[user]
            val bytes = (body ?: "missing").toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val sources = app.graph.repositories.sources()
            val base = "http://127.0.0.1:${server.address.port}"
            suspend fun status(type: ServerType, user: String): AccountStatus? =
                (sources.loadContent(sources.createSource(type, user, base + if (type == ServerType.M3U) "/$user.m3u" else "", user, "p")) as StatusCheckResult).fetch!!.status
            assertEquals(ExpiredStatus("Disabled", 1L), status(ServerType.XTREAM, "disabled"))
            assertEquals(ExpiredStatus("Expired", 1000L), status(ServerType.XTREAM, "expired"))
            assertEquals(MalformedStatus, status(ServerType.XTREAM, "refused"))
            assertEquals(InvalidStatus, status(ServerType.XTREAM, "html"))
            assertNull(status(ServerType.XTREAM, "fine"))
            assertEquals(RequestFailedStatus(HttpError(404, null)), status(ServerType.M3U, "gone"))
        } finally {
            server.stop(0)
        }
    }
}
