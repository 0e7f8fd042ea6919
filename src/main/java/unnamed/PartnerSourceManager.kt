/*
 * Holds the partner source choice in a StateFlow backed by a database setting. load fills the flow
 * once from storage, and setSource writes to the database before it publishes the new value.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Persisted partner source selection.
 */
    class PartnerSourceManager(private val database: VersoDatabase) {
        private val mutableSource = MutableStateFlow<String?>(null)
        private var started = false

        /** The currently selected source name, or null when none is configured. */
        val source: StateFlow<String?> = mutableSource.asStateFlow()

        /** Persist the selected source (a sentinel "-" marks explicitly cleared). */
        suspend fun setSource(value: String?) {
            // A null value is stored as "-", so after clearing, the flow holds "-" rather than
            // null.
            val stored = value ?: "-"
            database.epgSportDao().upsert(SettingWrite(KEY_SOURCE, stored))
            mutableSource.value = stored
        }

        /** Load the persisted selection into the flow. Idempotent. */
        suspend fun load() {
            if (started) return
            // The flag is set before the read, so a second call returns right away even while the
            // first call is still reading.
            started = true
            mutableSource.value = database.epgSportDao().read(KEY_SOURCE)
        }

        /**
         * Re-read the persisted selection into the flow, whether or not load ran (the scheduled
         * refresh ScheduledTaskCoroutine runs: another writer of the setting is picked up).
         */
        suspend fun refreshSources() {
            started = true
            mutableSource.value = database.epgSportDao().read(KEY_SOURCE)
        }

        private companion object { const val KEY_SOURCE = "partner.source" }
    }

// The partner source choice lives in the settings (kv) table.
private fun VersoDatabase.epgSportDao() = getKvDao()
private suspend fun KvDao.upsert(entry: SettingWrite) = put(entry)
private suspend fun KvDao.read(key: String) = get(key)
