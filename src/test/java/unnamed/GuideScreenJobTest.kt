/*
 * The Guide tab on screen: the program starts (VersoApp, MainActivity) with a panel
 * source synced and its guide refreshed (the panel's XMLTV read, its channels matched); the Guide
 * entry of the tab row chosen as a user would shows the guide screen (GuideScreen: GuideUi over
 * ChannelGuideViewModel): a row per synced channel with its programmes of the window; a programme
 * focused shows its details in the header (title, time range, category, its description read from
 * the guide); Right on the programme reaching the window's end moves the window later (later
 * programmes come in, finished ones go out), Left brings it back but never before where it began.
 * The guide on screen is saved to target/guide.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class GuideScreenJobTest {
    @get:Rule val app = RunningApp()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shell's semantics, laid out first (Robolectric draws nothing itself, and Compose lays out a changed node when drawn). */
    private fun root(): SemanticsNode = app.semantics(controller.get())

    private fun texts(node: SemanticsNode = root()): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The programme cells on screen: each cell's texts (title, time range). */
    private fun cells(): List<List<String>> =
        nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("programme:") == true }.map { texts(it) }

    private fun titles(): List<String> = cells().map { it.first() }

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The window drawn, as the display would each frame (Robolectric draws nothing itself; Compose places moved nodes when drawn). */
    private fun shot(): Bitmap = controller.get().window.decorView.let { view ->
        Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    private fun key(code: Int) {
        controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shot()
        }
    }

    /** Chooses the Guide tab in the tab row, once it is drawn. */
    private fun chooseGuideTab() {
        pumpUntil { nodes().any { texts(it) == listOf("Guide") && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        nodes().first { texts(it) == listOf("Guide") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The guide's lineup switch naming [source] (its two texts: the lineup and the group), null until drawn. */
    private fun switch(source: String) = nodes().firstOrNull { texts(it).size == 2 && texts(it)[0] == source && it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun guideTabShowsTheSyncedChannelsProgrammesMovesThroughTimeAndOpensDetails() {
        // The panel's guide: four one-hour shows per channel, the second on air. Their edges fall a quarter hour off
        // the grid's half-hour marks, so a run that crosses a half hour can't put an edge on the window's.
        val halfHour = 1_800_000L
        val secondStart = (System.currentTimeMillis() + 120_000L) / halfHour * halfHour - 900_000L
        val panel = app.syncedPanel(secondStart - 3_600_000L)
        try {
            val guide = File(panel.dataDir, "guide.xml")
            guide.writeText(guide.readText().replaceFirst("BBC One show 2</title>", "BBC One show 2</title><desc>Morning news and weather.</desc>"))
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
        } finally {
            panel.stop()
        }
        // As on a TV: the remote, not touch, and the window focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.windowFocusChanged(true)
        chooseGuideTab()

        // A row per synced channel, each with the programmes of the window (from the half hour before the last one, two hours).
        pumpUntil { titles().size >= 9 }
        assertTrue(texts().containsAll(listOf("BBC One HD", "CNN International", "Sky Sports Main Event")))
        for (channel in listOf("BBC One", "CNN International", "Sky Sports Main Event")) {
            assertEquals(listOf("$channel show 1", "$channel show 2", "$channel show 3"), titles().filter { it.startsWith(channel) })
        }
        assertTrue(cells().all { it.size == 2 && it[1].contains(" – ") })

        // A programme focused: its details in the header (title, time, category, the description the guide gave it).
        fun cell(title: String) = nodes().first { texts(it).firstOrNull() == title && it.config.getOrNull(SemanticsActions.RequestFocus) != null }
        cell("BBC One show 2").config[SemanticsActions.RequestFocus].action!!.invoke()
        pumpUntil { "Morning news and weather." in texts() }
        assertEquals(true, cell("BBC One show 2").config.getOrNull(SemanticsProperties.Focused))
        val header = texts()
        assertEquals(2, header.count { it == "BBC One show 2" })
        // Its time range: the header's and the three channels' second shows'.
        assertEquals(4, header.count { it == cells().first { c -> c[0] == "BBC One show 2" }[1] })
        assertTrue(header.containsAll(listOf("News", "Morning news and weather.", "1 · BBC One HD")))
        File("target").mkdirs()
        File("target/guide.png").outputStream().use { shot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        val startBounds = cell("BBC One show 2").boundsInRoot

        // Moving through time: Right across the shows and on past the window's end.
        repeat(6) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        pumpUntil { "BBC One show 4" in titles() }
        assertEquals(listOf("BBC One show 3", "BBC One show 4"), titles().filter { it.startsWith("BBC One") })
        assertTrue("CNN International show 4" in titles())
        assertEquals(true, cell("BBC One show 4").config.getOrNull(SemanticsProperties.Focused))
        // Left back past where the grid began (the first show began before it): the window stops there.
        repeat(9) { key(KeyEvent.KEYCODE_DPAD_LEFT) }
        pumpUntil { "BBC One show 1" in titles() }
        assertEquals(listOf("BBC One show 1", "BBC One show 2", "BBC One show 3"), titles().filter { it.startsWith("BBC One") })
        assertEquals(startBounds, cell("BBC One show 2").boundsInRoot)
    }

    /**
     * The guide's group switch is the tree's (SportsRowLambda kind 2): it names the lineup shown (the panel's source)
     * over the group shown (All); chosen, it opens the picker, and a group picked there is named on it.
     */
    @Test
    fun theGroupSwitchNamesTheLineupAndGroupShown() {
        val panel = app.syncedPanel()
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
        } finally {
            panel.stop()
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        chooseGuideTab()
        val source = runBlocking { app.graph.modules.sourceRepository().getSources() }.single().sourceName
        fun switch() = switch(source)
        pumpUntil { switch() != null }
        assertEquals(listOf(source, "All"), texts(switch()!!))
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun groups() = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("group:") == true }
        pumpUntil { groups().size > 2 }
        val group = groups().first { it.config[SemanticsProperties.TestTag] !in setOf("group:__all__", "group:__fav__") }
        val name = texts(group).single().substringBeforeLast("  ")
        group.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { switch()?.let { texts(it) } == listOf(source, name) }
        assertEquals(listOf(source, name), texts(switch()!!))
    }

    /**
     * With two sources, the picker's providers are the tree's provider chips (CarouselItemContent's provider list):
     * All providers (the lineup shown with two), then each source; the one chosen becomes the lineup the switch names.
     */
    @Test
    fun thePickersProviderChipsListTheSourcesAndSwitchTheLineup() {
        val panel = app.syncedPanel()
        try {
            runBlocking {
                val codec = app.graph.catalogueStore
                app.graph.database.getSourceDao().insert(SourceEntity("p2", "XTREAM", "Second", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                    codec.encrypt("pass"), allowedFormats = "m3u8", priority = 1, createdAt = 2L, syncState = "IDLE"))
                assertTrue(app.graph.repositories.contentSyncer.runSync("p2", true, 1) { _, _ -> }.ok)
                assertTrue(app.graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
            }
        } finally {
            panel.stop()
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        chooseGuideTab()
        // Two sources: the guide shows all providers' lineup.
        val all = controller.get().getString(com.tordavex.direct.R.string.guide_all_providers)
        pumpUntil { switch(all) != null }
        switch(all)!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun chips() = nodes().filter { texts(it).size == 1 && texts(it)[0] in setOf(all, "p1", "Second") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        pumpUntil { chips().size == 3 }
        assertEquals(listOf(all, "p1", "Second"), chips().map { texts(it).single() })
        chips().last().config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { switch("Second") != null && chips().isEmpty() }
        assertTrue(switch("Second") != null)
    }
}
