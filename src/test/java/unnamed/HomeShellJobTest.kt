/*
 * The shell as HomeScreenContent draws it from the program's start (VersoApp, then MainActivity, MainContent
 * handing it the graph's states): the renewal dialog's Renew refreshes the reminded source through the sources
 * view model (RenewalConfirmAction: an EditEvent for its id), so the account the panel renewed ends the
 * reminder, its tab and the dialog with it.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import stubs.backend.BackendStub
import stubs.panel.PanelStub

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h540dp")
class HomeShellJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true) listOf(node) else emptyList()) +
            node.children.flatMap { tagged(it, prefix) }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    @Test
    fun renewConfirmedRefreshesTheRemindedSourceAndItsRenewedAccountEndsTheReminder() {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        val graph = app.graph
        runBlocking {
            // As last stored, the panel's account ends in three days (within the partner's lead days); the panel
            // itself now answers that it ends in thirty.
            val codec = graph.catalogueStore
            graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), expiresAt = System.currentTimeMillis() / 1000 + 3 * 86_400, allowedFormats = "m3u8",
                priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertEquals(AvailabilityStatus.BRANDED, graph.repositories.partners.redeemCode("ab3k7q"))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < deadline) idle()
        }
        waitFor { tagged(app.semantics(activity), "RENEW").isNotEmpty() }
        tagged(app.semantics(activity), "RENEW").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(app.semantics(activity), "renew:confirm").isNotEmpty() }
        assertTrue(panel.requests.none { it.contains("player_api.php") })
        tagged(app.semantics(activity), "renew:confirm").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(app.semantics(activity), "RENEW").isEmpty() }
        // The refresh is done (its id left the view model's refreshing ids) before the panel goes.
        waitFor { graph.sourceViewModel.value.selectedIds.value.let { it is Set<*> && it.isEmpty() } }
        // The source was asked again, its account's new end stored, and the reminder (tab and dialog) is gone.
        assertTrue(panel.requests.any { it.contains("player_api.php") })
        val expires = app.rows("SELECT expires_at FROM source WHERE id = 'p1'").single().single()!!.toLong()
        assertTrue(expires > System.currentTimeMillis() / 1000 + 20 * 86_400)
        assertTrue(tagged(app.semantics(activity), "RENEW").isEmpty())
        assertTrue(tagged(app.semantics(activity), "renew:").isEmpty())
        panel.stop()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
