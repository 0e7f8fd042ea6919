/*
 * The phone companion in the running program: its LAN server (Owner, over the graph), switched on
 * by the settings switch's task on the graph's companion manager, serves the manager page at the
 * address the manager publishes, and a phone (an HTTP client here) adds a
 * panel source and a guide through /api/providers/add and /api/guides/add. Both then stand in the
 * app's own repositories: the source in AppContainer.repositories.sources() (refreshed against the
 * panel stand-in), the guide as a USER row of the guide table with its address sealed; the
 * overview the page polls lists them under ciphered ids, by which the phone removes them. Refused requests: a POST that is not JSON,
 * a provider without its password, a guide address that is not http(s), an unknown route. The Settings tab's providers page
 * holds the switch's row: on, the page shows the address; off, the server stops.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.useReaderConnection
import com.tordavex.app.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.panel.PanelStub
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PhoneCompanionJobTest {
    @get:Rule val app = RunningApp()

    private fun call(port: Int, method: String, path: String, body: String? = null, type: String = "application/json"): Pair<Int, String> {
        val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
        return status to text
    }

    /** Runs the switch's task on the companion's executor and waits for it. */
    private fun switch(companion: ChannelProcessor, on: Boolean) {
        val done = CountDownLatch(1)
        companion.executor.execute(SetEnabledTask(companion, on, 1))
        companion.executor.execute { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun phoneAddsASourceAndAGuide() {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        // The settings switch turns the graph's companion on (DispatchLambda: a SetEnabledTask on its executor).
        val companion = app.graph.phoneCompanion.value
        switch(companion, true)
        val on = companion.statusFlow.value
        assertEquals(listOf(true, ManagerStatus.RUNNING, 0), listOf(on.enabled, on.status, on.phones))
        val port = URI(on.url!!).port
        assertEquals(companion.serverPort, port)
        try {
            val (pageStatus, page) = call(port, "GET", "/")
            assertEquals(200, pageStatus)
            assertTrue(page.contains("/api/providers/add"))

            val provider = """{"type":"xtream","name":"Box","server":"${panel.baseUrl}","username":"user","password":"pass"}"""
            assertEquals(202 to "{\"ok\":true}", call(port, "POST", "/api/providers/add", provider))
            val guide = """{"url":"http://guides.example/epg.xml","name":"My guide"}"""
            assertEquals(202, call(port, "POST", "/api/guides/add", guide).first)

            val sources = runBlocking { app.graph.repositories.sources().getSources() }
            assertEquals(listOf("Box"), sources.map { it.sourceName })
            val rows = runBlocking {
                app.graph.database.useReaderConnection { c ->
                    c.usePrepared("SELECT kind, name, url_enc FROM guide WHERE kind = 'USER'") { st -> st.step(); listOf(st.getText(0), st.getText(1), st.getText(2)) }
                }
            }
            assertEquals(listOf("USER", "My guide"), rows.take(2))
            assertEquals("http://guides.example/epg.xml", app.graph.catalogueStore.decrypt(rows[2]))

            // The first refresh runs after the reply; the page follows it through the addProvider task.
            val deadline = System.currentTimeMillis() + 20_000
            var overview = call(port, "GET", "/api/overview").second
            while (!overview.contains("\"addProvider\":{\"state\":\"DONE\"") && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                overview = call(port, "GET", "/api/overview").second
            }
            assertTrue(overview, overview.contains("\"addProvider\":{\"state\":\"DONE\""))
            assertTrue(overview.contains("\"name\":\"Box\",\"type\":\"XTREAM\",\"channels\":3,") && overview.contains("\"name\":\"My guide\""))
            assertFalse(overview.contains(sources.single().sourceId))
            assertEquals("OK", runBlocking { app.graph.repositories.sources().getSources() }.single().syncState)
            // One phone asked in the last ten seconds: the settings screen shows it.
            assertEquals(1, companion.statusFlow.value.phones)

            // The phone removes both by the ids the overview gave it.
            val ids = Json.parseToJsonElement(overview).jsonObject
            fun idOf(list: String) = ids[list]!!.jsonArray.map { it.jsonObject }.single { it["kind"]?.jsonPrimitive?.content != "PROVIDER" }["id"]!!.jsonPrimitive.content
            assertEquals(200 to "{\"ok\":true}", call(port, "POST", "/api/guides/remove", """{"id":"${idOf("guides")}"}"""))
            assertEquals(200, call(port, "POST", "/api/providers/remove", """{"id":"${idOf("providers")}"}""").first)
            assertTrue(runBlocking { app.graph.repositories.sources().getSources() }.isEmpty())
            assertEquals(emptyList<String>(), runBlocking { CompanionService(app.graph).guides() }.filter { it.kind == "USER" }.map { it.id })
        } finally {
            switch(companion, false)
            panel.stop()
        }
        // Switched off: the state is OFF and the address answers no more.
        assertEquals(ManagerState(), companion.statusFlow.value)
        assertTrue(runCatching { call(port, "GET", "/") }.isFailure)
    }

    @Test
    fun refusedRequestsChangeNothing() {
        val server = Owner(app.graph).start(0)
        try {
            val port = server.port
            assertEquals(415 to "{\"error\":\"JSON_ONLY\"}", call(port, "POST", "/api/guides/add", "url=http://h/x.xml", "application/x-www-form-urlencoded"))
            assertEquals(400 to "{\"error\":\"BAD_REQUEST\"}", call(port, "POST", "/api/guides/add", "[1]"))
            assertEquals(400 to "{\"error\":\"MISSING_FIELDS\"}",
                call(port, "POST", "/api/providers/add", """{"type":"xtream","server":"http://h:8080","username":"u"}"""))
            assertEquals(400 to "{\"error\":\"INVALID_ADDRESS\"}", call(port, "POST", "/api/guides/add", """{"url":"ftp://h/x.xml"}"""))
            assertEquals(404 to "{\"error\":\"NOT_FOUND\"}", call(port, "GET", "/api/providers"))
            assertEquals(404 to "{\"error\":\"UNKNOWN\"}", call(port, "POST", "/api/guides/remove", """{"id":"not-a-token"}"""))
            assertTrue(runBlocking { app.graph.repositories.sources().getSources() }.isEmpty())
            assertTrue(runBlocking { CompanionService(app.graph).guides() }.isEmpty())
        } finally {
            server.stop()
        }
    }

    /**
     * The companion switched on and off by its row on the Settings tab's providers page: on, the page shows the address a phone
     * opens (where the manager page answers); chosen again, the server stops and the address goes.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theProvidersPageSwitchesTheCompanion() {
        val companion = app.graph.phoneCompanion.value
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun root() = app.semantics(controller.get())
        fun clickable(pick: (SemanticsNode) -> Boolean): SemanticsNode? {
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsActions.OnClick) != null && pick(node)) node else node.children.firstNotNullOfOrNull(::find)
            app.settle(20, 20) { find(root()) != null }
            return find(root())
        }
        try {
            app.click(clickable { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }!!)
            val phoneRow = clickable { "Add or edit providers on your phone" in app.texts(it) }!!
            app.click(phoneRow)
            app.settle(20, 20) { companion.statusFlow.value.url?.let { "Or open the link and enter $it" in app.texts(root()) } == true }
            val on = companion.statusFlow.value
            assertEquals(ManagerStatus.RUNNING, on.status)
            assertTrue(app.texts(root()).toString(), "Or open the link and enter ${on.url}" in app.texts(root()))
            assertEquals(200, call(URI(on.url!!).port, "GET", "/").first)
            // The switch that is on, with its knob at the track's end: target/companion-on.png.
            controller.get().window.decorView.let { view ->
                android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
            }.let { shot -> java.io.File("target/companion-on.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
            app.click(clickable { "Add or edit providers on your phone" in app.texts(it) }!!)
            app.settle(20, 20) { companion.statusFlow.value.status == ManagerStatus.OFF && app.texts(root()).none { it.startsWith("Or open the link") } }
            assertEquals(0, companion.serverPort)
            assertTrue(app.texts(root()).toString(), app.texts(root()).none { it.startsWith("Or open the link") })
            assertTrue(runCatching { call(URI(on.url).port, "GET", "/") }.isFailure)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
