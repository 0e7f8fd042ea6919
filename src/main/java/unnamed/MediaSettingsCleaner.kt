/*
 * Deletes every stored setting tied to one server. Three key prefixes are removed for each source
 * id plus "main", then five keys that are not source-scoped.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

class MediaSettingsCleaner {
    suspend fun clearMediaSettings(db: VersoDatabase, serverId: String) {
        // distinct stops "main" from being handled twice if a source already has that id.
        val sourceIds = db.sourceDao().getAll().map { it.id }.plus("main").distinct()
        val keys = listOf("mediaserver.user.", "mediaserver.trakt.", "mediaserver.pulled.")
        for (sid in sourceIds) {
            for (kp in keys) {
                // For server S1, "main" removes mediaserver.user.S1, while source a removes
                // p.a.mediaserver.user.S1.
                val fullKey = if (sid == "main") "$kp$serverId" else "p.$sid.$kp$serverId"
                db.settingDao().remove(fullKey)
            }
        }
        db.settingDao().remove("mediaserver.tab.$serverId")
        db.settingDao().remove("mediaserver.vpn.$serverId")
        db.settingDao().remove("mediaserver.bitrate.$serverId")
        db.settingDao().remove("mediaserver.bitrate_auto.$serverId")
        db.settingDao().remove("mediaserver.bitrate_settled.$serverId")
    }
}

// The server's settings live in the settings (kv) table; the source ids come from the source table.
private fun VersoDatabase.sourceDao() = getSourceDao()
private fun VersoDatabase.settingDao() = getKvDao()
private suspend fun KvDao.remove(key: String) = delete(key)
