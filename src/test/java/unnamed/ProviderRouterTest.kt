package unnamed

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ProviderRouter's failover rules: a rate limit retries the entry, "unsupported" hands it to the next engine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderRouterTest {
    private class Engine(override val kind: PlayerEngine, vararg replies: PlayerEvent) : PlayerBackend {
        private val replies = replies.toMutableList()
        private val out = Channel<PlayerMessage>(Channel.UNLIMITED)
        override val events = out.receiveAsFlow()
        override val position = 0L
        override val duration = 0L
        var stops = 0
        override fun rejects(entry: StreamEntry) = false
        override fun start(entry: StreamEntry, sequence: Long) { out.trySend(PlayerMessage(sequence, replies.removeAt(0))) }
        override fun stop() { stops++ }
        override fun release() {}
    }

    @Test
    fun rateLimitRetriesThenUnsupportedMovesToNextEngine() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val media3 = Engine(PlayerEngine.MEDIA3, ErrorEvent(HttpFailure(429, 0L)), ErrorEvent(UnsupportedFailure), ReadyEvent(true))
        val mpv = Engine(PlayerEngine.MPV, ReadyEvent(true))
        val clock = { System.currentTimeMillis() }
        val router = ProviderRouter(scope, listOf(media3, mpv), SourceStore(clock, 0L), clock)
        // Two entries: a router that skipped the retry or the hand-off would end up on entry 1.
        val entries = listOf(StreamEntry("http://h/movie/1.mp4", startPositionMs = 0L), StreamEntry("http://h/movie/1.mkv", startPositionMs = 0L))
        router.selectProviders(PlaybackInfo("movie-1", entries, "src", 1, false), arrayListOf())

        val playing = withTimeout(10_000) { router.state.first { it is PlayingState } } as PlayingState
        assertEquals(PlayerEngine.MPV, playing.engine)
        assertEquals(0, playing.rung)
        assertEquals(listOf(HttpFailure(429, 0L), UnsupportedFailure, null), playing.steps.map { (it as AttemptRecord).failure })
        assertEquals("src", playing.sourceId)
        assertEquals(2, media3.stops)
        router.reset()
        scope.cancel()
    }
}
