/*
 * What ServerPlayback and PlaybackInfoBuilder read under their own names: the signed-in client a
 * session's calls go through (JellyfinPrefetcher, DependencyProvider's `session::api`), the active
 * profile (SharedPreferencesSource), the resolved selection of one item (PlaybackSelection: the
 * server address that answered, the streams offered, the capped 1080p rendition, whether a height
 * limit was in force; ServerPlayback's currentSession), the episodes a series lists (PlayableItem),
 * a bitrate or resolution change of a conversion (ConversionChange), the answer of a playback-info
 * request (ResolveOutcome: the streams, or why not, an unreachable address told apart), and the
 * estimator's, stream's, config's and conversion's members under the names these files use.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.DefaultPlaybackResolver
import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.MediaServerClient
import com.tordavex.core.mediaserver.MediaServerClient2
import com.tordavex.core.mediaserver.MediaServerConfig
import com.tordavex.core.playback.DeliveryMode
import com.tordavex.core.playback.ParsedUrl
import com.tordavex.core.playback.StreamEntry
import com.tordavex.core.playback.SubtitleTrack

/** Hands out the signed-in media-server client (MediaServerSession.getEndpoint). */
fun interface JellyfinPrefetcher {
    suspend fun client(): MediaServerClient
}

/** The active profile's id, under which the media-server users are stored. */
fun interface SharedPreferencesSource {
    suspend fun get(): String
}

/** The capabilities this device sends with a playback-info request. */
fun interface CapabilitiesSource {
    suspend fun get(): PlaybackCapabilities
}

/** Builds the resolver of one lookup over the signed-in client's playback calls. */
fun interface PlaybackResolverFactory {
    suspend fun create(): DefaultPlaybackResolver
}

/**
 * One item resolved on one server: [key] is "server|item", [connection] the address that answered,
 * [candidates] the streams in the order the player tries them, [fallback] the capped 1080p
 * rendition (null when none was asked for), [locked] whether a height limit was in force. The
 * player's choice is kept in [playedCandidate]; until one is known the first candidate plays.
 */
class PlaybackSelection(
    val key: String,
    val connection: StreamCandidate,
    val candidates: List<PlaybackSource>,
    val fallback: PlaybackSource?,
    val locked: Boolean,
) {
    var playedCandidate: PlaybackSource? = null

    /** The session as BoundFunctionRef reads it: its key, the streams offered, the one reported, the server connection. */
    @JvmField val channelKey: String = key
    @JvmField val options: List<PlaybackSource> = candidates
    @JvmField var selected: StreamOption? = null
    @JvmField val item: StreamCandidate = connection
    var fourKHeld: Boolean = false

    fun currentCandidate(): PlaybackSource? = playedCandidate ?: candidates.firstOrNull()
}

/** One episode of a series as the player's episode list shows it. */
data class PlayableItem(
    val episodeNumber: Int,
    val seasonNumber: Int,
    val runTimeSeconds: Int?,
    val itemId: String,
    val title: String,
    val overview: String?,
    val primaryImageUrl: String?,
    val container: String?,
    val premiereDate: String?,
)

/** What a running conversion is asked to change: to 1080p, and at which bitrate (bit/s). */
data class ConversionChange(val switchResolution: Boolean, val bitrate: Long)

/** The answer of a playback-info request: the streams offered, or why there are none. */
sealed interface ResolveOutcome {
    data class Streams(val value: List<PlaybackSource>) : ResolveOutcome
    data class Failed(val error: Any) : ResolveOutcome
}

/** The address did not answer (no connection, or no reply in time): the next address is tried. */
class UnreachableSourceException(message: String) : Exception(message)

/**
 * Asks the server how to play [itemId] (MediaServerClient2.getPlaybackSources); a failure to reach
 * the address becomes an UnreachableSourceException, any other failure stays as the server said.
 */
suspend fun MediaServerClient2.requestPlaybackInfo(
    source: StreamCandidate,
    itemId: String,
    profile: PlaybackCapabilities,
    startPositionMs: Long,
    directPlay: Boolean,
    ceiling: Long,
    maxHeight: Int?,
): ResolveOutcome = when (val r = getPlaybackSources(source, itemId, profile, startPositionMs, directPlay, ceiling, maxHeight)) {
    is PageSuccess -> ResolveOutcome.Streams(r.value)
    is PageFailureResult -> ResolveOutcome.Failed(
        when (r.failure) {
            NetworkFailure, TimeoutFailure, HomeTimeoutFailure -> UnreachableSourceException("${source.endpoint.baseUrl}: ${r.failure}")
            else -> r.failure
        }
    )
}

/** Every address of the server (home first), as PlaybackInfoBuilder walks them. */
fun ServerPlayback.Companion.sourcesOf(config: MediaServerConfig): List<StreamCandidate> = allConfigs(config)

fun MediaServerConfig.addresses(): List<String> = urls

fun MediaServerConfig.connectionFor(url: String): StreamCandidate = createSession(url)

/** The home address (on the local network) and the remote one. */
val MediaServerConfig.preferredAddress: String? get() = localUrl
val MediaServerConfig.address: String get() = remoteUrl
val MediaServerConfig.homeAddress: String? get() = localUrl
val MediaServerConfig.remoteAddress: String get() = remoteUrl

val ServerEndpoint.url: String get() = baseUrl
val ServerEndpoint.address: String get() = baseUrl

/** A conversion comes as an HLS playlist; the file as it is, as a progressive stream. */
val PlaybackSource.isHls: Boolean get() = transcodes
val PlaybackSource.isTranscoding: Boolean get() = transcodes
val PlaybackSource.height: Int? get() = maxHeight
val PlaybackSource.id: String get() = itemId
/** The now-playing id the server's session reports for this stream: the item. */
val PlaybackSource.deviceId: String get() = itemId
val PlaybackSource.format: String get() = strategy.name
val PlaybackSource.codec: String get() = transcodeProfile
val PlaybackSource.tracks: List<SubtitleTrack>
    get() = externalSubtitles.map { SubtitleTrack(it.location, it.codec, it.language, it.title, it.isForced, it.isDefault) }

/**
 * A stream of a media-server item as the player's entry: HLS conversions and progressive files,
 * [cacheKey] "server|item" on progressive ones, the side-loaded subtitles, the way the server
 * hands it over as its label. [standby] (an HLS conversion listed behind a direct file) and
 * [height] are the selection's to read (PlaybackSelection), not the entry's.
 */
@Suppress("UNUSED_PARAMETER")
fun StreamCandidate(
    url: String,
    type: ParsedUrl,
    headers: Map<String, String>?,
    userAgent: String?,
    startPositionMs: Long?,
    sourceKey: String?,
    cooldown: Int?,
    cacheKey: String?,
    subtitles: List<SubtitleTrack>,
    label: String,
    standby: Boolean,
    height: Int?,
): StreamEntry = StreamEntry(
    url = url,
    parsed = type,
    headers = headers ?: emptyMap(),
    userAgent = userAgent,
    startPositionMs = startPositionMs,
    sourceKey = sourceKey,
    cooldown = cooldown,
    cacheKey = cacheKey,
    mode = DeliveryMode.entries.firstOrNull { it.name == label },
    label = label,
    subtitles = subtitles,
)

/** The estimator's answers under PlaybackInfoBuilder's names (per server). */
suspend fun BitrateCache.ceiling(serverId: String): Long = getBitrateLimit(serverId)
suspend fun BitrateCache.maxHeight(serverId: String): Int? = getAutoHeight(serverId)
suspend fun BitrateCache.maxHeightReason(serverId: String): String? = describeFallback(serverId)
suspend fun BitrateCache.learnedRate(serverId: String): Long? = getStoredBitrate(serverId)
suspend fun BitrateCache.pickedRate(serverId: String): Long? = getBitrate(serverId)

/** A file faster than the slowest link measured (the last 14 days) is too fast to play as it is. */
suspend fun BitrateCache.exceedsLink(serverId: String, bitrate: Long?): Boolean {
    val link = getLinkTime(serverId) ?: return false
    return bitrate != null && bitrate > link
}

/** The kv table, where the estimator keeps its "mediaserver.*" rows. */
fun VersoDatabase.preferenceDao(): KvDao = getKvDao()

/** The conversion's length so far from its start, and its completion in percent. */
val ConversionProgress.lengthMs: Long? get() = positionMs?.let { it - (startMs ?: 0L) }
val ConversionProgress.completionPercent: Double? get() = percent

@get:JvmName("conversionData")
val PageSuccess<ConversionProgress?>.data: ConversionProgress? get() = value

@get:JvmName("itemsData")
val PageSuccess<List<*>>.data: List<ItemDto> get() = value.filterIsInstance<ItemDto>()

fun LogSink.write(tag: String, message: String) = log(tag, message)

/** The episode list's title and poster of a media-server item. */
object RectangleShapes {
    fun preferredTitle(item: ItemDto): String = item.name ?: ""

    /** The item's primary image, scaled by the server to [height] pixels; null when it has none. */
    fun buildPrimaryImageUrl(baseUrl: String, item: ItemDto, height: Int): String? {
        val tag = item.imageTags?.get("Primary") ?: return null
        return "${baseUrl.trimEnd('/')}/Items/${item.id}/Images/Primary?fillHeight=$height&tag=$tag"
    }
}

/** One address of a server with the user's sign-in, as PlaybackInfoBuilder names it. */
typealias ServerSource = StreamCandidate
