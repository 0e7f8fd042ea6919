/*
 * Browse by station from the shell: a panel source synced, then the start (VersoApp,
 * MainActivity); with premium, the Verso View tab chosen as a user would draws the hub's "What to watch" row of
 * kind tiles, the station catalogue's kinds with their counts and the first kind's stations; another kind chosen by
 * its tile shows its stations.
 * The screen is saved to target/stations.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.room.useWriterConnection
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StationBrowseJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /** The shell's semantics, laid out first (rows of lazy lists are composed when measured). */
    private fun root(activity: MainActivity): SemanticsNode = app.semantics(activity)

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    @Test
    fun versoViewShowsTheStationCatalogue() {
        app.syncedPanel().stop()
        // Verso View is a premium feature (without premium the tab draws the browse gate: BrowseGateJobTest).
        app.grantPremium(backend)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { clickables(root(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "VERSO_VIEW" } }
        clickables(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "VERSO_VIEW" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val sports = activity.getString(com.tordavex.direct.R.string.browse_genre_sports)
        val news = activity.getString(com.tordavex.direct.R.string.browse_genre_news)
        waitFor { texts(root(activity)).contains("Sky Sports Main Event") }
        // The hub's "What to watch" row (a tile per kind with its count), then the kinds with their station counts,
        // Sports (the first) chosen: its station with its one feed.
        val row = listOf("What to watch", sports, "1", news, "2")
        assertEquals(row + listOf(sports, "1", news, "2", "Sky Sports Main Event", "1"), texts(root(activity)).take(11))
        // News chosen by its tile: its two stations.
        clickables(root(activity)).first { texts(it) == listOf(news, "2") }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { texts(root(activity)).contains("Cnn International") }
        assertEquals(row + listOf(sports, "1", news, "2", "Bbc One", "1", "Cnn International", "1"), texts(root(activity)).take(13))
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/stations.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The hub's load (GuideLoadJob over VersoViewHub, started by the Verso View's model as the shell builds it): the
     * stations on now with their first feed's programme, the kinds with their station counts, the source named while
     * today's games load.
     */
    @Test
    fun theHubLoadsWhatIsOnNow() {
        val panel = app.syncedPanel(System.currentTimeMillis() - 60_000L)
        try {
            org.junit.Assert.assertTrue(kotlinx.coroutines.runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
        } finally {
            panel.stop()
        }
        val hub = app.graph.shellSession.value.stations.hub!!
        waitFor { hub.job?.isCompleted == true }
        val state = hub.state.value
        // Each station's programme on air (the guide's first shows began a minute ago), the three stations counted.
        assertEquals(listOf("BBC One show 1", "CNN International show 1", "Sky Sports Main Event show 1"),
            state.overrideSchedule.map { it.programme.title }.sorted())
        assertEquals(3, state.activeFilters.sumOf { it.n })
        assertEquals(listOf("p1"), state.fallbackServers.map { it.name })
        assertEquals(false, state.webIds || state.usingFallback)

        // BBC One's listings gone and the stations stale: a kind chosen sorts them again, and the sort's end loads the
        // hub again (GuideRefreshCoroutine), without BBC One on now.
        val model = app.graph.shellSession.value.stations
        kotlinx.coroutines.runBlocking {
            app.graph.database.useWriterConnection { c ->
                c.usePrepared("DELETE FROM epg_programme WHERE channel_id = 'bbc1.uk'") { it.step() }
                c.usePrepared("DELETE FROM kv WHERE key = 'stations.stamp'") { it.step() }
            }
        }
        app.graph.repositories.stations.lastSyncMillis = Long.MIN_VALUE
        model.select(null)
        waitFor { hub.state.value.overrideSchedule.size == 2 }
        assertEquals(listOf("CNN International show 1", "Sky Sports Main Event show 1"),
            hub.state.value.overrideSchedule.map { it.programme.title }.sorted())
    }
}
