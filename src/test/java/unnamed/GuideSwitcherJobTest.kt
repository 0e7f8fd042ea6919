/*
 * A channel's guide switcher through the graph (AppContainer.repositories.guideSwitcher: the
 * ChannelViewModel over ProgramRepository) after the panel stand-in's guide is refreshed: the
 * channel's stored match shown as current with its guide's name, the other guide channels offered
 * with "no guide" last; an option chosen and saved becomes the channel's USER match, the saved
 * record names it and the page reloads with it current; a suspect tag on the channel shows as the
 * note with the channel it suggests leading the options, and choosing the suggested channel clears
 * the tag while choosing another keeps it for a retry.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.tordavex.core.api.MatchDecision
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class GuideSwitcherJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most five seconds. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun switcher(key: String): ChannelViewModel =
        app.graph.repositories.guideSwitcher(key).also { vm -> settle { !vm.publicState.value.loading } }

    private fun select(vm: ChannelViewModel, channelId: String?) {
        val target = vm.publicState.value.options.indexOfFirst { it.channelId == channelId }
        assertTrue("$channelId not offered", target >= 0)
        repeat(target + 1) { vm.onIntent(ChannelIntent.Next) }
        assertEquals(channelId, vm.publicState.value.selectedOption()!!.channelId)
    }

    @Test
    fun aChannelsGuideIsShownSwitchedAndSaved() {
        val panel = app.syncedPanel()
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            val vm = switcher("p1|101")
            val state = vm.publicState.value
            println(state)
            assertEquals("BBC One HD", state.channel!!.name)
            assertEquals(MatchStatus.AUTO, state.currentStatus)
            assertEquals("bbc1.uk", state.current!!.channelId)
            assertEquals(-1, state.index)
            // The other guide channels, then "no guide".
            assertTrue(state.options.none { it.channelId == "bbc1.uk" })
            assertNull(state.options.last().channelId)

            // "No guide" chosen and saved: a USER rejection, shown as the empty choice with the
            // tvg-id's channel offered again.
            select(vm, null)
            vm.onIntent(ChannelIntent.Refresh)
            settle { vm.publicState.value.saved != null && vm.publicState.value.currentStatus == MatchStatus.REJECTED }
            assertNull(vm.publicState.value.saved!!.option.channelId)
            assertNull(vm.publicState.value.current!!.channelId)
            assertEquals(listOf(listOf(null, null, "USER", "REJECTED")),
                app.rows("SELECT guide_id, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '101'"))

            select(vm, "bbc1.uk")
            vm.onIntent(ChannelIntent.Refresh)
            settle { vm.publicState.value.currentStatus == MatchStatus.CONFIRMED }
            assertEquals("bbc1.uk", vm.publicState.value.saved!!.option.channelId)
            assertEquals("bbc1.uk", vm.publicState.value.current!!.channelId)
            assertEquals("p1", vm.publicState.value.current!!.guideName)
            assertEquals(listOf(listOf("provider:p1", "bbc1.uk", "USER", "CONFIRMED")),
                app.rows("SELECT guide_id, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '101'"))
        } finally {
            panel.stop()
        }
    }

    @Test
    fun aSuspectTagLeadsWithItsSuggestionAndASaveSettlesIt() {
        val panel = app.syncedPanel()
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            val tags = EpgTagDao(app.graph.database)
            runBlocking {
                tags.put(EpgTagEntity("p1", "102", "provider:p1", "cnn.int", "SUSPECT", "cnn", "skysports.uk", null, 1L))
            }
            val vm = switcher("p1|102")
            val state = vm.publicState.value
            assertEquals(ProviderNote(ProviderStatus.SUSPECT, "skysports.uk"), state.note)
            assertEquals("skysports.uk", state.options.first().channelId)

            // Another choice keeps the tag, its tvg-id kept as worked around for a retry.
            select(vm, null)
            vm.onIntent(ChannelIntent.Refresh)
            settle { vm.publicState.value.currentStatus == MatchStatus.REJECTED }
            assertEquals("cnn.int", runBlocking { tags.find("p1", "102") }!!.workedAround)

            // The suggested channel chosen: the tag is settled and gone.
            select(vm, "skysports.uk")
            vm.onIntent(ChannelIntent.Refresh)
            settle { vm.publicState.value.currentStatus == MatchStatus.CONFIRMED }
            assertNull(runBlocking { tags.find("p1", "102") })
            assertNull(vm.publicState.value.note)
        } finally {
            panel.stop()
        }
    }

    @Test
    fun theCrowdsProposalsAreAskedForAGuideAndKept() {
        val panel = app.syncedPanel()
        try {
            val repositories = app.graph.repositories
            assertTrue(runBlocking { repositories.guideRefresh.refresh("provider:p1") {} }.success)
            runBlocking {
                // Someone decided CNN International's guide channel: the backend counts it.
                assertTrue(repositories.decisionOutbox.recordDecision("provider:p1", 0, MatchDecision(0, "CNN International", "News", "skysports.uk", null), "p1"))
                assertEquals(FlushResult.SENT, repositories.decisionOutbox.flush())
                val cnn = RefreshCoordinator(app.graph.database).refreshCache().entryFor("p1|102")!!
                val cache = repositories.programs.prefs
                val found = cache.resolveMatches("provider:p1", listOf(cnn)) as ResolveSuccess
                assertEquals(listOf("skysports.uk" to 1), found.byKey.getValue("p1|102").guideProposals.map { it.channelId to it.people })
                // Kept for the guide: read back without asking again.
                assertEquals(found.byKey.getValue("p1|102"), cache.getCachedItem("provider:p1", "p1|102"))
                assertEquals(setOf("p1|102"), cache.getCachedItemsForPrefix("provider:p1").keys)
                // A guide the app doesn't hold has no remote target.
                assertTrue(cache.resolveMatches("nope", listOf(cnn)) is ResolveError)
            }
        } finally {
            panel.stop()
        }
    }
}
