/*
 * Movies and Series from the shell: a panel source synced, then the start (VersoApp,
 * MainActivity); the Movies and Series tabs chosen as a user would draw the grid screen with the
 * synced titles and the categories; a category and a card chosen by their clicks; a series chosen shows
 * its seasons and episodes, a movie its provider and metadata. The screens are saved to target/movies.png,
 * target/movie-detail.png, target/series.png and target/series-detail.png.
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
import com.tordavex.app.shell.`Dest$MovieDetail` as MovieDetail
import com.tordavex.app.shell.`Dest$SeriesDetail` as SeriesDetail
import com.tordavex.app.shell.`Dest$Player` as Player
import kotlinx.coroutines.runBlocking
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

    private fun root(activity: MainActivity): SemanticsNode = app.semantics(activity)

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
        val panel = app.syncedPanel()
        // The panel's episodes of Breaking Bad (get_series_info), two seasons.
        File(panel.dataDir, "series_info.json").writeText("""{"301":{"info":{"name":"Breaking Bad"},"episodes":{
            "1":[{"id":"401","episode_num":1,"title":"Pilot","season":1,"container_extension":"mp4"},
                 {"id":"402","episode_num":2,"title":"Cat's in the Bag","season":1,"container_extension":"mp4"}],
            "2":[{"id":"403","episode_num":1,"title":"Seven Thirty-Seven","season":2,"container_extension":"mp4"}]}}}""")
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
        // A card chosen opens that movie's details: its provider and the panel's metadata (get_vod_info), and the
        // profile's progress in it (30 of its 136 minutes watched).
        val matrix = session.movies.uiState.value!!.items.single { it.title == "The Matrix" }
        val remote = matrix.key.substringAfter('|')
        runBlocking { app.graph.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", contentKey("p1", remote), "p1", remote,
            "MOVIE", null, 1_800_000L, 8_160_000L, false, 5L, false))) }
        click(activity, listOf("The Matrix"))
        assertEquals(MovieDetail(matrix.key), app.graph.shellNavigator.value.currentDestination())
        waitFor { texts(root(activity)).contains("A hacker learns the truth.") }
        // The tree's detail hero: title, metadata row, synopsis, resume with the time left and start over; the
        // provider in the rails beside it. Resume chosen opens the player.
        val detail = texts(root(activity))
        val markWatched = activity.getString(com.tordavex.direct.R.string.movies_mark_watched)
        assertEquals(listOf("The Matrix", "1999", "2 hr 16 min", "A hacker learns the truth.", "Resume · 1 hr 46 min left",
            activity.getString(com.tordavex.direct.R.string.movies_start_over), markWatched, "p1"), detail.take(8))
        save(activity, "movie-detail")
        click(activity, listOf("Resume · 1 hr 46 min left"))
        assertEquals(Player("vod"), app.graph.shellNavigator.value.currentDestination())
        app.graph.shellNavigator.value.popBack()
        idle()
        // Marked watched: the watched label, plain Play, the row completed; marked again, unwatched from the start.
        click(activity, listOf(markWatched))
        val unwatch = activity.getString(com.tordavex.direct.R.string.movies_mark_unwatched)
        waitFor { texts(root(activity)).contains(unwatch) }
        assertEquals(listOf("The Matrix", "1999", "2 hr 16 min", activity.getString(com.tordavex.direct.R.string.movies_watched),
            "A hacker learns the truth.", activity.getString(com.tordavex.direct.R.string.movies_play), unwatch), texts(root(activity)).take(7))
        assertEquals(listOf(listOf("1", "8160000")), app.rows("SELECT completed, position_ms FROM watch_progress WHERE remote_key = '$remote'"))
        click(activity, listOf(unwatch))
        waitFor { texts(root(activity)).contains(markWatched) }
        assertEquals(listOf(listOf("0", "0")), app.rows("SELECT completed, position_ms FROM watch_progress WHERE remote_key = '$remote'"))
        app.graph.shellNavigator.value.popBack()
        idle()
        tab("SERIES")
        waitFor { screen(activity).contains(listOf("Breaking Bad")) }
        assertEquals(listOf(recent), screen(activity).first())
        save(activity, "series")
        // Breaking Bad chosen: the tree's series hero, with the episode to play, the first season's episodes
        // and the season list.
        click(activity, listOf("Breaking Bad"))
        assertEquals(SeriesDetail(contentKey("p1", "301")), app.graph.shellNavigator.value.currentDestination())
        waitFor { screen(activity).contains(listOf("2", "Cat's in the Bag")) }
        fun episodes() = screen(activity).filter { it.size == 2 && it[0].length == 1 }
        assertEquals(listOf(listOf("1", "Pilot"), listOf("2", "Cat's in the Bag")), episodes())
        val shown = texts(root(activity))
        val addFavourite = activity.getString(com.tordavex.direct.R.string.series_add_to_favourites)
        assertEquals(listOf("Breaking Bad", activity.resources.getQuantityString(com.tordavex.direct.R.plurals.series_seasons, 2, 2),
            "A teacher turns cook.", "Play S1 E1", addFavourite, "1", "Pilot", "2", "Cat's in the Bag", "1", "2"), shown.take(11))
        save(activity, "series-detail")
        // The second season chosen in the season list opens it; the play button opens the player.
        click(activity, listOf("2"))
        waitFor { episodes() == listOf(listOf("1", "Seven Thirty-Seven")) }
        assertEquals(listOf(listOf("1", "Seven Thirty-Seven")), episodes())
        click(activity, listOf("Play S1 E1"))
        assertEquals(Player("vod"), app.graph.shellNavigator.value.currentDestination())
        app.graph.shellNavigator.value.popBack()
        idle()
        // Added to the profile's saved series (a SERIES favourite): the button says so; chosen again, removed.
        click(activity, listOf(addFavourite))
        val inFavourites = activity.getString(com.tordavex.direct.R.string.series_in_favourites)
        waitFor { texts(root(activity)).contains(inFavourites) }
        assertEquals(listOf(listOf("SERIES", "p1", "301")), app.rows("SELECT item_type, source_id, remote_key FROM favourite"))
        click(activity, listOf(inFavourites))
        waitFor { texts(root(activity)).contains(addFavourite) }
        assertEquals(emptyList<List<String?>>(), app.rows("SELECT item_type FROM favourite"))
        panel.stop()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
