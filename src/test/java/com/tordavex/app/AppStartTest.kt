/*
 * The start, as Android runs it: Robolectric creates the application from the manifest (VersoApp),
 * then MainActivity goes through onCreate/onStart/onResume; the graph's threads and the main looper
 * run, and a screenshot of the window is saved to target/start.png; the shell's tab row is on screen
 * over the start tab's screen. Before the start, the launcher syncs a panel source from stubs/panel.
 * The backend stand-in runs on the port R.string.verso_api_base names. README's start command runs
 * this class.
 */
package com.tordavex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import stubs.panel.PanelStub
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class AppStartTest {
    @get:Rule val app = unnamed.RunningApp()
    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    @Test
    fun appStartsAndMainActivityResumes() {
        val app = RuntimeEnvironment.getApplication() as VersoApp
        // The launcher first syncs a panel source from stubs/panel, as a user's first provider would be, so the
        // start shows what it synced.
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        runBlocking {
            val codec = app.graph.catalogueStore
            app.graph.database.getSourceDao().insert(unnamed.SourceEntity("p1", "XTREAM", "Panel", codec.encrypt(panel.baseUrl),
                codec.encrypt("user"), codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(app.graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        }
        panel.stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertSame(activity, app.graph.mainActivity)
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val texts = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::collect)
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (("Breaking Bad" !in texts) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
            texts.clear()
            collect((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        }
        // A few more frames, so that nodes composed in the last one are laid out (placed) in their order.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        texts.clear()
        collect((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // The start tab's screen (Home: under its hero, the synced shelves, their poster cards showing artwork), then the tab row.
        assertEquals(listOf("Recent movies", "Recent series", "Home", "Verso View", "Guide", "Live",
            "Movies", "Series"), texts.dropWhile { it != "Recent movies" })
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(File("target/start.png").length() > 0)
        // One screenshot per tab, each chosen as a user would (its entry clicked): target/tab-N.png.
        fun clickable(node: SemanticsNode): List<SemanticsNode> = (if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("home:") != true) listOf(node) else emptyList()) +
            node.children.flatMap(::clickable)
        val entries = clickable((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        entries.forEachIndexed { i, _ ->
            val entry = clickable((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)[i]
            entry.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            val shot = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/tab-$i.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        assertTrue(entries.size >= 8)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
