/*
 * Runs the app's backend jobs through the running program's device session (RunningApp.session: the
 * DeviceSessionManager of DependencyFactory 10 over R.string.verso_api_base and VersoApp.graph's
 * database and key store) against the local stand-in stubs/backend on 127.0.0.1:8787. A second
 * device (pairing, recovery) is another install: its own session and database, wired the same way.
 */
package unnamed

import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.tordavex.core.api.ApiErrorCode
import com.tordavex.core.api.CatalogueStationDto
import com.tordavex.core.api.UnlinkMode
import com.tordavex.core.api.VaultCreateRequest
import com.tordavex.core.api.VaultRecord
import com.tordavex.core.api.VaultRecovery
import com.tordavex.core.database.VersoDatabase
import com.tordavex.direct.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()
    private val context get() = RuntimeEnvironment.getApplication()
    private val session get() = app.session

    /** Another device: its own database and session, wired like DependencyFactory's case 10. */
    private fun otherDevice(): DeviceSessionManager {
        val http = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        val db = Room.inMemoryDatabaseBuilder(context, VersoDatabase::class.java).setDriver(AndroidSQLiteDriver()).build()
        val cipher = object : StringCleaner {
            override fun encrypt(plainText: String) = plainText.reversed()
            override fun decrypt(cipherText: String) = cipherText.reversed()
        }
        return DeviceSessionManager(VersoApiClient(context.getString(R.string.verso_api_base), http), db, cipher, "1.0", true, "direct")
    }

    private fun <T> ok(r: ApiResponse<T>): T = (r as? ApiSuccess)?.value ?: throw AssertionError("failed: $r")

    @Test fun registrationRefreshAndErrors() = runBlocking {
        val phone = session
        val deviceId = phone.getDeviceId()!!
        assertEquals(deviceId, ok(phone.withAuthRetry { phone.api.getMe(it) }).deviceId)
        // An expired token is refreshed once and the call retried.
        stub.expireAccessTokens()
        assertEquals(deviceId, ok(phone.withAuthRetry { phone.api.getMe(it) }).deviceId)
        // A server error is reported with its status and code.
        stub.outage = 500
        try {
            val failure = phone.withAuthRetry { phone.api.getDevices(it) } as ApiFailure
            assertEquals(HttpStatusError(500, ApiErrorCode.INTERNAL, null), failure.error)
            // A 429 carries the server's Retry-After seconds.
            stub.outage = 429
            assertEquals(30L, ((phone.withAuthRetry { phone.api.getDevices(it) } as ApiFailure).error as HttpStatusError).retryAfter)
        } finally {
            stub.outage = null
        }
        // A 401 after the refresh comes back as signed out, not retried again.
        stub.accessTtlSec = 0
        try {
            stub.expireAccessTokens()
            val failure = phone.withAuthRetry { phone.api.getMe(it) } as ApiFailure
            assertEquals(401, (failure.error as HttpStatusError).code)
        } finally {
            stub.accessTtlSec = 3600
        }
    }

    @Test fun reusedRefreshTokenRegistersTheDeviceAgain() = runBlocking {
        val tv = session
        val first = tv.getDeviceId()!!
        val kv = app.graph.database.getKvDao()
        val spent = kv.get("api.refresh_token")!!
        ok(tv.refreshTokens())
        kv.put(SettingWrite("api.refresh_token", spent))
        ok(tv.refreshTokens())
        assertNotEquals(first, tv.getDeviceId())
    }

    @Test fun pairingDevicesAndUnlink() = runBlocking {
        val tv = session
        val phone = otherDevice()
        val tvAccount = ok(tv.withAuthRetry { tv.api.getMe(it) }).accountId
        // The program's own linker (the orchestrator's DependencyProvider case 22): its code expires after its clock.
        val before = System.currentTimeMillis()
        val code = (DependencyProvider(app.graph.orchestrator, 22).invoke() as DeviceLinker).requestPairingCode()!!
        assertTrue(code.expiresAtMs > before)
        ok(DeviceLinker(phone, null, null, null, null).redeemPairingCode(" ${code.code.lowercase()} ")!!)
        assertEquals(tvAccount, ok(phone.withAuthRetry { phone.api.getMe(it) }).accountId)
        ok(tv.withAuthRetry { tv.api.getAccount(it) })
        val devices = ok(tv.withAuthRetry { tv.api.getDevices(it) }).devices
        assertEquals(2, devices.size)
        val phoneId = phone.getDeviceId()!!
        ok(tv.withAuthRetry { tv.api.unlinkDevice(it, phoneId, UnlinkMode.KEEP) })
        assertEquals(1, ok(tv.withAuthRetry { tv.api.getDevices(it) }).devices.size)
        // The unlinked device hears of it on its next refresh, once.
        var notice: UnlinkMode? = null
        phone.deviceSink = { notice = it }
        assertNotEquals(tvAccount, ok(phone.withAuthRetry { phone.api.getMe(it) }).accountId)
        assertEquals(UnlinkMode.KEEP, notice)
    }

    @Test fun cataloguePremiumAndVault() = runBlocking {
        val tv = session
        // The station catalogue comes from the stand-in's data file (its repository is not in the build yet).
        val catalogue = ok(tv.withAuthRetry { tv.api.fetchStationCatalogue(it) })
        assertEquals(7L, catalogue.version)
        assertTrue(catalogue.stations.any { (it as CatalogueStationDto).key == "north-sport-1" })
        // Unpaid: the stand-in never grants premium.
        val entitlement = ok(tv.withAuthRetry { tv.api.getEntitlements(it) })
        assertTrue(!entitlement.premium)
        val cache = EntitlementCache(app.graph.database, tv, DefaultTokenVerifier()) { System.currentTimeMillis() }
        assertTrue(cache.fetchAndVerify())
        assertTrue(!cache.isCacheValid)
        // Only a test may grant premium, on the stand-in's account record.
        stub.accounts.getValue(ok(tv.withAuthRetry { tv.api.getMe(it) }).accountId).premium = true
        assertTrue(cache.fetchAndVerify() && cache.isCacheValid)
        // Vault: create, put a record, read it back by changes?since, then recover on a new device.
        ok(tv.withAuthRetry { tv.api.createVault(it, VaultCreateRequest("check-1", VaultRecovery("lookup-1", "wrapped-1"))) })
        ok(tv.withAuthRetry { tv.api.pushVaultChanges(it, arrayListOf(VaultRecord(1, "r1", "0001", "sealed", false))) })
        val pulled = ok(tv.withAuthRetry { tv.api.getVaultChanges(it, null) })
        assertEquals("sealed", (pulled.records.single() as VaultRecord).ciphertext)
        assertTrue(ok(tv.withAuthRetry { tv.api.getVaultChanges(it, pulled.cursor) }).records.isEmpty())
        val other = otherDevice()
        val redeemed = ok(other.withAuthRetry { other.api.redeemRecovery(it, "lookup-1") })
        assertEquals("wrapped-1", redeemed.wrappedKey)
        assertEquals(ok(tv.withAuthRetry { tv.api.getMe(it) }).accountId, redeemed.accountId)
    }
}
