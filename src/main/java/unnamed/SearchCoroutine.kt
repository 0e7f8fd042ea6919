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
