/*
 * Movies and Series from the shell (part 07, job 4): a panel source synced, then the start (VersoApp,
 * MainActivity); the Movies and Series tabs chosen as a user would draw the grid screen with the
 * synced titles and the categories; a category and a card chosen by their clicks. The screens are
 * saved to target/movies.png and target/series.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$MovieDetail` as MovieDetail
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaGridJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun owner(activity: MainActivity): RootForTest =
        (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest

    /** The shell's semantics, laid out first: the grid's rows are composed when it is measured, which the host does not do between frames here. */
    private fun root(activity: MainActivity): SemanticsNode =
        owner(activity).also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /** The clickable nodes under the tab row (the screen's rows and cards), each with its texts. */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun screen(activity: MainActivity): List<List<String>> =
        clickables(root(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }.map(::texts)
            .filter { it.isNotEmpty() }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    private fun click(activity: MainActivity, texts: List<String>) {
        clickables(root(activity)).first { texts(it) == texts }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun save(activity: MainActivity, name: String) {
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun moviesAndSeriesTabsShowTheSyncedTitles() {
        app.syncedPanel().stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val recent = activity.getString(com.tordavex.direct.R.string.movies_recently_added)
        val all = activity.getString(com.tordavex.direct.R.string.movies_all)
        fun tab(key: String) {
            waitFor { clickables(root(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == key } }
            clickables(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == key }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        tab("MOVIES")
        // The categories down the side, then the newest titles of the panel, one card each.
        waitFor { screen(activity).contains(listOf("The Matrix")) }
        val movies = screen(activity)
        assertEquals(listOf(recent), movies.first())
        assertEquals(listOf(all), movies[1])
        assertEquals(listOf(listOf("Heat"), listOf("The Matrix")), movies.filter { it == listOf("Heat") || it == listOf("The Matrix") })
        save(activity, "movies")
        // All movies chosen: its category is the view model's, its titles the grid's.
        click(activity, listOf(all))
        val session = app.graph.shellSession.value
        waitFor { session.movies.uiState.value?.category == AllCategory && screen(activity).contains(listOf("Heat")) }
        assertEquals(AllCategory, session.movies.uiState.value!!.category)
        assertEquals(listOf("Heat", "The Matrix"), screen(activity).filter { it.size == 1 && it[0] in setOf("Heat", "The Matrix") }.map { it[0] }.sorted())
        // A card chosen opens that movie's details.
        val heat = session.movies.uiState.value!!.items.single { it.title == "Heat" }
        click(activity, listOf("Heat"))
        assertEquals(MovieDetail(heat.key), app.graph.shellNavigator.value.currentDestination())
        app.graph.shellNavigator.value.popBack()
        idle()
        tab("SERIES")
        waitFor { screen(activity).contains(listOf("Breaking Bad")) }
        assertEquals(listOf(recent), screen(activity).first())
        save(activity, "series")
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
