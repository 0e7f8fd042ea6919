/*
 * A media-server film played as a title (PlaybackViewModel.playTitle: the shell's continue-watching
 * and details path) against the media-server stand-in (stubs/mediaserver) and the mpv stand-in
 * (stubs/mpv): StreamUrlResolver asks the graph's ServerPlayback for the MEDIA_SERVER item, which
 * resolves it through PlaybackInfoBuilder (a direct-play probe with the conversion requested
 * beside it), the player opens the file as it is with the conversion behind it, and the selection
 * becomes ServerPlayback's current session: how far the conversion has got is read from the
 * server once the played position is past its start, and the session's conversions are stopped.
 * A server that can't be reached gives no streams, and the title fails as unavailable.
 */
package unnamed

import com.tordavex.core.playback.ParsedUrl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class ServerPlaybackJobTest {
    @get:Rule val app = RunningApp()
    private val stub = app.mediaServer("Den")

    private fun settle(seconds: Long = 10, done: () -> Boolean) = app.settle(seconds, 10, done)

    private fun addServer(): String = runBlocking {
        stub.addUser("ann", "secret")
        assertNull(MediaServerBrowser(app.graph).addServer(stub.baseUrl, "ann", "secret"))
        app.graph.repositories.sources().getSources().single().sourceId
    }

    @Test
    fun aServerFilmPlaysThroughTheServersResolverAndItsConversionIsFollowed() {
        val night = stub.addItem(stub.addLibrary("Films", "movies"), "Movie", "Night Train", 1999)
        val source = addServer()
        val player = app.graph.playerViewModel.value
        player.playTitle("MOVIE", source, night)
        settle(60) { player.uiState.value.status == PlayerStatus.PLAYING }
        assertEquals(PlayerStatus.PLAYING, player.uiState.value.status)

        // The file as it is first (keyed "server|item"), then the server's conversion.
        val entries = player.currentRequest!!.entries
        assertEquals(listOf(ParsedUrl.PROGRESSIVE, ParsedUrl.HLS), entries.map { it.parsed })
        assertTrue(entries[0].url, entries[0].url.startsWith("${stub.baseUrl}/Videos/$night/stream.mkv?"))
        assertTrue(entries[1].url, entries[1].url.startsWith("${stub.baseUrl}/videos/$night/master.m3u8?"))
        assertEquals(listOf("$source|$night", null), entries.map { it.cacheKey })
        // Asked twice: the direct probe, and the conversion without direct play.
        assertEquals(2, stub.requests.count { it.startsWith("POST /Items/$night/PlaybackInfo?") })
        assertEquals(1, stub.requests.count { "EnableDirectPlay=false" in it })

        val playback = app.graph.repositories.serverPlayback
        val session = playback.currentSession!!
        assertEquals("$source|$night", session.key)
        assertEquals(entries.map { it.url }, session.candidates.map { it.url })

        // The conversion, once opened, converts ahead; 60 s played is past its start (0 s + 15 s).
        assertEquals(200, (java.net.URL(entries[1].url).openConnection() as java.net.HttpURLConnection).responseCode)
        Thread.sleep(300)
        val converted = runBlocking { playback.computeTargetBitrate(source, 60_000L) }!!
        assertTrue("$converted", converted in 1L..5_400_000L)
        // Within 15 s of its start the start itself is the answer.
        assertEquals(0L, runBlocking { playback.computeTargetBitrate(source, 10_000L) })
        // Another server's item is not this session's.
        assertNull(runBlocking { playback.computeTargetBitrate("other", 60_000L) })

        runBlocking { playback.convertCandidates(session) }
        val playSession = session.candidates[1].playSessionId
        assertTrue(stub.requests.any { it.startsWith("DELETE /Videos/ActiveEncodings?DeviceId=") && "PlaySessionId=$playSession" in it })
        assertNull(runBlocking { playback.computeTargetBitrate(source, 60_000L) })
        val stopped = player.stop()
        settle { stopped.isCompleted }
    }

    @Test
    fun aServerThatCantBeReachedGivesNoStreams() {
        val night = stub.addItem(stub.addLibrary("Films", "movies"), "Movie", "Night Train", 1999)
        val source = addServer()
        stub.stop()
        val player = app.graph.playerViewModel.value
        player.playTitle("MOVIE", source, night)
        settle(30) { player.uiState.value.status == PlayerStatus.FAILED }
        assertEquals(PlayerStatus.FAILED, player.uiState.value.status)
        assertEquals(PlaybackError.UNAVAILABLE, player.uiState.value.problem)
        assertNull(app.graph.repositories.serverPlayback.currentSession)
        val stopped = player.stop()
        settle { stopped.isCompleted }
    }
}
