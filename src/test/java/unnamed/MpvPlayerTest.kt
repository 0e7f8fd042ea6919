package unnamed

import com.tordavex.core.playback.BufferingEvent
import com.tordavex.core.playback.ErrorEvent
import com.tordavex.core.playback.HttpFailure
import com.tordavex.core.playback.PlayerMessage
import com.tordavex.core.playback.ProgressEvent
import com.tordavex.core.playback.ReadyEvent
import com.tordavex.core.playback.StreamEntry
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

/** The graph's mpv engine (AppContainer.epgApi = DependencyFactory 11) against the mpv stand-in: a proxied stream opens through the app's HTTP client, a 404 fails the load. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class MpvPlayerTest {
    @get:Rule val app = RunningApp()

    /**
     * Receives exactly one message; withTimeout throws after five seconds, so a missing event
     * fails the test instead of hanging it.
     */
    private suspend fun MpvPlayer.next(): PlayerMessage = withTimeout(5_000) { eventFlow.receive() as PlayerMessage }

    @Test
    fun proxiedLoadReportsTracksAndReadyAndHttpErrors() = runBlocking {
        val dir = Files.createTempDirectory("mpv").toFile()
        File(dir, "clip.ts").writeBytes(ByteArray(20_000))
        val panel = PanelStub(dir).start()
        val player = app.graph.epgApi.value as MpvPlayer

        player.load(StreamEntry("${panel.baseUrl}/clip.ts", proxied = true), 5L)
        assertEquals(PlayerMessage(5L, BufferingEvent), player.next())
        assertEquals(PlayerMessage(5L, ProgressEvent), player.next())
        assertEquals(PlayerMessage(5L, ReadyEvent(true)), player.next())
        // Read only after ReadyEvent, by which point the track list for load 5 is expected to be
        // filled.
        val audio = (player.tracksFlow.value as List<MediaTrack>).first { it.type == TrackType.AUDIO }
        assertEquals(listOf("E-AC-3", 6, true, true), listOf(audio.name, audio.channels, audio.atmos, audio.selected))

        // missing.ts is not in the directory, so the panel answers 404; that arrives after the
        // usual BufferingEvent as an HttpFailure with code 404.
        player.load(StreamEntry("${panel.baseUrl}/missing.ts", proxied = true), 6L)
        assertEquals(PlayerMessage(6L, BufferingEvent), player.next())
        assertEquals(PlayerMessage(6L, ErrorEvent(HttpFailure(404, null))), player.next())
        panel.stop()
    }
}
