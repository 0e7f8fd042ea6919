/*
 * Home on screen (through the shell): a panel synced (RunningApp.syncedPanel) with two of
 * the week's trending titles (backend stand-in) among its movies, a movie half watched, one whose movie
 * is gone from the index (its card is dropped) and a channel watched lately; the program starts
 * (VersoApp, MainActivity) on Home, whose rows show what the sync brought: the trending heroes (the first
 * shown with its overview; focusing another shows that one), continue watching with the time left, your
 * channels and the recent movies and series shelves, each titled (target/home.png); the shelves are the
 * tree's shelf cards (ShelfItemContent: poster cards, tagged by shelf kind and card key). A movie card with
 * no stored position chosen there opens its details; a channel chosen there plays: the shell's navigator
 * goes to the player with that channel.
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
import com.tordavex.core.presentation.model.MediaShelf
import com.tordavex.app.shell.`Dest$MovieDetail` as DestMovieDetail
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import kotlinx.coroutines.runBlocking
import androidx.room.useWriterConnection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h800dp")
class HomeScreenJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun root(activity: MainActivity): SemanticsNode = app.semantics(activity)

    /** The texts of each Home cell (tagged "home:..."), in drawing order. */
    private fun cells(node: SemanticsNode): List<List<String>> =
        if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("home:") == true) listOf(texts(node))
        else shown(node).flatMap(::cells)

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + shown(node).flatMap(::texts)

    /** The node's children as they show: top to bottom, then left to right (a node composed last may come last in the tree). */
    private fun shown(node: SemanticsNode): List<SemanticsNode> =
        node.children.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** The first node whose test tag starts with [prefix] and whose texts are [shown]. */
    private fun cell(node: SemanticsNode, prefix: String, shown: List<String>): SemanticsNode =
        if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true && texts(node) == shown) node
        else node.children.firstNotNullOf { runCatching { cell(it, prefix, shown) }.getOrNull() }

    /** The tags of the shelves' cards ("home:<shelf kind>:<card key>"), in drawing order. */
    private fun shelfTags(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.TestTag)?.takeIf { Regex("home:[A-Z_]+:.*").matches(it) }?.let(::listOf)
            ?: shown(node).flatMap(::shelfTags)

    /** The node, or the first node under it, that can be clicked. */
    private fun clickable(node: SemanticsNode): SemanticsNode =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOf { runCatching { clickable(it) }.getOrNull() }

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { tagged(it, tag) }

    @Test
    fun homeShowsTheSyncedRowsAndAChannelChosenThereStartsPlaying() {
        val graph = app.graph
        val db = graph.database
        app.syncedPanel().stop()
        val channels = runBlocking { graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.associateBy { it.name } }
        val heat = runBlocking { db.getMovieDao().page("p1", "10", -1, -1, 10).first { it.title == "Heat" } }
        runBlocking {
            db.getRecentChannelDao().insert(RecentChannelEntity("main", 20L, "p1", channels.getValue("BBC One HD").remoteKey))
            db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", contentKey("p1", heat.remoteKey), "p1", heat.remoteKey,
                "MOVIE", null, 1_800_000L, 5_700_000L, false, 5L, false),
                PlaybackProgress("main", contentKey("p1", "gone"), "p1", "gone", "MOVIE", null, 600_000L, 5_700_000L, false, 6L, false)))
            db.useWriterConnection { c ->
                for ((key, title, raw, tmdb) in listOf(listOf("g1", "The Glass Harbour", "The Glass Harbour", 900001L),
                    listOf("n1", "Night Freight", "Night Freight (2019)", null))) {
                    c.usePrepared("INSERT INTO movie (source_id, remote_key, title, raw_title, tmdb_id, sort, content_hash) VALUES ('p1', ?, ?, ?, ?, 0, 0)") {
                        it.bindText(1, key as String); it.bindText(2, title as String); it.bindText(3, raw as String)
                        if (tmdb == null) it.bindNull(4) else it.bindLong(4, tmdb as Long)
                        it.step()
                    }
                }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        // Until Home's load has ended (its last rows arrive after the shelves).
        while (graph.shellSession.value.home.uiState.value?.loading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Frames until the last rows composed are laid out in their places (at most five seconds). Each frame draws
        // the window, as the display would: Robolectric draws nothing itself, and Compose places the rows composed
        // since the last frame, in their order, when drawn.
        // The shelves' poster cards show their artwork, no text.
        val expectedCells = listOf(listOf("The Glass Harbour"), listOf("Night Freight"), listOf("Heat", "65 min left"), listOf("BBC One HD"),
            listOf(), listOf(), listOf(), listOf(), listOf())
        val laidOut = System.currentTimeMillis() + 5_000
        while (cells(root(activity)) != expectedCells && System.currentTimeMillis() < laidOut) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            val view = activity.window.decorView
            view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))
        }
        val screen = texts(root(activity))
        // The rows in the Home screen's order, each titled: continue watching, your channels, the shelves.
        val titles = listOf("Continue watching", "Your channels", "Recent movies", "Recent series")
        assertEquals(titles, screen.filter { it in titles })
        // Heat half watched: 65 of its 95 minutes left.
        // The hero: the first trending title with its overview; the hero rail (the trending titles matched in
        // the library), then the cells of each row in order. The progress row whose movie is gone shows no card.
        assertEquals(listOf("The Glass Harbour", "A lighthouse keeper finds a map that should not exist."), texts(tagged(root(activity), "hero")!!))
        assertEquals(expectedCells, cells(root(activity)))
        // The shelves' cards (ShelfItemContent), in the shelves' order: the recent movies, then the recent series.
        val shelves = graph.shellSession.value.home.uiState.value!!.shelves.map { it as MediaShelf }
        assertEquals(listOf(listOf("Heat", "The Matrix", "Night Freight", "The Glass Harbour"), listOf("Breaking Bad")),
            shelves.map { shelf -> shelf.items.map { it.title } })
        assertEquals(shelves.flatMap { shelf -> shelf.items.map { "home:${shelf.kind}:${it.key}" } }, shelfTags(root(activity)))
        val rootView = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(rootView.width, 1), maxOf(rootView.height, 1), Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A hero of the rail focused shows it above.
        cell(root(activity), "home:hero:", listOf("Night Freight")).config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf("Night Freight"), texts(tagged(root(activity), "hero")!!))

        // Chosen as a user would: a movie card Home holds no stored position for opens its details (ContentOpenHandler),
        val matrix = shelves[0].items.first { it.title == "The Matrix" }
        clickable(tagged(root(activity), "home:${shelves[0].kind}:${matrix.key}")!!).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(DestMovieDetail(matrix.key), graph.shellNavigator.value.currentDestination())
        graph.shellNavigator.value.popBack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // and the channel's cell opens the player with it.
        val bbc = contentKey("p1", channels.getValue("BBC One HD").remoteKey)
        tagged(root(activity), "home:live:$bbc")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(DestPlayer(bbc), graph.shellNavigator.value.currentDestination())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
