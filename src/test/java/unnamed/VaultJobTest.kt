/*
 * The vault in the running program (the graph's ChannelList.vaultManager) against the backend
 * stand-in: one install creates the vault (its key stored sealed, a recovery code kept), seals a
 * source, a profile and a watched mark into vault records and pushes them; another install (its
 * own database and device session) is refused with a wrong recovery code, and with the right one
 * redeems the vault, opens the key, pulls the records and opens them. A key rotation on the first
 * install (VaultRewrapper) re-seals its sync records; the other install catches up through the
 * server's rotations, and after forgetting its key gets it from the first install by a device
 * transfer. The push/pull cycle that would pick the records (SyncEngine) is not in the
 * build, so the test hands the records over.
 */
package unnamed

import com.tordavex.core.api.VaultRecord
import com.tordavex.core.data.vault.VaultPayload
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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
class VaultJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private fun <T> ok(r: ApiResponse<T>): T = (r as? ApiSuccess)?.value ?: throw AssertionError("failed: $r")

    @Test fun recordsSealedOnOneInstallOpenOnAnotherWithTheRecoveryCode() = runBlocking {
        val phone = app.session
        val vault = app.graph.orchestrator.vaultManager
        val sealer = vault.createVault(phone)!!
        val code = vault.loadRecovery()!!
        assertTrue(code.matches(Regex("[A-Z2-7]{4}(-[A-Z2-7]{4}){5}")))
        // The key is kept sealed by the key store, never as plain base64.
        val storedKey = app.graph.database.getKvDao().get("vault.key")!!
        assertEquals(vaultBase64.encode(vault.loadWrapKey()!!), app.graph.catalogueStore.decrypt(storedKey))
        assertNotEquals(vaultBase64.encode(vault.loadWrapKey()!!), storedKey)

        val payloads = listOf(
            VaultPayload("provider", "p1", buildJsonObject { put("name", "Panel"); put("type", "XTREAM") }),
            VaultPayload("profile", "kids", buildJsonObject { put("name", "Kids") }),
            VaultPayload("watched", "movie:603", buildJsonObject { put("position", 4200) }),
        )
        val records = payloads.mapIndexed { i, p -> sealer.seal(p, "000$i", false) }
        // Sealed: neither the item nor its data shows in the record.
        assertFalse(records.any { it.recordId.contains("provider") || vaultBase64.decode(it.ciphertext).decodeToString().contains("Panel") })
        ok(phone.withAuthRetry { phone.api.pushVaultChanges(it, ArrayList(records)) })

        val other = app.Install()
        val otherVault = other.vault
        val tv = other.session
        // A wrong code finds no vault.
        val wrong = RecoveryCode(ByteArray(15) { 7 })
        val refused = tv.withAuthRetry { tv.api.redeemRecovery(it, wrong.verifier(VaultCrypto())) }
        assertEquals(404, ((refused as ApiFailure).error as HttpStatusError).code)

        val recovery = RecoveryCode.parse(code.lowercase().replace("-", " "))!!
        val redeemed = other.redeem(recovery)
        // The wrapped key does not open under another code, and nothing is stored.
        assertFalse(otherVault.unwrapEpoch(tv, wrong, redeemed.wrappedKey, redeemed.wrappedEpoch, redeemed.info))
        assertNull(otherVault.unlockVault())
        assertTrue(otherVault.unwrapEpoch(tv, recovery, redeemed.wrappedKey, redeemed.wrappedEpoch, redeemed.info))
        val opened = otherVault.unlockVault()!!
        assertEquals(VaultState.UNLOCKED, otherVault.status.value)

        val pulled = ok(tv.withAuthRetry { tv.api.getVaultChanges(it, null) }).records.map { it as VaultRecord }
        assertEquals(records.map { it.recordId }.sorted(), pulled.map { it.recordId }.sorted())
        assertEquals(payloads.toSet(), pulled.map { opened.cipher.open(it)!! }.toSet())
        // The same item seals under the same id on both installs; a record from another vault key does not open.
        assertEquals(sealer.cipher.itemId("watched", "movie:603"), opened.cipher.itemId("watched", "movie:603"))
        assertNull(VaultCipher(VaultCrypto(), ByteArray(32)).open(pulled.first()))

        // A key rotation on the first install re-seals its records under a new key; the other
        // install catches up from the server's rotations and opens them again.
        for ((i, p) in payloads.withIndex()) {
            app.graph.database.getSyncRecordDao().upsert(SyncRecordEntity(p.type.uppercase(), p.key, "000$i", false, p.data.toString(), false, true))
        }
        assertTrue(VaultRewrapper(app.graph.database, vault).rewrapVaults(phone))
        assertEquals(2, vault.loadEpoch()!!.second)
        assertTrue(otherVault.rewrapVault(tv))
        val rotated = otherVault.unlockVault()!!
        assertEquals(2, rotated.version)
        val again = ok(tv.withAuthRetry { tv.api.getVaultChanges(it, null) }).records.map { it as VaultRecord }
        assertEquals(listOf(2, 2, 2), again.map { it.epoch })
        assertEquals(payloads.toSet(), again.map { rotated.cipher.open(it)!! }.toSet())
        assertNull(opened.cipher.open(again.first()))

        // Without a code: the second install forgets its key and asks for it; the first answers
        // the ask (a key agreed between the two devices seals it) and the second opens it.
        otherVault.clearVault()
        assertTrue(otherVault.sendKeyAsk(tv))
        assertEquals(UnlockStatus.WAITING, otherVault.checkTransferStatus(tv))
        vault.sendTransfers(phone)
        assertEquals(UnlockStatus.UNLOCKED, otherVault.checkTransferStatus(tv))
        assertEquals(payloads.toSet(), again.map { otherVault.unlockVault()!!.cipher.open(it)!! }.toSet())
    }
}
