/*
 * Trakt scrobbles and the watched sync's calls in the running program, against the Trakt API
 * stand-in (stubs/trakt; the setting verso.trakt.url points the app's Trakt client at it) and the
 * backend stand-in on 127.0.0.1:8787, which issues and refreshes the Trakt tokens the Trakt stand-in
 * accepts. The account is linked by the device-code sign-in (TraktAuthManager, built from the
 * graph's pieces as in TraktSignInJobTest); every call goes through requestWithAuth with the
 * graph's FrameOwner over the shared HttpClient. The first test makes the calls the scrobbler
 * (RemoteSyncer) and the sync (TraktSyncManager) make: scrobble start, pause and stop (a stop past 80% lands in the history, a second one is
 * refused), the history pushed and removed, and the watched lists and last activities pulled.
 * An expired token is refreshed through the backend and the call retried; a token the backend did
 * not issue is refused. The watched sync itself (TraktSyncManager, built from the graph's pieces
 * as its builder PageCacheRegistry would) pushes the profile's Trakt outbox, pulls the watched
 * marks into the `watched` table when Trakt's activity moved, and a sign-out wipes them. The
 * watched-marks manager (PlaybackSyncManager) queues a mark for that sync and its removal, and the
 * scrobbler settles the mark of what played (dropped once scrobbled, else handed to the sync).
 */
package unnamed

import com.tordavex.core.api.TraktHistoryEpisode
import com.tordavex.core.api.TraktHistoryItems
import com.tordavex.core.api.TraktHistoryMovie
import com.tordavex.core.api.TraktHistorySeason
import com.tordavex.core.api.TraktHistoryShow
import com.tordavex.core.api.TraktIds
import com.tordavex.core.api.TraktIdsRef
import com.tordavex.core.api.TraktScrobbleAction
import com.tordavex.core.api.TraktScrobbleRequest
import com.tordavex.core.api.TraktWatchedEpisode
import com.tordavex.core.api.TraktWatchedSeason
import com.tordavex.core.data.trakt.TraktAuthManager
import java.time.Instant
import androidx.sqlite.execSQL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TraktWatchSyncJobTest {
    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
        val backend get() = backendStandIn.stub
    }

    @get:Rule val app = RunningApp()
    private val trakt = app.trakt(backend)
    private var readings = 0
    private var userCode = ""

    // The clock's 3rd reading approves the code on the backend stand-in, as the user would.
    private fun manager() = app.graph.let { g ->
        TraktAuthManager(g.database, g.catalogueStore, TraktBackend(app.session), FrameOwner(DependencyFactory(g, 0)),
            { if (++readings == 3) backend.approveTrakt(userCode); 1_000_000L }, "main")
    }

    private fun <T> ok(r: TraktResult<T>): T = (r as? TraktResult.Success)?.value ?: throw AssertionError("failed: $r")

    private fun movie(tmdb: Long, progress: Double) = TraktScrobbleRequest(TraktIdsRef(TraktIds(0, tmdb)), null, null, progress, 6)

    @Test fun scrobblesAndWatchedSyncWithTokenRefresh() = runBlocking {
        val arrival = trakt.addMovie("Arrival", 2016, 329865L)
        trakt.addShow("Coast", 2005, 4242L)
        val auth = manager()
        userCode = (auth.requestDeviceCode() as CodeWrapper).code.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        val frame = FrameOwner(DependencyFactory(app.graph, 0))

        // Scrobbles: start and pause report back; a stop past 80% is a scrobble and lands in the history.
        assertEquals(TraktScrobbleAction.START, ok(auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.START, movie(329865L, 5.0)) }).action)
        assertEquals(TraktScrobbleAction.PAUSE, ok(auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.PAUSE, movie(329865L, 40.0)) }).action)
        assertEquals(TraktScrobbleAction.SCROBBLE, ok(auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.STOP, movie(329865L, 95.0)) }).action)
        assertEquals(setOf(arrival), trakt.watchedMovieIds())
        // The same stop again is refused (already scrobbled).
        assertTrue(auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.STOP, movie(329865L, 96.0)) } is TraktResult.Failure)

        // The watched sync's push: episodes added (an unknown movie comes back as not found), one removed.
        val episodes = arrayListOf(TraktHistoryEpisode("2024-03-01T20:00:00.000Z", 1), TraktHistoryEpisode("2024-03-02T20:00:00.000Z", 2))
        val push = TraktHistoryItems(arrayListOf(TraktHistoryMovie(TraktIds(0, 999L), "2024-03-01T20:00:00.000Z")),
            arrayListOf(TraktHistoryShow(TraktIds(0, 4242L), arrayListOf(TraktHistorySeason(1, episodes)))))
        val added = ok(auth.requestWithAuth { frame.addToHistory(it, push) })
        assertEquals(listOf(0, 2, 1), listOf(added.added.movies, added.added.episodes, added.notFound.movies.size))
        val remove = TraktHistoryItems(arrayListOf<TraktHistoryMovie>(),
            arrayListOf(TraktHistoryShow(TraktIds(0, 4242L), arrayListOf(TraktHistorySeason(1, arrayListOf(TraktHistoryEpisode("", 1)))))))
        assertEquals(1, ok(auth.requestWithAuth { frame.removeFromHistory(it, remove) }).deleted.episodes)

        // An expired access token is refused by Trakt: requestWithAuth refreshes it through the backend and retries.
        val before = ok(auth.ensureValidToken(null))
        trakt.expire(before.accessToken)
        // The watched sync's pull: last activities, then the watched movies and shows.
        val activities = ok(auth.requestWithAuth { frame.getLastActivities(it) })
        assertNotEquals(before.accessToken, ok(auth.ensureValidToken(null)).accessToken)
        assertTrue(activities.movies.watchedAt > "1970" && activities.episodes.watchedAt > "1970")
        assertEquals(listOf(329865L), ok(auth.requestWithAuth { frame.getWatchedMovies(it) }).map { it.movie.ids.tmdbId })
        val shows = ok(auth.requestWithAuth { frame.getWatchedShows(it) })
        assertEquals(listOf(4242L), shows.map { it.show.ids.tmdbId })
        val seasons = shows[0].seasons.map { it as TraktWatchedSeason }
        assertEquals(listOf(1 to listOf(2)), seasons.map { s -> s.number to s.episodes.map { (it as TraktWatchedEpisode).number } })

        // A token the backend never issued is refused.
        assertEquals(TraktResult.Failure(TraktError.Unauthorized), frame.getUserSettings(TokenPair("local-stand-in", "forged")))
    }

    private suspend fun watchedRows(): List<String> = app.graph.database.readOn { c ->
        c.prepare("SELECT content_key, origin, trakt FROM watched WHERE profile_key = 'main' ORDER BY content_key").use { s ->
            buildList { while (s.step()) add(s.getText(0) + " " + s.getText(1) + " " + s.getText(2)) }
        }
    }

    @Test fun watchedSyncPushesTheOutboxAndPullsMarks() = runBlocking {
        val heat = trakt.addMovie("Heat", 1995, 949L)
        val show = trakt.addShow("Moor", 2010, 777L)
        val auth = manager()
        userCode = (auth.requestDeviceCode() as CodeWrapper).code.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        val db = app.graph.database
        val sync = TraktSyncManager(db, auth, FrameOwner(DependencyFactory(app.graph, 0)), TraktSyncRepository(db, "main"),
            { 1_700_000_000_000L }, LogSink.NONE, "main")

        // Marks queued while offline: a movie, an episode, and a movie Trakt does not know.
        val queued = 1_600_000_000_000L
        TraktOutboxRepository(db).clearOutbox(listOf(
            WatchQueueEntry("main", "tmdb:movie:949", SyncAction.ADD, ContentKind.MOVIE, 949L, null, null, null, queued, queued, 0),
            WatchQueueEntry("main", ContentKey.episode(2, 5, 777L), SyncAction.ADD, ContentKind.EPISODE, null, 777L, 2, 5, queued, queued + 1, 0),
            WatchQueueEntry("main", "tmdb:movie:31337", SyncAction.ADD, ContentKind.MOVIE, 31337L, null, null, null, queued, queued + 2, 0),
        ))
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        assertEquals(setOf(heat), trakt.watchedMovieIds())
        assertEquals(setOf(Triple(show, 2, 5)), trakt.watchedEpisodeKeys())
        assertEquals(0, db.getTraktOutboxDao().countPending("main"))
        assertEquals(listOf("tmdb:episode:777:2:5 TRAKT SYNCED", "tmdb:movie:949 TRAKT SYNCED"), watchedRows())

        // A movie watched elsewhere comes in with the next sync.
        val arrival = trakt.addMovie("Arrival", 2016, 329865L)
        trakt.markWatched(arrival, Instant.parse("2024-05-01T21:00:00Z"))
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        assertEquals(listOf("tmdb:episode:777:2:5 TRAKT SYNCED", "tmdb:movie:329865 TRAKT SYNCED", "tmdb:movie:949 TRAKT SYNCED"), watchedRows())

        // Signed out: the profile's Trakt marks are wiped and the sync reports the disconnect.
        sync.disconnect()
        assertEquals(emptyList<String>(), watchedRows())
        assertEquals(SyncStatus.DISCONNECTED, sync.fetchNow())
    }

    // TraktSyncReconciler: a pull keeps the marks made here and settles them against Trakt's.
    @Test fun pullReconcilesTheStoredMarks() = runBlocking {
        val heat = trakt.addMovie("Heat", 1995, 949L)
        val matrix = trakt.addMovie("The Matrix", 1999, 603L)
        trakt.markWatched(heat, Instant.parse("2024-05-01T21:00:00Z"))
        val auth = manager()
        userCode = (auth.requestDeviceCode() as CodeWrapper).code.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        val db = app.graph.database
        val sync = TraktSyncManager(db, auth, FrameOwner(DependencyFactory(app.graph, 0)), TraktSyncRepository(db, "main"),
            { 1_700_000_000_000L }, LogSink.NONE, "main")
        // Stored before: a mark made while Trakt was off, a Trakt mark since removed on Trakt (its
        // progress finished), and Heat half watched here.
        db.writeOn { c ->
            val marks = "INSERT INTO watched (profile_key, content_key, kind, movie_tmdb, watched_at, origin, trakt) VALUES "
            c.execSQL(marks + "('main', 'tmdb:movie:603', 'MOVIE', 603, 1600000000000, 'LOCAL', 'NONE')")
            c.execSQL(marks + "('main', 'tmdb:movie:111', 'MOVIE', 111, 1600000000000, 'TRAKT', 'SYNCED')")
            val progress = "INSERT INTO watch_progress (profile_key, content_key, source_id, remote_key, kind, position_ms, " +
                "duration_ms, completed, updated_at, hidden) VALUES "
            c.execSQL(progress + "('main', 'tmdb:movie:111', 's1', '111', 'MOVIE', 7000, 7000, 1, 1600000000000, 0)")
            c.execSQL(progress + "('main', 'tmdb:movie:949', 's1', '949', 'MOVIE', 3000, 7000, 0, 1600000000000, 0)")
        }
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        // Heat comes in and its progress is finished; the mark gone from Trakt leaves with its
        // finished progress; the local mark is queued and pushed by the same sync.
        assertEquals(listOf("tmdb:movie:603 LOCAL PENDING", "tmdb:movie:949 TRAKT SYNCED"), watchedRows())
        assertEquals(setOf(heat, matrix), trakt.watchedMovieIds())
        assertEquals(listOf("tmdb:movie:949 1 1700000000000"), db.readOn { c ->
            c.prepare("SELECT content_key, completed, updated_at FROM watch_progress ORDER BY content_key").use { s ->
                buildList { while (s.step()) add(s.getText(0) + " " + s.getLong(1) + " " + s.getLong(2)) }
            }
        })
        // The next pull finds the local mark on Trakt: it is synced.
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        assertEquals(listOf("tmdb:movie:603 LOCAL SYNCED", "tmdb:movie:949 TRAKT SYNCED"), watchedRows())
    }

    @Test fun titleMarkedWatchedGoesToTraktThroughTheOutbox() = runBlocking {
        val heat = trakt.addMovie("Heat", 1995, 949L)
        val auth = manager()
        userCode = (auth.requestDeviceCode() as CodeWrapper).code.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        val db = app.graph.database
        val sync = TraktSyncManager(db, auth, FrameOwner(DependencyFactory(app.graph, 0)), TraktSyncRepository(db, "main"),
            { 1_700_000_000_000L }, LogSink.NONE, "main")
        // The watched-marks manager over the graph's database, cloud sync and profile, its Trakt gate the profile's sync.
        val marks = PlaybackSyncManager(db, { 1_650_000_000_000L }, DefaultPendingUpdateGate { if (it == "main") sync else null },
            app.graph.syncEngine.value, app.graph.orchestrator.session())

        // A movie marked watched is kept for Trakt (the profile's Trakt sync is on) and sent by its sync.
        marks.addPlayback(ContentKind.MOVIE, "tmdb:movie:949", null)
        assertEquals(listOf("tmdb:movie:949 PLAYBACK PENDING"), watchedRows())
        assertEquals(1, db.getTraktOutboxDao().countPending("main"))
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        assertEquals(setOf(heat), trakt.watchedMovieIds())
        assertEquals(listOf("tmdb:movie:949 PLAYBACK SYNCED"), watchedRows())

        // Unmarked, the removal reaches Trakt with the next sync.
        marks.removeItem(ContentKind.MOVIE, "tmdb:movie:949")
        assertEquals(emptyList<String>(), watchedRows())
        assertEquals(SyncStatus.DONE, sync.fetchNow())
        assertEquals(emptySet<Long>(), trakt.watchedMovieIds())

        // A title without a TMDB id cannot go to Trakt: its mark stays local.
        marks.addPlayback(ContentKind.MOVIE, "src:s1:movie:7", null)
        assertEquals(listOf("src:s1:movie:7 PLAYBACK UNSYNCABLE"), watchedRows())
        assertEquals(0, db.getTraktOutboxDao().countPending("main"))
    }

    @Test fun playbackScrobblesSettleTheLocalMark() = runBlocking {
        val heat = trakt.addMovie("Heat", 1995, 949L)
        trakt.addMovie("Arrival", 2016, 329865L)
        val auth = manager()
        userCode = (auth.requestDeviceCode() as CodeWrapper).code.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        val db = app.graph.database
        val sync = TraktSyncManager(db, auth, FrameOwner(DependencyFactory(app.graph, 0)), TraktSyncRepository(db, "main"),
            { 1_700_000_000_000L }, LogSink.NONE, "main")
        val marks = PlaybackSyncManager(db, { 1_650_000_000_000L }, DefaultPendingUpdateGate { if (it == "main") sync else null },
            app.graph.syncEngine.value, app.graph.orchestrator.session())
        val scrobbler = RemoteSyncer(auth, FrameOwner(DependencyFactory(app.graph, 0)), TraktSyncRepository(db, "main"), marks, ScrobblePermission { true })

        // Nothing started: a pause or stop sends nothing.
        assertEquals(ScrobbleResult.SKIPPED, scrobbler.pauseScrobble(10f))
        // Heat plays through: its mark, made while it is scrobbled, is left to the scrobble; the stop
        // past 80% is a scrobble, so the local mark is dropped and Trakt's history holds the film.
        assertEquals(ScrobbleResult.SENT, scrobbler.startScrobble(ScrobbleMovie(949L), 5f, null))
        marks.addPlayback(ContentKind.MOVIE, "tmdb:movie:949", null)
        assertEquals(listOf("tmdb:movie:949 PLAYBACK NONE"), watchedRows())
        assertEquals(ScrobbleResult.SENT, scrobbler.pauseScrobble(40f))
        assertEquals(ScrobbleResult.SCROBBLED, scrobbler.stopScrobble(95f, true))
        assertEquals(setOf(heat), trakt.watchedMovieIds())
        assertEquals(emptyList<String>(), watchedRows())
        assertEquals(ScrobbleResult.SKIPPED, scrobbler.stopScrobble(95f, true))

        // Arrival ends before Trakt counts it: the local mark is handed to the Trakt sync instead.
        assertEquals(ScrobbleResult.SENT, scrobbler.startScrobble(ScrobbleMovie(329865L), 5f, null))
        marks.addPlayback(ContentKind.MOVIE, "tmdb:movie:329865", null)
        assertEquals(ScrobbleResult.SENT, scrobbler.stopScrobble(50f, true))
        assertEquals(listOf("tmdb:movie:329865 PLAYBACK PENDING"), watchedRows())
        assertEquals(1, db.getTraktOutboxDao().countPending("main"))
    }

    /** The watched sync's loop (AppContainer.startWatchedSync) runs once an activity has started; not signed in, its run ends DISCONNECTED. */
    @Test
    fun theWatchedSyncRunsOnceTheAppIsShown() {
        val sync = app.graph.repositories.traktGroups.getEntry("main").manager
        app.settle(1) { false }
        assertEquals(null, sync.status.value)
        val controller = org.robolectric.Robolectric.buildActivity(com.tordavex.app.MainActivity::class.java).setup()
        try {
            app.settle(10, 20) { sync.status.value != null }
            assertEquals(SyncStatus.DISCONNECTED, sync.status.value)
        } finally {
            controller.pause().stop().destroy()
            // Compose's main dispatcher (one per JVM) waits for its posted dispatch; the host drops what the
            // looper still holds when the test ends, and later compositions would never run: run it now.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }
}
