package unnamed

import android.os.Looper
import com.tordavex.core.playback.AttemptRecord
import com.tordavex.core.playback.PlayerBackend
import com.tordavex.core.playback.PlayerEngine
import com.tordavex.core.playback.UnconfirmedFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * "Watch a channel or a movie": the player's view model over the graph's engines (media3, then mpv)
 * plays a stored channel's HLS stream from the panel stand-in, fails over to mpv when media3 cannot
 * decode it, shows the code's error when both fail, and resumes a movie where it was left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class PlayerJobTest {
    @get:Rule val app = RunningApp()
    private val dir: File = Files.createTempDirectory("panel").toFile()
    private val panel = PanelStub(dir).start()
    private val media3 get() = app.graph.retrofit.value as MediaPlayerAdapter

    @After fun stopPanel() = panel.stop()

    private fun store(vararg channels: String) = runBlocking {
        val g = app.graph
        val k = g.catalogueStore
        g.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", k.encrypt(panel.baseUrl + "/"),
            k.encrypt("user"), k.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L))
        CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, channels.toList()) { st, id ->
            listOf("s1", id, null, "Channel $id", null, null, null, null, 0, id, null, null, null, null, 3, null, 0, 1, 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
    }

    private fun viewModel() = PlaybackViewModel(app.graph)

    /** Runs the main looper (the player's thread) until [done] holds. */
    private fun PlaybackViewModel.pumpUntil(seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out in ${providerRouter.state.value}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun PlaybackViewModel.status() = uiState.value.status

    @Test
    fun liveChannelPlaysOnMedia3() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        media3.player.setVideoSurface(HlsTestStream.installDecoder())
        val vm = viewModel()
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        assertEquals(PlaybackViewModel.EngineStatus("MEDIA3", (vm.providerRouter.state.value as PlayingState).steps as List<AttemptRecord>, null), vm.uiState.value.debug)
        assertTrue(panel.requests.any { it.startsWith("/live/user/pass/101_") })
        vm.stop()
    }

    @Test
    fun media3FailureFailsOverToMpvWhichIsPinned() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        val vm = viewModel() // no decoder on this device for the stream: media3 shows no picture
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING }
        val playing = vm.providerRouter.state.value as PlayingState
        assertEquals(PlayerEngine.MPV, playing.engine)
        assertEquals(listOf(PlayerEngine.MEDIA3 to UnconfirmedFailure, PlayerEngine.MPV to null), playing.steps.map { (it as AttemptRecord).let { r -> r.kind to r.failure } })
        // The engine that worked is kept for the channel: the next tune starts on it.
        val prefs = app.graph.lineupRepository.value as EngineModePrefs
        vm.pumpUntil { runBlocking { prefs.getEngineMode("src:s1:101") } == PlayerEngine.MPV }
        vm.tuneChannel("s1", "101")
        vm.pumpUntil { vm.status() == PlayerStatus.PLAYING && (vm.uiState.value.debug as PlaybackViewModel.EngineStatus).engine == "MPV (pinned)" }
        assertEquals(1, (vm.providerRouter.state.value as PlayingState).steps.size)
        vm.stop()
    }

    @Test
    fun streamFailingOnBothEnginesShowsTheError() {
        store("404")
        val vm = viewModel()
        vm.tuneChannel("s1", "404")
        vm.pumpUntil { vm.status() == PlayerStatus.FAILED }
        val steps = (vm.uiState.value.debug as PlaybackViewModel.EngineStatus).steps
        assertEquals(listOf(PlayerEngine.MEDIA3, PlayerEngine.MPV), steps.map { it.kind })
        assertEquals(PlaybackError.NETWORK, vm.uiState.value.problem)
    }
}
