/*
 * The shell as HomeScreenContent draws it from the program's start (VersoApp, then MainActivity, MainContent
 * handing it the graph's states): the renewal dialog's Renew refreshes the reminded source through the sources
 * view model (RenewalConfirmAction: an EditEvent for its id), so the account the panel renewed ends the
 * reminder, its tab and the dialog with it. The plan badge says "Premium" once the backend's entitlement
 * for this signed-in device is premium. Another install of the account that asks for the vault's key is
 * shown by name in the sync dialog, and accepting it there gives that install the key. A VPN set up and
 * switched on is named in the Home tab's VPN banner. A forced update (the feed's minimum above this version)
 * covers the shell with the update banner, whose one entry leaves the app.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.tordavex.app.MainActivity
import java.nio.file.Files
import java.time.Duration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.panel.PanelStub

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h540dp")
class HomeShellJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
        val backend get() = backendStandIn.stub
    }

    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> = app.tagged(node, prefix)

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
        fun waitFor(done: () -> Boolean) = app.settle(15, 20, done)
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

    private fun texts(node: SemanticsNode): List<String> = app.texts(node)

    @Test
    fun premiumAccountShowsThePlanBadge() {
        val session = app.session
        val me = runBlocking { (session.withAuthRetry { session.api.getMe(it) } as ApiSuccess).value }
        backend.accounts.getValue(me.accountId).premium = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("Premium" !in texts(app.semantics(activity)) && System.currentTimeMillis() < deadline) idle()
        assertTrue("Premium" in texts(app.semantics(activity)))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anotherInstallsKeyAskIsShownInTheSyncDialogAndAcceptingItGivesThatInstallTheKey() {
        val phone = app.session
        val vault = app.graph.orchestrator.vaultManager
        val other = app.Install("tv")
        val asked = runBlocking {
            vault.createVault(phone)!!
            val redeemed = other.redeem(RecoveryCode.parse(vault.loadRecovery()!!)!!)
            assertTrue(other.vault.sendKeyAsk(other.session))
            (phone.withAuthRetry { phone.api.getDevices(it) } as ApiSuccess).value.devices
                .map { it as com.tordavex.core.api.DeviceSummary }.single { it.id == redeemed.deviceId }.name
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun waitFor(done: () -> Boolean) = app.settle(15, 20, done)
        waitFor { tagged(app.semantics(activity), "sync:accept").isNotEmpty() }
        assertTrue(asked in texts(app.semantics(activity)))
        tagged(app.semantics(activity), "sync:accept").single().config[SemanticsActions.OnClick].action!!.invoke()
        // Answered: the dialog goes, and the asking install's monitor finds the key, which opens its vault.
        waitFor { tagged(app.semantics(activity), "sync:").isEmpty() }
        assertTrue(tagged(app.semantics(activity), "sync:").isEmpty())
        val tvSync = VaultSyncManager(other.session, other.vault, app.graph.syncEngine.value)
        tvSync.transferActive.value = true
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { tvSync.monitorTransfer(xz1 { true }, it) } }
        assertTrue(runBlocking { other.vault.unlockVault() } != null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVpnSwitchedOnIsNamedInTheHomeBanner() {
        runBlocking {
            val store = app.graph.orchestrator.accountService.value.store
            store.saveAccount(com.tordavex.core.vpn.VpnAccount(VpnProvider.MULLVAD, "private", "public", listOf("10.64.0.2/32"),
                listOf("10.64.0.1"), null, null, null, 1L, 0))
            store.saveSettings(com.tordavex.core.vpn.VpnSettings(true, com.tordavex.core.vpn.LocationChoice.Automatic, null, VpnProvider.MULLVAD))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("On" !in texts(app.semantics(activity)) && System.currentTimeMillis() < deadline) idle()
        assertTrue("On" in texts(app.semantics(activity)))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aForcedUpdateCoversTheShellAndItsOneEntryLeavesTheApp() {
        app.updateFeed("8788", "2000000", "9.9.0", "2000000")
        val updater = app.graph.updater.value as UpdateManager
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { updater.downloadUpdate(it) } }
        assertTrue((updater.stateFlow.value as UpdateState).info!!.forced)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 15_000
        while (tagged(app.semantics(activity), "update:close").isEmpty() && System.currentTimeMillis() < deadline) idle()
        tagged(app.semantics(activity), "update:close").single().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
