/*
 * SyncEngine's vault client (the tree names it there and holds it nowhere): one device session and
 * the unlocked vault's keys. push seals each SyncChange into a VaultRecord (VaultRecordSealer: the
 * record id hides type and key, which travel sealed in the payload) and posts them to the vault's
 * changes; each record's result comes back as its change's SyncChangeResult, with the newer copy
 * the server holds opened into a SyncChange. pull reads the changes after a cursor and opens each
 * record sealed under this key; a record that does not open (another key or epoch) is skipped. The
 * epoch and rotation flag of the last pull are kept for SyncEngine's key refresh and rewrap.
 */
package unnamed

import com.tordavex.core.api.SyncChange
import com.tordavex.core.api.SyncChangeResult
import com.tordavex.core.api.SyncPullResponse
import com.tordavex.core.api.SyncPushResponse
import com.tordavex.core.api.SyncType
import com.tordavex.core.api.VaultRecord
import com.tordavex.core.api.VaultRecordResult
import com.tordavex.core.data.vault.VaultKeys
import com.tordavex.core.data.vault.VaultPayload
import java.util.Locale

class VaultClient(private val session: DeviceSessionManager, val vault: VaultKeys) {
    /** The vault epoch the server reported on the last pull; null before one. */
    var remoteKeyVersion: Int? = null
        private set

    /** The server asked for a key rotation on the last pull. */
    var keyRotationPending: Boolean = false
        private set

    val epoch: Int get() = remoteKeyVersion ?: vault.version

    suspend fun push(changes: List<SyncChange>): ApiResponse<SyncPushResponse> {
        val sent = HashMap<String, SyncChange>()
        val records = ArrayList<VaultRecord>()
        for (change in changes) {
            val record = vault.seal(VaultPayload(wireName(change.type), change.key, change.data), change.hlc, change.deleted)
            sent[record.recordId] = change
            records.add(record)
        }
        return when (val answer = session.withAuthRetry { session.api.pushVaultChanges(it, records) }) {
            is ApiSuccess -> {
                val results = answer.value.results.mapNotNullTo(ArrayList()) { item ->
                    val result = item as VaultRecordResult
                    val change = sent[result.recordId] ?: return@mapNotNullTo null
                    SyncChangeResult(change.type, change.key, change.profile, result.status, result.current?.let { open(it) })
                }
                ApiSuccess(SyncPushResponse(answer.value.serverHlc, results))
            }
            is ApiFailure -> answer
        }
    }

    suspend fun pull(cursor: String?): ApiResponse<SyncPullResponse> =
        when (val answer = session.withAuthRetry { session.api.getVaultChanges(it, cursor) }) {
            is ApiSuccess -> {
                val page = answer.value
                page.epoch?.let { remoteKeyVersion = it }
                keyRotationPending = page.rotationDue
                val changes = page.records.mapNotNullTo(ArrayList()) { open(it as VaultRecord) }
                ApiSuccess(SyncPullResponse(changes, page.cursor, page.hasMore, page.reset, page.serverHlc))
            }
            is ApiFailure -> answer
        }

    private fun open(record: VaultRecord): SyncChange? {
        val payload = vault.cipher.open(record) ?: return null
        val type = SyncType.entries.firstOrNull { wireName(it) == payload.type } ?: return null
        return SyncChange(type, payload.key, record.hlc, record.deleted, payload.data)
    }

    /** The type inside a sealed payload: its name lower-cased, as SyncType's serializer writes it. */
    private fun wireName(type: SyncType): String = type.name.lowercase(Locale.ROOT)
}
