/*
 * Home on screen (issue 16 job 1, through the shell): a panel synced (RunningApp.syncedPanel), a movie
 * half watched and a channel watched lately; the program starts (VersoApp, MainActivity) on Home, whose
 * rows show what the sync brought: the hero, continue watching with the time left, your channels and the
 * recent movies and series shelves, each titled (target/home.png). A channel chosen there plays: the
 * shell's navigator goes to the player with that channel.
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
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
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
class HomeScreenJobTest {
    @get:Rule val app = RunningApp()

    private fun root(activity: MainActivity): SemanticsNode {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /** The texts of each Home cell (tagged "home:..."), in drawing order. */
    private fun cells(node: SemanticsNode): List<List<String>> =
        if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("home:") == true) listOf(texts(node))
        else node.children.flatMap(::cells)

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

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
                "MOVIE", null, 1_800_000L, 5_700_000L, false, 5L, false)))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (cells(root(activity)).none { it.firstOrNull() == "Breaking Bad" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val screen = texts(root(activity))
        // The rows in the Home screen's order, each titled: continue watching, your channels, the shelves.
        val titles = listOf("Continue watching", "Your channels", "Recent movies", "Recent series")
        assertEquals(titles, screen.filter { it in titles })
        // Heat half watched: 65 of its 95 minutes left.
        // The hero (the newest movie, no trending source), then the cells of each row in order.
        assertEquals(listOf(listOf("Heat"), listOf("Heat", "65 min left"), listOf("BBC One HD"), listOf("Heat"), listOf("The Matrix"),
            listOf("Breaking Bad")), cells(root(activity)))
        val rootView = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(rootView.width, 1), maxOf(rootView.height, 1), Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Chosen as a user would: the channel's cell opens the player with it.
        val bbc = contentKey("p1", channels.getValue("BBC One HD").remoteKey)
        tagged(root(activity), "home:live:$bbc")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(DestPlayer(bbc), graph.shellNavigator.value.currentDestination())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
