/*
 * The shell's tab states reaching the tab row, as the started program draws it (VersoApp, then
 * MainActivity): a media server whose tab is on (its tab entry, chosen as a user would: the navigator's
 * tab becomes SERVER_1), the partner's renewal reminder for the panel whose account ends within the
 * lead days, and the active profile. Then the renewal rule itself.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$Search`
import com.tordavex.core.data.partner.PartnerBranding
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h540dp")
class ShellTabsJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
        val backend get() = backendStandIn.stub
    }

    private fun root(activity: MainActivity): SemanticsNode = app.semantics(activity)

    private fun texts(node: SemanticsNode): List<String> = app.texts(node)

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (texts(node) == listOf(text) && node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun tabRowShowsTheMediaServerRenewalAndProfileStates() {
        val now = System.currentTimeMillis()
        runBlocking {
            val repositories = app.graph.repositories
            val den = repositories.sources().storeMediaServer(
                "Den", MediaServerConfig(ServerKind.JELLYFIN, "s1", "u1", "ann", "token", "http://s1.local:8096", null, null, null),
            )
            assertTrue(repositories.mediaServerTabs.updateTab(den, true))
            app.graph.database.getSourceDao().insert(
                SourceEntity("panel", "XTREAM", "Panel", "enc:url", null, null, null, null, now / 1000 + 3 * 86_400, null, null,
                    null, null, null, null, 0, 1L, null, "OK", null, null, null),
            )
            assertEquals(AvailabilityStatus.BRANDED, repositories.partners.redeemCode("ab3k7q"))
        }
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.flags = application.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val intent = Intent(application, MainActivity::class.java).putExtra("verso.profile", "Anna")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val expected = listOf("Home", "Verso View", "Guide", "Live", "Movies", "Series", "Den", "Lakeview Fibre", "Anna")
        val deadline = System.currentTimeMillis() + 10_000
        while (entries(root(activity)).flatMap(::texts) != expected && System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock too, so the composition's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(expected, entries(root(activity)).flatMap(::texts))
        assertEquals(true, find(root(activity), "Home")!!.config.getOrNull(SemanticsProperties.Selected))
        // Chosen as a user would: the media-server entry becomes the selected tab (SERVER_1, its TabKind).
        find(root(activity), "Den")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(true, find(root(activity), "Den")!!.config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, find(root(activity), "Home")!!.config.getOrNull(SemanticsProperties.Selected))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A media-server tab shown when its server's tab is turned off takes the shell home, the tab's stack back to its root. */
    @Test
    fun aShownServerTabTurnedOffTakesTheShellHome() {
        val repositories = app.graph.repositories
        val den = runBlocking {
            repositories.sources().storeMediaServer(
                "Den", MediaServerConfig(ServerKind.JELLYFIN, "s1", "u1", "ann", "token", "http://s1.local:8096", null, null, null),
            ).also { assertTrue(repositories.mediaServerTabs.updateTab(it, true)) }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navigator = app.graph.shellNavigator.value
        try {
            app.settle(10, 20) { find(root(activity), "Den") != null }
            find(root(activity), "Den")!!.config[SemanticsActions.OnClick].action!!.invoke()
            app.settle(10, 20) { navigator.currentTab() == TabKind.SERVER_1 }
            navigator.navigate(`Dest$Search`.INSTANCE)
            runBlocking { assertTrue(repositories.mediaServerTabs.updateTab(den, false)) }
            app.settle(10, 20) { navigator.currentTab() == TabKind.HOME }
            assertEquals(TabKind.HOME, navigator.currentTab())
            assertEquals(1, navigator.backStacks.getValue(TabKind.SERVER_1).size)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The shell's nodes whose test tag starts with [prefix], in drawing order. */
    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> = app.tagged(node, prefix)

    /**
     * From the start (the "main" profile the session makes, unnamed) with two more, Greta and Mika (kids): the PROFILE
     * entry opens the picker, which names each profile as the profile pages do ("Me" for the unnamed one) and marks the
     * kids one; choosing Greta makes her active. The tab row and the picker are saved to target/profile-tab.png and
     * target/profile-picker.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileEntryOpensThePickerWithTheStoredProfilesAndChoosingOneMakesItActive() {
        val profiles = app.graph.orchestrator.profiles()
        val greta = runBlocking {
            profiles.create("Greta", SyncOption.STAR, SyncMode.CORAL, SyncPriority.STANDARD)!!.also {
                profiles.create("Mika", SyncOption.KITE, SyncMode.LIME, SyncPriority.KIDS)!!
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun waitFor(done: () -> Boolean) = app.settle(10, 20, done)
        waitFor { tagged(root(activity), "PROFILE").isNotEmpty() }
        shot(activity, "target/profile-tab.png")
        tagged(root(activity), "PROFILE").single().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // One entry per stored profile, in the repository's order, each named as shown, the active one selected.
        val stored = runBlocking { profiles.getAll() }
        assertEquals(stored.map { "profile:" + it.key }, tagged(root(activity), "profile:").map { it.config[SemanticsProperties.TestTag] })
        assertEquals(listOf(listOf("Me"), listOf("Greta"), listOf("Mika", "Kids")), tagged(root(activity), "profile:").map(::texts))
        assertEquals(listOf(true, false, false), tagged(root(activity), "profile:").map { it.config.getOrNull(SemanticsProperties.Selected) })
        shot(activity, "target/profile-picker.png")
        tagged(root(activity), "profile:" + greta.key).single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { app.graph.orchestrator.session().currentProfileId() == greta.key }
        assertEquals(greta.key, app.graph.orchestrator.session().currentProfileId())
        assertTrue(tagged(root(activity), "profile:").isEmpty())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The window as drawn, saved to [path]. */
    private fun shot(activity: MainActivity, path: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File(path).parentFile.mkdirs()
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun renewEntryShowsTheRenewalDialogWithThePartnersData() {
        runBlocking {
            app.graph.database.getSourceDao().insert(
                SourceEntity("panel", "XTREAM", "Panel", "enc:url", null, null, null, null, System.currentTimeMillis() / 1000 + 3 * 86_400,
                    null, null, null, null, null, null, 0, 1L, null, "OK", null, null, null),
            )
            assertEquals(AvailabilityStatus.BRANDED, app.graph.repositories.partners.redeemCode("ab3k7q"))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (tagged(root(activity), "RENEW").isEmpty() && System.currentTimeMillis() < deadline) idle()
        // Three days before the account ends (within the partner's lead days) the dialog waits to be chosen.
        assertTrue(tagged(root(activity), "renew:").isEmpty())
        tagged(root(activity), "RENEW").single().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(listOf("Renew with Lakeview Fibre", "Scan with your phone or go to lakeview.example.net/renew", "Ends in 3 days"),
            screenTexts(root(activity)).takeLast(3))
        assertEquals(listOf("Renew"), tagged(root(activity), "renew:confirm").flatMap(::texts))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEndedAccountOpensTheRenewalDialogUntilItIsDismissed() {
        runBlocking {
            app.graph.database.getSourceDao().insert(
                SourceEntity("panel", "XTREAM", "Panel", "enc:url", null, null, null, null, System.currentTimeMillis() / 1000 - 86_400,
                    null, null, null, null, null, null, 0, 1L, null, "OK", null, null, null),
            )
            assertEquals(AvailabilityStatus.BRANDED, app.graph.repositories.partners.redeemCode("ab3k7q"))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (tagged(root(activity), "renew:").isEmpty() && System.currentTimeMillis() < deadline) idle()
        // Not chosen: the ended account opens it on its own.
        assertEquals("Ended", screenTexts(root(activity)).last())
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(5) { idle() }
        assertTrue(tagged(root(activity), "renew:").isEmpty())
        assertTrue(tagged(root(activity), "RENEW").isNotEmpty())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The entries of the tab row, in its order (every clickable node of the shell). */
    private fun entries(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::entries)

    /** The texts drawn outside the tab row: the content area's screen, in drawing order. */
    private fun screenTexts(node: SemanticsNode): List<String> =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) emptyList()
        else (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::screenTexts)

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    @Test
    fun eachTabChosenDrawsItsScreen() {
        runBlocking {
            val den = app.graph.repositories.sources().storeMediaServer(
                "Den", MediaServerConfig(ServerKind.JELLYFIN, "s1", "u1", "ann", "token", "http://s1.local:8096", null, null, null),
            )
            assertTrue(app.graph.repositories.mediaServerTabs.updateTab(den, true))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (entries(root(activity)).size < 9 && System.currentTimeMillis() < deadline) idle()
        // Each tab draws its own screen. Settings draws the settings root on its Providers tab (the tabs' rail and the
        // page's rows are entries): the providers page's headers, their refresh chips hidden, and the phone companion's card beside them; the Movies and Series grids (no source here) draw only their category rows, the
        // Guide (GuideScreenJobTest) nothing while no channel is stored, Verso View (premium off) its premium gate, Search its empty query field;
        // Live TV (LiveTvJobTest) its title and hints, and that the media server's source has no channels; the media server's tab
        // (MediaServerTabJobTest) no library, as its server (s1.local) does not answer here.
        // Home, the start tab, is chosen last, after another tab: its screen, with no source synced, has no row to show.
        // Verso View without premium: the browse gate's four pages (BrowseGateJobTest), their premium buttons being entries.
        val versoViewGate = listOf(
            "LIVE", "Happening now", "5 feeds", "Evening News", "Channel One · until 19:30", "What to watch", "News", "38 stations",
            "Sports", "112 stations", "Movies", "64 stations", "Kids", "27 stations", "Documentaries", "19 stations", "Music",
            "22 stations", "Your stations", "CHANNEL 1", "5 feeds", "SPORT ONE", "7 feeds", "CINEMA+", "3 feeds", "NEWS 24", "4 feeds",
            "Premium", "Verso View", "Browse by what's on, not by channel number",
            "See what's live across all your providers, sorted by genre, with the guide already matched.", "See how it works", "Sports",
            "Never miss a game", "See every game on your channels, live and coming up.", "Kick-off times in your time zone",
            "Which of your channels shows each game", "Follow your teams", "Soccer", "American football", "Basketball", "Ice hockey",
            "Baseball", "Motorsport", "Tennis", "Golf", "Rugby", "MMA", "Today", "Live and next", "Soccer", "LIVE", "RIV", "2 – 1", "NG",
            "On Sport One and 2 more", "Riverside vs Northgate", "American football", "Picked for sports fans", "HC", "18:25", "LP",
            "On Gridiron HD", "Harbor City vs Lakeport", "Basketball", "Picked for sports fans", "SUM", "00:30", "BAY",
            "On Hoops 1 and 1 more", "Summit vs Bayview", "Motorsport", "13:00", "On Motor TV", "Grand Prix qualifying",
            "One channel, every source", "Merge the same channel from all your providers", "Before", "CHANNEL 1", "SPORT ONE", "CINEMA+",
            "NEWS 24", "Sample of the channel list you have today.", "After Premium", "CHANNEL 1", "LIVE", "Evening News",
            "Next at 19:30: Late Night Talk", "7 feeds", "4K · FHD · HD · SD", "Sample of what Premium adds.", "Premium",
            "Everything Premium adds", "Smart guide", "Listings matched to every channel, from every guide you add.", "Library",
            "Movies and series from all your providers in one place.", "VPN", "Connect your VPN from inside the app.", "Sync",
            "Profiles, favourites and progress on all your devices.", "Billed yearly. Cancel any time."
        )
        val expected = listOf("SEARCH" to emptyList(), "VERSO_VIEW" to versoViewGate, "GUIDE" to emptyList(),
            "LIVE" to listOf("Live", "OK", "Play", "Hold OK", "Favourite", "No channels in this group."), "MOVIES" to emptyList(),
            "SERIES" to emptyList(), "SERVER_1" to emptyList(), "SETTINGS" to listOf("Your IPTV providers, media servers and guides", "IPTV PROVIDERS", "Refreshing", "MEDIA SERVERS", "Refreshing", "GUIDES", "Refreshing",
                "Typing addresses and passwords is easier on a phone.", "Your phone talks to this TV directly over your home network."),
            "HOME" to emptyList())
        fun entry(key: String) = entries(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == key }
        for ((key, screen) in expected) {
            entry(key).config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            // A screen whose view model loads first (Live TV's) is drawn once it has loaded.
            val loaded = System.currentTimeMillis() + 5_000
            while (screenTexts(root(activity)) != screen && System.currentTimeMillis() < loaded) idle()
            assertEquals(true, entry(key).config.getOrNull(SemanticsProperties.Selected))
            assertEquals(key, screen, screenTexts(root(activity)))
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachTabShownLoadsTheSyncedDataIntoTheShellSession() {
        app.syncedPanel().stop()
        val graph = app.graph
        assertTrue(!graph.shellSession.isInitialized())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun waitFor(done: () -> Boolean) = app.settle(10, 20, done)
        // The shell drew Home, the start tab: its view model, built once from the graph, loads the stored source's rows.
        val session = graph.shellSession.value
        waitFor { session.home.uiState.value?.loading == false }
        val home = session.home.uiState.value!!
        assertEquals(listOf("Heat", "The Matrix"), home.movies.map { it.title })
        assertEquals(listOf("Breaking Bad"), home.series.map { it.title })
        // Each other tab, chosen as a user would, builds its own view model over the same data.
        fun choose(key: String) {
            entries(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == key }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        choose("LIVE")
        waitFor { session.live.uiState.value != null }
        assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), (session.live.uiState.value!!.channels as List<com.tordavex.core.presentation.model.ChannelSummary>).map { it.name })
        choose("MOVIES")
        waitFor { session.movies.uiState.value?.hasMore == false }
        assertEquals(listOf("Heat", "The Matrix"), session.movies.uiState.value!!.items.map { it.title })
        choose("SERIES")
        waitFor { session.series.uiState.value?.hasMore == false }
        assertEquals(listOf("Breaking Bad"), session.series.uiState.value!!.items.map { it.title })
        choose("GUIDE")
        waitFor { session.guide.uiState.value?.rows?.isNotEmpty() == true }
        assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"),
            session.guide.uiState.value!!.rows.map { it.channel.name })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun severalSourcesShowEverySourceThroughTheAllSourcesIndex() {
        val sources = app.graph.repositories.sources()
        val panels = List(2) { n ->
            val dir = Files.createTempDirectory("panel").toFile()
            PanelStub(dir).start().also {
                PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis())
                if (n == 1) java.io.File(dir, "live_streams.json").apply {
                    writeText(readText().dropLast(1) + """,{"num":4,"name":"UK: BBC Two FHD","stream_id":104,"category_id":"1"}]""")
                }
            }
        }
        runBlocking {
            val ids = panels.map { sources.createSource(ServerType.XTREAM, "", it.baseUrl, "user", "pass") }
            for (id in ids) assertTrue(sources.refreshSource(id, true).ok)
            assertEquals(MergeOutcome.BUILT, app.graph.repositories.contentMerger.value.runMerge())
        }
        panels.forEach { it.stop() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        entries(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "GUIDE" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val session = app.graph.shellSession.value
        val deadline = System.currentTimeMillis() + 10_000
        while ((session.guide.uiState.value?.rows?.size ?: 0) < 4 && System.currentTimeMillis() < deadline) idle()
        // The guide's lineup is "*": the entries of both sources, each once, the second source's own channel too.
        assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event", "UK: BBC Two FHD"),
            session.guide.uiState.value!!.rows.map { it.channel.name })
        while (session.home.uiState.value?.loading != false && System.currentTimeMillis() < deadline) idle()
        assertEquals(listOf("Heat", "The Matrix"), session.home.uiState.value!!.movies.map { it.title })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renewalRemindsWithinTheLeadDaysOfTheSourceEndingFirst() {
        val day = 86_400_000L
        val now = 1_000 * day
        val branding = PartnerBranding("t", "p", 1, "Lakeview", null, null, null, emptyList(), null, null, 14)
        fun source(id: String, endsInDays: Double?) = SourceSummary(
            id, id, ServerType.XTREAM, "OK", null, null, endsInDays?.let { ((now + it * day) / 1000).toLong() },
            null, null, null, null, null, null, null,
        )
        val later = source("later", 20.0)
        assertNull(ShellTabStates.renewalOf(branding, listOf(later), now))
        val soon = ShellTabStates.renewalOf(branding, listOf(later, source("soon", 2.5), source("none", null)), now)!!
        assertEquals(listOf<Any?>("soon", "Lakeview", ReminderEvent.REMINDER, 3L), listOf(soon.sourceId, soon.providerName, soon.stage, soon.daysLeft))
        assertEquals(ReminderEvent.ENDED, ShellTabStates.renewalOf(branding, listOf(later, source("gone", -1.0)), now)!!.stage)
        assertNull(ShellTabStates.renewalOf(branding.copy(renewalLeadDays = 0), listOf(source("gone", -1.0)), now))
        assertNull(ShellTabStates.renewalOf(null, listOf(source("gone", -1.0)), now))
    }
}
