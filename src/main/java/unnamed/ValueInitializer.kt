/*
 * R8 lambda object without captures (`ValueInitializer(kind)`): kind 25 builds the updater's own
 * http client (UpdateManager's detachedLazy, read by the downloader). The client's settings are
 * not in the tree, so it is OkHttp's default client.
 */
package unnamed

import okhttp3.OkHttpClient

class ValueInitializer(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        25 -> OkHttpClient()
        else -> throw IllegalStateException("ValueInitializer kind $kind is not in the tree")
    }
}
