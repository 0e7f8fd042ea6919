/*
 * Streams one channel's query results into the collector, over the watched and watch_progress
 * tables, with a mode byte of 7 when variant is zero and 10 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the rows of a channel from the watched and watch_progress tables
class WatchedProgressCollector(
    val dataSource: WatchHistoryRepository,
    val variant: Byte
) : Query1<Unit> {
    override suspend fun invoke(collector: FlowCollector<Any?>, channelId: String) {
        val dao = dataSource.database.getProfileDao()
        val query = CoreQuery.create(
            dao.db,
            arrayOf("watched", "watch_progress"),
            DbQueryTask(channelId, (if (variant == 0.toByte()) 7 else 10).toByte()))
        // Forwards every value of the query and suspends until it ends.
        collector.emitAll(query)
    }
}
