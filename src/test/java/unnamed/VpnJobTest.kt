/*
 * The VPN jobs on the running program's own wiring (ChannelList.vpn: VpnAccountManager,
 * AccountService, the server catalogue), against the provider stand-in (stubs/vpn, on 127.0.0.1:8789
 * through R.string.vpn_provider_api), the backend stand-in (servers and the premium entitlement) and
 * the WireGuard library's stand-in (stubs/wg, a Robolectric shadow of WgNative). As a user would, from
 * the shell's Settings tab and its VPN row (VpnPage over the first commit's VpnViewModel): sign in to
 * Mullvad with an account number (premium off: the VPN stays down, saying so); connect (the app writes
 * the WireGuard configuration from its key and the server's and hands it to the library), see where,
 * switch off; list the servers by country and pick one, then Fastest server; sign out; and a refused
 * sign-in. Then the other providers' sign-ins, the phone's VPN setup and the stored account's rules.
 * Premium is granted only on the backend stand-in.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tordavex.app.MainActivity
import java.time.Duration
import com.tordavex.core.vpn.LocationChoice
import com.tordavex.core.vpn.SignInState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubs.vpn.VpnProviderStub
import stubs.wg.FakeWg

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeWg::class], qualifiers = "w960dp-h540dp")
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

    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The rows (clickables outside the tab row, whose entries carry test tags) by their texts. */
    private fun rows() = clickables(app.semantics(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }.map(::texts)

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; rows: ${rows()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Clicks the one row whose texts are [texts] (its title, caption, mark), once it is drawn. */
    private fun click(vararg texts: String) {
        pumpUntil { rows().count { it == texts.toList() } == 1 }
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == null && texts(it) == texts.toList() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun type(label: String, text: String) {
        pumpUntil { nodes(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "field:$label" } }
        nodes(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "field:$label" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Starts the program, chooses the SETTINGS tab and opens its VPN row. */
    private fun openVpn() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        pumpUntil { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("VPN")
    }

    /** The started activity ended, and a tunnel left up taken down (the library's stand-in keeps its state across tests). */
    @After fun end() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        if (app.graph.orchestrator.accountService.isInitialized()) runBlocking { app.graph.orchestrator.accountService.value.stopTunnel() }
        FakeWg.reachable.clear()
    }

    /** From the VPN row: Mullvad from the provider list, its account number typed, Sign in. */
    private fun signInMullvad(number: String) {
        openVpn()
        click("Mullvad")
        type("Enter your account number", number)
        click("Sign in")
    }

    /**
     * Sign in: the VPN row opens the provider list (nothing set up yet), Mullvad's form takes the
     * account number; the app's own key pair, its public key registered as a device. Without premium
     * the switched-on VPN stays down, saying so.
     */
    @Test fun signInFromTheVpnSettings() {
        val number = "1234567890123456"
        providers.addMullvadAccount(number)
        openVpn()
        pumpUntil { listOf("Another VPN", "With a WireGuard configuration file") in rows() }
        assertTrue(listOf("Mullvad", "NordVPN", "PIA", "Proton VPN", "Surfshark", "Windscribe", "AirVPN", "IVPN").all { listOf(it) in rows() })
        click("Mullvad")
        pumpUntil { "Enter your Mullvad account number." in texts(app.semantics(activity)) }
        type("Enter your account number", "1234 5678 9012 3456")
        click("Sign in")
        pumpUntil { listOf("Mullvad", "The VPN needs Premium") in rows() }
        val service = app.graph.orchestrator.accountService.value
        val account = runBlocking { service.store.loadAccount()!! }
        val device = providers.mullvadAccounts.getValue(number).single()
        assertTrue(isWireGuardKey(device.pubkey) && isWireGuardKey(account.privateKey))
        assertEquals(SignInState.Mullvad(number, device.id), account.signIn)
        assertEquals(listOf(device.ipv4, device.ipv6), account.addresses)
        assertEquals(VpnServiceStatus.Failed(VpnProvider.MULLVAD, ConnectResult.Disabled), service.state.value)
        assertTrue(FakeWg.tunnels.isEmpty())
        // The sign-in closed the provider list: the VPN's rows.
        assertEquals(listOf(listOf("Fastest server", "Picks the quickest server for you"), listOf("Another VPN"), listOf("Sign out and remove")),
            rows().dropWhile { it != listOf("Mullvad", "The VPN needs Premium") }.drop(1).take(3))
    }

    /**
     * Connect, see the state, disconnect: with premium, the switched-on VPN connects to the server
     * that answers fastest, with a WireGuard configuration the app writes from its key and the
     * server's; its row says where; switched off, the tunnel goes down.
     */
    @Test fun connectSeeTheStateAndDisconnect() {
        val number = "1234567890123457"
        providers.addMullvadAccount(number)
        runBlocking { grantPremium() }
        // The network the tunnel library sees: both servers answer handshakes, Stockholm faster.
        FakeWg.reachable["192.0.2.10:51820"] = 20L
        FakeWg.reachable["192.0.2.20:51820"] = 60L
        signInMullvad(number)
        pumpUntil { listOf("Mullvad", "Stockholm, Sweden") in rows() }
        val service = app.graph.orchestrator.accountService.value
        val account = runBlocking { service.store.loadAccount()!! }
        val device = providers.mullvadAccounts.getValue(number).single()
        val tunnel = FakeWg.tunnels.values.single()
        val iface = tunnel.sections.getValue("interface")
        val peer = tunnel.sections.getValue("peer")
        assertEquals(account.privateKey, iface["privatekey"])
        assertEquals("${device.ipv4}, ${device.ipv6}", iface["address"])
        assertEquals("10.64.0.1", iface["dns"])
        assertEquals("AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=", peer["publickey"])
        assertEquals("192.0.2.10:51820", peer["endpoint"])
        assertEquals("se-sto-wg-001", (service.state.value as VpnServiceStatus.Connected).server.id)
        assertEquals(20L, (service.state.value as VpnServiceStatus.Connected).latencyMs)
        // The probe answered from a paid server: the account's plan is learnt and kept.
        assertEquals(AccessTier.PAID, runBlocking { service.store.loadAccount()!! }.plan)
        // Switched off: the tunnel goes down; on again, it comes back.
        click("Mullvad", "Stockholm, Sweden")
        pumpUntil { listOf("Mullvad", "Off") in rows() }
        assertTrue(FakeWg.tunnels.isEmpty())
        assertEquals(VpnServiceStatus.Disabled(VpnProvider.MULLVAD), service.state.value)
        click("Mullvad", "Off")
        pumpUntil { listOf("Mullvad", "Stockholm, Sweden") in rows() }
        assertEquals(1, FakeWg.tunnels.size)
    }

    /**
     * The servers and a location: the location row lists Fastest server and the provider's countries
     * (from the backend's list, with their cities); a chosen country reconnects there, Fastest
     * server back to the quickest.
     */
    @Test fun listServersAndPickALocation() {
        val number = "1234567890123458"
        providers.addMullvadAccount(number)
        runBlocking { grantPremium() }
        FakeWg.reachable["192.0.2.10:51820"] = 20L
        FakeWg.reachable["192.0.2.20:51820"] = 60L
        signInMullvad(number)
        pumpUntil { listOf("Mullvad", "Stockholm, Sweden") in rows() }
        click("Fastest server", "Picks the quickest server for you")
        pumpUntil { listOf("Germany \u00b7 Plus", "Frankfurt") in rows() }
        assertEquals(listOf(listOf("Fastest server", "Picks the quickest server for you", "\u2713"), listOf("Sweden \u00b7 Plus", "Stockholm"), listOf("Germany \u00b7 Plus", "Frankfurt")),
            rows().dropWhile { it.firstOrNull() != "Fastest server" }.drop(1).dropWhile { it.firstOrNull() != "Fastest server" }.take(3))
        click("Germany \u00b7 Plus", "Frankfurt")
        pumpUntil { listOf("Mullvad", "Frankfurt, Germany") in rows() }
        assertEquals(LocationChoice.Country("DE"), runBlocking { app.graph.orchestrator.accountService.value.store.loadSettings() }!!.location)
        assertEquals("192.0.2.20:51820", FakeWg.tunnels.values.single().sections.getValue("peer")["endpoint"])
        // The location row says the country; the list marks it; Fastest server goes back to Stockholm.
        click("Germany")
        pumpUntil { listOf("Germany \u00b7 Plus", "Frankfurt", "\u2713") in rows() }
        click("Fastest server", "Picks the quickest server for you")
        pumpUntil { listOf("Mullvad", "Stockholm, Sweden") in rows() }
        assertEquals("192.0.2.10:51820", FakeWg.tunnels.values.single().sections.getValue("peer")["endpoint"])
    }

    /** Sign out: the device is revoked at the provider, the account forgotten, and the provider list is back. */
    @Test fun signOutFromTheVpnSettings() {
        val number = "1234567890123459"
        providers.addMullvadAccount(number)
        signInMullvad(number)
        click("Sign out and remove")
        pumpUntil { listOf("Another VPN", "With a WireGuard configuration file") in rows() }
        assertTrue(providers.mullvadAccounts.getValue(number).isEmpty())
        assertEquals(VpnServiceStatus.Idle, app.graph.orchestrator.accountService.value.state.value)
        assertNull(runBlocking { app.graph.database.getKvDao().get("vpn.account") })
    }

    /** A refused account number: the form says the login was not accepted; nothing is stored, no device. */
    @Test fun refusedSignInFromTheVpnSettings() {
        signInMullvad("9999888877776666")
        pumpUntil { "The VPN service didn't accept your login" in texts(app.semantics(activity)) }
        assertTrue(listOf("Sign in") in rows())
        assertNull(runBlocking { app.graph.orchestrator.accountService.value.store.loadAccount() })
        assertNull(runBlocking { app.graph.database.getKvDao().get("vpn.account") })
    }

    /**
     * Another VPN: a pasted WireGuard configuration. One without a private key is refused in the
     * form's words; a whole one is taken (the peer it names is the one server) and, with premium, connected.
     */
    @Test fun pastedConfigurationFromTheVpnSettings() {
        runBlocking { grantPremium() }
        FakeWg.reachable["203.0.113.7:51820"] = 25L
        openVpn()
        click("Another VPN", "With a WireGuard configuration file")
        type("Or paste the configuration here", "[Interface]\nAddress = 10.8.0.2/32")
        click("Add key")
        pumpUntil { "The configuration has no private key." in texts(app.semantics(activity)) }
        val privateKey = "cGFzc3dvcmRwYXNzd29yZHBhc3N3b3JkcGFzc3dvcmQ="
        val peerKey = "QEFCQ0RFRkdISUpLTE1OT1BRUlNUVVZXWFlaW1xdXl8="
        type("Or paste the configuration here", "[Interface]\nPrivateKey = $privateKey\nAddress = 10.8.0.2/32\nDNS = 10.8.0.1\n" +
            "[Peer]\nPublicKey = $peerKey\nEndpoint = 203.0.113.7:51820\nAllowedIPs = 0.0.0.0/0")
        click("Add key")
        pumpUntil { listOf("WireGuard", "203.0.113.7") in rows() }
        val tunnel = FakeWg.tunnels.values.single()
        assertEquals(listOf(privateKey, "10.8.0.2/32", "10.8.0.1"), tunnel.sections.getValue("interface").let { listOf(it["privatekey"], it["address"], it["dns"]) })
        assertEquals(listOf(peerKey, "203.0.113.7:51820"), tunnel.sections.getValue("peer").let { listOf(it["publickey"], it["endpoint"]) })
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

    /** The activity stopped (MainActivity.onStop's background window): the tunnel stays up, after five minutes in the background it is stopped, and the next start brings it back. */
    @Test fun backgroundWindowStopsTheTunnelUntilTheNextStart() {
        providers.addMullvadAccount("3234567890123456")
        runBlocking { grantPremium() }
        FakeWg.reachable["192.0.2.10:51820"] = 20L
        signInMullvad("3234567890123456")
        pumpUntil { FakeWg.tunnels.size == 1 }
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertEquals(1, FakeWg.tunnels.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        pumpUntil { FakeWg.tunnels.isEmpty() }
        controller.start()
        pumpUntil { FakeWg.tunnels.size == 1 }
    }

    /** PIA: the username and password form; the key is registered with the chosen server when connecting. */
    @Test fun piaSignInRegistersKeyOnConnect() {
        providers.piaUsers["p1234567"] = "secret"
        runBlocking { grantPremium() }
        openVpn()
        click("PIA")
        type("Username", "p1234567")
        type("Password", "secret")
        click("Sign in")
        pumpUntil { listOf("PIA", "Amsterdam, Netherlands") in rows() }
        val service = app.graph.orchestrator.accountService.value
        val account = runBlocking { service.store.loadAccount()!! }
        assertEquals(SignInState.Pia("p1234567", "secret"), account.signIn)
        // The server's answer to the registration makes the tunnel: its key and port, the client's IP and DNS.
        assertTrue(account.publicKey in providers.piaKeys)
        val tunnel = FakeWg.tunnels.values.single()
        assertEquals("10.13.1.2/32", tunnel.sections.getValue("interface")["address"])
        assertEquals("10.0.0.243", tunnel.sections.getValue("interface")["dns"])
        assertEquals(account.privateKey, tunnel.sections.getValue("interface")["privatekey"])
        assertEquals(providers.piaServerKey, tunnel.sections.getValue("peer")["publickey"])
        assertEquals("203.0.113.40:1337", tunnel.sections.getValue("peer")["endpoint"])
        assertEquals("nl-ams-401", (service.state.value as VpnServiceStatus.Connected).server.id)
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
        // Premium, and with it the device's backend session, first: a server-list fetch refused before
        // the session exists backs off for fifteen minutes (VpnServerCatalogue).
        runBlocking { grantPremium() }
        FakeWg.reachable["198.51.100.17:51820"] = 30L
        // From the VPN row: NordVPN's form takes the access token; its servers are listed by country.
        openVpn()
        click("NordVPN")
        type("Paste your access token", " nord-token-1 ")
        click("Sign in")
        pumpUntil { listOf("NordVPN", "New York, United States") in rows() }
        val service = app.graph.orchestrator.accountService.value
        assertEquals(SignInState.Nord("nord-token-1"), runBlocking { service.store.loadAccount()!! }.signIn)
        click("Fastest server", "Picks the quickest server for you")
        pumpUntil { listOf("United States \u00b7 Plus", "New York") in rows() }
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

    /** PIA's cached token belongs to the user it was issued for: another user's wrong password is still refused. */
    @Test fun piaTokenIsNotReusedForAnotherUser() = runBlocking {
        providers.piaUsers["p1234567"] = "secret"
        val pia = app.graph.orchestrator.vpnAccountManager.value.credentialSignInHandler!!
        assertTrue(pia.fetchToken("p1234567", "secret") is SignInResult.Success)
        assertTrue(pia.fetchToken("p7654321", "wrong") is SignInResult.Failure)
    }
}
