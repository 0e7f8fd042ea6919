/*
 * Data access for `recent_channel`: the channels each profile watched, newest kept per channel.
 */
package unnamed

import androidx.room.RoomDatabase

class RecentChannelDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(22.toByte())

    suspend fun insert(recent: RecentChannelEntity) {
        db.writeOn { insertAdapter.insert(it, recent) }
    }
}
