/*
 * Resolves the playable streams for one item on one server by trying the server's sources in
 * order. For each source it probes direct play while a transcode request runs in parallel. An
 * unreachable source cancels its pending transcode request and the loop moves on, while any other
 * outcome ends the loop. Direct files are then filtered against the server's reasons and the link
 * estimate, and a capped 1080p rendition may be added. The merged list is logged, stored as the
 * last selection and turned into stream candidates.
 */
package unnamed

import com.tordavex.core.mediaserver.DefaultPlaybackResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import com.tordavex.core.playback.ParsedUrl as StreamType
import com.tordavex.core.playback.PlaybackInfo as ResolvedStream
import unnamed.PlaybackSource as ServerStream
import unnamed.ResolveOutcome as Outcome
import unnamed.ResolveOutcome.Failed as OutcomeFailure
import unnamed.ResolveOutcome.Streams as OutcomeSuccess

class PlaybackInfoBuilder(
    private val serverPlayback: ServerPlayback,
    private val serverId: String,
    private val itemId: String,
    private val startPosition: Long
) {
    /**
     * Returns null when no user config resolves, when every source is unreachable, or when nothing
     * is left after filtering. The transcode request is launched in the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope): ResolvedStream? {
        val config = serverPlayback.mediaServerRepository
            .resolveUserConfig(serverId, serverPlayback.idProvider.get()) ?: return null
        val deviceProfile = serverPlayback.profile.get()
        // Joins server and item with a bar, for example "s1|42". It keys the stored selection and
        // tags progressive candidates.
        val requestKey = "$serverId|$itemId"
        val estimator = serverPlayback.bitrateEstimator
        // Bits per second; without an estimator a 200 Mb/s link is assumed.
        val ceiling = estimator?.ceiling(serverId) ?: 200000000L
        val maxHeight = estimator?.maxHeight(serverId)

        val sources = ServerPlayback.sourcesOf(config).iterator()
        var source: ServerSource
        var direct: Outcome
        var fallback: Deferred<Outcome>
        while (true) {
            if (!sources.hasNext()) return null
            val candidate = sources.next()
            source = candidate
            // A source counts as home only when its address equals the home address and the home
            // address differs from the remote one. When both are equal, the source gets no short
            // timeout.
            val isHome = candidate.endpoint.address == config.homeAddress &&
                config.homeAddress != config.remoteAddress
            // The server's transcoded streams are requested alongside the direct probe.
            fallback = scope.async {
                (serverPlayback.resolverFactory.create() as DefaultPlaybackResolver).client.value
                    .requestPlaybackInfo(candidate, itemId, deviceProfile, startPosition, false, ceiling, maxHeight)
            }
            direct = if (isHome) {
                // The home address only answers on the local network, so it gets a short timeout.
                withTimeoutOrNull(1500L) {
                    serverPlayback.resolverFactory.create()
                        .resolve(candidate, itemId, deviceProfile, startPosition)
                } ?: OutcomeFailure(UnreachableSourceException("home address timed out"))
            } else {
                serverPlayback.resolverFactory.create()
                    .resolve(candidate, itemId, deviceProfile, startPosition)
            }
            // Only an UnreachableSourceException skips to the next source. Any other failure, or a
            // success, keeps this source and its pending transcode request.
            if (direct is OutcomeFailure && direct.error is UnreachableSourceException) {
                fallback.cancel()
                continue
            }
            break
        }

        // A failed direct probe casts to null, leaving no direct candidates and no reasons.
        val directStreams = (direct as? OutcomeSuccess)?.value as List<ServerStream>?
        val noDirectPlayReasons = directStreams
            ?.filter { it.isHls }
            ?.flatMap { it.transcodeReasons }
            ?: emptyList()
        // If any HLS stream in the direct reply reports BitrateExceedsLimit, in any letter case,
        // every non-HLS stream is dropped on the next line.
        val bitrateExceedsLimit = noDirectPlayReasons.any {
            it.equals("BitrateExceedsLimit", ignoreCase = true)
        }
        val directCandidates = (directStreams ?: emptyList()).filter { !it.isHls && !bitrateExceedsLimit }
        // A direct file faster than the measured link is dropped in favour of converting.
        val exceedsLink = directCandidates.any {
            serverPlayback.bitrateEstimator?.exceedsLink(serverId, it.bitrate) == true
        }

        // The fallback is awaited only after the direct checks, so both requests overlap. A failed
        // fallback gives no transcoded streams.
        val fallbackStreams = (fallback.await() as? OutcomeSuccess)?.value as List<ServerStream>?
        val transcoded = (fallbackStreams ?: emptyList()).filter { it.isHls }
        val firstTranscode = transcoded.firstOrNull()
        // Above 1080p with no learned height limit, a capped 1080p rendition is requested as well.
        val extra1080 = if (firstTranscode != null && estimator != null && maxHeight == null &&
            (firstTranscode.height ?: 0) > 1080
        ) {
            val resolver = serverPlayback.resolverFactory.create()
            // The ceiling is capped, so 200 Mb/s becomes 20 Mb/s, and the height is fixed at 1080.
            // Only the first HLS stream of that reply is kept.
            val result = (resolver as DefaultPlaybackResolver).client.value.requestPlaybackInfo(
                source, itemId, deviceProfile, startPosition, false, minOf(ceiling, 20000000L), 1080
            )
            ((result as? OutcomeSuccess)?.value as List<ServerStream>?)?.firstOrNull { it.isHls }
        } else {
            null
        }

        // Direct streams come first, then transcodes, then the 1080p extra.
        val streams = directCandidates.filter {
            serverPlayback.bitrateEstimator?.exceedsLink(serverId, it.bitrate) != true
        } + transcoded + listOfNotNull(extra1080)
        val hasDirect = streams.any { !it.isHls }
        val logger = serverPlayback.logger
        val descriptions = streams.map { stream ->
            val bitrate = stream.bitrate
            // Bitrates print in whole Mb/s by integer division, so 8,500,000 shows as 8.
            if (bitrate != null) "${stream.format} ${bitrate / 1000000L} Mb/s ${stream.codec}" else stream.format
        }
        val directNote = (direct as? OutcomeFailure)?.let { ", direct asked: ${it.error}" } ?: ""
        val reasonsNote = if (noDirectPlayReasons.isNotEmpty()) ", no direct play: $noDirectPlayReasons" else ""
        // first() cannot throw here, because exceedsLink is true only when some direct candidate
        // matched.
        val linkNote = if (exceedsLink) {
            ", file ${directCandidates.first {
                serverPlayback.bitrateEstimator?.exceedsLink(serverId, it.bitrate) == true
            }.bitrate?.div(1000000L)} Mb/s is more than the link carried: converting"
        } else {
            ""
        }
        val tag = "ServerPlayback"
        val heightNote = if (maxHeight == null) {
            ""
        } else {
            ", at most ${maxHeight}p (${estimator?.maxHeightReason(serverId)})"
        }
        val ceilingMb = ceiling / 1000000L
        val learned = estimator?.learnedRate(serverId)?.div(1000000L)
        val picked = estimator?.pickedRate(serverId)?.div(1000000L)
        val extraNote = if (extra1080 != null) ", then 1080p at ${extra1080.bitrate?.div(1000000L)} Mb/s" else ""
        logger.log(
            tag,
            "PlaybackInfo: $descriptions$directNote$reasonsNote$linkNote$heightNote, server $serverId, " +
                "ceiling $ceilingMb Mb/s (learned $learned, picked $picked)$extraNote"
        )

        if (streams.isNotEmpty()) {
            // Records the source that answered, the final streams, the extra rendition and whether
            // a height limit was in force.
            serverPlayback.lastSelection = PlaybackSelection(requestKey, source, streams, extra1080, maxHeight != null)
            // Progressive candidates carry requestKey. The flag from stream.isHls && hasDirect is
            // set only for HLS streams listed alongside at least one direct stream.
            val candidates = streams.map { stream ->
                StreamCandidate(
                    stream.url,
                    if (stream.isHls) StreamType.HLS else StreamType.PROGRESSIVE,
                    null,
                    null,
                    startPosition,
                    null,
                    null,
                    if (!stream.isHls) requestKey else null,
                    stream.tracks,
                    stream.format,
                    stream.isHls && hasDirect,
                    stream.height
                )
            }
            return ResolvedStream(requestKey, serverId, Int.MAX_VALUE, candidates, false)
        }
        return null
    }
}
