/*
 * Keeps at most two media-server tabs enabled. Each tab's state is stored in the EPG sport DAO
 * under a hashed per-source key: the value "1" means enabled, and deleting the key disables the
 * tab. updateTab checks the limit through hasMultipleTabs before it writes, then bumps counter.
 * selectAvailable reads the same flags to choose which tabs to show.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow

class MediaServerTabs(
    private val database: VersoDatabase,
    private val serverSource: SourceRepository,
) {
    // Bumped on every tab change.
    private val counter = MutableStateFlow(0)

    /** True when [excludeSourceId] is not enabled yet and two media-server tabs already are. */
    suspend fun hasMultipleTabs(excludeSourceId: String): Boolean =
        if (readTab(excludeSourceId)) {
            // A source that is already enabled never counts as over the limit, so enabling it
            // again succeeds.
            false
        } else {
            val servers = serverSource.getSources().filterMediaServers()
            // Example: if two other media servers are enabled, the count is 2 and the limit is
            // reached.
            servers.count { readTab(it.sourceId) } >= 2
        }

    /** Whether the tab of [sourceId] is enabled. */
    suspend fun readTab(sourceId: String): Boolean =
        database.getKvDao().get(HashHelper.key("mediaserver.tab.", sourceId)) == "1"

    /** Enables or disables the tab of [sourceId]; refuses to enable beyond the limit. */
    suspend fun updateTab(sourceId: String, enabled: Boolean): Boolean {
        // Only enabling is checked, so disabling always goes ahead.
        if (enabled && hasMultipleTabs(sourceId)) return false
        val key = HashHelper.key("mediaserver.tab.", sourceId)
        with(database.getKvDao()) {
            if (enabled) {
                put(SettingWrite(key, "1"))
            } else {
                delete(key)
            }
        }
        // This runs after both the write and the delete, so disabling a tab also bumps counter.
        counter.value = counter.value.inc()
        return true
    }

    /** The first two enabled, not paused media servers. */
    suspend fun selectAvailable(sources: List<SourceSummary>): List<TabPair> =
        sources.filterMediaServers()
            .filter { !it.paused && readTab(it.sourceId) }
            .take(2)
            .map { TabPair(it.sourceId, it.sourceName) }

    companion object {

        private fun List<SourceSummary>.filterMediaServers(): List<SourceSummary> =
            filter { it.sourceType == ServerType.MEDIA_SERVER }
    }
}
