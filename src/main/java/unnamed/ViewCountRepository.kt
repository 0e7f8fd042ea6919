/*
 * Stores per-key flags where a missing value means on. Enabling a key removes its value and
 * disabling it writes "0", and each update bumps counter so its collectors see a new value.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps a flag per key in the key-value store; a stored "0" marks the flag as off.
 */
class ViewCountRepository(
    val database: VersoDatabase,
) {

    // Incremented after every update.
    val counter = MutableStateFlow(0)

    suspend fun hasEntry(scope: String, id: String): Boolean {
        val key = RecordKeys.buildKey(scope, id)
        val value = database.getKvDao().get(key)
        // A missing value, or any value other than "0", reads as true, so keys that were never
        // written count as enabled.
        return value != "0"
    }

    suspend fun updateEntry(scope: String, id: String, enabled: Boolean) {
        val store = database.getEpgSportDao()
        val key = RecordKeys.buildKey(scope, id)
        if (enabled) {
            store.removeValue(key)
        } else {
            store.writeValue(SettingWrite(key, "0"))
        }
        counter.value = counter.value + 1
    }
}

// The flags live in the `kv` table, reached here through the DAO the tree names.
private suspend fun EpgSportDao.removeValue(key: String) = KvDao(db).delete(key)
private suspend fun EpgSportDao.writeValue(entry: SettingWrite) = KvDao(db).put(entry)
