/*
 * The all-sources guide index (GuideRepository2, the graph's ChannelList.guideRepository)
 * over a synced panel source whose guide was refreshed through the graph: the guide's channels
 * indexed, a name search answering with the channel's programme now and next, and the source's
 * channels ranked against the guide (the user's choice first, a tvg-id, the names; a channel like
 * none with no best).
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideIndexJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun refreshedGuideIsIndexedSearchedAndRanked() {
        val panel = app.syncedPanel(System.currentTimeMillis() - 1_800_000L)
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            val index = app.graph.orchestrator.guideRepository.value
            val guide = "provider:p1"

            val registry = runBlocking { index.resolveGuide(guide) }!!
            assertEquals(mapOf("bbc1.uk" to "BBC One", "cnn.int" to "CNN International", "skysports.uk" to "Sky Sports Main Event"),
                registry.channelNames.toSortedMap())

            val found = runBlocking { index.searchResults(guide, "  sky ", 5) }
            assertEquals(listOf("skysports.uk"), found.map { it.channelId })
            assertEquals("Sky Sports Main Event show 1", found[0].now?.title)
            assertEquals("Sky Sports Main Event show 2", found[0].next?.title)
            assertEquals(emptyList<GuideOption>(), runBlocking { index.searchResults(guide, " ", 5) })

            val channels = runBlocking { app.graph.database.getChannelDao().allChannels() }.filter { it.sourceId == "p1" }
            val odd = channels.first { it.remoteKey == "103" }.let {
                ChannelEntity(0, "p1", "999", it.categoryRemoteId, "Zqx Weather Loop", null, null, null, null, 0, "999", it.urlEnc,
                    null, null, null, 0, null, false, 0, 0)
            }
            val ranked = runBlocking {
                index.findMatchingCandidates(guide, channels + odd, emptyMap(), emptyMap(),
                    aliases = mapOf("p1|101" to "BBC1.UK"), overrides = mapOf("p1|102" to "skysports.uk"))
            }
            val best = ranked.mapValues { (_, m) -> m.best?.let { it.channelId to it.origin.toString() } }
            assertEquals("bbc1.uk" to "TvgId", best["p1|101"])
            assertEquals("skysports.uk" to "User", best["p1|102"])
            assertEquals("skysports.uk" to "Name", best["p1|103"])
            assertNull(best["p1|999"])
            assertTrue(ranked.getValue("p1|102").alternatives.any { it.channelId == "cnn.int" })
            assertEquals("BBC One show 1", ranked.getValue("p1|101").best?.now?.title)
        } finally {
            panel.stop()
        }
    }
}
