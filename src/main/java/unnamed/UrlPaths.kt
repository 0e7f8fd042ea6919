/*
 * Anchors a path the backend sends (a logo, an asset) at the API host; an absolute http(s) url is
 * kept as it is.
 */
package unnamed

/** "https://api.x/" + "/p/logo.png" gives "https://api.x/p/logo.png". */
fun resolveUrl(base: String, path: String): String =
    if (path.startsWith("http://", ignoreCase = true) || path.startsWith("https://", ignoreCase = true)) {
        path
    } else {
        "${base.trimEnd('/')}/${path.trimStart('/')}"
    }
