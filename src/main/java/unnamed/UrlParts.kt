/*
 * The decoded server address, user name and password of an Xtream-codes source, as
 * StreamUrlResolver puts them into /series/ and /movie/ paths (missing credentials are "").
 */
package unnamed

data class UrlParts(val baseUrl: String, val username: String, val password: String)
