/*
 * Tells which kind of stream a URL points at (StreamEntry.parsed): the engines open HLS streams
 * as playlists and everything else as a progressive file. The tree does not hold the rule; the
 * one used here is the container extension the resolver itself switches between (its live
 * entries come as .m3u8 and .ts): a path ending in .m3u8, in any case, is HLS.
 */
package unnamed

import com.tordavex.core.playback.ParsedUrl

object UrlUtils {
    @JvmStatic
    fun parseUrl(url: String): ParsedUrl {
        val path = url.substringBefore('#').substringBefore('?')
        return if (path.endsWith(".m3u8", ignoreCase = true)) ParsedUrl.HLS else ParsedUrl.PROGRESSIVE
    }
}
