/*
 * A movie's details screen with its offers (MovieStreamRepository) in the running program: opened with
 * the movie's merged details (MetadataRepository.loadMovieDetails), it shows the movie with the profile's
 * progress; its play action (LaunchActionDispatcher, resume) resolves the source's offer and plays it on
 * the graph's player from where the profile left it, and the player screen opens.
 */
package unnamed

import android.os.Looper
import androidx.room.useWriterConnection
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import kotlinx.coroutines.MainScope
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class MovieStreamJobTest {
    @get:Rule val app = RunningApp()
    private val dir: File = Files.createTempDirectory("panel").toFile()
    private val panel = PanelStub(dir).start()

    @After fun stopPanel() = panel.stop()

    /**
     * Work posted to the main looper runs only when Robolectric idles it, so this alternates a 10
     * ms idle with a short real sleep until done holds, failing once 60 seconds pass.
     */
    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun theMovieScreenPlaysItsOfferFromTheProfilesPosition() {
        // The path movie/user/pass holds a 40-segment VOD stream named by the row's stream id, so
        // it matches the source's credentials and stream id inserted below.
        HlsTestStream.write(File(dir, "movie/user/pass"), "70", segments = 40, vod = true)
        val g = app.graph
        val db = g.database
        runBlocking {
            db.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", g.catalogueStore.encrypt(panel.baseUrl), g.catalogueStore.encrypt("user"),
                g.catalogueStore.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L))
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO movie (source_id, remote_key, title, year, stream_id, container_ext, sort, content_hash, raw_title) " +
                    "VALUES ('s1', '7', 'Film', 2020, '70', 'm3u8', 0, 0, 'Film')") { it.step() }
            }
            // The profile "main" has watched 3 000 ms of 600 000 ms under the movie's content key.
            db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "src:s1:movie:7", "s1", "7", "MOVIE", null, 3_000L, 600_000L, false, 5L, false)))
        }
        (g.retrofit.value as MediaPlayerAdapter).player.setVideoSurface(HlsTestStream.installDecoder())
        // The screen is given these details up front through PrefetchedMovie.
        val details = runBlocking { g.repositories.metadata.loadMovieDetails("s1", "7") }!!
        val progress = HomeProgress(db, ProfileSelector(db))
        val screen = MovieStreamRepository("s1:7", g.repositories.metadata, progress, g.contentRepository(), g.repositories.sources(), null,
            ValueReader { "" }, ValueReader { false }, PrefetchedMovie(details))
        pumpUntil { screen.heroFlow.value != null }
        val shown = screen.heroFlow.value!!
        // Progress is 3 000 / 600 000 = 0.005; the remaining 597 000 ms are 9.95 minutes, shown as
        // 9, so whole minutes are rounded down.
        assertEquals(listOf("Film", 0.005f, 9), listOf(shown.hero.title, shown.progress, shown.remainingMin))
        val player = PlaybackViewModel(g)
        val navigator = StateHolder2()
        // The play action runs on MainScope, whose work lands on the main looper, so pumpUntil
        // below is what lets it finish.
        LaunchActionDispatcher(MainScope(), screen, player, navigator, 1).invoke(true)
        pumpUntil { player.providerRouter.state.value is PlayingState }
        // Playback starts from the profile's saved 3 000 ms, not from zero.
        assertEquals(3_000L, (player.providerRouter.state.value as PlayingState).request.startPositionMs)
        assertEquals(DestPlayer("vod"), navigator.currentDestination())
        assertTrue(panel.requests.any { it.startsWith("/movie/user/pass/70") })
    }
}
