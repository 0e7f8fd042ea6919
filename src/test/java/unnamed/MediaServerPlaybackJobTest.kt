/*
 * A media-server item played through the player, and its watched state sent back, against the
 * media-server stand-in (stubs/mediaserver) and the mpv stand-in (stubs/mpv): the user signs in,
 * MediaServerClient2 asks the server how to play the item with this device's capabilities (the
 * file as it is, or a conversion), the graph's player opens the offered file, and the start,
 * progress and stop reports go back, a stop near the end marking the item played (read back
 * through the app's items client); the conversion, opened, reports its progress to this device
 * (SessionClient) until it is stopped. MediaServerSession (the clients' builder) stays out, so
 * the test builds MediaServerClient over the graph's shared HttpClient as the session does; the
 * playback, items and session clients are its lazy sub-clients. Direct play switched off leaves only the conversion; a token the server
 * did not issue is refused.
 */
package unnamed

import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.MediaServerClient
import com.tordavex.core.mediaserver.MediaServerClient2
import com.tordavex.core.playback.BufferingEvent
import com.tordavex.core.playback.PlayerMessage
import com.tordavex.core.playback.ProgressEvent
import com.tordavex.core.playback.ReadyEvent
import com.tordavex.core.playback.StreamEntry
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.mediaserver.MediaServerStub
import stubs.mpv.FakeMpv

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class MediaServerPlaybackJobTest {
    @get:Rule val app = RunningApp()
    private val stub = MediaServerStub("Den").start()
    private val info = ClientInfo("Verso", "TV", "device-1", "1.0")

    @After fun stop() = stub.stop()

    private fun <T> ok(r: PageResponse): T {
        @Suppress("UNCHECKED_CAST")
        return (r as? PageSuccess<T>)?.value ?: throw AssertionError("failed: $r")
    }

    private val client by lazy { MediaServerClient(DependencyFactory(app.graph, 0), info) }

    private fun signIn(): Pair<StreamCandidate, MediaServerClient2> = runBlocking {
        stub.addUser("ann", "secret")
        val server = ok<ServerIdentity>(client.probeServer(stub.baseUrl))
        val session = ok<StreamCandidate>(client.authenticateByName(server, "ann", "secret"))
        session to client.lazyItems.value
    }

    @Test fun itemPlaysThroughThePlayerAndItsWatchedStateGoesBack() = runBlocking {
        val (session, playback) = signIn()
        val night = stub.addItem(stub.addLibrary("Films", "movies"), "Movie", "Night Train", 1999)

        val sources = ok<List<PlaybackSource>>(playback.getPlaybackSources(
            session, night, PlaybackCapabilities.DEFAULT_CAPABILITIES, 0L, true, 20_000_000L, null))
        // The file as it is first, then the server's conversion (H.264/AAC: copied, not re-encoded).
        assertEquals(listOf(PlayMethod.DIRECT_PLAY, PlayMethod.DIRECT_STREAM), sources.map { it.strategy })
        val direct = sources[0]
        val token = "ApiKey=${session.apiKey}"
        assertTrue(direct.url, direct.url.startsWith("${stub.baseUrl}/Videos/$night/stream.mkv?Static=true&MediaSourceId=ms-$night&"))
        assertTrue(direct.url, direct.url.endsWith("&DeviceId=device-1&Tag=e$night&$token"))
        assertTrue(sources[1].url, sources[1].url.startsWith("${stub.baseUrl}/videos/$night/master.m3u8?") && sources[1].url.endsWith("&$token"))
        assertEquals(5_400_000L, direct.durationMs)
        assertEquals(1080, direct.maxHeight)
        assertEquals(listOf(ExternalSubtitle("${stub.baseUrl}/Videos/$night/ms-$night/Subtitles/2/0/Stream.srt?$token", "subrip", "fre", "Français", false, false)),
            direct.externalSubtitles)

        val player = app.graph.epgApi.value as MpvPlayer
        player.load(StreamEntry(direct.url, startPositionMs = 0L), 1L)
        val seen = List(3) { withTimeout(5_000) { player.eventFlow.receive() as PlayerMessage } }
        assertEquals(listOf(BufferingEvent, ProgressEvent, ReadyEvent(true)).map { PlayerMessage(1L, it) }, seen)
        assertTrue(stub.requests.toString(), stub.requests.any { it.startsWith("GET /Videos/$night/stream.mkv?") })

        for ((event, ms) in listOf(PlaybackEvent.START to 0L, PlaybackEvent.PROGRESS to 60_000L, PlaybackEvent.STOP to 5_000_000L)) {
            ok<Unit>(playback.reportPlaybackProgress(session, PlaybackPosition(direct, ms, false, event)))
        }
        assertEquals(listOf("Start $night 0 DirectPlay", "Progress $night 600000000 DirectPlay", "Stopped $night 50000000000 DirectPlay"), stub.reports)
        val items = client.lazyViews.value
        val played = ok<ItemsPage>(items.getItemsPage(session, MediaFilter.PLAYED, emptyList(), null, 0, 50))
        assertEquals(listOf(night), played.items.map { (it as ItemDto).id })
        assertEquals(true, (played.items[0] as ItemDto).userData.played)

        // The conversion, once a player opens it, reports its progress for this device.
        val sessions = client.lazyServer.value
        assertEquals(PageSuccess(null), sessions.getNowPlayingSession(session, night))
        assertEquals(200, (java.net.URL(sources[1].url).openConnection() as java.net.HttpURLConnection).responseCode)
        val progress = ok<ConversionProgress>(sessions.getNowPlayingSession(session, night))
        assertEquals(listOf(0L, 24.0), listOf(progress.startMs, progress.framerate))
        assertTrue("${progress.percent}", progress.percent!! in 0.0..100.0)

        ok<Unit>(playback.stopActiveEncodings(session, sources[1].playSessionId!!))
        assertTrue(stub.requests.any { it.startsWith("DELETE /Videos/ActiveEncodings?DeviceId=device-1&PlaySessionId=${sources[1].playSessionId}") })
        assertEquals(PageSuccess(null), sessions.getNowPlayingSession(session, night))
    }

    @Test fun directPlayOffLeavesTheConversionAndAForeignTokenIsRefused() = runBlocking {
        val (session, playback) = signIn()
        val night = stub.addItem(stub.addLibrary("Films", "movies"), "Movie", "Night Train", 1999)
        val sources = ok<List<PlaybackSource>>(playback.getPlaybackSources(
            session, night, PlaybackCapabilities.DEFAULT_CAPABILITIES, 0L, false, 4_000_000L, null))
        assertEquals(listOf(PlayMethod.DIRECT_STREAM), sources.map { it.strategy })
        assertTrue(stub.requests.any { it.startsWith("POST /Items/$night/PlaybackInfo?") && "MaxStreamingBitrate=4000000&EnableDirectPlay=false" in it })

        val forged = StreamCandidate(session.endpoint, session.serverId, session.userId, "ann", "not-a-token")
        assertEquals(PageFailureResult(InvalidCredentialsFailure), playback.getPlaybackSources(
            forged, night, PlaybackCapabilities.DEFAULT_CAPABILITIES, 0L, true, 20_000_000L, null))
        assertEquals(PageFailureResult(InvalidCredentialsFailure),
            playback.reportPlaybackProgress(forged, PlaybackPosition(sources[0], 0L, false, PlaybackEvent.START)))
    }
}
