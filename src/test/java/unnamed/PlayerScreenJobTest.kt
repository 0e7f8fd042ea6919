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
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$LiveTv`
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.app.shell.`Dest$Search`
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * "Watch a channel" on screen: the program starts (VersoApp, MainActivity); a channel chosen as a
 * channel row chooses it (PlayerNavigator on the shell's navigator) opens the player screen over the
 * shell, which plays it from the panel stand-in into the video box's view and shows the channel with its
 * programme now and next;
 * the remote's keys zap (channel up, last channel, a typed number shown while it is entered) and open
 * the options panel (the menu key, or the banner's row of choices), where a track chosen reaches the playing engine;
 * a stream that fails on both engines shows the player's error text with "Try again".
 * The player on screen is saved to target/player.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp", shadows = [FakeMpv::class])
class PlayerScreenJobTest {
    @get:Rule val app = RunningApp()
    private val dir: File = Files.createTempDirectory("panel").toFile()
    private val panel = PanelStub(dir).start()
    private lateinit var controller: ActivityController<MainActivity>

    @After fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        panel.stop()
    }

    private fun store(vararg channels: String) = runBlocking {
        val g = app.graph
        val k = g.catalogueStore
        g.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", k.encrypt(panel.baseUrl),
            k.encrypt("user"), k.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L))
        CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, channels.toList()) { st, id ->
            listOf("s1", id, null, "Channel $id", null, null, null, null, 0, id, null, null, null, null, 3, null, 0, 1, 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
    }

    /** A guide matched to channel [id] with programme [now] on air and [next] after it. */
    private fun guide(id: String, now: String, next: String) = runBlocking {
        val t = System.currentTimeMillis()
        app.graph.database.getChannelDao().db.writeOn { c ->
            for (sql in listOf("INSERT INTO guide (id, kind, name, created_at, current_gen, channel_count, programme_count, sync_state) VALUES ('g1', 'XMLTV', 'g1', 1, 1, 1, 2, 'IDLE')",
                "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('s1', '$id', 'g1', 'e$id', 'AUTO', 1.0, 'CONFIRMED', 0, 1)"))
                c.prepare(sql).use { it.step() }
        }
        app.graph.database.getEpgProgrammeDao().insertAll(listOf(
            EpgProgrammeEntity("g1", 1, "e$id", t - 600_000L, t + 3_000_000L, now, null, null, null, null, false, null, false, false),
            EpgProgrammeEntity("g1", 1, "e$id", t + 3_000_000L, t + 6_600_000L, next, null, null, null, null, false, null, false, false)))
    }

    /** Starts the program and chooses channel [key] with [zap] as its list, as a channel row does. */
    private fun startAndChoose(key: String, zap: List<String>): PlaybackViewModel {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val navigator = app.graph.shellNavigator.value
        val player = app.graph.playerViewModel.value
        PlayerNavigator(player, navigator, 0).invoke(key, zap)
        assertEquals(DestPlayer(key), navigator.currentDestination())
        return player
    }

    private fun pumpUntil(seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun root(): SemanticsNode {
        val compose = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun texts(node: SemanticsNode = root()): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun clickText(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).any { it.contains(text) }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        find(root())!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shot(path: String): Bitmap {
        val root = controller.get().window.decorView
        val shot = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File(path).parentFile.mkdirs()
        File(path).outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shot
    }

    private fun key(code: Int) {
        val activity = controller.get()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Leaving the player for the live tab's screen shrinks it to its preview; another screen hides it. */
    @Test
    fun leavingThePlayerShrinksItOverLiveTvAndHidesItElsewhere() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        store("101")
        val player = startAndChoose("101", listOf("101"))
        val navigator = app.graph.shellNavigator.value
        pumpUntil(10) { player.uiState.value.mode == PlaybackMode.FULL }
        navigator.navigate(`Dest$LiveTv`.INSTANCE)
        pumpUntil(10) { player.uiState.value.mode == PlaybackMode.PREVIEW }
        navigator.navigate(`Dest$Search`.INSTANCE)
        pumpUntil(10) { player.uiState.value.mode == PlaybackMode.HIDDEN }
    }

    @Test
    fun chosenChannelOpensThePlayerScreenWithItsProgrammeZapsAndChangesTrack() {
        HlsTestStream.write(File(dir, "live/user/pass"), "101")
        HlsTestStream.write(File(dir, "live/user/pass"), "102")
        store("101", "102")
        guide("101", "Breakfast", "Bargain Hunt")
        val player = startAndChoose("s1|101", listOf("s1|101", "s1|102"))
        pumpUntil { player.uiState.value.status == PlayerStatus.PLAYING && texts().any { it.contains("Breakfast") } }
        // The video box hands its view to the engine that plays (media3 has no decoder for the test stream here: mpv).
        assertTrue((player.videoEngine.value as MpvPlayer).videoView != null)
        val shown = texts()
        // The banner (ChannelCardContent): the channel, the programme on air with its times, the remote's keys.
        val onAir = player.uiState.value.channel!!.now!!
        assertTrue(shown.toString(), "Channel 101" in shown && "Breakfast" in shown && "Change channel" in shown
            && "${AppUtils2.formatTime(onAir.startMs)} \u2013 ${AppUtils2.formatTime(onAir.endMs)}" in shown)
        shot("target/player.png")
        // The menu key opens the options panel with the playing engine's tracks; a subtitle chosen reaches the engine.
        pumpUntil { player.uiState.value.options.subtitleTracks.isNotEmpty() }
        key(KeyEvent.KEYCODE_MENU)
        val subtitle = player.uiState.value.options.subtitleTracks.single() as MediaTrack
        val label = TrackLabels.trackLabel(subtitle, 0)
        clickText("Subtitles")
        shot("target/player-options.png")
        clickText(label)
        pumpUntil(10) { FakeMpv.players.maxBy { it.key }.value.properties["sid"] == subtitle.id }
        // Back leaves the section, back again closes the panel.
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_BACK)
        pumpUntil(5) { texts().none { it.endsWith(label) } }
        // The channel-up key zaps to the next channel of the list.
        key(KeyEvent.KEYCODE_CHANNEL_UP)
        pumpUntil { "Channel 102" in texts() && (player.providerRouter.state.value as? PlayingState)?.channelKey == "s1|102" }
        // The last-channel key goes back; a typed digit shows while it is entered.
        key(KeyEvent.KEYCODE_LAST_CHANNEL)
        pumpUntil { (player.providerRouter.state.value as? PlayingState)?.channelKey == "s1|101" }
        // Centre shows the banner, down enters its row of choices (audio, subtitles, guide); right and centre open
        // the options panel at the subtitles, where the subtitle chosen reaches the engine again.
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        pumpUntil(5) { texts().containsAll(listOf("Audio", "Subtitles")) }
        FakeMpv.players.maxBy { it.key }.value.properties["sid"] = "no"
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(texts().toString(), texts().any { it.endsWith(label) })
        clickText(label)
        pumpUntil(10) { FakeMpv.players.maxBy { it.key }.value.properties["sid"] == subtitle.id }
        key(KeyEvent.KEYCODE_BACK)
        pumpUntil(5) { texts().none { it.endsWith(label) } }
        key(KeyEvent.KEYCODE_7)
        pumpUntil(5) { "7" in texts() }
        // The row's last choice, the guide, leaves the player for the Guide tab.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val navigator = app.graph.shellNavigator.value
        pumpUntil(5) { navigator.currentDestination() !is DestPlayer && navigator.currentTabState.value == TabKind.GUIDE }
    }

    @Test
    fun streamFailingOnBothEnginesShowsTheErrorOnScreen() {
        store("404")
        val player = startAndChoose("s1|404", listOf("s1|404"))
        pumpUntil { player.uiState.value.status == PlayerStatus.FAILED }
        pumpUntil(5) { "No connection" in texts() }
        assertTrue(texts().contains("Try again"))
        // The problem panel's title is drawn light on the dark panel (the screen's content colour), not near-black.
        val page = shot("target/player-error.png")
        fun withText(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "No connection" } == true) node
            else node.children.firstNotNullOfOrNull { withText(it) }
        val title = withText(root())!!.boundsInWindow
        val lightest = (title.top.toInt() until title.bottom.toInt()).maxOf { y ->
            (title.left.toInt() until title.right.toInt()).maxOf { x -> page.getPixel(x, y).let { minOf(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) } }
        }
        assertTrue("lightest grey level of the problem title: $lightest", lightest > 0xC0)
        // Try again tunes the channel once more: the panel is asked for its stream again.
        fun asked() = panel.requests.count { it.startsWith("/live/user/pass/404") }
        val before = asked()
        clickText("Try again")
        pumpUntil(10) { asked() > before }
    }
}
