/*
 * Rotates the vault key. It loads the current wrap key and rotation number, seals a fresh key
 * under the current one, and asks the session to begin the rotation. Every local sync record is
 * then re-sealed under the new key and uploaded in batches. Finally the rotation is committed and
 * the new key is handed to keyProvider. Any failed request returns false before the commit.
 */
package unnamed

import com.tordavex.core.api.VaultInfo
import com.tordavex.core.data.vault.VaultPayload
import com.tordavex.core.data.vault.VaultRecordSealer
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.api.VaultRecord
import com.tordavex.core.api.VaultRotationStart
import kotlinx.serialization.json.Json
import com.tordavex.core.api.SyncType as VaultRecordType
import kotlinx.serialization.json.JsonObject as JsonFields
import unnamed.ApiSuccess as RequestSuccess
import unnamed.VaultCipher as VaultKey

class VaultRewrapper(
    private val database: VersoDatabase,
    private val keyProvider: VaultManager
) {

    suspend fun rewrapVaults(session: DeviceSessionManager): Boolean {
        // If no wrap key is stored, nothing is attempted and the result is false.
        val (wrapKey, currentRotation) = keyProvider.loadEpoch() ?: return false
        val newRotation = currentRotation + 1
        val crypto = keyProvider.crypto
        val newKeyBytes = crypto.randomBytes(32)
        val newKey = VaultKey(crypto, newKeyBytes)
        // For example, a current rotation of 4 gives the context "rotation\n5". This context is
        // passed to encrypt together with the fixed label.
        val context = "rotation\n" + newRotation
        val nonce = crypto.randomBytes(12)
        // Format byte 1, then the nonce, then the new key sealed under the current one
        val wrappedKey = vaultEncoder.encode(
            byteArrayOf(1) + nonce +
                crypto.encrypt(wrapKey, nonce, newKeyBytes, ("verso-vault-v1 wrap\n" + context).encodeToByteArray())
        )
        val started = session.request { session.beginRotation(newRotation, newKey, wrappedKey) }
        if (started !is RequestSuccess<*>) return false

        val sealer = VaultRecordSealer(newKey, newRotation)
        // getAll loads every record before chunking. For example, 1,201 records give batches of
        // 500, 500 and 201.
        database.syncRecordDao().getAll().chunked(500).forEach { batch ->
            val payloads = batch.map {
                val data = it.data
                sealer.seal(
                    VaultPayload(
                        VaultRecordType.valueOf(it.type).name.lowercase(),
                        it.syncKey,
                        if (data != null) vaultJson.parse(data) as JsonFields else null
                    ),
                    it.hlc,
                    it.deleted
                )
            }
            val uploaded = session.request { session.uploadRecords(payloads) }
            if (uploaded !is RequestSuccess<*>) return false
        }

        val committed = session.request { session.commitRotation(newRotation) }
        // A non-success response, or a null value, leaves info null, and the method returns false.
        val info = (committed as? RequestSuccess<*>)?.value as VaultInfo?
        if (info != null) return keyProvider.rewrapVault(newKeyBytes, info)
        return false
    }

    private companion object
}

// The names the rotation calls under, over the landed API client and database: one request as its
// answer, the rotation's start (the new key's id and the new key sealed under the current one),
// the re-sealed records' upload, the commit, every sync record, the records' JSON, and the new
// key checked and stored as VaultManager stores a recovered one.

private suspend fun DeviceSessionManager.request(block: suspend () -> ApiResponse<*>): ApiResponse<*> = block()

private suspend fun DeviceSessionManager.beginRotation(epoch: Int, key: VaultKey, wrapped: String): ApiResponse<Unit> =
    withAuthRetry { api.startVaultRotation(it, VaultRotationStart(epoch, key.keyId, wrapped)) }

private suspend fun DeviceSessionManager.uploadRecords(records: List<VaultRecord>): ApiResponse<*> =
    withAuthRetry { api.pushVaultChanges(it, ArrayList(records)) }

private suspend fun DeviceSessionManager.commitRotation(epoch: Int): ApiResponse<*> =
    withAuthRetry { api.commitRotation(epoch, it) }

private fun VersoDatabase.syncRecordDao(): SyncRecordDao = getSyncRecordDao()

private suspend fun SyncRecordDao.getAll(): List<SyncRecordEntity> = db.readOn { connection ->
    connection.prepare("SELECT type, sync_key, hlc, deleted, data, pending, applied FROM sync_record").use {
        val rows = ArrayList<SyncRecordEntity>()
        while (it.step()) {
            rows += SyncRecordEntity(it.getText(0), it.getText(1), it.getText(2), it.getLong(3) != 0L, if (it.isNull(4)) null else it.getText(4), it.getLong(5) != 0L, it.getLong(6) != 0L)
        }
        rows
    }
}

private object vaultJson {
    fun parse(text: String) = Json.parseToJsonElement(text)
}

private suspend fun VaultManager.rewrapVault(key: ByteArray, info: VaultInfo): Boolean = verifyKey(key, info)

private val vaultEncoder = vaultBase64
