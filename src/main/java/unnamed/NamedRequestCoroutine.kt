/*
 * Logs one request by inserting a sync record built from the rotation, delay, current clock time,
 * channel type name and label.
 */
package unnamed

import unnamed.ContentMerger as EntrySyncManager
import unnamed.MediaType2 as ChannelType
import unnamed.MergedLineupEntity as SyncRecordEntity

internal class NamedRequestCoroutine(
    private val owner: EntrySyncManager,
    private val delayMillis: Long,
    private val type: ChannelType,
    private val label: String,
    private val rotation: Int
) {
    suspend fun run() {
        val dao = owner.recentDao
        val ts = owner.clock.now()
        val record = SyncRecordEntity(rotation, delayMillis, ts, type.name, label)
        dao.insert(record)
        // After the insert, the entry for this type name is updated with the same delay.
        dao.updateEntry(type.name, delayMillis)
    }
}
