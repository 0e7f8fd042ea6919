/*
 * Wraps the block, request, name and params in a ScopedQuery and runs it through the client's
 * fetchWithRetry.
 */
package unnamed

import okio.Path as DataStoreFile

class ScopedQueryCoroutine(
    private val scope: RemoteClient,
    private val block: suspend (Any?) -> Any?,
    private val request: DataStoreFile,
    private val name: String,
    private val params: Map<*, *>,
) {

    suspend fun invokeSuspend(): Any? {
        val query = ScopedQuery(scope, null, block, request, name, params)
        return scope.fetchWithRetry(query)
    }
}
