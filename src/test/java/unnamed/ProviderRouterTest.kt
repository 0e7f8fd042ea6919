/*
 * Drives ProviderRouter with two scripted fake engines and checks where failover lands. Each fake
 * engine answers each load by sending its next scripted event on its unbounded channel, tagged
 * with that load's id, and counts its stops. The media3 engine is scripted with a 429, then
 * "unsupported", then ready; mpv is scripted with ready only. If the router kept retrying media3 a
 * third time, it would reach ready there and the MPV assertion would fail.
 */
package unnamed

import android.view.SurfaceView
import com.tordavex.core.playback.AttemptRecord
import com.tordavex.core.playback.ErrorEvent
import com.tordavex.core.playback.HttpFailure
import com.tordavex.core.playback.PlayerBackend
import com.tordavex.core.playback.PlayerEngine
import com.tordavex.core.playback.PlayerEvent
import com.tordavex.core.playback.PlayerMessage
import com.tordavex.core.playback.PlaybackInfo
import com.tordavex.core.playback.ReadyEvent
import com.tordavex.core.playback.SourceStore
import com.tordavex.core.playback.StreamEntry
import com.tordavex.core.playback.UnsupportedFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ProviderRouter's failover rules (no code builds a router yet: built here on the graph's background dispatcher): a rate limit retries the entry, "unsupported" hands it to the next engine. */
@RunWith(RobolectricTestRunner::class)
class ProviderRouterTest {
    @get:Rule val app = RunningApp()

    private class Engine(override val playerType: PlayerEngine, vararg replies: PlayerEvent) : PlayerBackend {
        // A mutable copy lets load consume the replies front to back.
        private val replies = replies.toMutableList()
        // An unlimited channel means trySend in load always succeeds, even before the router
        // starts collecting.
        override val eventFlow = Channel<PlayerMessage>(Channel.UNLIMITED)
        override val position = 0L
        override val duration = 0L
        override val bitrate: Long? = null
        override val isPaused = false
        override val videoSizeFlow = MutableStateFlow<AspectRatioSpec?>(null)
        override val tracksFlow = MutableStateFlow<List<MediaTrack>>(emptyList())
        override val hdrFlow = MutableStateFlow<VideoFormatInfo?>(null)
        var stops = 0
        override fun selectTrack(type: TrackType, trackId: String?) {}
        override fun setPaused(paused: Boolean) {}
        override fun setSpeed(speed: Float) {}
        override fun setAudioDelay(delayMs: Int) {}
        override fun setVideoView(video: SurfaceView?) {}
        override fun setSubScale(scale: Float) {}
        override fun seekTo(position: Long) {}
        override fun setMute(mute: Boolean) {}
        // One more load than there are scripted replies makes removeAt throw, so a load the test
        // does not expect surfaces as an error.
        override fun load(entry: StreamEntry, loadId: Long) { eventFlow.trySend(PlayerMessage(loadId, replies.removeAt(0))) }
        override fun stop() { stops++ }
    }

    @Test
    fun rateLimitRetriesThenUnsupportedMovesToNextEngine() = runBlocking {
        // A SupervisorJob keeps one failing child from cancelling the router's other coroutines.
        val scope = CoroutineScope(SupervisorJob() + app.graph.orchestrator.dispatcher)
        val media3 = Engine(PlayerEngine.MEDIA3, ErrorEvent(HttpFailure(429, 0L)), ErrorEvent(UnsupportedFailure), ReadyEvent(true))
        val mpv = Engine(PlayerEngine.MPV, ReadyEvent(true))
        // The same clock is shared by the source store and the router.
        val clock = { System.currentTimeMillis() }
        val router = ProviderRouter(scope, listOf(media3, mpv), SourceStore(clock, 0L), clock)
        // Two entries: a router that skipped the retry or the hand-off would end up on entry 1.
        val entries = listOf(StreamEntry("http://h/movie/1.mp4", startPositionMs = 0L), StreamEntry("http://h/movie/1.mkv", startPositionMs = 0L))
        router.selectProviders(PlaybackInfo("movie-1", entries, "src", 1, false), arrayListOf())

        // Takes the first PlayingState the router emits; if none arrives within 10 seconds,
        // withTimeout throws.
        val playing = withTimeout(10_000) { router.state.first { it is PlayingState } } as PlayingState
        assertEquals(PlayerEngine.MPV, playing.engine)
        assertEquals(0, playing.rung)
        // The steps list one record per attempt in order, and the null marks the successful load
        // on mpv.
        assertEquals(listOf(HttpFailure(429, 0L), UnsupportedFailure, null), playing.steps.map { (it as AttemptRecord).failure })
        assertEquals("src", playing.sourceId)
        // Two stops on media3 match its two failed attempts.
        assertEquals(2, media3.stops)
        // Resetting the router and cancelling the scope keeps its coroutines from outliving the
        // test.
        router.reset()
        scope.cancel()
    }
}
