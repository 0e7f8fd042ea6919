/*
 * The cached data of media server sources (SourceRepository.deleteSource clears a deleted source's
 * entry). The tree shows neither its body nor a media server cache table in the schema, so clear
 * has nothing to do here.
 */
package com.tordavex.core.data.mediaserver

import com.tordavex.core.database.VersoDatabase

object MediaServerCache {
    suspend fun clear(database: VersoDatabase, sourceId: String) {
    }
}
