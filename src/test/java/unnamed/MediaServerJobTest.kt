/*
 * The media-server job in the running program, against the media-server stand-in
 * (stubs/mediaserver): a server found by its address, a user signed in by name and password, the
 * user's libraries (movies and series only) and a library's items page by page, and the watched
 * state sent back (marked played, read back as played, cleared). Nothing in the build constructs
 * the client yet (its builder MediaServerSession stays out), so the test builds MediaServerClient
 * and ItemsApi over the graph's shared HttpClient (DependencyFactory case 0), as the session does.
 * Quick Connect signs a user in with a code approved on the server. A wrong password and a token
 * the server did not issue are refused. The Emby Connect sign-in runs
 * against the Connect stand-in (the setting verso.connect.url points the client at it) through the
 * graph's connector; a Connect user the Emby server has not linked is refused at the exchange.
 */
package unnamed

import com.tordavex.core.mediaserver.EmbyConnectClient
import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.ItemsApi
import com.tordavex.core.mediaserver.MediaServerClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mediaserver.EmbyConnectStub
import stubs.mediaserver.MediaServerStub

@RunWith(RobolectricTestRunner::class)
class MediaServerJobTest {
    companion object {
        lateinit var stub: MediaServerStub

        @BeforeClass @JvmStatic fun start() {
            stub = MediaServerStub("Den").start()
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()
    private val info = ClientInfo("Verso", "TV", "device-1", "1.0")

    private fun <T> ok(r: PageResponse): T {
        @Suppress("UNCHECKED_CAST")
        return (r as? PageSuccess<T>)?.value ?: throw AssertionError("failed: $r")
    }

    @Test fun signInListLibrariesAndSendWatchedStateBack() = runBlocking {
        val ann = stub.addUser("ann", "secret")
        val films = stub.addLibrary("Films", "movies")
        val shows = stub.addLibrary("Shows", "tvshows")
        stub.addLibrary("Music", "music")
        val night = stub.addItem(films, "Movie", "Night Train", 1999)
        stub.addItem(films, "Movie", "Arrival", 2016)
        stub.addItem(shows, "Series", "Coast")
        val client = MediaServerClient(DependencyFactory(app.graph, 0), info)

        val server = ok<ServerIdentity>(client.probeServer("http://127.0.0.1:${stub.port}/web/index.html"))
        assertEquals(ServerEndpoint(stub.baseUrl, ServerKind.JELLYFIN), server.endpoint)
        assertEquals(listOf(stub.serverId, "Den"), listOf(server.serverId, server.serverName))

        val session = ok<StreamCandidate>(client.authenticateByName(server, "ann", "secret"))
        assertEquals(listOf(ann, "ann", stub.serverId), listOf(session.userId, session.userName, session.serverId))
        assertEquals("ann", ok<String>(client.getUser(session)))

        val views = ok<List<RemoteItem>>(client.fetchUserViews(session))
        assertEquals(listOf(RemoteItem(MediaType2.MOVIE, films, "Films"), RemoteItem(MediaType2.SERIES, shows, "Shows")), views)
        // Sorted by name, one per page; the total tells the caller a second page exists.
        val first = ok<ItemsPage>(client.fetchItems(session, views[0], 0, 1))
        val second = ok<ItemsPage>(client.fetchItems(session, views[0], 1, 1))
        assertEquals(2, first.total)
        assertEquals(listOf("Arrival", "Night Train"), (first.items + second.items).map { (it as ItemDto).name })
        assertEquals(listOf("Coast"), ok<ItemsPage>(client.fetchItems(session, views[1], 0, 50)).items.map { (it as ItemDto).name })

        val http = MediaServerHttp(DependencyFactory(app.graph, 0))
        val items = ItemsApi(http) { MediaServerRequests.buildHeaders(it.endpoint.kind, info, it.apiKey, it.userId) }
        ok<Unit>(items.markPlayed(session, night, true, 1_700_000_000_123L))
        assertEquals("2023-11-14T22:13:20Z", stub.playedAt(ann, night))
        val playedPage = ok<ItemsPage>(items.getItemsPage(session, MediaFilter.PLAYED, emptyList(), null, 0, 50))
        assertEquals(listOf(night), playedPage.items.map { (it as ItemDto).id })
        assertEquals(true, (playedPage.items[0] as ItemDto).userData.played)
        ok<Unit>(items.markPlayed(session, night, false, 0L))
        assertNull(stub.playedAt(ann, night))
    }

    @Test fun quickConnectSignIn() = runBlocking {
        val dee = stub.addUser("dee", "pw")
        val client = MediaServerClient(DependencyFactory(app.graph, 0), info)
        val server = ok<ServerIdentity>(client.probeServer(stub.baseUrl))
        assertEquals(true, ok<Boolean>(client.isQuickConnectEnabled(server.endpoint)))
        val started = ok<QuickConnectInfo>(client.initiateQuickConnect(server.endpoint))
        assertEquals(false, ok<Boolean>(client.checkQuickConnect(started)))
        // The user enters the code in the server's web page; the poll then sees it approved.
        stub.approveQuickConnect(started.code, "dee")
        assertEquals(true, ok<Boolean>(client.checkQuickConnect(started)))
        val session = ok<StreamCandidate>(client.authenticateWithQuickConnect(server, started))
        assertEquals(listOf(dee, "dee"), listOf(session.userId, session.userName))
        // Emby has no Quick Connect: no request, "disabled", and initiating is refused.
        val emby = ServerEndpoint(stub.baseUrl, ServerKind.EMBY)
        assertEquals(false, ok<Boolean>(client.isQuickConnectEnabled(emby)))
        assertEquals(PageFailureResult(NoQuickConnectFailure), client.initiateQuickConnect(emby))
    }

    @Test fun wrongPasswordAndForeignTokenAreRefused() = runBlocking {
        stub.addUser("bob", "right")
        val client = MediaServerClient(DependencyFactory(app.graph, 0), info)
        val server = ok<ServerIdentity>(client.probeServer(stub.baseUrl))
        assertEquals(PageFailureResult(InvalidCredentialsFailure), client.authenticateByName(server, "bob", "wrong"))
        val forged = StreamCandidate(server.endpoint, stub.serverId, "u-x", "bob", "not-a-token")
        assertEquals(PageFailureResult(InvalidCredentialsFailure), client.fetchUserViews(forged))
        // An address where no media server answers is no server.
        assertEquals(PageFailureResult(NetworkFailure), client.probeServer("http://127.0.0.1:1"))
    }

    // MediaServerConnector, the graph's Emby Connect sign-in: the PIN it shows is confirmed on the
    // service, the account's one server is reached and stored as a source with its tab on, and
    // its libraries list; an account without servers is told so, and an expired PIN ends the sign-in.
    @Test fun embyConnectSignInStoresTheAccountsServer() = runBlocking {
        val emby = MediaServerStub("Attic", product = "Emby Server").start()
        val connect = EmbyConnectStub().start()
        System.setProperty("verso.connect.url", connect.serviceUrl)
        try {
            val carl = emby.addUser("carl", "pw")
            val films = emby.addLibrary("Films", "movies")
            val account = connect.addUser("carl@example.org")
            connect.addServer(account, EmbyConnectStub.Server(emby.serverId, "Attic", null, emby.baseUrl, emby.linkConnectUser(account, carl)))
            val connector = app.graph.mediaServerConnector.value
            val signIn = launch { connector.connectTo(null, null) }
            var waited = 0
            while (connector.state.value.pin == null && waited++ < 100) delay(50)
            assertEquals(true, connect.confirmPin(connector.state.value.pin!!, "carl@example.org"))
            signIn.join()
            val id = connector.state.value.sourceId!!
            assertEquals(listOf(listOf("Attic", "EMBY")), app.rows("SELECT name, server_kind FROM source WHERE id = '$id'"))
            assertEquals(true, app.graph.repositories.mediaServerTabs.readTab(id))
            val browser = app.graph.mediaServerBrowser.value
            browser.show(id)
            waited = 0
            while (browser.libraries.value.isEmpty() && waited++ < 100) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                delay(50)
            }
            assertEquals(listOf(RemoteItem(MediaType2.MOVIE, films, "Films")), browser.libraries.value)

            connect.addUser("dora@example.org")
            val second = launch { connector.connectTo(null, null) }
            waited = 0
            while (connector.state.value.pin == null && waited++ < 100) delay(50)
            connect.confirmPin(connector.state.value.pin!!, "dora@example.org")
            second.join()
            assertEquals(ConnectError.NO_CONNECT_SERVERS, connector.state.value.error)

            // A PIN nobody confirms in time expires: the sign-in ends there.
            val third = launch { connector.connectTo(null, null) }
            waited = 0
            while (connector.state.value.pin == null && waited++ < 100) delay(50)
            connect.expirePin(connector.state.value.pin!!)
            third.join()
            assertEquals(ConnectError.CODE_EXPIRED, connector.state.value.error)
        } finally {
            System.clearProperty("verso.connect.url")
            connect.stop()
            emby.stop()
        }
    }

    // A Connect user the server has not linked is refused at the token exchange.
    @Test fun embyConnectExchangeRefusesAnUnlinkedUser() = runBlocking {
        val emby = MediaServerStub("Attic", product = "Emby Server").start()
        try {
            val key = emby.linkConnectUser("cu-carl", emby.addUser("carl", "pw"))
            val client = EmbyConnectClient(DependencyFactory(app.graph, 0), info)
            assertEquals(PageFailureResult(InvalidCredentialsFailure), client.exchangeConnectToken(
                ConnectServer(emby.serverId, "Attic", null, emby.baseUrl, key), EmbyConnectUser("cu-other", "t"), emby.baseUrl))
        } finally {
            emby.stop()
        }
    }

    // The catalog sync of a MEDIA_SERVER source (MediaServerSync through ContentSyncer's
    // media-server path): the signed-in user's movies and series land in the content tables under
    // their libraries; a second pass writes only the items that changed (a new movie, one that moved)
    // and removes the one the server no longer has; a server that
    // no longer answers ends the pass at the account step.
    @Test fun catalogSyncBringsTheLibrariesIntoTheContent() = runBlocking {
        val den = MediaServerStub("Den").start()
        try {
            den.addUser("ann", "secret")
            val films = den.addLibrary("Films", "movies")
            val shows = den.addLibrary("Shows", "tvshows")
            den.addItem(films, "Movie", "Night Train", 1999)
            val arrival = den.addItem(films, "Movie", "Arrival", 2016)
            den.addItem(shows, "Series", "Coast")
            val client = MediaServerClient(DependencyFactory(app.graph, 0), info)
            val session = ok<StreamCandidate>(client.authenticateByName(ok(client.probeServer(den.baseUrl)), "ann", "secret"))
            val config = com.tordavex.core.mediaserver.MediaServerConfig(ServerKind.JELLYFIN, den.serverId, session.userId,
                session.userName, session.apiKey, den.baseUrl, null, null, null)
            val sources = app.graph.repositories.sources()
            val id = sources.storeMediaServer("Den", config)

            val first = sources.refreshSource(id, true)
            assertEquals(listOf(true, 2, 1, 3), listOf(first.ok, first.movies, first.series, first.updated))
            assertEquals(listOf(listOf("Arrival", "2016", films), listOf("Night Train", "1999", films)),
                app.rows("SELECT title, year, category_remote_id FROM movie WHERE source_id = '$id' ORDER BY title"))
            assertEquals(listOf(listOf("Coast", shows)), app.rows("SELECT title, category_remote_id FROM series WHERE source_id = '$id'"))
            assertEquals(listOf(listOf("MOVIE", "Films"), listOf("SERIES", "Shows")),
                app.rows("SELECT media_type, name FROM category WHERE source_id = '$id' ORDER BY media_type"))

            den.addItem(films, "Movie", "Zodiac", 2007)
            den.removeItem(arrival)
            val second = sources.refreshSource(id, true)
            // Zodiac is new and Night Train moved to the first place; Arrival's row goes.
            assertEquals(listOf(true, 2, 2, 1), listOf(second.ok, second.movies, second.updated, second.pruned))
            assertEquals(listOf(listOf("Night Train"), listOf("Zodiac")), app.rows("SELECT title FROM movie WHERE source_id = '$id' ORDER BY title"))

            // A server that no longer answers ends the pass at the account step, as a retryable
            // failure, and leaves the catalog as it was.
            den.stop()
            val unreachable = sources.refreshSource(id, true)
            assertEquals(listOf(false, SyncPhase.ACCOUNT, true), listOf(unreachable.ok, unreachable.failedStage, unreachable.retryable))
            assertEquals(listOf(listOf("2")), app.rows("SELECT COUNT(*) FROM movie WHERE source_id = '$id'"))
        } finally {
            den.stop()
        }
    }
}
