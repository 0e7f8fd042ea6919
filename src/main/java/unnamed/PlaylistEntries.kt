/*
 * What PlaylistParser reads out of an M3U playlist: the header (guide URLs and time shift), the
 * groups seen as categories, and one entry per stream line — a live channel (TunerEntryPoint in a
 * LiveItem) or a movie/series file (LiveChannel with its MediaType2 in a ChannelWithType).
 * PendingEntry collects the directives that come before a stream line.
 */
package unnamed

/** guideUrls come from the header's guide attributes; shiftMinutes from its tvg-shift. */
data class PlaylistHeader(@JvmField val shiftMinutes: Int, @JvmField val guideUrls: List<String>)

/** The header, the categories in first-seen order and the number of entries handed out. */
data class ParsedPlaylist(@JvmField val header: PlaylistHeader, @JvmField val categories: List<StreamCategory>, @JvmField val count: Int)

/** A group name under one content kind; the key of the category map. */
data class GroupKey(@JvmField val type: MediaType2, @JvmField val name: String)

/** One category of a source: id, name, the kind it lists, its position and optional parent id. */
data class StreamCategory(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val kind: MediaType2,
    @JvmField val sortIndex: Int,
    @JvmField val parentId: String?,
)

/** State gathered from #EXTINF and the other directives until the stream line arrives. */
class PendingEntry {
    @JvmField
    var attributes: Map<String, String> = emptyMap()

    @JvmField
    var title: String? = null

    @JvmField
    var group: String? = null

    @JvmField
    val headers: LinkedHashMap<String, String> = LinkedHashMap()

    @JvmField
    val properties: LinkedHashMap<String, String> = LinkedHashMap()
}

/** A movie or series file entry; urlSuffix is the stream URL as written in the playlist. */
data class LiveChannel(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val group: String?,
    @JvmField val index: Int,
    @JvmField val episodeTitle: String? = null,
    @JvmField val extension: String? = null,
    @JvmField val urlSuffix: String,
)

data class ChannelWithType(@JvmField val channel: LiveChannel, @JvmField val type: MediaType2)

/**
 * A live channel entry: id, name, group, position, channel number, logo, guide id and name,
 * time shift in minutes, stream URL, request headers, player properties (DRM/licence), catch-up
 * settings and whether it is a radio station.
 */
data class TunerEntryPoint(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val group: String?,
    @JvmField val index: Int,
    @JvmField val channelNumber: Int?,
    @JvmField val episodeTitle: String?,
    @JvmField val firstExtra: String?,
    @JvmField val secondExtra: String?,
    @JvmField val shiftMinutes: Int,
    @JvmField val url: String,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val properties: Map<String, String> = emptyMap(),
    @JvmField val catchUp: CatchUp? = null,
    @JvmField val isRadio: Boolean = false,
)

data class LiveItem(@JvmField val channel: TunerEntryPoint)

/** Text helpers of the playlist reader: the UTF-8 byte order mark, decoding and header values. */
object CharsetDecoder2 {
    @JvmField
    val BYTE_ORDER_MARK: okio.ByteString = okio.ByteString.of(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    @JvmStatic
    fun decode(bytes: okio.ByteString, charset: LegacyCharset): String = decodeString(bytes, charset)

    /** Percent-decodes a header value written in a URL or property; undecodable text stays as is. */
    @JvmStatic
    fun decodeHeaderValue(value: String): String =
        if (value.indexOf('%') < 0) value
        else try {
            java.net.URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
        } catch (e: IllegalArgumentException) {
            value
        }

    /** URL-encodes a query key or value (UTF-8, a space as '+'), as ServerConfig builds player_api.php addresses. */
    @JvmStatic
    fun urlEncode(value: String): String = java.net.URLEncoder.encode(value, "UTF-8")
}
