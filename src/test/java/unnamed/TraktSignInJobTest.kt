/*
 * The Trakt sign-in job (TraktAuthManager) against the backend stand-in on 127.0.0.1:8787. Nothing in
 * the build constructs TraktAuthManager yet (its builder PageCacheRegistry stays out), so the test
 * builds it from the running program's pieces: VersoApp.graph's database, its catalogue key store
 * (the SecretCipher-wrapped DataKeyStore) as cipher, TraktBackend over the graph's device session
 * (ChannelList.apiHandle), FrameOwner over the graph's shared HttpClient (DependencyFactory case 0),
 * a test clock and the profile "kids". The stand-in polls every 5 s: the poll waits twice in real time.
 */
package unnamed

import com.tordavex.core.data.trakt.TraktAuthManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class TraktSignInJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()
    private var now = 1_000_000L
    private var readings = 0
    private var userCode = ""

    // The clock's 3rd reading (requestDeviceCode, then the poll's 2nd deadline check, after a pending
    // reply) approves the code on the stand-in, as the user would on the Trakt site.
    private fun manager() = app.graph.let { g ->
        TraktAuthManager(g.database, g.catalogueStore, TraktBackend(app.session), FrameOwner(DependencyFactory(g, 0)),
            { if (++readings == 3) stub.approveTrakt(userCode); now }, "kids")
    }

    private fun <T> ok(r: TraktResult<T>): T = (r as? TraktResult.Success)?.value ?: throw AssertionError("failed: $r")

    @Test fun aCodeThatRunsOutLocallyIsReportedExpired() = runBlocking {
        val auth = manager()
        val poll = (auth.requestDeviceCode() as CodeWrapper).code
        now = poll.expiresAt
        assertEquals(PollOutcome.Expired, auth.pollDeviceToken())
    }

    @Test fun deviceCodeSignInStoreAndRefresh() = runBlocking {
        val auth = manager()
        val poll = (auth.requestDeviceCode() as CodeWrapper).code
        assertEquals(now + 600_000, poll.expiresAt)
        userCode = poll.userCode
        assertTrue(auth.pollDeviceToken() is LinkResult)
        assertEquals(PollOutcome.Idle, auth.pollDeviceToken())
        val token = ok(auth.ensureValidToken(null))
        assertEquals("local-stand-in", token.clientId)
        // Stored sealed under the profile's key; a fresh manager reads it back.
        val kv = app.graph.database.getKvDao()
        val sealed = kv.get("p.kids.trakt.tokens")!!
        assertFalse(sealed.contains(token.accessToken))
        assertTrue(app.graph.catalogueStore.decrypt(sealed).contains(token.accessToken))
        val fresh = manager()
        assertEquals(token, ok(fresh.ensureValidToken(null)))
        // Past expiry the token is refreshed through the backend ...
        now += 7_776_000_000L
        assertNotEquals(token.accessToken, ok(auth.ensureValidToken(null)).accessToken)
        // ... and the fresh manager's used-up refresh token is refused: signed out, record gone.
        assertEquals(TraktResult.Failure(TraktError.Unauthorized), fresh.ensureValidToken(null))
        assertEquals(DisconnectedState(true), fresh.accountState.first())
        assertNull(kv.get("p.kids.trakt.tokens"))
    }
}
