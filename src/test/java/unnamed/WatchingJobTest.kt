/*
 * Watching a film from the shell (VersoApp, MainActivity) with a panel source of its own (three films, one
 * of them, Fitzcarraldo, an HLS stream of 80 s known to TMDB) and the Trakt stand-in linked to the profile:
 * the film's page plays it on the graph's player, back stops it part-way; its progress is written under
 * the player's key, the playback session's position collector (PlaybackSessionLambda) holds where it
 * stopped, the film's page then offers Resume and Home's continue-watching row holds the film, without a
 * restart; the Trakt stand-in saw the scrobble start, then its stop with the film's progress.
 */
package unnamed

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$MovieDetail` as DestMovieDetail
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.direct.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp", shadows = [FakeMpv::class, DisplaySurfaceView::class])
class WatchingJobTest {
    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
        val backend get() = backendStandIn.stub
    }

    @get:Rule val app = RunningApp()
    private val trakt = app.trakt(backend)
    private val dir: File = Files.createTempDirectory("panel").toFile()
    private val panel = PanelStub(dir).start()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        panel.stop()
    }

    private fun pumpUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun root(): SemanticsNode = app.semantics(controller.get())

    private fun texts(node: SemanticsNode = root()): List<String> = app.texts(node)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    /** Chooses what the user sees as [shown] (a tab by its tag, else a button or card by its texts). */
    private fun choose(shown: String) {
        pumpUntil(shown) { clickables(root()).any { it.config.getOrNull(SemanticsProperties.TestTag) == shown || texts(it) == listOf(shown) } }
        app.click(clickables(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == shown || texts(it) == listOf(shown) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The panel: one category of three films; Fitzcarraldo (TMDB 9343) an 80 s HLS stream. */
    private fun panelOfMyOwn() = runBlocking {
        File(dir, "vod_categories.json").writeText("""[{"category_id":"7","category_name":"Herzog","parent_id":0}]""")
        File(dir, "vod_streams.json").writeText("""[
            {"num":1,"name":"Fitzcarraldo","stream_type":"movie","stream_id":601,"tmdb":"9343","category_id":"7","container_extension":"m3u8","added":"1700000300"},
            {"num":2,"name":"Aguirre","stream_type":"movie","stream_id":602,"category_id":"7","container_extension":"m3u8","added":"1700000200"},
            {"num":3,"name":"Cobra Verde","stream_type":"movie","stream_id":603,"category_id":"7","container_extension":"m3u8","added":"1700000100"}]""")
        HlsTestStream.write(File(dir, "movie/user/pass"), "601", segments = 40, vod = true)
        val g = app.graph
        val k = g.catalogueStore
        g.database.getSourceDao().insert(SourceEntity("meins", "XTREAM", "Meins", k.encrypt(panel.baseUrl), k.encrypt("user"),
            k.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L, syncState = "IDLE"))
        check(g.repositories.contentSyncer.runSync("meins", true, 1) { _, _ -> }.ok)
    }

    @Test
    fun filmStoppedPartWayOffersResumeOnItsPageAndHomeAndIsScrobbled() {
        panelOfMyOwn()
        trakt.addMovie("Fitzcarraldo", 1982, 9343L)
        // Trakt linked to the profile through its own group's device-code sign-in (the Settings page's Connect).
        val group = app.graph.repositories.traktGroups.getEntry("main")
        runBlocking {
            backend.approveTrakt((group.auth.requestDeviceCode() as CodeWrapper).code.userCode)
            assertTrue(group.auth.pollDeviceToken() is LinkResult)
        }
        DisplaySurfaceView.display = HlsTestStream.installDecoder()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navigator = app.graph.shellNavigator.value

        choose("MOVIES")
        choose("Fitzcarraldo")
        assertEquals(DestMovieDetail(contentKey("meins", "601")), navigator.currentDestination())
        val play = activity.getString(R.string.movies_play)
        pumpUntil("the film's page") { texts().contains(play) }
        choose(play)
        assertEquals(DestPlayer("vod"), navigator.currentDestination())
        val player = app.graph.playerViewModel.value
        val media3 = app.graph.retrofit.value as MediaPlayerAdapter
        val progress = "SELECT position_ms, duration_ms, completed FROM watch_progress WHERE profile_key = 'main' AND content_key = 'tmdb:movie:9343'"
        // Played past its first progress write (every 10 s), then back stops it part-way and leaves it for the film's page.
        pumpUntil("the film playing") { player.uiState.value.status == PlayerStatus.PLAYING && app.rows(progress).isNotEmpty() && media3.player.currentPosition > 12_000L }
        val stoppedAt = media3.player.currentPosition * 100.0 / media3.player.duration
        activity.onBackPressedDispatcher.onBackPressed()
        pumpUntil("the player stopped") { player.uiState.value.status == PlayerStatus.IDLE }
        val (position, duration, completed) = app.rows(progress).single().map { it!!.toLong() }
        assertTrue(position in 10_000L until duration && completed == 0L)
        // The playback session's position collector holds where the film stopped.
        pumpUntil("the session's position") { app.graph.orchestrator.playbackSession().params.positionMs == position }

        // The film's page, still open under the player, offers Resume.
        assertEquals(DestMovieDetail(contentKey("meins", "601")), navigator.currentDestination())
        pumpUntil("Resume on the film's page") { texts().any { it.startsWith("Resume · ") } }

        // Home, running since the start, holds the film in its continue-watching row.
        choose("HOME")
        pumpUntil("the continue-watching card") {
            app.tagged(root(), "home:").any { texts(it).size == 2 && texts(it)[0] == "Fitzcarraldo" }
        }

        // Trakt saw the film's start, then its stop at the progress it was stopped at (under 80%: Trakt keeps it as paused).
        pumpUntil("the scrobble stop") { trakt.scrobbles.size >= 2 }
        assertEquals(listOf("start", "stop"), trakt.scrobbles.map { it.first })
        assertEquals(stoppedAt, trakt.scrobbles[1].second, 0.5)
    }
}

/** The device's display behind the player screen's video view: its SurfaceView's holder hands out the display's surface (Robolectric's has none). */
@Implements(SurfaceView::class)
class DisplaySurfaceView : ShadowSurfaceView() {
    private val shown = object : FakeSurfaceHolder() {
        override fun getSurface(): Surface = display

        override fun getSurfaceFrame() = android.graphics.Rect(0, 0, 1280, 720)
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = shown

    companion object {
        lateinit var display: Surface
    }
}
