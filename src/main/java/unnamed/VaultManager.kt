/*
 * Manages a 32-byte vault key: it creates the key, recovers it and passes it between devices, then
 * keeps it in the local key-value store encrypted through keyStore. Every path that gets a key
 * from the server or another device checks it with verifyKey, which hands off to persistVault.
 * unlockVault later builds the cached VaultRecordSealer from the stored key and epoch. The server
 * epoch can move ahead of the stored one, and applyRotations unwraps each rotation in turn to
 * catch up. statusFlow and busyFlow carry the resulting state to observers; busy follows whether a
 * recovery code is stored.
 */
package unnamed

import com.tordavex.core.api.VaultCreateRequest
import com.tordavex.core.api.VaultInfo
import com.tordavex.core.api.VaultRecovery
import com.tordavex.core.api.VaultTransferAnswer
import com.tordavex.core.api.VaultTransferRequest
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.data.vault.VaultRecordSealer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.tordavex.core.api.ApiErrorCode as ErrorCode
import com.tordavex.core.api.VaultKeyAsk
import com.tordavex.core.api.VaultRotation
import com.tordavex.core.api.VaultTransfersResponse
import unnamed.SettingWrite as KvEntry
import unnamed.StringCleaner as HttpClientConfig
import unnamed.VaultCallResult as ApiResponse
import unnamed.VaultCipher as VaultCryptoKey
import unnamed.VaultCrypto as SettingsSource
import unnamed.VaultHttpError as HttpStatusError

class VaultManager(
    private val database: VersoDatabase,
    private val keyStore: HttpClientConfig,
    val crypto: SettingsSource
) {
    /**
     * Cached sealer, built lazily by unlockVault; persistVault and clearVault reset it to null so
     * the next unlock reads the store again.
     */
    private var vault: VaultRecordSealer? = null

    private val statusFlow = MutableStateFlow(VaultState.UNKNOWN)
    val status: StateFlow<VaultState> = statusFlow.asStateFlow()

    suspend fun loadRecovery(): String? {
        val encoded = database.kvDao().get(KEY_RECOVERY) ?: return null
        return keyStore.decrypt(encoded)
    }

    /**
     * True while a recovery code is held under KEY_RECOVERY. createVault and recoverVault set it,
     * clearRecovery and clearVault clear it, and unlockVault recomputes it from the store.
     */
    private val busyFlow = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = busyFlow.asStateFlow()

    /**
     * A locally stored key wins and makes no network call. Otherwise a successful vaultInfo means
     * a vault exists on the server but this device has no key, which gives LOCKED. Only the
     * VAULT_MISSING error code gives MISSING, and every other failure is passed back as Error
     * without changing the status.
     */
    suspend fun checkVaultState(sessions: DeviceSessionManager): VaultLookupResult {
        val existing = unlockVault()
        if (existing != null) {
            return VaultLookupResult.Ready(existing)
        }
        return when (val fetched = sessions.vaultCall { api.getVaultInfo(it) }) {
            is ApiResponse.Success -> {
                statusFlow.value = VaultState.LOCKED
                VaultLookupResult.Locked
            }
            is ApiResponse.Failure -> when (val cause = fetched.cause) {
                is HttpStatusError -> when (cause.code) {
                    ErrorCode.VAULT_MISSING -> {
                        statusFlow.value = VaultState.MISSING
                        VaultLookupResult.Missing
                    }
                    else -> VaultLookupResult.Error(cause)
                }
                else -> VaultLookupResult.Error(cause)
            }
        }
    }

    /**
     * The key is base64-encoded and then encrypted by keyStore before storage; the epoch is stored
     * as decimal text, which unlockVault and loadEpoch parse back with toIntOrNull.
     */
    suspend fun persistVault(key: ByteArray, info: VaultInfo) {
        database.kvDao().put(KvEntry(KEY_KEY, keyStore.encrypt(vaultBase64.encode(key))))
        database.kvDao().put(KvEntry(KEY_EPOCH, info.epoch.toString()))
        // Dropping the cache forces unlockVault to build a new sealer from the key and epoch just
        // written.
        vault = null
    }

    suspend fun verifyKey(key: ByteArray, info: VaultInfo): Boolean {
        // Nothing is stored unless the key is exactly 32 bytes and its derived keyId equals the
        // server's, so a wrong recovery code or a corrupt transfer fails here rather than
        // overwriting a good key.
        if (key.size != 32 || VaultCryptoKey(crypto, key).keyId != info.keyId) return false
        persistVault(key, info)
        return true
    }

    suspend fun unwrapEpoch(session: DeviceSessionManager, recovery: RecoveryCode, wrapped: String, epoch: Int, info: VaultInfo): Boolean {
        // A malformed base64 string or any later step returning null gives false, and nothing is
        // written.
        val raw = runCatching { vaultBase64.decode(wrapped) }.getOrNull() ?: return false
        val kek = recovery.deriveKey(crypto, "wrap")
        // version byte 1, 12-byte nonce, then the sealed key
        val unwrapped = (if (raw.size == 61 && raw[0] == 1.toByte()) {
            // Only a 61-byte blob starting with version 1 is opened: bytes 1..12 are the nonce,
            // and the remaining 48 bytes are the sealed key under the "wrap" key derived from the
            // recovery code.
            SettingsSource.decrypt(kek, raw.copyOfRange(1, 13), raw.copyOfRange(13, raw.size), "verso-vault-v1 wrap\nrecovery".encodeToByteArray())
        } else null) ?: return false
        // The recovery blob was sealed at the given epoch, so the key is rolled forward to the
        // server's info.epoch before it is checked.
        val key = applyRotations(session, unwrapped, epoch, info.epoch) ?: return false
        return verifyKey(key, info)
    }

    suspend fun recoverVault(sessions: DeviceSessionManager): Boolean {
        val key = loadWrapKey() ?: return false
        // A fresh 15-byte recovery code replaces the old one on the server; the local copy is
        // written only after the server accepts it.
        val recovery = RecoveryCode(crypto.randomBytes(15))
        val body = VaultRecovery(recovery.verifier(crypto), vaultBase64.encode(
            recovery.wrapKey(crypto, key)
        ))
        val result = sessions.vaultCall {
            api.createRecovery(it, body)
        }
        if (result !is ApiResponse.Success) return false
        database.kvDao().put(KvEntry(KEY_RECOVERY, keyStore.encrypt(recovery.code)))
        busyFlow.value = true
        return true
    }

    suspend fun sendKeyAsk(sessions: DeviceSessionManager): Boolean {
        val keys = crypto.generateKeyPair()
        // The id from the server response is stored as the first field; if the call fails, no key
        // pair is kept.
        val pub = (sessions.vaultCall { api.askVaultKey(it, VaultKeyAsk(vaultBase64.encode(keys.publicKey))) } as? ApiResponse.Success)?.data?.id ?: return false
        // Three newline-joined fields, the ask id and the base64 public and private keys, which
        // checkTransferStatus splits back and requires to be exactly three.
        val payload = listOf(pub, vaultBase64.encode(keys.publicKey), vaultBase64.encode(keys.privateKey)).joinToString("\n")
        database.kvDao().put(KvEntry(KEY_KEY_ASK, keyStore.encrypt(payload)))
        return true
    }

    suspend fun sendTransfer(sessions: DeviceSessionManager, device: VaultTransferRequest): Boolean {
        val (key, epoch) = loadEpoch() ?: return false
        val ephemeral = runCatching { vaultBase64.decode(device.publicKey) }.getOrNull() ?: return false
        val keys = crypto.generateKeyPair()
        // The shared secret mixes the requester's public key followed by this device's own, the
        // same order acceptTransfer uses on the other side.
        val secret = CountLambdas.deriveSharedKey(crypto, keys.privateKey, ephemeral, ephemeral + keys.publicKey) ?: return false
        val label = "transfer\n$epoch"
        val nonce = crypto.randomBytes(12)
        // own public key, then version byte, nonce and the sealed vault key
        val wrapped = keys.publicKey +
            ((byteArrayOf(1) + nonce) + SettingsSource.encrypt(secret, nonce, key, "verso-vault-v1 wrap\n$label".encodeToByteArray()))
        // The epoch goes along with the sealed key because the receiver rebuilds the
        // "transfer\n<epoch>" label from it to open the seal.
        return sessions.vaultCall { api.updateVaultTransfer(it, device.id, VaultTransferAnswer(vaultBase64.encode(wrapped), epoch)) } is ApiResponse.Success
    }

    suspend fun sendTransfers(sessions: DeviceSessionManager) {
        val transfers = fetchTransfers(sessions) ?: return
        // Results are ignored, so one failed transfer does not stop the others.
        transfers.forEach { sendTransfer(sessions, it) }
    }

    suspend fun rewrapVault(sessions: DeviceSessionManager): Boolean {
        val (kek, stored) = loadEpoch() ?: return false
        val current = (sessions.vaultCall { api.getVaultInfo(it) } as? ApiResponse.Success)?.data ?: return false
        // Runs only when the server epoch is strictly newer; an equal or older epoch returns false
        // without writing.
        if (current.epoch <= stored) return false
        val key = applyRotations(sessions, kek, stored, current.epoch) ?: return false
        return verifyKey(key, current)
    }

    suspend fun fetchTransfers(session: DeviceSessionManager): List<VaultTransferRequest>? {
        // Without a local key there is nothing to send, so the server is not asked.
        loadWrapKey() ?: return null
        return (session.vaultCall { api.getVaultTransfers(it) } as? ApiResponse.Success)?.data?.transfers
    }

    suspend fun loadWrapKey(): ByteArray? {
        val encoded = database.kvDao().get(KEY_KEY) ?: return null
        val key = runCatching { vaultBase64.decode(keyStore.decrypt(encoded)) }.getOrNull() ?: return null
        // Any stored value that does not decode to exactly 32 bytes is treated as absent.
        return if (key.size == 32) key else null
    }

    suspend fun checkTransferStatus(sessions: DeviceSessionManager): UnlockStatus {
        val stored = database.kvDao().get(KEY_KEY_ASK) ?: return UnlockStatus.NONE
        val parts = runCatching { keyStore.decrypt(stored).split('\n') }.getOrNull() ?: return UnlockStatus.NONE
        if (parts.size != 3) return UnlockStatus.NONE
        val askId = parts[0]
        val publicKey = parts[1]
        val privateKey = parts[2]
        return when (val result = sessions.vaultCall { api.getVaultTransfer(it, askId) }) {
            is ApiResponse.Success -> {
                // No payload yet means the other device has not answered; the ask is kept for the
                // next poll.
                if (result.data.payload == null) return UnlockStatus.WAITING
                // The ask is deleted before decoding, so a payload that fails to open is not tried
                // again; the result is NONE, not WAITING.
                database.kvDao().delete(KEY_KEY_ASK)
                val keys = runCatching {
                    TransferKeys(vaultBase64.decode(publicKey), vaultBase64.decode(privateKey))
                }.getOrNull() ?: return UnlockStatus.NONE
                if (acceptTransfer(sessions, keys, result.data)) UnlockStatus.UNLOCKED else UnlockStatus.NONE
            }

            is ApiResponse.Failure -> if ((result.cause as? HttpStatusError)?.status == 404) {
                // A 404 means the server no longer knows the ask, so the local ask is dropped; any
                // other failure is treated as still waiting.
                database.kvDao().delete(KEY_KEY_ASK)
                UnlockStatus.NONE
            } else {
                UnlockStatus.WAITING
            }
        }
    }

    suspend fun acceptTransfer(session: DeviceSessionManager, keys: TransferKeys, answer: VaultTransferAnswer): Boolean {
        val encoded = answer.payload ?: return false
        val payload = runCatching { vaultBase64.decode(encoded) }.getOrNull() ?: return false
        val epoch = answer.epoch ?: return false
        // sender's 65-byte public key, then version byte, nonce and the sealed vault key
        val key = if (payload.size > 65) {
            val peer = payload.copyOfRange(0, 65)
            // The first 65 bytes are the sender's public key, and the secret binds this device's
            // public key followed by the sender's.
            val secret = CountLambdas.deriveSharedKey(crypto, keys.privateKey, peer, keys.publicKey + peer)
            if (secret != null) {
                val wrapped = payload.copyOfRange(65, payload.size)
                val label = "transfer\n$epoch"
                // The remainder after the 65-byte key must be the 61-byte version-1 blob; for
                // example a 126-byte payload gives 65 + 61.
                if (wrapped.size == 61 && wrapped[0] == 1.toByte()) {
                    SettingsSource.decrypt(secret, wrapped.copyOfRange(1, 13), wrapped.copyOfRange(13, wrapped.size), "verso-vault-v1 wrap\n$label".encodeToByteArray())
                } else null
            } else null
        } else null
        if (key == null) return false
        // The key is checked against the server's current keyId, and the answer's epoch is used
        // only for the seal label.
        val accepted = session.vaultCall { api.getVaultInfo(it) }
        val info = (accepted as? ApiResponse.Success)?.data ?: return false
        return verifyKey(key, info)
    }

    suspend fun createVault(sessions: DeviceSessionManager): VaultRecordSealer? {
        val rawKey = crypto.randomBytes(32)
        val vaultKey = VaultCryptoKey(crypto, rawKey)
        val recovery = RecoveryCode(crypto.randomBytes(15))
        val body = VaultCreateRequest(vaultKey.keyId, VaultRecovery(recovery.verifier(crypto), vaultBase64.encode(
            recovery.wrapKey(crypto, rawKey)
        )))
        return when (val created = sessions.vaultCall { api.createVault(it, body) }) {
            is ApiResponse.Success -> {
                // The response's info supplies the epoch stored beside the new key, and the
                // recovery code is saved only after creation succeeds.
                persistVault(rawKey, created.data)
                database.kvDao().put(KvEntry(KEY_RECOVERY, keyStore.encrypt(recovery.code)))
                busyFlow.value = true
                unlockVault()
            }
            is ApiResponse.Failure -> {
                // A VAULT_EXISTS conflict means another device already created the vault, so the
                // state moves to LOCKED; other failures leave the state unchanged.
                if ((created.cause as? HttpStatusError)?.code == ErrorCode.VAULT_EXISTS) {
                    statusFlow.value = VaultState.LOCKED
                }
                null
            }
        }
    }

    suspend fun clearVault() {
        // Removes the key, epoch, recovery code and pending ask together, so unlockVault and
        // checkTransferStatus both find nothing afterwards.
        VaultManager.SYNC_KEYS.forEach { database.kvDao().delete(it) }
        vault = null
        statusFlow.value = VaultState.UNKNOWN
        busyFlow.value = false
    }

    suspend fun unlockVault(): VaultRecordSealer? {
        // A cached sealer is returned without reading the store or touching the flows again.
        vault?.let { return it }
        val key = loadWrapKey() ?: return null
        val epoch = database.kvDao().get(KEY_EPOCH)?.toIntOrNull() ?: return null
        // busy is read again from the store on each fresh unlock, so it matches whether a recovery
        // code is stored.
        busyFlow.value = database.kvDao().get(KEY_RECOVERY) != null
        statusFlow.value = VaultState.UNLOCKED
        return VaultRecordSealer(VaultCryptoKey(crypto, key), epoch).also { vault = it }
    }

    suspend fun clearRecovery() {
        database.kvDao().delete(KEY_RECOVERY)
        busyFlow.value = false
    }

    suspend fun loadEpoch(): Pair<ByteArray, Int>? {
        val key = loadWrapKey() ?: return null
        val encoded = database.kvDao().get(KEY_EPOCH) ?: return null
        // Both a missing epoch and one that is not an integer give null, even when the key is
        // present.
        return key to (encoded.toIntOrNull() ?: return null)
    }

    suspend fun applyRotations(sessions: DeviceSessionManager, key: ByteArray, from: Int, to: Int): ByteArray? {
        // No rotation is needed at the same epoch, and the key is returned without a network call.
        if (from == to) {
            return key
        }
        val response = (sessions.vaultCall { api.getVaultRotations(from, it) } as? ApiResponse.Success)?.data ?: return null
        // The rotations are sorted first, then compared to the exact range; for example from 3 to
        // 5 requires epochs [4, 5], and a gap or duplicate such as [4, 4, 5] returns null.
        val rotations = (response.rotations as List<VaultRotation>?)?.sortedBy { it.epoch } ?: return null
        // every epoch after the stored one up to the current one must be present
        if (rotations.map { it.epoch } != (from + 1 .. to).toList()) return null
        var wrapKey = key
        rotations.forEach { rotation ->
            val wrapped = runCatching { vaultBase64.decode(rotation.wrappedKey) }.getOrNull() ?: return null
            // Each rotation is opened with the previous step's key and labelled with its own
            // epoch, so the order matters. A bad blob at any step aborts the whole chain with
            // null.
            wrapKey = (if (wrapped.size == 61 && wrapped[0] == 1.toByte()) {
                SettingsSource.decrypt(wrapKey, wrapped.copyOfRange(1, 13), wrapped.copyOfRange(13, wrapped.size), "verso-vault-v1 wrap\nrotation\n${rotation.epoch}".encodeToByteArray())
            } else null) ?: return null
        }
        return wrapKey
    }

    companion object {
        private const val KEY_KEY = "vault.key"
        private const val KEY_EPOCH = "vault.epoch"
        private const val KEY_RECOVERY = "vault.recovery"
        private const val KEY_KEY_ASK = "vault.ask"

        val SYNC_KEYS = listOf(KEY_KEY, KEY_EPOCH, KEY_RECOVERY, KEY_KEY_ASK)
    }

}

// The names VaultManager calls under, over the landed API client and database: a backend call
// through the device session's token retry, its answer as Success(data) or Failure(cause)
// (VaultCallResult; an HTTP refusal as VaultHttpError: the server's error code and the status), the kv table, and the DTO fields.

private suspend fun <T> DeviceSessionManager.vaultCall(block: suspend DeviceSessionManager.(String) -> unnamed.ApiResponse<T>): ApiResponse<T> =
    when (val response = withAuthRetry { token -> block(token) }) {
        is ApiSuccess -> ApiResponse.Success(response.value)
        is ApiFailure -> ApiResponse.Failure(response.error.let { if (it is unnamed.HttpStatusError) HttpStatusError(it.errorCode, it.code) else it })
    }

private fun VersoDatabase.kvDao(): KvDao = getKvDao()

private val VaultInfo.keyId: String get() = keyCheck

private val VaultTransferRequest.publicKey: String get() = pubkey

private val VaultTransfersResponse.transfers: List<VaultTransferRequest> get() = requests as List<VaultTransferRequest>

private val VaultTransferAnswer.payload: String? get() = wrapped

private val VaultRotation.wrappedKey: String get() = wrapped
