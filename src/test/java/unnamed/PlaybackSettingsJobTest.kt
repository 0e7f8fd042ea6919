/*
 * Issue 18: the playback settings screen from the shell's Settings tab (VersoApp, then MainActivity, the
 * SETTINGS entry chosen). Subtitles chosen On in their sheet are stored in the player settings store and
 * offer the subtitle language, which the screen leaves out while subtitles are off.
 * The engine choice kept across a restart is SettingsJobTest's.
 */
package unnamed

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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class PlaybackSettingsJobTest {
    @get:Rule val app = RunningApp()

    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun rows() = clickables(app.semantics(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun click(vararg texts: String) {
        pumpUntil { rows().count { texts(it) == texts.toList() } == 1 }
        rows().single { texts(it) == texts.toList() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @After fun end() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subtitlesChosenOnAreStoredAndOfferTheirLanguage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        pumpUntil { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { rows().any { texts(it) == listOf("Subtitles", "Off") } }
        assertTrue(rows().none { texts(it).firstOrNull() == "Subtitle language" })
        // The sheet: each mode, the current one ticked.
        click("Subtitles", "Off")
        pumpUntil { rows().any { texts(it) == listOf("Off", "\u2713") } }
        click("On")
        pumpUntil { rows().any { texts(it) == listOf("Subtitles", "On") } }
        pumpUntil { rows().any { texts(it) == listOf("Subtitle language", "TV language") } }
        val stored = runBlocking { (app.graph.epgRepository.value as PlayerPreferences).settings.first() }
        assertEquals(SubtitleMode.ON, stored.subMode)
    }
}
