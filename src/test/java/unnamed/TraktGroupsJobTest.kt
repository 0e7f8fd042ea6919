/*
 * A profile's Trakt group from the graph (RepositoryHub.traktGroups, PageCacheRegistry) against the
 * Trakt API stand-in (stubs/trakt, verso.trakt.url) and the backend stand-in on 127.0.0.1:8787 (it
 * issues the Trakt tokens): one group per profile, built once; signed in through the group's own
 * device-code sign-in, the graph's watched-marks manager (RepositoryHub.watchedMarks, gated by the
 * group's sync) keeps a film marked watched for Trakt, the group's sync sends it, and the group's
 * scrobbler is allowed to scrobble (DispatchedTask 21: the profile's sync is on). Signed out, the
 * gate keeps the next mark local and the scrobbler is refused.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TraktGroupsJobTest {
    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
        val backend get() = backendStandIn.stub
    }

    @get:Rule val app = RunningApp()
    private val trakt = app.trakt(backend)

    private fun watchedRows() = app.rows("SELECT content_key, origin, trakt FROM watched WHERE profile_key = 'main' ORDER BY content_key").map { it.joinToString(" ") }

    @Test fun aProfilesGroupSignsInGatesItsMarksAndSendsThem() = runBlocking {
        val heat = trakt.addMovie("Heat", 1995, 949L)
        val hub = app.graph.repositories
        val group = hub.traktGroups.getEntry("main")
        assertSame(group, hub.traktGroups.getEntry("main"))

        val code = (group.auth.requestDeviceCode() as CodeWrapper).code.userCode
        backend.approveTrakt(code)
        assertTrue(group.auth.pollDeviceToken() is LinkResult)
        assertTrue(group.syncer.dispatched.isEnabledFor("tmdb:movie:949"))

        hub.watchedMarks.addPlayback(ContentKind.MOVIE, "tmdb:movie:949", null)
        assertEquals(listOf("tmdb:movie:949 PLAYBACK PENDING"), watchedRows())
        assertEquals(1, app.graph.database.getTraktOutboxDao().countPending("main"))
        assertEquals(SyncStatus.DONE, group.manager.fetchNow())
        assertEquals(setOf(heat), trakt.watchedMovieIds())

        // Signed out: the scrobbler is refused and a new mark stays local.
        group.manager.disconnect()
        assertFalse(group.syncer.dispatched.isEnabledFor("tmdb:movie:949"))
        hub.watchedMarks.addPlayback(ContentKind.MOVIE, "tmdb:movie:1", null)
        assertEquals(0, app.graph.database.getTraktOutboxDao().countPending("main"))
    }

    // Several titles marked at once (PlaybackSyncManager.updateItems, its batch body
    // DownloadStateSync): signed in, each new mark is stored PENDING, its progress row completed and
    // an ADD queued for Trakt; unmarked, the mark and its completed progress go and a REMOVE is queued.
    @Test fun aBatchOfMarksIsStoredAndQueuedThenRemoved() = runBlocking {
        val hub = app.graph.repositories
        val group = hub.traktGroups.getEntry("main")
        backend.approveTrakt((group.auth.requestDeviceCode() as CodeWrapper).code.userCode)
        assertTrue(group.auth.pollDeviceToken() is LinkResult)
        app.graph.database.useWriterConnection { c ->
            c.usePrepared("INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, duration_ms, completed, updated_at, hidden) VALUES ('main', 'tmdb:movie:949', 'p1', '949', 'MOVIE', 60000, 6000000, 0, 1, 0)") { it.step() }
        }
        hub.watchedMarks.updateItems(listOf("tmdb:movie:949", "tmdb:movie:603"), ContentKind.MOVIE, true)
        assertEquals(listOf("tmdb:movie:603 LOCAL PENDING", "tmdb:movie:949 LOCAL PENDING"), watchedRows())
        assertEquals(listOf(listOf("1")), app.rows("SELECT completed FROM watch_progress WHERE content_key = 'tmdb:movie:949'"))
        val outbox = "SELECT content_key, op FROM trakt_outbox WHERE profile_key = 'main' ORDER BY content_key"
        assertEquals(listOf(listOf("tmdb:movie:603", "ADD"), listOf("tmdb:movie:949", "ADD")), app.rows(outbox))

        hub.watchedMarks.updateItems(listOf("tmdb:movie:949"), ContentKind.MOVIE, false)
        assertEquals(listOf("tmdb:movie:603 LOCAL PENDING"), watchedRows())
        assertEquals(emptyList<List<String?>>(), app.rows("SELECT completed FROM watch_progress WHERE content_key = 'tmdb:movie:949'"))
        assertEquals(listOf(listOf("tmdb:movie:603", "ADD"), listOf("tmdb:movie:949", "REMOVE")), app.rows(outbox))
    }
}
