/*
 * A query ScopedQueryCoroutine hands its client: the client it runs on, an optional parent query,
 * the block that reads the answer, the file the answer is kept in, the query's name and parameters.
 * The client (RemoteClient) runs it with retries.
 */
package unnamed

import okio.Path

class ScopedQuery(
    @JvmField val client: RemoteClient,
    @JvmField val parent: ScopedQuery?,
    @JvmField val block: suspend (Any?) -> Any?,
    @JvmField val file: Path,
    @JvmField val name: String,
    @JvmField val params: Map<*, *>,
)

/** Runs a query, retrying it as the client's rules say; its answer is what the query's block read. */
interface RemoteClient {
    suspend fun fetchWithRetry(query: ScopedQuery): Any?
}
