/*
 * Keeps the Trakt scrobble and sync-history switches for one server as "1"/"0" settings under
 * server-scoped keys, and caches them in a StateFlow. Every cache and database access runs under
 * one Mutex. resolveSyncState loads the cache lazily, refreshSyncState reloads it, and
 * syncWithTrakt writes a setting and then updates the cache.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.TraktSyncState as SyncState

class TraktSyncRepository(private val database: VersoDatabase, serverId: String) {
    private val scrobbleKey = IdGenerator.scopedKey(serverId, "trakt.scrobble")
    private val syncHistoryKey = IdGenerator.scopedKey(serverId, "trakt.sync_history")
    private val syncState = MutableStateFlow<SyncState?>(null)
    private val syncMutex = Mutex()

    /**
     * A collector first gets the resolved state and then each later non-null cache value;
     * distinctUntilChanged drops a replayed value equal to the one just emitted.
     */
    val scrobbleStateFlow = flow {
        emit(resolveSyncState())
        emitAll(syncState.filterNotNull())
    }
        .map { it.scrobble }
        .distinctUntilChanged()
    val syncHistoryStateFlow = flow {
        emit(resolveSyncState())
        emitAll(syncState.filterNotNull())
    }
        .map { it.syncHistory }
        .distinctUntilChanged()

    suspend fun syncWithTrakt(key: String, enabled: Boolean, update: SyncState.() -> SyncState) {
        // Resolved before taking the lock because resolveSyncState locks the same Mutex, which is
        // not reentrant.
        val currentState = resolveSyncState()
        syncMutex.withLock {
            database.getKvDao().put(SettingWrite(key, if (enabled) "1" else "0"))
            syncState.value = syncState.value?.update() ?: currentState.update()
        }
    }

    suspend fun resolveSyncState(): SyncState {
        return syncMutex.withLock {
            // Only a stored "0" turns a switch off; any other read result turns it on.
            syncState.value ?: SyncState(
                database.getKvDao().get(scrobbleKey) != "0",
                database.getKvDao().get(syncHistoryKey) != "0"
            ).also { syncState.value = it }
        }
    }

    suspend fun refreshSyncState() {
        syncMutex.withLock {
            syncState.value = SyncState(
                database.getKvDao().get(scrobbleKey) != "0",
                database.getKvDao().get(syncHistoryKey) != "0"
            )
        }
    }

    private companion object
}
