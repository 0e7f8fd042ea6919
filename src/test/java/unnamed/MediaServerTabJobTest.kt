/*
 * Media servers from the shell, against the media-server stand-in
 * (stubs/mediaserver) and the mpv stand-in (stubs/mpv): a server added by address, user and
 * password in the add-server form (Dest$AddMediaServer, opened by the Settings tab's "Add a media server") gets its tab;
 * the tab chosen as a user would shows the server's libraries, a library chosen its items (a focused one's
 * overview under them), an item chosen plays through the graph's player (the player screen opens over the shell) and the start
 * and stop reports go back to the server, a stop past 90% marking it played there. A wrong password is refused with the form's message and
 * stores nothing. The tab is saved to target/media-server.png. A media server's user page (Dest$MediaServerUser, LambdaSwitch
 * kind 20) is headed by the profile (or "You") on the server's name and adds another server to the profile: signed in, it closes.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$AddMediaServer` as DestAddMediaServer
import com.tordavex.app.shell.`Dest$MediaServerUser` as DestMediaServerUser
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import androidx.compose.ui.text.AnnotatedString
import com.tordavex.android.player_mpv.MpvEvent
import com.tordavex.direct.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mpv.FakeMpv

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp", shadows = [FakeMpv::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaServerTabJobTest {
    @get:Rule val app = RunningApp()
    private val stub = app.mediaServer("Den")

    private fun settle(seconds: Long = 10, done: () -> Boolean) = app.settle(seconds, 10, done)

    private fun texts(node: SemanticsNode): List<String> = app.texts(node)

    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> = app.tagged(node, prefix)

    private fun click(node: SemanticsNode) = app.click(node)

    @Test
    fun serverAddedShowsItsLibrariesAndItemsAndAnItemPlaysWithItsReportsSentBack() {
        val ann = stub.addUser("ann", "secret")
        val films = stub.addLibrary("Films", "movies")
        stub.addLibrary("Shows", "tvshows")
        val night = stub.addItem(films, "Movie", "Night Train", 1999)
        val arrival = stub.addItem(films, "Movie", "Arrival", 2016, "A linguist meets the visitors.")
        val graph = app.graph
        // As on a TV: the remote, not touch, and the window focused (the items take focus).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.windowFocusChanged(true)
        val activity = controller.get()
        try {
            signIn(activity, "secret")
            settle { graph.shellNavigator.value.currentDestination() !is DestAddMediaServer }
            // Signed in, the form closes.
            assertTrue(graph.shellNavigator.value.currentDestination() !is DestAddMediaServer)
            settle { tagged(app.semantics(activity), "SERVER_1").isNotEmpty() }
            assertEquals(listOf("Den"), texts(tagged(app.semantics(activity), "SERVER_1").single()))
            click(tagged(app.semantics(activity), "SERVER_1").single())
            settle { tagged(app.semantics(activity), "server:library:").size == 2 }
            assertEquals(listOf("Films", "Shows"), tagged(app.semantics(activity), "server:library:").flatMap(::texts))
            click(tagged(app.semantics(activity), "server:library:$films").single())
            settle { tagged(app.semantics(activity), "server:item:").size == 2 }
            // Sorted by name, each with its year.
            assertEquals(listOf("Arrival", "2016", "Night Train", "1999"), tagged(app.semantics(activity), "server:item:").flatMap(::texts))
            save(activity)
            // The focused item's overview shows under the row.
            tagged(app.semantics(activity), "server:item:$arrival").single().config[SemanticsActions.RequestFocus].action!!.invoke()
            settle { tagged(app.semantics(activity), "server:overview").isNotEmpty() }
            assertEquals(listOf("A linguist meets the visitors."), tagged(app.semantics(activity), "server:overview").flatMap(::texts))

            click(tagged(app.semantics(activity), "server:item:$night").single())
            settle { graph.shellNavigator.value.currentDestination() is DestPlayer }
            assertEquals(DestPlayer("vod"), graph.shellNavigator.value.currentDestination())
            val player = graph.playerViewModel.value
            settle(60) { player.uiState.value.status == PlayerStatus.PLAYING && stub.reports.isNotEmpty() }
            assertTrue(player.currentRequest!!.entries.single().url.startsWith("${stub.baseUrl}/Videos/$night/stream.mkv?"))
            assertEquals(listOf("Start $night 0 DirectPlay"), stub.reports)
            assertNull(stub.playedAt(ann, night))
            // The engine (mpv's stand-in) reports 5,100 s played of the 5,400 s film, then the player is stopped:
            // the stop report names where it got to, and the server marks the film played (90% or more).
            FakeMpv.players.values.forEach { it.events += MpvEvent(22, 0, 0, 0, "time-pos", 5, 5_100.0, null) }
            settle { (player.providerRouter.getActiveProvider()?.position ?: 0L) > 0L }
            // The position is read while playing (every 250 ms of the looper's clock).
            val seen = System.currentTimeMillis() + 1_000
            settle { System.currentTimeMillis() > seen }
            player.stop()
            settle { stub.reports.size == 2 }
            assertEquals("Stopped $night 51000000000 DirectPlay", stub.reports[1])
            assertTrue(stub.playedAt(ann, night) != null)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Credentials sent from the phone to the media-server owner's collector (BoundFunctionRef kind 0): the first sign
     * their user in; once connected, another user's name and password with no address sign that user in at the server
     * signed in to (SuspendLambdaDispatcher kind 0). The owner is made here, as its screen (out) would make it.
     */
    @Test
    fun phoneCredentialsSignInThenAnotherUserAtTheSameServer() {
        stub.addUser("ann", "secret")
        stub.addUser("bob", "pw")
        val owner = MediaServerOwner(MediaServerBrowser(app.graph))
        val phone = BoundFunctionRef(owner, 0)
        runBlocking { phone.emit(ServerCredentials(stub.baseUrl, "ann", "secret")) }
        settle { owner.serverState.value is ConnectedState }
        assertEquals("ann", (owner.serverState.value as ConnectedState).username)
        runBlocking { phone.emit(ServerCredentials("", "bob", "pw")) }
        settle { (owner.serverState.value as? ConnectedState)?.username == "bob" }
        assertEquals(ConnectedState("bob", ServerCredentials(stub.baseUrl, "bob", "pw")), owner.serverState.value)
    }

    /** The add-server form opened from the Settings tab's providers page ("Add a media server"), filled in and sent. */
    private fun signIn(activity: MainActivity, password: String) {
        settle { tagged(app.semantics(activity), "SETTINGS").isNotEmpty() }
        click(tagged(app.semantics(activity), "SETTINGS").single())
        val add = activity.getString(R.string.settings_ms_add_title)
        settle { clickable(app.semantics(activity)).any { texts(it) == listOf(add) } }
        click(clickable(app.semantics(activity)).single { texts(it) == listOf(add) })
        settle { tagged(app.semantics(activity), "field:").size == 3 }
        for ((label, text) in listOf("Server address" to stub.baseUrl, "Username" to "ann", "Password" to password)) {
            tagged(app.semantics(activity), "field:$label").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        click(clickable(app.semantics(activity)).single { texts(it) == listOf(activity.getString(R.string.settings_ms_sign_in)) })
    }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickable)

    @Test
    fun aWrongPasswordIsRefusedWithTheFormsMessage() {
        stub.addUser("ann", "secret")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            signIn(activity, "wrong")
            val refused = activity.getString(R.string.onboarding_fail_login)
            settle { refused in texts(app.semantics(activity)) }
            assertTrue(texts(app.semantics(activity)).toString(), refused in texts(app.semantics(activity)))
            assertEquals(DestAddMediaServer.INSTANCE, app.graph.shellNavigator.value.currentDestination())
            assertTrue(runBlocking { app.graph.repositories.sources().getSources() }.isEmpty())
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aServersUserPageIsHeadedByTheProfileOnTheServerAndSignsInAnotherServer() {
        stub.addUser("ann", "secret")
        stub.addUser("bob", "hunter2")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            signIn(activity, "secret")
            val graph = app.graph
            settle { graph.shellNavigator.value.currentDestination() !is DestAddMediaServer }
            val server = runBlocking { graph.repositories.sources().getSources() }.single()
            val profile = runBlocking { graph.orchestrator.profiles().getAll() }.firstOrNull()
            val title = if (profile?.name == null) activity.getString(R.string.app_server_me_on, "Den")
                else activity.getString(R.string.app_server_profile_on, profile.name, "Den")
            activity.runOnUiThread { graph.shellNavigator.value.navigate(DestMediaServerUser(server.sourceId, profile?.key ?: "me")) }
            settle { title in texts(app.semantics(activity)) }
            val shown = texts(app.semantics(activity))
            assertTrue(shown.toString(), title in shown && activity.getString(R.string.app_server_profile_lead) in shown)
            settle { tagged(app.semantics(activity), "field:").size == 3 }
            for ((label, text) in listOf("Server address" to stub.baseUrl, "Username" to "bob", "Password" to "hunter2")) {
                tagged(app.semantics(activity), "field:$label").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val signIns = stub.requests.count { it.endsWith("/Users/AuthenticateByName") }
            click(clickable(app.semantics(activity)).single { texts(it) == listOf(activity.getString(R.string.settings_ms_sign_in)) })
            settle { graph.shellNavigator.value.currentDestination() !is DestMediaServerUser }
            assertTrue(graph.shellNavigator.value.currentDestination() !is DestMediaServerUser)
            assertEquals(signIns + 1, stub.requests.count { it.endsWith("/Users/AuthenticateByName") })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun save(activity: MainActivity) {
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/media-server.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
