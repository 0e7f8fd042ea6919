/*
 * Search on screen (through the shell): a panel synced (RunningApp.syncedPanel) and its guide
 * refreshed through the graph; the program starts (VersoApp, MainActivity) and the Search tab is chosen as a
 * user would. A query typed into its field shows what the catalogue holds by name (the channels, movies and
 * series found, each rail titled), and the guide search button, chosen, adds the programmes found with their
 * channels (target/search.png). A query emptied, or one holding no word, shows the field only: nothing found
 * and no error. A movie found, chosen, opens its details.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$MovieDetail` as DestMovieDetail
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class SearchScreenJobTest {
    @get:Rule val app = RunningApp()

    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true) listOf(node) else emptyList()) +
            node.children.flatMap { tagged(it, prefix) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /** The texts of each cell the search screen shows (tagged "search:<kind>:..."), by kind, in drawing order. */
    private fun cells(root: SemanticsNode, kind: String) = tagged(root, "search:$kind:").map(::texts)

    private fun frame(activity: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aQueryTypedOnTheSearchTabShowsTheChannelsMoviesSeriesAndProgrammesFound() {
        val graph = app.graph
        val panel = app.syncedPanel()
        assertTrue(runBlocking { graph.repositories.guideRefresh.refresh("provider:p1") {}.success })
        panel.stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun root() = app.semantics(activity)
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) frame(activity)
        }
        waitFor { tagged(root(), "SEARCH").isNotEmpty() }
        tagged(root(), "SEARCH").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "search:field").isNotEmpty() }
        fun type(text: String) = tagged(root(), "search:field").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        // "a": the names holding an "a", each kind in its rail.
        type("a")
        waitFor { cells(root(), "series").isNotEmpty() }
        assertEquals(listOf(listOf("CNN International"), listOf("Sky Sports Main Event")), cells(root(), "channel"))
        assertEquals(listOf(listOf("The Matrix"), listOf("Heat")), cells(root(), "movie"))
        assertEquals(listOf(listOf("Breaking Bad")), cells(root(), "series"))
        assertEquals(listOf("Search the guide for \"a\""), texts(tagged(root(), "search:guide").single()))
        assertEquals(emptyList<Any>(), cells(root(), "programme"))

        // The guide searched: the programmes of the window whose titles hold it, each the tree's found-channel row
        // (SportsRowLambda's kind 5: the channel's logo tile and name, the programme's title, its times).
        tagged(root(), "search:guide").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { cells(root(), "programme").isNotEmpty() }
        // The panel's guide (four hours of each channel from now) names CNN International and Sky Sports Main Event with an "a".
        // A show that starts after midnight carries its day (" · Fri"): the title before it is compared.
        val programmes = cells(root(), "programme").map { it[2].substringBefore(" · ") to it[1] }
        val expected = (1..4).flatMap { listOf("CNN International show $it" to "CNN International", "Sky Sports Main Event show $it" to "Sky Sports Main Event") }
        assertEquals(expected.sortedBy { it.first }, programmes.sortedBy { it.first })
        assertTrue(cells(root(), "programme").all { it.size == 4 && "–" in it[3] })
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/search.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // No word to search (emptied, or only a dash): the field alone, no "none", no error.
        for (query in listOf("", "  -  ")) {
            type(query)
            repeat(5) { frame(activity) }
            assertEquals(listOf("search:field"), tagged(root(), "search:").map { it.config[SemanticsProperties.TestTag] })
        }

        // A movie found, chosen, opens its details.
        type("heat")
        waitFor { cells(root(), "movie").isNotEmpty() }
        tagged(root(), "search:movie:").single().config[SemanticsActions.OnClick].action!!.invoke()
        frame(activity)
        assertEquals(DestMovieDetail("p1|202"), graph.shellNavigator.value.currentDestination())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
    // With a second playlist source, the source tabs stand above the field while a query is typed: All providers and
    // each source with its hits; a source chosen shows only its hits, All providers all of them again.
    @Test
    fun theSourceTabsShowOneSourcesHits() {
        val graph = app.graph
        app.syncedPanel().stop()
        val codec = graph.catalogueStore
        runBlocking {
            graph.database.getSourceDao().insert(SourceEntity("p2", "XTREAM", "Second", codec.encrypt("http://localhost:9/"), codec.encrypt("u"),
                codec.encrypt("p"), allowedFormats = "m3u8", priority = 1, createdAt = 2L, syncState = "IDLE"))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun root() = app.semantics(activity)
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) frame(activity)
        }
        fun tabs() = tagged(root(), "search:source:").map(::texts)
        fun choose(id: String) = tagged(root(), "search:source:$id").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "SEARCH").isNotEmpty() }
        tagged(root(), "SEARCH").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "search:field").isNotEmpty() }
        tagged(root(), "search:field").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("heat"))
        waitFor { tabs().isNotEmpty() && cells(root(), "movie").isNotEmpty() }
        assertEquals(listOf(listOf("All providers  1"), listOf("p1  1"), listOf("Second  0")), tabs())
        choose("p2")
        waitFor { cells(root(), "movie").isEmpty() }
        assertEquals(1, tagged(root(), "search:none").size)
        choose("*")
        waitFor { cells(root(), "movie").isNotEmpty() }
        assertEquals(listOf(listOf("Heat")), cells(root(), "movie"))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
