/*
 * The watched state synced between the app and a media server (stubs/mediaserver), in the running
 * program: a media server stored through the graph's sources, its users resolved by the graph's
 * MediaServerUserRepository, and the sync's stores over the graph's database. A movie played on
 * the server (another device) comes into the app as a SERVER mark through ServerWatchSync's full
 * pass, and leaves it when the server clears it; a mark made in the app is queued by
 * ServerWatchSync2 and sent to the server; a token the server refuses leaves the mark queued with
 * one failed attempt. The mark made in the app goes through the program's own watch sync (the
 * orchestrator's, built by RepositoryHub over MediaServerSession's clients); the other two build
 * the pair from the graph's pieces to run one pass each. The library pull (MediaServerSync) is
 * out, so the test writes the library's movie row.
 */
package unnamed

import com.tordavex.core.mediaserver.DefaultMediaServerClient
import com.tordavex.core.mediaserver.MediaServerClient
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mediaserver.MediaServerStub

@RunWith(RobolectricTestRunner::class)
class ServerWatchSyncJobTest {
    @get:Rule val app = RunningApp()
    private val stub = MediaServerStub("Den").start()
    private val client by lazy { MediaServerClient(DependencyFactory(app.graph, 0), ClientInfo("Verso", "TV", "device-1", "1.0")) }

    @After fun stop() = stub.stop()

    private class Setup(val source: String, val session: StreamCandidate, val item: String, val worker: ServerWatchSync, val sender: ServerWatchSync2)

    /** Ann signed in; the server stored as a source (with [token], or the one issued); its movie Heat (TMDB 949) in the local library. */
    private fun setUp(token: String? = null): Setup = runBlocking {
        stub.addUser("ann", "secret")
        val item = stub.addItem(stub.addLibrary("Films", "movies"), "Movie", "Heat", 1995)
        val server = (client.probeServer(stub.baseUrl) as PageSuccess<*>).value as ServerIdentity
        val session = (client.authenticateByName(server, "ann", "secret") as PageSuccess<*>).value as StreamCandidate
        val config = MediaServerConfig(ServerKind.JELLYFIN, server.serverId, session.userId, "ann", token ?: session.apiKey, stub.baseUrl, null, null, null)
        val source = app.graph.repositories.sources().storeMediaServer("Den", config)
        val db = app.graph.database
        db.writeOn { c ->
            c.prepare("INSERT INTO movie (source_id, remote_key, title, tmdb_id, sort, content_hash, raw_title) VALUES (?, ?, 'Heat', 949, 0, 0, 'Heat')").use {
                it.bindText(1, source); it.bindText(2, item); it.step()
            }
        }
        val users = app.graph.repositories.mediaServerUsers
        val worker = ServerWatchSync(db, users, object : MediaClientSource { override suspend fun client() = DefaultMediaServerClient(client) }, DatabaseStore(db), DatabaseStore(db),
            ViewCountRepository(db), LogSink.NONE)
        val sources = object : MediaSourceIds { override suspend fun invoke() = listOf(source) }
        val sender = ServerWatchSync2(db, users, { "main" }, { "main" }, sources, worker, ViewCountRepository(db), LogSink.NONE)
        Setup(source, session, item, worker, sender)
    }

    private suspend fun marks(): List<String> = app.graph.database.readOn { c ->
        c.prepare("SELECT content_key, origin, trakt FROM watched WHERE profile_key = 'main'").use { s ->
            buildList { while (s.step()) add(s.getText(0) + " " + s.getText(1) + " " + s.getText(2)) }
        }
    }

    private suspend fun outbox(): List<MarkChange> = app.graph.database.serverOutboxDao().getDueWatchlist("main")

    @Test fun aMarkOnTheServerComesIntoTheAppAndLeavesWithIt() = runBlocking {
        val s = setUp()
        val items = client.lazyViews.value
        // Another device marks Heat played on the server.
        assertEquals(PageSuccess(Unit), items.markPlayed(s.session, s.item, true, 1_700_000_000_000L))

        assertTrue(s.worker.syncSources("main", listOf(s.source), full = true))
        assertEquals(listOf("tmdb:movie:949 SERVER NONE"), marks())
        assertEquals("1700000000000", app.graph.database.getKvDao().get("mediaserver.pulled.${s.source}"))
        assertEquals(1, s.worker.changeCounter.value)

        // Cleared on the server: the next full pass takes the mark away.
        assertEquals(PageSuccess(Unit), items.markPlayed(s.session, s.item, false, 0L))
        assertTrue(s.worker.syncSources("main", listOf(s.source), full = true))
        assertEquals(emptyList<String>(), marks())
        assertEquals(2, s.worker.changeCounter.value)
    }

    @Test fun aMarkMadeInTheAppReachesTheServer() = runBlocking {
        val s = setUp()
        // The program's own watch sync (AppContainer sets it on the orchestrator; MainActivity wakes it).
        val sync = app.graph.orchestrator.serverWatchSync()!!
        sync.sender.invokeWithParams("main", listOf("tmdb:movie:949", "tmdb:movie:1"), ContentKind.MOVIE, SyncAction.ADD, 1_700_000_000_000L)
        withTimeout(10_000) { while (stub.playedAt(s.session.userId, s.item) == null) delay(50) }
        assertEquals("2023-11-14T22:13:20Z", stub.playedAt(s.session.userId, s.item))
        // The row is sent and gone; the pull that follows (the first, so a full one) reads the mark back.
        withTimeout(10_000) { while (outbox().isNotEmpty() || marks().isEmpty()) delay(50) }
        assertEquals(listOf("tmdb:movie:949 SERVER NONE"), marks())
        // The session's device id is kept for the next runs.
        assertTrue(app.graph.database.getKvDao().get("mediaserver.deviceId")!!.isNotBlank())
        // A later change wakes the loop's next turn (after its pause): the mark taken away reaches the server too.
        sync.sender.invokeWithParams("main", listOf("tmdb:movie:949"), ContentKind.MOVIE, SyncAction.REMOVE, 1_700_000_100_000L)
        withTimeout(10_000) { while (stub.playedAt(s.session.userId, s.item) != null) delay(50) }
    }

    @Test fun aRefusedTokenKeepsTheMarkQueued() = runBlocking {
        val s = setUp(token = "not-issued")
        s.sender.invokeWithParams("main", listOf("tmdb:movie:949"), ContentKind.MOVIE, SyncAction.ADD, 1_700_000_000_000L)
        s.sender.syncIfStale(1_700_000_100_000L)
        assertNull(stub.playedAt(s.session.userId, s.item))
        assertEquals(listOf(1), outbox().map { it.attempts })
        assertFalse(s.worker.syncSources("main", listOf(s.source), full = false))
        assertEquals(emptyList<String>(), marks())
    }

    @Test fun aSourceWhoseConfigCannotBeReadKeepsItsMarks() = runBlocking {
        val s = setUp()
        assertEquals(PageSuccess(Unit), client.lazyViews.value.markPlayed(s.session, s.item, true, 1_700_000_000_000L))
        assertTrue(s.worker.syncSources("main", listOf(s.source), full = true))
        // The server's stored config gone: the source is not read, so its mark is not taken as stale.
        app.graph.database.writeOn { c ->
            c.prepare("UPDATE source SET config_enc = NULL WHERE id = ?").use { it.bindText(1, s.source); it.step() }
        }
        s.worker.syncSources("main", listOf(s.source), full = true)
        assertEquals(listOf("tmdb:movie:949 SERVER NONE"), marks())
    }
}
