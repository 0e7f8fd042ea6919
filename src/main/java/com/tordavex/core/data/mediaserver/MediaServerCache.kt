/*
 * The cached data of media server sources (SourceRepository.deleteSource clears a deleted source's
 * entries). The schema has no media server table: what a media server source leaves is kept in the
 * key-value table under the source's id, for the main profile and as "p.<profile>." copies for the
 * others: its per-profile user (MediaServerUserRepository.userKey, "mediaserver.user.<id>"), its
 * last watched-state pull (ServerWatchSync, "mediaserver.pulled.<id>") and its home tab switch
 * (MediaServerTabs, "mediaserver.tab.<id>"). clear removes those rows of the source.
 */
package com.tordavex.core.data.mediaserver

import com.tordavex.core.database.VersoDatabase
import unnamed.readOn

object MediaServerCache {
    private val stems = listOf("mediaserver.user.", "mediaserver.pulled.", "mediaserver.tab.")

    suspend fun clear(database: VersoDatabase, sourceId: String) {
        val kv = database.getKvDao()
        val names = stems.map { it + sourceId }
        val keys = kv.db.readOn { connection ->
            connection.prepare("SELECT key FROM kv WHERE key LIKE '%mediaserver.%'").use { st ->
                val found = ArrayList<String>()
                while (st.step()) found += st.getText(0)
                found
            }
        }
        for (key in keys) {
            val bare = if (key.startsWith("p.")) key.substringAfter('.').substringAfter('.', "") else key
            if (bare in names) kv.delete(key)
        }
    }
}
