/*
 * The VPN jobs on the running program's own wiring (ChannelList.vpn: VpnAccountManager,
 * AccountService, the server catalogue), against the provider stand-in (stubs/vpn, on 127.0.0.1:8789
 * through R.string.vpn_provider_api), the backend stand-in (servers and the premium entitlement) and
 * the WireGuard library's stand-in (stubs/wg, a Robolectric shadow of WgNative). As a user would on
 * the VPN settings screen (VpnViewModel's events): sign in to Mullvad with an account number, see
 * its servers, pick a location (a city, then automatic), switch off; the network layer's tunnel
 * check connects (the app writes the WireGuard configuration from its key and the server's and
 * hands it to the library); sign out; and a refused sign-in. Premium is granted only on the
 * backend stand-in.
 */
package unnamed

import android.os.Looper
import com.tordavex.core.vpn.LocationChoice
import com.tordavex.core.vpn.SignInState
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.Shadows.shadowOf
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

    /** Runs the main looper (the view model's coroutines) until [done] holds. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun signInPickConnectDisconnectSignOut() {
        val number = "1234567890123456"
        providers.addMullvadAccount(number)
        val manager = app.graph.orchestrator.vpnAccountManager.value
        val service = app.graph.orchestrator.accountService.value
        // The settings screen's view model over the graph's VPN objects; stored switches as the user left them.
        val screen = VpnViewModel(service, manager, vpn.catalogue, { ServerFilter.ALL }, { true }, { false }, MutableStateFlow(Unit))
        val ui = screen.publicUiState
        assertEquals(VpnProvider.entries.toSet(), ui.value.providers)
        assertNull(ui.value.serverGroups)
        // Sign in from the provider's dialog: the app's own key pair; its public key is registered as a device.
        screen.onEvent(SourceTarget(VpnProvider.MULLVAD))
        assertEquals(ProviderSignIn(VpnProvider.MULLVAD, false, null, null), ui.value.dialog)
        screen.onEvent(OpenSettingsTarget("1234 5678 9012 3456"))
        // Its servers, from the backend's list, grouped by country (the healthier, less loaded first).
        until { ui.value.serverGroups != null }
        assertEquals(listOf(ServerGroup("SE", listOf("Stockholm"), true, 1), ServerGroup("DE", listOf("Frankfurt"), true, 1)), ui.value.serverGroups)
        val account = runBlocking { service.store.loadAccount()!! }
        val device = providers.mullvadAccounts.getValue(number).single()
        assertTrue(isWireGuardKey(device.pubkey) && isWireGuardKey(account.privateKey))
        assertEquals(SignInState.Mullvad(number, device.id), account.signIn)
        assertEquals(listOf(device.ipv4, device.ipv6), account.addresses)
        assertEquals(VpnServiceStatus.Enabled(VpnProvider.MULLVAD), service.state.value)
        // Not premium: the network layer's check finds the VPN off.
        assertEquals(TunnelState.Down(ConnectResult.Disabled), runBlocking { service.checkTunnel() })
        assertTrue(FakeWg.tunnels.isEmpty())
        runBlocking { grantPremium() }
        // The network the tunnel library sees: both servers answer handshakes, Stockholm faster.
        FakeWg.reachable["192.0.2.10:51820"] = 20L
        FakeWg.reachable["192.0.2.20:51820"] = 60L
        // A chosen city, then the network layer's check connects: Frankfurt, with the app's key and the server's.
        screen.onEvent(SignInTarget(LocationChoice.City(3, "DE", "Frankfurt")))
        until { runBlocking { service.store.loadSettings() }.location is LocationChoice.City }
        assertTrue(runBlocking { service.checkTunnel() } is TunnelState.Up)
        val tunnel = FakeWg.tunnels.values.single()
        val iface = tunnel.sections.getValue("interface")
        val peer = tunnel.sections.getValue("peer")
        assertEquals(account.privateKey, iface["privatekey"])
        assertEquals("${device.ipv4}, ${device.ipv6}", iface["address"])
        assertEquals("10.64.0.1", iface["dns"])
        assertEquals("ICEiIyQlJicoKSorLC0uLzAxMjM0NTY3ODk6Ozw9Pj8=", peer["publickey"])
        assertEquals("192.0.2.20:51820", peer["endpoint"])
        val connected = service.state.value as VpnServiceStatus.Connected
        assertEquals("de-fra-wg-002", connected.server.id)
        assertEquals(60L, connected.latencyMs)
        // The probe answered from a paid server: the account's plan is learnt and kept.
        assertEquals(AccessTier.PAID, runBlocking { service.store.loadAccount()!! }.plan)
        // Automatic: reconnects at once to the server that answers fastest.
        screen.onEvent(SignInTarget(LocationChoice.Automatic))
        until { (service.state.value as? VpnServiceStatus.Connected)?.server?.id == "se-sto-wg-001" }
        assertEquals("192.0.2.10:51820", FakeWg.tunnels.values.single().sections.getValue("peer")["endpoint"])
        // Switched off: the tunnel goes down.
        screen.onEvent(SetEnabled(false))
        until { service.state.value == VpnServiceStatus.Disabled(VpnProvider.MULLVAD) }
        assertTrue(FakeWg.tunnels.isEmpty())
        // Sign out: the device is revoked at the provider and the account forgotten.
        runBlocking { manager.checkMullvadSignIn() }
        assertTrue(providers.mullvadAccounts.getValue(number).isEmpty())
        assertEquals(VpnServiceStatus.Idle, service.state.value)
        assertNull(runBlocking { app.graph.database.getKvDao().get("vpn.account") })
    }

    /**
     * The phone sets the VPN up through the companion (its VPN handler, VpnStatusRepository, over the
     * graph's VPN): refused without premium, a refused account refused, a Mullvad account number
     * signed in; the status the page polls follows it to connected, with the server's country.
     */
    @Test fun phoneSetsUpTheVpn() {
        providers.addMullvadAccount("2234567890123456")
        runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } }
        val server = Owner(app.graph).start(0)
        fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
            val c = java.net.URL("http://127.0.0.1:${server.port}$path").openConnection() as java.net.HttpURLConnection
            c.requestMethod = method
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            return c.responseCode to (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
        }
        try {
            assertEquals(200 to """{"premium":false,"state":"NOT_SET_UP","provider":null,"country":null}""", call("GET", "/api/vpn"))
            val setup = """{"provider":"mullvad","text":"2234567890123456"}"""
            assertEquals(400 to """{"outcome":"NOT_PREMIUM","problem":null}""", call("POST", "/api/vpn/setup", setup))
            runBlocking { grantPremium() }
            assertEquals(400 to """{"outcome":"REFUSED","problem":null}""", call("POST", "/api/vpn/setup", """{"provider":"mullvad","text":"9999999999999999"}"""))
            assertEquals(200 to """{"outcome":"DONE","problem":null}""", call("POST", "/api/vpn/setup", setup))
            assertEquals(1, providers.mullvadAccounts.getValue("2234567890123456").size)
            assertEquals(200 to """{"premium":true,"state":"ON","provider":"mullvad","country":null}""", call("GET", "/api/vpn"))
            FakeWg.reachable["192.0.2.10:51820"] = 20L
            val service = app.graph.orchestrator.accountService.value
            assertTrue(runBlocking { service.checkTunnel() } is TunnelState.Up)
            assertEquals(200 to """{"premium":true,"state":"CONNECTED","provider":"mullvad","country":"SE"}""", call("GET", "/api/vpn"))
            runBlocking { service.stopTunnel() }
        } finally {
            server.stop()
        }
    }

    /** PIA: a username and password sign-in; the key is registered with the chosen server when connecting. */
    @Test fun piaSignInRegistersKeyOnConnect() = runBlocking {
        providers.piaUsers["p1234567"] = "secret"
        val service = app.graph.orchestrator.accountService.value
        assertEquals(ImportOutcome.Imported, app.graph.orchestrator.vpnAccountManager.value.signInWithCredentials("p1234567", "secret"))
        val account = service.store.loadAccount()!!
        assertEquals(SignInState.Pia("p1234567", "secret"), account.signIn)
        grantPremium()
        assertNull(service.reconnect())
        // The server's answer to the registration makes the tunnel: its key and port, the client's IP and DNS.
        assertTrue(account.publicKey in providers.piaKeys)
        val tunnel = FakeWg.tunnels.values.single()
        assertEquals("10.13.1.2/32", tunnel.sections.getValue("interface")["address"])
        assertEquals("10.0.0.243", tunnel.sections.getValue("interface")["dns"])
        assertEquals(account.privateKey, tunnel.sections.getValue("interface")["privatekey"])
        assertEquals(providers.piaServerKey, tunnel.sections.getValue("peer")["publickey"])
        assertEquals("203.0.113.40:1337", tunnel.sections.getValue("peer")["endpoint"])
        assertEquals("nl-ams-401", (service.state.value as VpnServiceStatus.Connected).server.id)
        service.stopTunnel()
    }

    /**
     * PIA's key registration trusts only PIA's CA: a root the platform trusts is refused, the CA in
     * res/raw accepted. (The stand-in has no certificate that CA signed, so the job test reaches it
     * over plain HTTP through R.string.vpn_provider_api; the handshake itself is not shown.)
     */
    @Test fun piaRegistrationTrustsOnlyItsCa() {
        val pinned = VpnModule.piaTrustManager(org.robolectric.RuntimeEnvironment.getApplication())
        val ca = pinned.acceptedIssuers.single()
        assertTrue(ca.subjectX500Principal.name.isNotEmpty())
        val platform = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as java.security.KeyStore?) }.trustManagers.filterIsInstance<javax.net.ssl.X509TrustManager>().single()
        val root = platform.acceptedIssuers.first { it.subjectX500Principal != ca.subjectX500Principal }
        assertTrue(runCatching { pinned.checkServerTrusted(arrayOf(root), "RSA") }.exceptionOrNull() is java.security.cert.CertificateException)
        pinned.checkServerTrusted(arrayOf(ca), "RSA")
    }

    /** NordVPN: an access token's sign-in gives the private key; the tunnel takes NordLynx's fixed address and DNS. */
    @Test fun nordSignInServersConnect() {
        val privateKey = "cGFzc3dvcmRwYXNzd29yZHBhc3N3b3JkcGFzc3dvcmQ="
        providers.nordTokens["nord-token-1"] = privateKey
        // The device's backend session first, as the Mullvad sign-in's key registration leaves time for:
        // a server-list fetch refused before it exists backs off for fifteen minutes (VpnServerCatalogue).
        runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } }
        val service = app.graph.orchestrator.accountService.value
        val screen = VpnViewModel(service, app.graph.orchestrator.vpnAccountManager.value, vpn.catalogue, { ServerFilter.ALL }, { true }, { false }, MutableStateFlow(Unit))
        screen.onEvent(SourceTarget(VpnProvider.NORDVPN))
        screen.onEvent(OpenAccountTarget(" nord-token-1 "))
        until { screen.publicUiState.value.serverGroups != null }
        assertEquals(listOf("US"), screen.publicUiState.value.serverGroups!!.map { it.country })
        assertEquals(SignInState.Nord("nord-token-1"), runBlocking { service.store.loadAccount()!! }.signIn)
        runBlocking { grantPremium() }
        FakeWg.reachable["198.51.100.17:51820"] = 30L
        assertTrue(runBlocking { service.checkTunnel() } is TunnelState.Up)
        val tunnel = FakeWg.tunnels.values.single()
        val iface = tunnel.sections.getValue("interface")
        assertEquals(listOf(privateKey, "10.5.0.2/32", "103.86.96.100"), listOf(iface["privatekey"], iface["address"], iface["dns"]))
        assertEquals("QEFCQ0RFRkdISUpLTE1OT1BRUlNUVVZXWFlaW1xdXl8=", tunnel.sections.getValue("peer")["publickey"])
        assertEquals("198.51.100.17:51820", tunnel.sections.getValue("peer")["endpoint"])
        assertEquals("us-nyc-17", (service.state.value as VpnServiceStatus.Connected).server.id)
        // The app's http client now goes through the tunnel's local proxy, answering its challenge with the tunnel's token.
        val client = app.graph.apiConfig.value as okhttp3.OkHttpClient
        client.newCall(okhttp3.Request.Builder().url("http://127.0.0.1:8787/.well-known/jwks.json").build()).execute().use { assertEquals(200, it.code) }
        assertEquals(listOf("http://127.0.0.1:8787/.well-known/jwks.json"), tunnel.proxy!!.forwarded)
        runBlocking { service.stopTunnel() }
    }

    /** The VPN's part of the cloud settings: what a device stores, and a new install signing in from it. */
    @Test fun cloudSettingsRestoreSignIn() = runBlocking {
        providers.addMullvadAccount("1111222233334444")
        val service = app.graph.orchestrator.accountService.value
        val sync = VpnSignInSync(service, app.graph.orchestrator.vpnAccountManager.value)
        assertEquals(false, sync.buildVpnData().enabled)
        assertEquals(ImportOutcome.Imported, app.graph.orchestrator.vpnAccountManager.value.signInWithAccountNumber("1111222233334444"))
        service.updateLocation(LocationChoice.Country("SE"))
        val stored = sync.buildVpnData().vpnData!!
        assertEquals("mullvad", stored.provider)
        assertEquals("1111222233334444", stored.accountNumber)
        // Another install without the account: the cloud data signs it in (a second device) and sets the location.
        service.removeAccount()
        assertTrue(sync.syncSignIn(stored))
        assertEquals(2, providers.mullvadAccounts.getValue("1111222233334444").size)
        assertEquals(LocationChoice.Country("SE"), service.store.loadSettings().location)
        // Already signed in with the same account: nothing new is registered.
        assertTrue(sync.syncSignIn(stored))
        assertEquals(2, providers.mullvadAccounts.getValue("1111222233334444").size)
    }

    /** Settings say on, but the stored account can't be opened: reported as missing, no tunnel. */
    @Test fun unreadableAccountIsReported() = runBlocking {
        val kv = app.graph.database.getKvDao()
        kv.put(SettingWrite("vpn.settings", """{"enabled":true,"provider":"MULLVAD"}"""))
        kv.put(SettingWrite("vpn.account", "not sealed by this device"))
        val service = app.graph.orchestrator.accountService.value
        service.load()
        assertEquals(VpnServiceStatus.Failed(VpnProvider.MULLVAD, ConnectResult.AccountMissing), service.state.value)
        assertEquals(TunnelState.Down(ConnectResult.AccountMissing), service.checkTunnel())
        assertTrue(service.store.accountLoadFailed)
    }

    @Test fun refusedSignIn() = runBlocking {
        val manager = app.graph.orchestrator.vpnAccountManager.value
        val service = app.graph.orchestrator.accountService.value
        assertEquals(ImportOutcome.Rejected(SignInError.HttpFailure(401)), manager.signInWithAccountNumber("9999888877776666"))
        assertEquals(ImportOutcome.Rejected(InvalidInput), manager.signInWithAccountNumber("1234"))
        assertEquals(ImportOutcome.Rejected(SignInError.HttpFailure(null)), manager.signInWithCredentials("p7654321", "wrong"))
        assertNull(service.store.loadAccount())
        assertNull(app.graph.database.getKvDao().get("vpn.account"))
        assertEquals(ConnectResult.NotConfigured, service.reconnect())
    }
}
