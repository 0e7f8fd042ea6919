/*
 * Streams one channel's query results into the collector, over the watched and watch_progress
 * tables, with a mode byte of 7 when variant is zero and 10 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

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

// The observed query of the graph's database (Room's createFlow, re-run when a table changes).
private object CoreQuery {
    fun <R> create(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R) = createDbFlow(db, tables, block)
}

// The two queries (DbQueryTask kinds 7 and 10; that class is a bag of WorkManager DAO bodies and
// stays out, so its two watch-history statements stand here as they are there): 7 the profile's
// watched episodes (watched marks plus finished plays, counted apart), 10 the content keys of its
// watched movies (both tables, each key once).
private fun DbQueryTask(profileKey: String, kind: Byte): (SQLiteConnection) -> Any = { connection ->
    if (kind == 7.toByte()) {
        connection.prepare("SELECT (SELECT COUNT(*) FROM watched WHERE profile_key = ? AND kind = 'EPISODE') + (SELECT COUNT(*) FROM watch_progress WHERE profile_key = ? AND completed = 1 AND kind = 'EPISODE')").use { st ->
            st.bindText(1, profileKey)
            st.bindText(2, profileKey)
            if (st.step()) st.getLong(0).toInt() else 0
        }
    } else {
        connection.prepare("SELECT content_key FROM watched WHERE profile_key = ? AND kind = 'MOVIE' UNION SELECT content_key FROM watch_progress WHERE profile_key = ? AND completed = 1 AND kind = 'MOVIE'").use { st ->
            st.bindText(1, profileKey)
            st.bindText(2, profileKey)
            val keys = ArrayList<String>()
            while (st.step()) keys.add(st.getText(0))
            keys
        }
    }
}
