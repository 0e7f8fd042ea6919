/*
 * The playback settings screen from the shell's Settings tab (VersoApp, then MainActivity, the
 * SETTINGS entry chosen). Subtitles chosen On in their sheet are stored in the player settings store and
 * offer the subtitle language, which the screen leaves out while subtitles are off.
 * The engine choice kept across a restart is SettingsJobTest's. The player starts a stream from the stored
 * settings (the picture size, the audio delay kept for the output, on the playing mpv engine) and keeps an audio
 * sync set in its options panel for the output.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.core.playback.SubtitleMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration
import com.tordavex.core.playback.AudioOutputMode
import com.tordavex.core.playback.ContentFit
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub

/**
 * Runs under Robolectric with native graphics on a 960x540 dp landscape screen, with FakeMpv
 * shadowing the mpv engine so that the player's engine properties can be read back. Each test
 * builds its own MainActivity, and end() tears it down.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp", shadows = [FakeMpv::class])
class PlaybackSettingsJobTest {
    @get:Rule val app = RunningApp()

    /**
     * Set only by tests that open the activity. end() checks isInitialized, so a test that never
     * builds one, or fails before doing so, skips the teardown.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * Walks the tree depth first, taking a node's own Text values before its children's. A row
     * with a label and a value yields a list such as ["Subtitles", "Off"], which click() and the
     * checks compare as whole lists.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /**
     * Collects every node that has an OnClick action, in pre-order. A clickable nested inside
     * another clickable appears as well as its parent.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    /**
     * Leaves out tagged clickables, so the SETTINGS rail entry is never taken for a row. The
     * semantics tree is read fresh on each call, so earlier nodes are never reused.
     */
    private fun rows() = clickables(app.semantics(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }

    /**
     * Alternates 20 ms of main-looper time with 20 ms of real sleep, so that both the main looper
     * and background work move forward. If done() already holds, no time passes. After the
     * deadline the final assertTrue fails the test.
     */
    private fun pumpUntil(seconds: Long = 15, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun click(vararg texts: String) {
        // Waits until exactly one row carries this text list. If two rows match, it keeps waiting
        // and then fails rather than picking one.
        pumpUntil { rows().count { texts(it) == texts.toList() } == 1 }
        // Invokes the row's click action directly instead of sending a touch. The 20 ms idle that
        // follows lets the screen recompose.
        rows().single { texts(it) == texts.toList() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun shot(name: String) {
        val view = activity.window.decorView
        // createBitmap refuses a zero width or height, so each side is at least 1 pixel even
        // before the view has been laid out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target").mkdirs()
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @After fun end() {
        // The activity is paused, stopped and destroyed only if it was built and is still alive.
        // The idle that follows runs the callbacks this teardown posts.
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subtitlesChosenOnAreStoredAndOfferTheirLanguage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The shell's SETTINGS entry is found by its test tag, and single() requires exactly one
        // such entry.
        pumpUntil { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The settings root's Player tab (its rail row).
        pumpUntil { rows().any { texts(it).firstOrNull() == "Player" } }
        rows().first { texts(it).firstOrNull() == "Player" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Subtitles start Off, and the Player page is taken as ready once that row shows.
        pumpUntil { rows().any { texts(it) == listOf("Subtitles", "Off") } }
        shot("settings-player.png")
        // The rows stand one under another, beside the rail inside the other tabs' margins (x 328-912 dp).
        val size = rows().single { texts(it).firstOrNull() == "Subtitle size" }
        val engine = rows().single { texts(it).firstOrNull() == "Player engine" }
        // positionInRoot and size are in pixels, so the dp bounds are scaled by the screen
        // density.
        val dp = activity.resources.displayMetrics.density
        assertTrue("${size.positionInRoot} ${engine.positionInRoot}", size.positionInRoot.y + size.size.height <= engine.positionInRoot.y &&
            engine.positionInRoot.x >= 328 * dp && engine.positionInRoot.x + engine.size.width <= 912 * dp)
        // While subtitles are off, no row offers the subtitle language.
        assertTrue(rows().none { texts(it).firstOrNull() == "Subtitle language" })
        // The sheet: each mode, the current one ticked.
        click("Subtitles", "Off")
        // The sheet is open once its Off row shows the check mark U+2713 beside its label.
        pumpUntil { rows().any { texts(it) == listOf("Off", "\u2713") } }
        // The sheet's On row carries only the text "On".
        click("On")
        pumpUntil { rows().any { texts(it) == listOf("Subtitles", "On") } }
        // Turning subtitles on brings in the language row, whose value reads "TV language".
        pumpUntil { rows().any { texts(it) == listOf("Subtitle language", "TV language") } }
        // The player settings store is the graph's epgRepository cast to PlayerPreferences, and
        // first() reads its current settings.
        val stored = runBlocking { (app.graph.epgRepository.value as PlayerPreferences).settings.first() }
        assertEquals(SubtitleMode.ON, stored.subMode)
    }

    @Test
    fun theStoredPictureSizeAndAudioSyncReachThePlayer() {
        val dir: File = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            // Writes an HLS stream for channel 101 under live/user/pass, the path that the
            // source's user and password below lead to on the panel.
            HlsTestStream.write(File(dir, "live/user/pass"), "101")
            val g = app.graph
            runBlocking {
                val k = g.catalogueStore
                g.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", k.encrypt(panel.baseUrl),
                    k.encrypt("user"), k.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L))
                // Binds one channel row from 19 positional values, with 1-based indexes. A null is
                // bound as null, a String as text, and any other value as a long.
                CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, listOf("101")) { st, id ->
                    listOf("s1", id, null, "Channel $id", null, null, null, null, 0, id, null, null, null, null, 3, null, 0, 1, 7L)
                        .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
                }
            }
            val store = g.epgRepository.value as PlayerPreferences
            // Stored before the activity and the player start, so the stream opens with FILL and a
            // 120 ms delay for the built-in/HDMI output.
            runBlocking { store.update { it.copy(picture = ContentFit.FILL, audioDelays = mapOf(AudioOutputMode.BUILT_IN_OR_HDMI to 120)) } }
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            activity = controller.get()
            val player = g.playerViewModel.value
            // The channel key is the source id and the remote key joined by "|".
            PlayerNavigator(player, g.shellNavigator.value, 0).invoke("s1|101", listOf("s1|101"))
            pumpUntil(60) { player.uiState.value.status == PlayerStatus.PLAYING }
            assertEquals(ContentFit.FILL, player.uiState.value.options.aspect)
            // A 120 ms delay reaches the FakeMpv entry with the greatest key as "0.12", a value in
            // seconds.
            pumpUntil(10) { FakeMpv.players.maxBy { it.key }.value.properties["audio-delay"] == "0.12" }
            // One step later in the options panel: kept for the output.
            player.applyOption(AudioDelayStep(AudioDelayStep.STEP_MS))
            // One step from the options panel stores the delay for the same output as 120 plus
            // STEP_MS.
            pumpUntil(10) { runBlocking { store.settings.first() }.audioDelay(AudioOutputMode.BUILT_IN_OR_HDMI) == 120 + AudioDelayStep.STEP_MS }
        } finally {
            // Only the panel is stopped here; end() takes down the activity.
            panel.stop()
        }
    }
}
