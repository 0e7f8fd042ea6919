/*
 * The VPN's objects for the graph (ChannelList builds one on first use): the server catalogue over
 * the device session, the account service over the kv table, the tunnel prober and the premium
 * check, and the three provider sign-ins with their own HTTP client. The providers' API hosts are
 * fixed in the sign-ins; the setting R.string.vpn_provider_api, when not blank, sends every request
 * of that client to another base (scheme, host and port; path and query kept), which is how a
 * build points the sign-ins at this machine. PIA's key registration has its own client that trusts
 * only PIA's CA (res/raw/pia_ca_rsa_4096.crt; SwitchTask's kind 1, written here). The VPN is a premium feature: vpnEnabled reads the
 * verified entitlement on every check (EntitlementCache.isCacheValid), never a stored flag.
 */
package unnamed

import android.content.Context
import com.tordavex.core.data.vpn.VpnServerCatalogue
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.vpn.signin.MullvadSignIn
import com.tordavex.core.vpn.signin.NordSignIn
import com.tordavex.core.vpn.signin.PiaSignIn
import com.tordavex.core.vpn.signin.`PiaSignIn$AddKeyResponse`
import com.tordavex.direct.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class VpnModule(
    context: Context,
    database: VersoDatabase,
    session: DeviceSessionManager,
    keys: StringCleaner,
    scope: CoroutineScope,
    /** The servers the user allows beyond the location (the orchestrator's DependencyProvider case 20). */
    serverFilter: Lazy<ServerFilter> = lazyOf(ServerFilter.ALL),
) {
    private val clock = Clock { System.currentTimeMillis() }

    /** The premium check, rebuilt from the backend's signed entitlement (refresh with fetchAndVerify). */
    val entitlements = EntitlementCache(database, session, DefaultTokenVerifier()) { clock.now() }

    val vpnEnabled: Lazy<Boolean> = object : Lazy<Boolean> {
        override val value: Boolean get() = entitlements.isCacheValid
        override fun isInitialized() = true
    }

    val catalogue = VpnServerCatalogue(database, session, { clock.now() }, scope)

    val client: HttpClient = providerClient(context.getString(R.string.vpn_provider_api))

    /** PIA's key registration goes to the server itself, whose certificate only PIA's CA signs: that CA is all it trusts. */
    val piaClient: HttpClient = providerClient(context.getString(R.string.vpn_provider_api), piaTrustManager(context))

    val piaSignIn = PiaSignIn(lazyOf(client), PiaKeyRegistrar(piaClient)) { clock.now() }

    val accountService = AccountService(
        VpnRepository(database, VpnCodec(keys)),
        catalogue,
        TunnelProber(),
        serverFilter,
        vpnEnabled,
        { clock.now() },
        piaSignIn,
    )

    val accountManager = VpnAccountManager(accountService, MullvadSignIn(client, clock), NordSignIn(client, clock), piaSignIn, clock)

    companion object {
        /**
         * SwitchTask's kind 1 (the file is out): a trust manager whose only trust anchor is the
         * certificate in raw resource pia_ca_rsa_4096, not the platform's default set.
         */
        fun piaTrustManager(context: Context): X509TrustManager {
            val certificate = context.resources.openRawResource(R.raw.pia_ca_rsa_4096).use {
                CertificateFactory.getInstance("X.509").generateCertificate(it)
            }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            keyStore.setCertificateEntry("pia", certificate)
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(keyStore)
            return tmf.trustManagers.filterIsInstance<X509TrustManager>().single()
        }

        fun providerClient(base: String, trustManager: X509TrustManager? = null): HttpClient = HttpClient(OkHttp) {
            if (trustManager != null) {
                engine {
                    config {
                        val tls = SSLContext.getInstance("TLS")
                        tls.init(null, arrayOf(trustManager), null)
                        sslSocketFactory(tls.socketFactory, trustManager)
                    }
                }
            }
            if (base.isNotBlank()) {
                val target = Url(base)
                install(createClientPlugin("VpnProviderBase") {
                    onRequest { request, _ ->
                        request.url.protocol = target.protocol
                        request.url.host = target.host
                        request.url.port = target.port
                    }
                })
            }
        }
    }
}

/**
 * PIA's key registration: the server at host, on its API port 1337 over TLS, adds the public key
 * under the sign-in token and answers with its own key and port, the client's tunnel IP and DNS
 * (PiaSignIn's AddKeyResponse reads the reply: status "OK" with all of them, else refused).
 */
class PiaKeyRegistrar(private val client: HttpClient) : KeyRegistrar {
    override suspend fun register(keys: TunnelKeys, token: String, host: String): SignInResult<*> {
        val response = try {
            client.get("https://$host:1337/addKey") {
                parameter("pt", token)
                parameter("pubkey", keys.publicKey)
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            return SignInResult.Failure(SignInError.NetworkFailure)
        }
        if (!response.status.isSuccess()) return SignInResult.Failure(SignInError.HttpFailure(response.status.value))
        // A reply that does not parse or is not complete (status OK with key, port and IP) is refused.
        val info = `PiaSignIn$AddKeyResponse`.parseResponse(response.bodyAsText())
            ?: return SignInResult.Failure(UnexpectedResponse(null))
        return SignInResult.Success(info)
    }
}
