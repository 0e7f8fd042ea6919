/*
 * One request to the phone companion's server as its handlers read it: the method, the path
 * without its query, the query's parameters (decoded) and the headers under lower-case names.
 */
package unnamed

class FetchFlow(
    @JvmField val method: String,
    @JvmField val path: String,
    @JvmField val query: Map<String, String>,
    @JvmField val headers: Map<String, String>,
)
