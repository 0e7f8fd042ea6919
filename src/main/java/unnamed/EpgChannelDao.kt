/*
 * Data access for `epg_channel`, the channels a guide lists, keyed by guide and channel id.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgChannelDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(3.toByte())

    suspend fun insertAll(channels: List<ChannelEntry>) {
        db.writeOn { insertAdapter.insert(it, channels) }
    }

    suspend fun find(guideId: String, channelId: String): ChannelEntry? =
        db.readWith(CachedQueryCall(guideId, channelId, 0x06.toByte()))
}
