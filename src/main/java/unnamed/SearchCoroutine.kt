/*
 * Forwards both strings and the stored forceRefresh flag to syncSourceIfListed.
 */
package unnamed

class SearchCoroutine(
    private val source: ServerWatchSync2,
    private val forceRefresh: Boolean,
) {
    suspend fun invoke(first: String, second: String): Any? =
        source.syncSourceIfListed(first, second, forceRefresh)
}

/** ServerWatchSync2.syncItem: the item synced only when its source is among the account's listed sources. */
private suspend fun ServerWatchSync2.syncSourceIfListed(sourceId: String, itemKey: String, flag: Boolean): Boolean =
    syncItem(sourceId, itemKey, flag)
