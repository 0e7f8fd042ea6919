/*
 * The pieces of a media-server playback that MediaServerClient2 asks the server for and reports
 * back: what the device can play (DeviceCapabilities, the player's PlaybackCapabilities), the
 * streams the server offers for an item (PlaybackSource: a direct play, direct stream or transcode
 * URL with its side-loaded subtitles), the position reports (PlaybackPosition with its
 * PlaybackEvent), and the small helpers the client's requests use (query pairs, verbs, URL
 * encoding, the subtitle formats the player reads).
 */
package unnamed

import java.net.URLEncoder

/** The player's capabilities, as the playback-info request names them. */
typealias DeviceCapabilities = PlaybackCapabilities

/** A result of a media-server call (PageResult, as MediaServerClient2 names it). */
typealias ApiResult<T> = PageResult<T>

/** One signed-in media-server session, as MediaServerClient2 names it. */
typealias ServerSession = StreamCandidate

/** One query-string parameter: name and value (left out when null). */
typealias QueryParam = Pair<String, Any?>

/** The verbs MediaServerClient2's requests use. */
object RequestMethod {
    val GET: HttpMethod = io.ktor.http.HttpMethod.Get
    val POST: HttpMethod = io.ktor.http.HttpMethod.Post
    val DELETE: HttpMethod = io.ktor.http.HttpMethod.Delete
}

/** How the server hands over a stream: the file as it is, remuxed, or converted. */
enum class PlayMethod { DIRECT_PLAY, DIRECT_STREAM, TRANSCODE }

/** What a position report tells the server. */
enum class PlaybackEvent { START, PROGRESS, PAUSE, RESUME, STOP }

/** The playback-info reply carried an error code (the server can't play the item for this device). */
data object PlaybackInfoError : PageFailure

/** A subtitle stream the server delivers as a file of its own, loaded beside the video. */
data class ExternalSubtitle(
    val location: String,
    val codec: String,
    val language: String?,
    val title: String?,
    val isForced: Boolean,
    val isDefault: Boolean,
)

/** One way to play an item the server offered, with what the later reports must name. */
data class PlaybackSource(
    val url: String,
    val strategy: PlayMethod,
    val transcodes: Boolean,
    val itemId: String,
    val mediaSourceId: String?,
    val playSessionId: String?,
    val externalSubtitles: List<ExternalSubtitle>,
    val durationMs: Long?,
    val transcodeReasons: List<String>,
    val bitrate: Long?,
    val maxHeight: Int?,
    val transcodeProfile: String,
) : StreamOption(mediaSourceId ?: itemId, strategy) {
    /** The source's id and its picture's height, as BoundFunctionRef reads a selected source. */
    @JvmField val id: String = mediaSourceId ?: itemId
    @JvmField val height: Int? = maxHeight
}

/** A position report of the source being played (positions in milliseconds). */
data class PlaybackPosition(
    val source: PlaybackSource,
    val positionMs: Long,
    val isPaused: Boolean,
    val event: PlaybackEvent,
)

/**
 * The subtitle formats the player reads: side-loaded files are the text formats the player adapter
 * maps to a MIME type (ass/ssa, ttml/dfxp, srt/subrip, vtt/webvtt); inside a container it also reads
 * the image formats media3's parsers decode (PGS, VobSub, DVB).
 */
object SubtitleFormats {
    val externalFormats: List<String> = listOf("srt", "subrip", "ass", "ssa", "vtt", "webvtt", "ttml", "dfxp")
    val embeddedFormats: List<String> = listOf("pgssub", "dvdsub", "dvbsub")
}

/** Query-value encoding (spaces as %20). */
object UrlEncoding {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}
