/*
 * The VPN jobs on the running program's own wiring (ChannelList.vpn: VpnAccountManager,
 * AccountService, the server catalogue), against the provider stand-in (stubs/vpn, on 127.0.0.1:8789
 * through R.string.vpn_provider_api), the backend stand-in (servers and the premium entitlement) and
 * the WireGuard library's stand-in (stubs/wg, a Robolectric shadow of WgNative): sign in to Mullvad
 * with an account number, list its servers, pick a location, connect (the app writes the
 * WireGuard configuration from its key and the server's and hands it to the library), read the state,
 * disconnect and sign out; and a refused sign-in. Premium is granted only on the backend stand-in.
 */
package unnamed

import com.tordavex.core.vpn.LocationChoice
import com.tordavex.core.vpn.SignInState
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.vpn.VpnProviderStub
import stubs.wg.FakeWg

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeWg::class])
class VpnJobTest {
    companion object {
        lateinit var backend: BackendStub
        lateinit var providers: VpnProviderStub

        @BeforeClass @JvmStatic fun start() {
            backend = BackendStub().start(8787)
            providers = VpnProviderStub().start(8789)
        }

        @AfterClass @JvmStatic fun stop() {
            backend.stop()
            providers.stop()
        }
    }

    @get:Rule val app = RunningApp()
    private val vpn get() = app.graph.orchestrator.vpn.value

    private suspend fun grantPremium() {
        val me = (app.session.withAuthRetry { app.session.api.getMe(it) } as ApiSuccess).value
        backend.accounts.getValue(me.accountId).premium = true
        assertTrue(vpn.entitlements.fetchAndVerify())
    }

    @Test fun signInPickConnectDisconnectSignOut() = runBlocking {
        val number = "1234567890123456"
        providers.addMullvadAccount(number)
        val manager = app.graph.orchestrator.vpnAccountManager.value
        val service = app.graph.orchestrator.accountService.value
        // Sign in: the app's own key pair; its public key is registered as a device.
        assertEquals(ImportOutcome.Imported, manager.signInWithAccountNumber("1234 5678 9012 3456"))
        val account = service.store.loadAccount()!!
        val device = providers.mullvadAccounts.getValue(number).single()
        assertTrue(isWireGuardKey(device.pubkey) && isWireGuardKey(account.privateKey))
        assertEquals(SignInState.Mullvad(number, device.id), account.signIn)
        assertEquals(listOf(device.ipv4, device.ipv6), account.addresses)
        assertEquals(VpnServiceStatus.Enabled(VpnProvider.MULLVAD), service.state.value)
        // Its servers, from the backend's list.
        val servers = vpn.catalogue.getProviderServers(VpnProvider.MULLVAD)!!.servers
        assertEquals(listOf("se-sto-wg-001", "de-fra-wg-002"), servers.map { it.id })
        // Not premium: the VPN stays off.
        assertEquals(ConnectResult.Disabled, service.reconnect())
        assertTrue(FakeWg.tunnels.isEmpty())
        grantPremium()
        // The network the tunnel library sees: both servers answer handshakes, Stockholm faster.
        FakeWg.reachable["192.0.2.10:51820"] = 20L
        FakeWg.reachable["192.0.2.20:51820"] = 60L
        // A chosen country: the tunnel goes to Frankfurt with the app's key and the server's.
        service.updateLocation(LocationChoice.Country("DE"))
        assertNull(service.reconnect())
        val tunnel = FakeWg.tunnels.values.single()
        val iface = tunnel.sections.getValue("interface")
        val peer = tunnel.sections.getValue("peer")
        assertEquals(account.privateKey, iface["privatekey"])
        assertEquals("${device.ipv4}, ${device.ipv6}", iface["address"])
        assertEquals("10.64.0.1", iface["dns"])
        assertEquals(servers[1].publicKey, peer["publickey"])
        assertEquals("192.0.2.20:51820", peer["endpoint"])
        val connected = service.state.value as VpnServiceStatus.Connected
        assertEquals("de-fra-wg-002", connected.server.id)
        assertEquals(60L, connected.latencyMs)
        // The probe answered from a paid server: the account's plan is learnt and kept.
        assertEquals(AccessTier.PAID, service.store.loadAccount()!!.plan)
        assertTrue(service.checkTunnel() is TunnelState.Up)
        // Automatic: reconnects to the server that answers fastest.
        service.updateLocation(LocationChoice.Automatic)
        assertEquals("se-sto-wg-001", (service.state.value as VpnServiceStatus.Connected).server.id)
        assertEquals("192.0.2.10:51820", FakeWg.tunnels.values.single().sections.getValue("peer")["endpoint"])
        // Disconnect.
        service.stopTunnel()
        assertTrue(FakeWg.tunnels.isEmpty())
        assertEquals(VpnServiceStatus.Enabled(VpnProvider.MULLVAD), service.state.value)
        // Sign out: the device is revoked at the provider and the account forgotten.
        manager.checkMullvadSignIn()
        assertTrue(providers.mullvadAccounts.getValue(number).isEmpty())
        assertEquals(VpnServiceStatus.Idle, service.state.value)
        assertNull(app.graph.database.getKvDao().get("vpn.account"))
    }

    @Test fun refusedSignIn() = runBlocking {
        val manager = app.graph.orchestrator.vpnAccountManager.value
        val service = app.graph.orchestrator.accountService.value
        assertEquals(ImportOutcome.Rejected(SignInError.HttpFailure(401)), manager.signInWithAccountNumber("9999888877776666"))
        assertEquals(ImportOutcome.Rejected(InvalidInput), manager.signInWithAccountNumber("1234"))
        assertNull(service.store.loadAccount())
        assertNull(app.graph.database.getKvDao().get("vpn.account"))
        assertEquals(ConnectResult.NotConfigured, service.reconnect())
    }
}
