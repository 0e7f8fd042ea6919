/*
 * The all-channels destination in the running program (the guides' "every channel and its
 * guide"): a panel source synced and its guide read and matched, two of its channels left without a
 * match. The shell opened on All channels draws the match workspace's screen (ChannelGuideScreens
 * over a WorkspaceRepository): the synced channels waiting for the user under "To check", the tabs'
 * counts over the lineup; the Matched tab chosen lists the matched channel instead. Each channel to
 * check carries its best guide (the matcher's), and OK on one approves it as a confirmed match. All channels opens from the
 * Settings tab: the providers page's smart-guide row, then the guides' home's "See all channels" tile; its header sits below
 * the tab row.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class AllChannelsJobTest {
    @get:Rule val app = RunningApp()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(): SemanticsNode = app.semantics(controller.get())

    private fun texts(): List<String> = app.texts(root())

    /** The clickable node (a row or a tab) showing [name], once it is on screen. */
    private fun row(name: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && name in app.texts(node)) node
            else node.children.firstNotNullOfOrNull(::find)
        app.settle(20, 20) { find(root()) != null }
        return find(root())!!
    }

    private fun match(key: String) = app.rows("SELECT guide_id, epg_channel_id, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '$key'")

    /** The panel's guide refreshed and matched, two channels' matches dropped (left to check), then the activity started. */
    private fun startWithTwoChannelsToCheck(): AppContainer {
        val graph = app.graph
        runBlocking {
            assertTrue(graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
            graph.database.getEpgMatchDao().delete("p1", "101")
            graph.database.getEpgMatchDao().delete("p1", "103")
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return graph
    }

    @Test
    fun allChannelsListsTheSyncedChannelsBySection() {
        val panel = app.syncedPanel()
        try {
            val graph = startWithTwoChannelsToCheck()
            app.settle { texts().isNotEmpty() }
            graph.shellNavigator.value.navigate(com.tordavex.app.shell.`Dest$AllChannels`.INSTANCE)
            app.settle(20, 20) { texts().containsAll(listOf("BBC One", "Sky Sports Main Event")) }

            // To check: the two channels left without a guide, with the tabs' counts over the synced lineup.
            val shown = texts()
            assertTrue(shown.toString(), shown.containsAll(listOf("All channels", "3 channels", "To check (2)", "Matched (1)", "BBC One", "Sky Sports Main Event")))
            assertFalse(shown.toString(), "CNN International" in shown)

            // The Matched tab chosen: the workspace switches its section and the list shows the matched channel.
            app.click(row("Matched (1)"))
            app.settle(20, 20) { "CNN International" in texts() }
            assertTrue(texts().toString(), "CNN International" in texts())
            assertFalse(texts().toString(), "Sky Sports Main Event" in texts())

            // Back on To check, the rows carry the matcher's suggestion; OK on BBC One approves it (a confirmed match).
            app.click(row("To check (2)"))
            app.settle(20, 20) { "BBC One" in texts() }
            assertEquals(emptyList<Any>(), match("101"))
            app.click(row("BBC One"))
            app.settle(20, 20) { match("101").isNotEmpty() }
            val (guide, channel, status) = match("101").single()
            assertEquals("CONFIRMED", status)
            assertTrue("$guide/$channel", guide != null && channel != null)
        } finally {
            panel.stop()
        }
    }

    /**
     * All channels opened as a user does: the Settings tab's providers page shows the smart guide's row (its listings and who needs
     * you), which opens the guides' home; its "See all channels" tile opens All channels, whose header sits below the tab row.
     */
    @Test
    fun allChannelsOpensFromTheGuidesHome() {
        val panel = app.syncedPanel()
        try {
            startWithTwoChannelsToCheck()
            fun tab(tag: String) = app.tagged(root(), tag).single()
            app.settle(20, 20) { app.tagged(root(), "SETTINGS").isNotEmpty() }
            app.click(tab("SETTINGS"))
            val smartGuide = row("Acme Smart Guide")
            assertTrue(app.texts(smartGuide).toString(), "1 of 3 channels have listings \u00b7 2 need you" in app.texts(smartGuide))
            app.click(smartGuide)
            app.click(row("See all channels"))
            app.settle(20, 20) { texts().containsAll(listOf("All channels", "3 channels", "To check (2)")) }
            // The header ("All channels", its count) is drawn below the tab row, not over it.
            fun top(text: String): Float {
                fun find(node: SemanticsNode): SemanticsNode? =
                    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node else node.children.firstNotNullOfOrNull(::find)
                return find(root())!!.boundsInRoot.top
            }
            assertTrue("${top("All channels")} / ${tab("SETTINGS").boundsInRoot}", top("All channels") >= tab("SETTINGS").boundsInRoot.bottom)
        } finally {
            panel.stop()
        }
    }

    /** The first visit runs a light match (ActionCoroutine kind 6): a stored candidate of a channel to check is taken as an AUTO match. */
    @Test
    fun theFirstVisitTakesStoredCandidates() {
        val panel = app.syncedPanel()
        try {
            val graph = app.graph
            runBlocking {
                assertTrue(graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
                graph.database.getEpgMatchDao().delete("p1", "103")
                graph.database.getEpgCandidateDao().insertAll(listOf(EpgCandidateEntity("provider:p1", "p1", "103", "skysports.uk", 0, 1, 1, 0)))
            }
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            app.settle { texts().isNotEmpty() }
            assertEquals(emptyList<Any>(), match("103"))
            graph.shellNavigator.value.navigate(com.tordavex.app.shell.`Dest$AllChannels`.INSTANCE)
            app.settle(20, 20) { match("103").isNotEmpty() && "Matched (3)" in texts() }
            assertEquals(listOf(listOf("provider:p1", "skysports.uk", "AUTO")), match("103"))
            assertTrue(texts().toString(), "Matched (3)" in texts())
        } finally {
            panel.stop()
        }
    }

    /**
     * A channel's check (Dest$CheckChannel, a row's choices): the channel left without a match shows its guide options as
     * cards, the matcher's best first; choosing it makes it the channel's confirmed match, and its card then reads "Using now".
     */
    @Test
    fun aChannelsCheckOffersItsGuidesAndChoosingOneConfirmsIt() {
        val panel = app.syncedPanel()
        try {
            val graph = app.graph
            runBlocking { assertTrue(graph.repositories.guideRefresh.refresh("provider:p1") {}.success) }
            // The guide channel the refresh matched Sky Sports Main Event to, then the match taken away.
            val guideChannel = app.rows(
                "SELECT e.names FROM epg_match m JOIN epg_channel e ON e.guide_id = m.guide_id AND e.channel_id = m.epg_channel_id " +
                    "WHERE m.source_id = 'p1' AND m.remote_key = '103'",
            ).single()[0]!!.split('\u001f').first()
            runBlocking { graph.database.getEpgMatchDao().delete("p1", "103") }
            val id = app.rows("SELECT id FROM channel WHERE source_id = 'p1' AND remote_key = '103'").single()[0]!!
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            app.settle { texts().isNotEmpty() }
            graph.shellNavigator.value.navigate(com.tordavex.app.shell.`Dest$CheckChannel`(id))
            app.settle(20, 20) { guideChannel in texts() }
            assertTrue(texts().toString(), texts().containsAll(listOf("Sky Sports Main Event", guideChannel, "Get more listings", "No guide", "Help")))
            assertFalse(texts().toString(), "Using now" in texts().joinToString(" "))
            app.click(row(guideChannel))
            app.settle(20, 20) { match("103").isNotEmpty() && "Using now" in texts().joinToString(" ") }
            assertEquals("CONFIRMED", match("103").single()[2])
            assertTrue(texts().toString(), "Using now" in texts().joinToString(" "))
        } finally {
            panel.stop()
        }
    }
}
