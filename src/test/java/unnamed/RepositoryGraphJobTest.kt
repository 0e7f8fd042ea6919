/*
 * Repositories the graph now builds, run through it (AppContainer.repositories): the source shown
 * (SourceRepository.sourcesState: the stored browse source when it is not paused, else the first
 * allowed one); one channel's guide matches (GuideLoader) after the panel stand-in's guide is
 * refreshed, and an unknown channel publishing nothing; the series favourite toggled on and off
 * (SeriesRepository), a series no source has counting nothing; the guide's sports listings of a
 * window (ListingsRepository) after the panel's guide, with sports programmes added, is refreshed.
 */
package unnamed

import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryGraphJobTest {
    @get:Rule val app = RunningApp()

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most five seconds. */
    private fun settle(done: () -> Boolean) = app.settle(5, 0, done)

    @Test
    fun theSourceShownFollowsTheBrowseSourceUnlessPaused() = runBlocking {
        val sources = app.graph.repositories.sources()
        fun server(id: String) = MediaServerConfig(ServerKind.JELLYFIN, id, "u-$id", "ann", "token", "http://$id.local", null, null, null)
        val first = sources.storeMediaServer("One", server("s1"))
        val paused = sources.storeMediaServer("Two", server("s2"))
        val panel = sources.createSource(ServerType.XTREAM, "Panel", "http://panel.local", "u", "p")
        suspend fun shown(): SourceSummary? = withTimeout(5_000) { sources.sourcesState().first() } as SourceSummary?
        // No browse source: the first allowed source that is not a media server.
        assertEquals(panel, shown()!!.sourceId)
        sources.setBrowseSource(first)
        assertEquals(first, shown()!!.sourceId)
        // A paused source asked for falls back.
        sources.setBrowseSource(paused)
        assertEquals(panel, shown()!!.sourceId)
    }

    @Test
    fun aChannelsGuideMatchesAreLoaded() {
        val panel = app.syncedPanel()
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            val loader = app.graph.repositories.guideLoader("p1|101")
            settle { loader.uiState.value != null }
            val state = loader.uiState.value!!
            assertEquals("BBC One HD", state.linkedChannel.name)
            // The stored AUTO match is the suggestion, not rejected.
            assertEquals("bbc1.uk", state.pendingSuggestion!!.channelKey)
            assertFalse(state.isDecisionRejected)
            assertTrue(state.matches.isNotEmpty())

            // No channel record: nothing is published.
            val unknown = app.graph.repositories.guideLoader("p1|no-such-channel")
            settle { false }
            assertNull(unknown.uiState.value)
        } finally {
            panel.stop()
        }
    }

    /**
     * The loader's requests (GuideRefreshCoroutine2): another guide channel chosen is saved as the user's and
     * offered on the page loaded again; the offset moved in hours is kept in minutes, within 12 hours; no guide
     * is the user's rejection.
     */
    @Test
    fun aChannelsGuideIsChosenShiftedAndDropped() {
        val panel = app.syncedPanel()
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            val loader = app.graph.repositories.guideLoader("p1|101")
            settle { loader.uiState.value != null }
            fun match() = app.rows("SELECT guide_id, epg_channel_id, origin, status, offset_min FROM epg_match WHERE source_id = 'p1' AND remote_key = '101'")
            loader.request(LocalRequest("provider:p1", "cnn.int"))
            settle { loader.uiState.value?.pendingSuggestion?.channelKey == "cnn.int" }
            assertEquals(listOf(listOf("provider:p1", "cnn.int", "USER", "CONFIRMED", "0")), match())
            assertEquals("cnn.int", loader.uiState.value!!.pendingSuggestion!!.channelKey)
            loader.request(OffsetRequest(2))
            settle { loader.uiState.value?.competingChoicesCount == 120 }
            assertEquals("120", match().single()[4])
            loader.request(OffsetRequest(15))
            settle { loader.uiState.value?.competingChoicesCount == 720 }
            assertEquals("720", match().single()[4])
            loader.request(RequestNone)
            settle { loader.uiState.value?.isDecisionRejected == true }
            assertEquals(listOf(listOf(null, null, "USER", "REJECTED", "0")), match())
        } finally {
            panel.stop()
        }
    }

    @Test
    fun theSeriesFavouriteIsToggled() = runBlocking {
        val series = app.graph.repositories.series
        assertTrue(series.syncSeriesFlag("src", "s-7"))
        assertEquals(listOf("s-7"), series.loadSeriesList().map { it.remoteKey })
        assertEquals(listOf(listOf("SERIES", "src", "s-7")), app.rows("SELECT item_type, source_id, remote_key FROM favourite"))
        assertFalse(series.syncSeriesFlag("src", "s-7"))
        assertTrue(series.loadSeriesList().isEmpty())
        // Nothing stored for the series: no item, so no count.
        assertNull(series.countUnwatched("src", "missing", emptyList()))
    }
    @Test
    fun theGuidesSportsListingsOfAWindowAreRead() = runBlocking {
        val now = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        val panel = app.syncedPanel(now)
        try {
            val fmt = java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.ROOT).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            fun programme(channel: String, hour: Int, title: String, vararg tags: String) =
                "<programme channel=\"$channel\" start=\"${fmt.format(java.util.Date(now + hour * 3_600_000L))}\" " +
                    "stop=\"${fmt.format(java.util.Date(now + (hour + 2) * 3_600_000L))}\"><title>$title</title>" +
                    tags.joinToString("") { "<category>$it</category>" } + "</programme>\n"
            val guide = java.io.File(panel.dataDir, "guide.xml")
            guide.writeText(guide.readText().replace("</tv>",
                programme("cnn.int", 1, "Ashford Rovers v Brightwater City", "Sports event", "Soccer") +
                    programme("bbc1.uk", 2, "Harbor Hawks v Dune Foxes", "Sports", "Basketball") +
                    programme("bbc1.uk", 3, "Ashford Rovers v Harbor Hawks Episode 3", "Sports event") +
                    programme("cnn.int", 3, "Ashford Rovers v Dune Foxes", "Sports talk") +
                    programme("bbc1.uk", 4, "Premier League: Ashford Rovers v Harbor Hawks") +
                    // Eight matches on one channel in the window: a rolling sports feed.
                    (0 until 8).joinToString("") { programme("skysports.uk", 1 + it % 4, "Club $it v Side $it", "Sports event") } + "</tv>"))
            assertTrue(app.graph.repositories.guideRefresh.refresh("provider:p1") {}.success)

            val stages = ArrayList<String>()
            val listings = ListingsRepository(app.graph.database)
            val snapshot = listings.fetchListings("q", now, now + 6 * 3_600_000L) { stages += it }
            // The soccer match is a sports event; the basketball one only claims (no event tag); the
            // episode and the talk show are no fixtures; the untagged title is a matchup hit.
            val (feed, hits) = snapshot.hits.partition { it.remoteKey == "103" }
            assertEquals(listOf(Triple("102", com.tordavex.core.api.Sport.SOCCER, false), Triple("101", com.tordavex.core.api.Sport.BASKETBALL, true)),
                hits.take(2).map { Triple(it.remoteKey, it.sport, it.claimOnly) })
            assertEquals(listOf("Ashford Rovers", "Harbor Hawks", "Ashford Rovers"), hits.map { it.fixture.homeName })
            assertEquals(listOf(true, true, false), hits.map { it.live })
            // The feed's eight hits are promoted as a rolling feed; the others are not.
            assertEquals(List(8) { true }, feed.map { it.loop })
            assertTrue(hits.none { it.loop })
            assertEquals(listOf(12, 1, 10), listOf(snapshot.sportsItemCount, snapshot.matchupItemCount, snapshot.sportsHitCount))
            // The same window again is kept.
            assertTrue(listings.fetchListings("q", now, now + 6 * 3_600_000L) { stages += it } === snapshot)
            assertEquals("listings kept", stages.last())
        } finally {
            panel.stop()
        }
    }
}
