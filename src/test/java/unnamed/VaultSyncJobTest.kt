/*
 * Cloud sync's push and pull over the vault (VaultClient, as SyncEngine drives it) against the
 * backend stand-in: the running program's install creates the vault and pushes a source, a
 * profile and a watched mark as sync changes; another install redeems the recovery code and pulls
 * the same changes; its older copy of the watched mark comes back STALE with the newer one, and its
 * later deletion reaches the first install from its cursor. A client keyed by another vault key
 * opens none of the records.
 */
package unnamed

import com.tordavex.core.api.SyncChange
import com.tordavex.core.api.SyncChangeStatus
import com.tordavex.core.api.SyncPullResponse
import com.tordavex.core.api.SyncPushResponse
import com.tordavex.core.api.SyncType
import com.tordavex.core.data.vault.VaultRecordSealer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class VaultSyncJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private fun <T> ok(r: ApiResponse<T>): T = (r as? ApiSuccess)?.value ?: throw AssertionError("failed: $r")

    private fun hlc(millis: Long, node: String) = HybridLogicalClock(millis, 0, node).toString()

    private fun SyncPullResponse.list() = changes.map { it as SyncChange }

    private fun SyncPushResponse.statuses() = results.map { (it as com.tordavex.core.api.SyncChangeResult).status }

    @Test fun sourceProfileAndWatchedPushedOnOneInstallArePulledOnAnother() = runBlocking {
        val phone = app.session
        val vault = app.graph.orchestrator.vaultManager
        val mine = VaultClient(phone, vault.createVault(phone)!!)
        val changes = listOf(
            SyncChange(SyncType.PROVIDER, "p1", hlc(1000, "a"), false, buildJsonObject { put("name", "Panel"); put("type", "XTREAM") }),
            SyncChange(SyncType.PROFILE, "kids", hlc(1001, "a"), false, buildJsonObject { put("name", "Kids") }),
            SyncChange(SyncType.WATCHED, "movie:603", hlc(1002, "a"), false, buildJsonObject { put("watchedAt", 5000) }),
        )
        assertEquals(List(3) { SyncChangeStatus.APPLIED }, ok(mine.push(changes)).statuses())
        val myCursor = ok(mine.pull(null)).cursor

        // Another install: its own database and session, the vault opened with the recovery code.
        val other = app.Install()
        val tv = other.session
        val tvVault = other.vault
        val recovery = RecoveryCode.parse(vault.loadRecovery()!!)!!
        val redeemed = other.redeem(recovery)
        assertTrue(tvVault.unwrapEpoch(tv, recovery, redeemed.wrappedKey, redeemed.wrappedEpoch, redeemed.info))
        val theirs = VaultClient(tv, tvVault.unlockVault()!!)

        val pulled = ok(theirs.pull(null))
        assertEquals(changes.toSet(), pulled.list().toSet())
        assertEquals(1, theirs.remoteKeyVersion)
        // A client under another vault key sees the records but opens none.
        assertEquals(emptyList<SyncChange>(), ok(VaultClient(tv, VaultRecordSealer(VaultCipher(VaultCrypto(), ByteArray(32)), 1)).pull(null)).list())

        // An older copy is refused as STALE and the server's newer one comes back opened.
        val older = ok(theirs.push(listOf(SyncChange(SyncType.WATCHED, "movie:603", hlc(900, "b"), false, buildJsonObject { put("watchedAt", 1) }))))
        assertEquals(listOf(SyncChangeStatus.STALE), older.statuses())
        assertEquals(changes[2], (older.results.single() as com.tordavex.core.api.SyncChangeResult).current)

        // A later deletion on the second install reaches the first from its cursor, alone.
        val removed = SyncChange(SyncType.WATCHED, "movie:603", hlc(2000, "b"), true, null)
        assertEquals(listOf(SyncChangeStatus.APPLIED), ok(theirs.push(listOf(removed))).statuses())
        assertEquals(listOf(removed), ok(mine.pull(myCursor)).list())
    }
}
