/*
 * The provider and guide settings on screen, from the program's start (VersoApp,
 * MainActivity) as a user would: a new install's Home welcomes it and leads it to the add form, whose
 * own check refuses an empty field; a panel source added there (server, user name, password) syncs
 * from the panel stand-in and "Start watching" ends the onboarding. The Settings tab lists the
 * providers; one opened (its page) is refreshed, edited (its edit page over ProviderDetailViewModel: a refused
 * password keeps only the rename, shown at once) and removed; an M3U source is added by its
 * playlist address. A guide added by its XMLTV link is listed, read and read again from its page
 * (its file has gained a channel: that channel's programmes added, the others' kept).
 * A media server signed in through the page's "Add a media server" is listed under its heading and
 * removed from its page.
 * The onboarding's add form (its empty field refused) is saved to target/onboarding.png, the providers page to
 * target/settings-providers.png, a provider's page and its edit form to target/provider-detail.png and
 * provider-edit.png, the add-guide form and a guide's page to target/guide-add.png and guide-detail.png.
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
import java.io.File
import java.nio.file.Files
import java.time.Duration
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
import stubs.panel.PanelStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class ProviderSettingsJobTest {
    @get:Rule val app = RunningApp()
    private lateinit var controller: ActivityController<MainActivity>
    private var panel: PanelStub? = null

    @After fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        panel?.stop()
    }

    private fun nodes(node: SemanticsNode = app.semantics(controller.get())): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("still waiting; on screen: " + texts(), done())
    }

    /** The clickable node whose texts begin with [text] (a row's title, a button's label). */
    private fun click(text: String) {
        pumpUntil { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun clickable(text: String): SemanticsNode? = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
    }

    private fun type(label: String, value: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "field:$label" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun fieldText(label: String): String =
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "field:$label" }.config[SemanticsProperties.EditableText].text

    private fun shot(name: String) {
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target").mkdirs()
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun startPanel(): PanelStub {
        val dir = Files.createTempDirectory("panel").toFile()
        return PanelStub(dir).start().also { PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis()); panel = it }
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.windowFocusChanged(true)
    }

    private fun openSettings() {
        pumpUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { "IPTV PROVIDERS" in texts() }
    }

    @Test
    fun aNewInstallIsLedToAddAPanelSourceThatSyncsAndAnEmptyFieldIsRefused() {
        val panel = startPanel()
        start()
        pumpUntil { "Welcome" in texts() }
        click("Get started")
        pumpUntil { "Add a provider" in texts() }
        // The form's own check: the server, user name and password are asked for; nothing is stored.
        type("Server address", panel.baseUrl)
        type("Username", "user")
        click("Add provider")
        pumpUntil { "Fill in every field." in texts() }
        assertEquals(0, app.rows("SELECT id FROM source").size)
        assertTrue(panel.requests.isEmpty())
        assertEquals(panel.baseUrl, fieldText("Server address"))
        shot("onboarding.png")

        // A password the panel refuses: said so, and the source is not kept.
        type("Password", "wrong")
        click("Add provider")
        pumpUntil { "The provider didn't accept that username and password." in texts() }
        assertEquals(0, app.rows("SELECT id FROM source").size)

        type("Name (optional)", "Living room")
        type("Password", "pass")
        click("Add provider")
        pumpUntil { "Start watching" in texts() }
        assertEquals(listOf(listOf("Living room", "XTREAM", "OK")), app.rows("SELECT name, type, sync_state FROM source"))
        val channels = app.rows("SELECT COUNT(*) FROM channel")[0][0]!!.toInt()
        assertTrue(channels > 0)
        assertTrue(texts().any { it.startsWith("$channels channel") })
        click("Start watching")
        pumpUntil { "Welcome" !in texts() && "Start watching" !in texts() }
    }

    @Test
    fun providersAreListedRefreshedEditedAndRemovedAndAnM3uSourceIsAdded() {
        panel = app.syncedPanel()
        start()
        openSettings()
        pumpUntil { clickable("p1") != null }
        val channels = app.rows("SELECT COUNT(*) FROM channel WHERE source_id = 'p1'")[0][0]!!.toInt()
        assertTrue(texts().contains("XTREAM · $channels channels"))
        shot("settings-providers.png")

        // Its page: refreshed (the panel asked again), edited (a new name, the password kept), removed.
        click("p1")
        pumpUntil { "Remove provider" in texts() }
        shot("provider-detail.png")
        val asked = panel!!.requests.size
        click("Refresh now")
        pumpUntil { panel!!.requests.size > asked && "Refreshing…" !in texts() }
        click("Edit")
        pumpUntil { "Edit p1" in texts() }
        assertEquals(panel!!.baseUrl, fieldText("Server address"))
        assertEquals("user", fieldText("Username"))
        shot("provider-edit.png")
        // A new password the panel refuses: the check fails and only the rename is kept, which the page shows at once (its
        // view model mirrors the source rows); saved again with the password left blank, the page goes back.
        type("Name", "Panel One")
        type("New password", "wrong")
        click("Save")
        pumpUntil { "The provider didn't accept that login." in texts() && "Edit Panel One" in texts() }
        type("New password", "")
        click("Save")
        pumpUntil { "Edit p1" !in texts() && "Remove provider" in texts() }
        assertEquals(listOf(listOf("Panel One")), app.rows("SELECT name FROM source WHERE id = 'p1'"))
        assertEquals("pass", app.graph.catalogueStore.decrypt(app.rows("SELECT password_enc FROM source WHERE id = 'p1'")[0][0]!!))
        click("Remove provider")
        click("Remove Panel One?")
        pumpUntil { "IPTV PROVIDERS" in texts() && clickable("Panel One") == null }
        assertEquals(0, app.rows("SELECT id FROM source").size)
        assertEquals("0", app.rows("SELECT COUNT(*) FROM channel")[0][0])
        assertEquals(0, app.rows("SELECT id FROM guide").size)

        // An M3U source: its playlist address only; it is added and listed as M3U. Its playlist is read, but the
        // parse (its directive names left blank by the first commit) brings no channel: the form says so.
        click("Add a provider")
        click("M3U playlist")
        pumpUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "field:Playlist address" } }
        type("Playlist address", panel!!.baseUrl + "/playlist.m3u")
        click("Add provider")
        pumpUntil { "The provider sent no channels." in texts() }
        assertTrue(panel!!.requests.any { it.contains("playlist.m3u") })
        assertEquals(listOf(listOf("M3U", "FAILED")), app.rows("SELECT type, sync_state FROM source"))
        click("Cancel")
        pumpUntil { clickable("127.0.0.1") != null }
        assertTrue(texts().contains("M3U · Refresh failed"))
    }

    @Test
    fun anXmltvGuideIsAddedListedAndRefreshed() {
        val panel = startPanel()
        start()
        openSettings()
        click("Add a guide")
        // Not a web address: refused by the form.
        type("Guide link", "guide.xml")
        click("Add a guide")
        pumpUntil { "Check the guide address." in texts() }
        shot("guide-add.png")
        type("Guide link", panel.baseUrl + "/guide.xml")
        type("Name (optional)", "Panel guide")
        click("Add a guide")
        // Listed and read at once: its channels counted from the XMLTV file.
        pumpUntil { clickable("Panel guide") != null && texts().any { it.startsWith("USER · ") && it.endsWith("channels") } }
        val counted = app.rows("SELECT channel_count, programme_count FROM guide WHERE kind = 'USER'")
        assertTrue(counted.toString(), counted.single()[0]!!.toInt() > 0 && counted.single()[1]!!.toInt() > 0)
        // Read again from its page.
        click("Panel guide")
        pumpUntil { "Refresh now" in texts() }
        shot("guide-detail.png")
        val asked = panel.requests.count { it.contains("guide.xml") }
        // The file has gained a fourth channel with three programmes: read again, it adds them and the
        // other channels keep theirs.
        val xml = File(panel.dataDir, "guide.xml")
        val fmt = java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.ROOT)
        val hour = { n: Int -> fmt.format(java.util.Date(System.currentTimeMillis() + n * 3_600_000L)) }
        xml.writeText(xml.readText().replace("</tv>", "<channel id=\"amrum.de\"><display-name>Amrum TV</display-name></channel>\n" +
            (0..2).joinToString("") { "<programme channel=\"amrum.de\" start=\"${hour(it)}\" stop=\"${hour(it + 1)}\"><title>Amrum $it</title></programme>\n" } +
            "</tv>"))
        click("Refresh now")
        pumpUntil { panel.requests.count { it.contains("guide.xml") } > asked && "USER · 4 channels" in texts() }
        assertEquals(listOf(listOf("amrum.de", "3"), listOf("bbc1.uk", "4"), listOf("cnn.int", "4"), listOf("skysports.uk", "4")),
            app.rows("SELECT p.channel_id, COUNT(*) FROM epg_programme p JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen " +
                "WHERE g.kind = 'USER' GROUP BY p.channel_id ORDER BY p.channel_id"))
    }

    @Test
    fun aMediaServerAddedFromThePageIsListedUnderItsHeadingAndRemovedFromItsPage() {
        val server = app.mediaServer("Den").also { it.addUser("ann", "secret") }
        start()
        openSettings()
        click("Add a media server")
        pumpUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "field:Server address" } }
        type("Server address", server.baseUrl)
        type("Username", "ann")
        type("Password", "secret")
        click("Sign in")
        // Listed under "Media servers" by its name over its kind (the server's tab, also named Den, has no caption).
        val row = { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(n).flatMap { c -> c.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() } == listOf("Den", "JELLYFIN") } }
        pumpUntil { row() != null }
        val shown = texts()
        assertTrue(shown.toString(), shown.indexOf("Den") in shown.indexOf("MEDIA SERVERS") until shown.indexOf("Add a media server"))
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        click("Sign out and remove")
        click("Remove Den?")
        pumpUntil { "IPTV PROVIDERS" in texts() && row() == null }
        assertEquals(0, app.rows("SELECT id FROM source").size)
    }
}
