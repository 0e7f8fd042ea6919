/*
 * The stream resolver's names for the playback request types: ResolvedStream =
 * PlaybackInfo (key = id, serverID = sourceKey, maxStreams = cooldown, streams = entries, isRadio =
 * acceptUnconfirmed) and its StreamEntry fields positionMs/serverId/maxStreams/sourceId =
 * startPositionMs/sourceKey/cooldown/cacheKey. Factories and field aliases only.
 */
package unnamed

import com.tordavex.core.playback.ParsedUrl
import com.tordavex.core.playback.PlaybackInfo
import com.tordavex.core.playback.StreamEntry

fun ResolvedStream(key: String, serverID: String, maxStreams: Int, streams: List<StreamEntry>, isRadio: Boolean): PlaybackInfo =
    PlaybackInfo(id = key, entries = streams, sourceKey = serverID, cooldown = maxStreams, acceptUnconfirmed = isRadio)

val PlaybackInfo.streams: List<StreamEntry> get() = entries

fun PlaybackInfo.copy(streams: List<StreamEntry>): PlaybackInfo = copy(entries = streams)

fun StreamEntry(
    url: String,
    parsed: ParsedUrl,
    headers: Map<String, String>,
    userAgent: String?,
    positionMs: Long? = null,
    serverId: String? = null,
    maxStreams: Int? = null,
    sourceId: String? = null,
): StreamEntry = StreamEntry(
    url = url,
    parsed = parsed,
    headers = headers,
    userAgent = userAgent,
    startPositionMs = positionMs,
    sourceKey = serverId,
    cooldown = maxStreams,
    cacheKey = sourceId,
)

val StreamEntry.serverId: String? get() = sourceKey

val StreamEntry.maxStreams: Int? get() = cooldown

fun StreamEntry.copy(serverId: String?, maxStreams: Int?): StreamEntry = copy(sourceKey = serverId, cooldown = maxStreams)
