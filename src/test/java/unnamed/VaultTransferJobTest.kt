/*
 * The vault's key transfer as VaultSyncManager runs it on the running program's install, against the
 * backend stand-in: another install of the account that lost its key asks for it; the refresh shows
 * that request with the asking device's name, accepting it answers the ask (the other install then
 * opens the vault) and moves on to no request; the other install's monitor sees the transfer done.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class VaultTransferJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private fun <T> ok(r: ApiResponse<T>): T = (r as? ApiSuccess)?.value ?: throw AssertionError("failed: $r")

    @Test fun aKeyAskFromAnotherInstallIsShownByNameAndAcceptingItUnlocksThatInstall() = runBlocking {
        val phone = app.session
        val vault = app.graph.orchestrator.vaultManager
        vault.createVault(phone)!!
        // Another install of the account (joined with the recovery code), then without its key: it asks for it.
        val other = app.Install("tv")
        val tv = other.session
        val tvVault = other.vault
        val redeemed = other.redeem(RecoveryCode.parse(vault.loadRecovery()!!)!!)
        assertTrue(tvVault.sendKeyAsk(tv))
        val tvName = ok(phone.withAuthRetry { phone.api.getDevices(it) }).devices
            .map { it as com.tordavex.core.api.DeviceSummary }.single { it.id == redeemed.deviceId }.name

        // The program's own (AppContainer.vaultSync: the orchestrator's DependencyProvider case 24).
        val manager = app.graph.vaultSync.value
        suspendCoroutineUninterceptedOrReturn { manager.refreshPendingTransfer(it) }
        val shown = manager.pendingTransfer.value as NetworkClient
        assertEquals(tvName, shown.name)
        assertEquals(listOf(shown.id), manager.requestsById.keys.toList())

        assertEquals(true, suspendCoroutineUninterceptedOrReturn { manager.startPendingTransfer(it) })
        // Accepted and dismissed: the refresh after it finds no other request to show.
        assertNull(manager.pendingTransfer.value)
        assertEquals(setOf(shown.id), manager.dismissedIds)

        // The asking install's monitor: the answer is there, so the transfer ends and the key opens its vault.
        val tvSync = VaultSyncManager(tv, tvVault, app.graph.syncEngine.value)
        tvSync.transferActive.value = true
        suspendCoroutineUninterceptedOrReturn { tvSync.monitorTransfer(xz1 { true }, it) }
        assertEquals(false, tvSync.transferActive.value)
        assertTrue(tvVault.unlockVault() != null)
        assertFalse(suspendCoroutineUninterceptedOrReturn { manager.startPendingTransfer(it) } as Boolean)
    }
}
