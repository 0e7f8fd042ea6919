/*
 * The sources job in the running program, through the graph's own repositories
 * (app.graph.repositories.sources()): a panel source is stored with its url and credentials
 * sealed, listed, found, refreshed through the sync queue against the panel stand-in (its channels
 * land in the database and the caller's listener hears the stages), then deleted; an unknown id is
 * not found (a refused password is SourceSyncJobTest's, on the same sync). Media servers
 * are kept one row per server id, and with the setting off only the first one stays allowed: the
 * others are paused, hidden and refused a refresh. A run that throws (its caller's listener fails) settles
 * its caller with the error and leaves the queue, so the next refresh runs again.
 */
package unnamed

import androidx.room.useReaderConnection
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SourceRepositoryJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun panelSourceIsStoredListedRefreshedAndDeleted() {
        val db = app.graph.database
        val sources = app.graph.repositories.sources()
        fun count(sql: String) = runBlocking { db.useReaderConnection { c -> c.usePrepared(sql) { it.step(); it.getLong(0) } } }
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        try {
            // A blank name becomes the url's host.
            val id = runBlocking { sources.createSource(ServerType.XTREAM, " ", panel.baseUrl, "user", "pass") }
            val row = runBlocking { db.getSourceDao().getById(id) }!!
            assertEquals(listOf("XTREAM", "127.0.0.1", 0), listOf(row.type, row.name, row.priority))
            // Stored sealed, not plain; the graph's key store opens them.
            for ((sealed, plain) in listOf(row.urlEnc to panel.baseUrl, row.usernameEnc to "user", row.passwordEnc to "pass")) {
                assertTrue(sealed != plain && !sealed!!.contains(plain))
                assertEquals(plain, app.graph.catalogueStore.decrypt(sealed))
            }

            val bad = runBlocking { sources.createSource(ServerType.XTREAM, "Second", panel.baseUrl, "user", "pass") }
            val listed = runBlocking { sources.getSources() }
            assertEquals(listOf(id to "127.0.0.1", bad to "Second"), listed.map { it.sourceId to it.sourceName })
            assertEquals(listOf(1), runBlocking { db.getSourceDao().getById(bad) }!!.let { listOf(it.priority) })
            assertFalse(listed.any { it.paused })
            assertEquals(SourceConnection("127.0.0.1", ServerType.XTREAM, panel.baseUrl, "user", "127.0.0.1"),
                runBlocking { sources.findSource(id) })
            assertNull(runBlocking { sources.findSource("no-such-source") })

            val stages = CopyOnWriteArrayList<SourceSyncStage>()
            val outcome = runBlocking { sources.refreshSource(id, true) { stage, _ -> stages += stage } }
            assertEquals(listOf(true, 3), listOf(outcome.ok, outcome.live))
            assertEquals(3L, count("SELECT COUNT(*) FROM channel WHERE source_id = '$id'"))
            assertEquals("OK", runBlocking { sources.getSources() }.first { it.sourceId == id }.syncState)
            assertTrue(stages.containsAll(listOf(SourceSyncStage.CONNECT, SourceSyncStage.LIVE)))
            assertEquals(1L, count("SELECT COUNT(*) FROM kv WHERE `key` = 'refresh.history.$id'"))

            runBlocking { sources.deleteSource(id) }
            assertNull(runBlocking { sources.findSource(id) })
            assertEquals(listOf(bad), runBlocking { sources.getSources() }.map { it.sourceId })
            assertEquals(0L, count("SELECT COUNT(*) FROM kv WHERE `key` = 'refresh.history.$id'"))
        } finally {
            panel.stop()
        }
    }

    @Test
    fun onlyTheFirstMediaServerStaysAllowed() = runBlocking {
        val sources = app.graph.repositories.sources()
        fun server(id: String, url: String) = MediaServerConfig(ServerKind.JELLYFIN, id, "u-$id", "ann", "token", url, null, null, null)
        val first = sources.storeMediaServer("", server("s1", "http://jelly.local:8096"))
        val second = sources.storeMediaServer("Den", server("s2", "http://den.local"))
        // The same server again updates its row (new url) and keeps its id, name and order.
        assertEquals(first, sources.storeMediaServer("Renamed", server("s1", "http://jelly.lan:8096")))
        assertEquals(2, sources.countMediaServers())
        assertEquals(first, sources.findMediaServerId("s1"))
        val summaries = sources.getSources()
        assertEquals(listOf(first to false, second to true), summaries.map { it.sourceId to it.paused })
        assertEquals("jelly.local", summaries.first { it.sourceId == first }.sourceName)
        assertEquals(ServerKind.JELLYFIN, summaries.first().serverKind)
        assertEquals("http://jelly.lan:8096", sources.findSource(first)!!.server)
        assertEquals(setOf(second), sources.getHiddenSourceIds())
        // A paused source is refused without a sync: its state stays as stored.
        assertFalse(sources.refreshSource(second).ok)
        assertEquals("NEVER", sources.getSources().first { it.sourceId == second }.syncState)
    }

    @Test
    fun aRunThatThrowsSettlesItsCallerAndLeavesTheQueue() = runBlocking {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        try {
            val sources = app.graph.repositories.sources()
            val id = sources.createSource(ServerType.XTREAM, "", panel.baseUrl, "user", "pass")
            // A listener that throws: the run's last progress report, after its own error handling, fails the run.
            val failed = kotlinx.coroutines.withTimeout(10_000) {
                runCatching { sources.refreshSource(id, true) { _, _ -> throw IllegalStateException("listener") } }
            }
            assertEquals("listener", failed.exceptionOrNull()?.message)
            // The failed run left the queue: the next refresh runs anew.
            assertTrue(kotlinx.coroutines.withTimeout(10_000) { sources.refreshSource(id, true) }.ok)
        } finally {
            panel.stop()
        }
    }
}
