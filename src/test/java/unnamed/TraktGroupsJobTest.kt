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
}
