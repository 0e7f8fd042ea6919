/*
 * Home: a panel source synced into VersoApp's database (as in SourceSyncJobTest),
 * a guide matched to one of its channels, a movie half watched and two channels watched lately;
 * HomeViewModel over the graph's source and content reads, the watch history, the guide and the
 * key-value store fills its rows: newest movies and series, heroes made of the newest movies (no
 * trending source), the continue-watching card with its progress, the favourite channel (added as the
 * Live TV and guide screens add one) and the recent channels with the programme on air. The saved snapshot paints a second Home before it loads.
 */
package unnamed

import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Hero
import com.tordavex.core.presentation.model.MediaCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @get:Rule val app = RunningApp()

    private val now = 1_800_000_000_000L

    private fun exec(connection: androidx.sqlite.SQLiteConnection, sql: String, vararg args: Any) = connection.prepare(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        st.step()
    }

    private fun home(): HomeViewModel {
        val graph = app.graph
        val db = graph.database
        val content = graph.contentRepository()
        return HomeViewModel(graph.repositories.sources(), content, { now }, db.getEpgProgrammeDao(), HomeProgress(db, content.deviceIdProvider),
            HomeArtwork(db), null, null, null, graph.orchestrator.logger, db.getKvDao(), MutableStateFlow(false))
    }

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most two seconds. */
    private fun settle(done: suspend () -> Boolean) = runBlocking {
        val deadline = System.currentTimeMillis() + 2_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun rowsFromTheSyncedSource() = runBlocking {
        val graph = app.graph
        val db = graph.database
        app.syncedPanel(now).stop()
        val channels = graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.associateBy { it.name }
        val heat = db.getMovieDao().page("p1", "10", -1, -1, 10).first { it.title == "Heat" }
        db.getRecentChannelDao().insert(RecentChannelEntity("main", 10L, "p1", channels.getValue("CNN International").remoteKey))
        db.getRecentChannelDao().insert(RecentChannelEntity("main", 20L, "p1", channels.getValue("BBC One HD").remoteKey))
        db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", contentKey("p1", heat.remoteKey), "p1", heat.remoteKey, "MOVIE",
            null, 1_800_000L, 5_700_000L, false, 5L, false)))
        db.getChannelDao().db.writeOn { c ->
            exec(c, "INSERT INTO guide (id, kind, name, created_at, current_gen, channel_count, programme_count, sync_state) VALUES ('g1', 'XMLTV', 'g1', 1, 1, 1, 2, 'IDLE')")
            exec(c, "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('p1', ?, 'g1', 'bbc1.uk', 'AUTO', 1.0, 'CONFIRMED', 0, 1)",
                channels.getValue("BBC One HD").remoteKey)
        }
        db.getEpgProgrammeDao().insertAll(listOf(
            EpgProgrammeEntity("g1", 1, "bbc1.uk", now - 600_000L, now + 3_000_000L, "Breakfast", null, null, null, null, false, null, false, false),
            EpgProgrammeEntity("g1", 1, "bbc1.uk", now + 3_000_000L, now + 6_600_000L, "Bargain Hunt", null, null, null, null, false, null, false, false),
        ))

        // A channel made a favourite (ContentRepository's toggle, as the Live TV and guide screens call it).
        assertTrue(graph.contentRepository().saveChannelPlay("p1", channels.getValue("Sky Sports Main Event").remoteKey))

        val vm = home()
        vm.trendingSection("p1")
        val state = vm.uiState.value!!
        assertEquals(listOf("Heat", "The Matrix"), state.movies.map { it.title })
        assertEquals(listOf("Breaking Bad"), state.series.map { it.title })
        // No trending source: the newest movies make the heroes.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Heat", "The Matrix"), (state.heroes as List<Hero>).map { it.title })
        // Heat at 30 of 95 minutes: 65 minutes left, about a third seen.
        @Suppress("UNCHECKED_CAST")
        val card = (state.continueWatching as List<MediaCard>).single()
        assertEquals("Heat" to 65, card.title to card.remainingMin)
        assertEquals(0.3157f, card.progress!!, 0.001f)
        // The favourite first, then the recent channels newest first, BBC One HD with its programme on
        // air and the next.
        assertEquals(listOf("Sky Sports Main Event", "BBC One HD", "CNN International"), state.channels.map { it.name })
        assertEquals("Breakfast" to "Bargain Hunt", state.channels[1].now?.title to state.channels[1].next?.title)
        assertNull(state.channels[2].now)
        assertFalse(state.loading)
        // The card opens the movie from where it was left.
        val request = vm.getSeriesDetail(card.key)!!
        assertEquals(listOf<Any?>("Heat", 1_800_000L), listOf(request.title, request.positionMs))

        // The snapshot saved at the end of the load paints the next Home before it reads anything.
        settle { db.getKvDao().get("home") != null }
        val next = home()
        settle { next.uiState.value != null }
        val saved = next.uiState.value!!
        assertEquals(listOf("Heat", "The Matrix"), saved.movies.map { it.title })
        assertEquals(listOf<ChannelSummary>(), saved.channels.filter { it.name.isEmpty() })
        assertEquals("Breakfast", saved.channels[1].now?.title)
    }
}
