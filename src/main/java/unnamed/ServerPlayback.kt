/*
 * Manages the server-side conversions (transcodes) of the current playback session. It stops
 * encodings that are not needed, works out how far a running conversion has got, and passes
 * playback stalls to an optional bitrate estimator that decides resolution and bitrate changes.
 * Callers set the shared currentSession, and the item-specific methods do nothing unless the part
 * of its key before the first '|' matches the item id. Server calls go through converter.client()
 * via lazyItems or lazyServer, and every outcome, including failures, is only logged.
 */
package unnamed

import com.tordavex.core.data.mediaserver.MediaServerRepository
import com.tordavex.core.mediaserver.MediaServerConfig
import com.tordavex.core.mediaserver.DefaultPlaybackResolver
import kotlinx.coroutines.withTimeoutOrNull
import com.tordavex.core.playback.PlaybackInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher as DebugLoggerDispatcher
import unnamed.BitrateCache as ConfigRequestFactory
import unnamed.LogSink as DebugLogger
import unnamed.PlaybackSelection as PlaybackSession
import unnamed.StreamCandidate as ServerConnection

/**
 * Follows the server-side conversions of the current playback session and logs what it does to them.
 */
class ServerPlayback(
    val mediaServerRepository: MediaServerRepository,
    private val converter: JellyfinPrefetcher,
    val idProvider: SharedPreferencesSource,
    private val dispatcher: DebugLoggerDispatcher,
    private val log: DebugLogger,
    val bitrateEstimator: ConfigRequestFactory?,
) : MediaServerClient {
    /**
     * Assigned from outside; a null value makes every session-based method return early with null,
     * false or nothing.
     */
    @JvmField var currentSession: PlaybackSession? = null
    /**
     * Counts computeTargetBitrate calls so that only every sixth one writes a log line.
     */
    private var logCounter = 0

    /** The resolver of one lookup, over the signed-in client's playback calls. */
    val resolverFactory = PlaybackResolverFactory { DefaultPlaybackResolver(converter.client().lazyItems) }

    /** The capabilities the playback-info requests send: this device's. */
    val profile = CapabilitiesSource { PlaybackCapabilities.DEFAULT_CAPABILITIES }

    val logger: DebugLogger get() = log

    /** The selection of the last item resolved (PlaybackInfoBuilder). */
    var lastSelection: PlaybackSession? = null

    /**
     * The streams of a media-server item (StreamUrlResolver's MEDIA_SERVER path): resolved over
     * the server's addresses by PlaybackInfoBuilder; the selection resolved becomes the current
     * session, whose conversions the methods below follow.
     */
    override suspend fun lookup(sourceId: String, itemId: String, positionMs: Long): PlaybackInfo? =
        coroutineScope { PlaybackInfoBuilder(this@ServerPlayback, sourceId, itemId, positionMs)(this) }
            ?.also { currentSession = lastSelection }

    /**
     * Stops the encoding of every transcoding candidate, the played one included; candidates
     * without a playSessionId are skipped, and a failure is logged without stopping the loop.
     */
    suspend fun convertCandidates(session: PlaybackSession) {
        session.candidates.filter { it.isTranscoding }.forEach { candidate ->
            val playSessionId = candidate.playSessionId ?: return@forEach
            val result = converter.client().lazyItems.value.stopActiveEncodings(session.connection, playSessionId)
            log.write("ServerPlayback", "conversion stopped: " +
                (if (result is FailureResult2) "failed, ${result.error}" else "ok"))
        }
    }

    /**
     * A null estimator gives false; otherwise the result is exactly the estimator's
     * isRepeatedlyFailing answer for the item.
     */
    suspend fun is4kAllowed(itemId: String): Boolean =
        bitrateEstimator?.isRepeatedlyFailing(itemId) == true

    /**
     * Gives null when there is no session, the session is for another item, there is no current
     * candidate or the now-playing query does not return PageSuccess.
     */
    suspend fun computeTargetBitrate(itemId: String, playedMs: Long): Long? {
        val session = currentSession ?: return null
        if (session.key.substringBefore('|') != itemId) return null
        val candidate = session.currentCandidate() ?: return null
        val result = converter.client().lazyServer.value.getNowPlayingSession(session.connection, candidate.deviceId)
        val progress = (result as? PageSuccess)?.data ?: return null
        val durationMs = candidate.durationMs
        val startMs = progress.startMs?.toLong()
        // how far the conversion has got, from its start and length or from its completion percentage
        val convertedMs = if (startMs != null) {
            // While the conversion start is within 15 s of the played position, the start is
            // returned: starting at 60 s with 70 s played gives 60 s. With 80 s played and
            // lengthMs of 30 s, it gives 90 s.
            if (startMs + 15_000L >= playedMs) startMs
            else progress.lengthMs?.toLong()?.let { startMs + it }
        } else {
            // Example: a duration of 3,600,000 ms at 25 percent gives 900,000 ms; a missing or
            // zero duration gives null.
            progress.completionPercent?.let { percent ->
                durationMs?.toLong()?.takeIf { it > 0L }?.let { (it * percent / 100.0).toLong() }
            }
        }
        // The increment comes after the check, so the first call (counter 0) logs, then the 7th,
        // 13th and so on.
        if (logCounter++ % 6 == 0) {
            log.write("ServerPlayback",
                "conversion at ${convertedMs?.let { it / 1000 }} s, playing ${playedMs / 1000} s " +
                    "(${progress.framerate?.toInt()} fps)")
        }
        return convertedMs
    }

    /**
     * When the played candidate is the fallback, markHighRes is given the played height, and a
     * true answer is logged. Candidates that share the played one's playSessionId are left alone,
     * because stopping that session would also stop the encoding being watched.
     */
    suspend fun reportUnplayedConversions() {
        val session = currentSession ?: return
        val played = session.playedCandidate ?: return
        if (played === session.fallback &&
            bitrateEstimator?.markHighRes(session.key.substringBefore('|'), played.height) == true) {
            log.write("ServerPlayback", "4K didn't start in time, 1080p did: converting at 1080p for a day")
        }
        session.candidates.filter {
            it.isTranscoding && it !== played && it.playSessionId != played.playSessionId
        }.forEach { candidate ->
            val playSessionId = candidate.playSessionId ?: return@forEach
            val result = converter.client().lazyItems.value.stopActiveEncodings(session.connection, playSessionId)
            log.write("ServerPlayback", "unplayed conversion stopped: " +
                (if (result is FailureResult2) "failed, ${result.error}" else "ok"))
        }
    }

    /**
     * Returns null when no user config resolves, on any failure that is not a timeout, or when
     * every address has timed out.
     */
    suspend fun loadPlayableItems(serverId: String, parentId: String): List<PlayableItem>? {
        val userId = idProvider.get()
        val config = mediaServerRepository.resolveUserConfig(serverId, userId) ?: return null
        for (connection in allConfigs(config)) {
            // a preferred address that differs from the main one gets 1.5 s before the next one is tried
            val useTimeout = connection.endpoint.url == config.preferredAddress &&
                config.preferredAddress != config.address
            // On timeout withTimeoutOrNull yields null, which reaches the empty null branch, so
            // the loop moves on to the next connection.
            val result = if (useTimeout) withTimeoutOrNull(1500L) {
                converter.client().lazyItems.value.getEpisodes(connection, parentId)
            } else converter.client().lazyItems.value.getEpisodes(connection, parentId)
            // Runtime ticks are divided by 10,000,000 per second: 27,000,000,000 ticks become 2700
            // s. A container such as "mkv,webm" becomes "mkv", and only the first ten characters
            // of the premiere date are kept.
            when (result) {
                is PageSuccess -> return result.data.map { episode ->
                    PlayableItem(
                        episodeNumber = episode.indexNumber ?: 0,
                        seasonNumber = episode.parentIndexNumber ?: 0,
                        runTimeSeconds = episode.runTimeTicks?.let { (it / 10_000_000L).toInt() },
                        itemId = episode.id,
                        title = RectangleShapes.preferredTitle(episode),
                        overview = episode.overview,
                        primaryImageUrl = RectangleShapes.buildPrimaryImageUrl(connection.endpoint.url, episode, 270),
                        container = episode.container?.substringBefore(',')?.lowercase(),
                        premiereDate = episode.premiereDate?.take(10),
                    )
                }
                is FailureResult2 -> if (result.error !is HomeTimeoutFailure) return null
                // A HomeTimeoutFailure also falls through to the next address, whereas other
                // failures end the search.
                null -> {}
            }
        }
        return null
    }

    /**
     * Uses the bitrate of the first direct (non-transcoding) candidate; without an estimator,
     * session, matching item or that bitrate, it returns false without logging.
     */
    suspend fun checkFileStalled(itemId: String, playedMs: Long): Boolean {
        val estimator = bitrateEstimator ?: return false
        val session = currentSession ?: return false
        if (session.key.substringBefore('|') != itemId) return false
        val direct = session.candidates.firstOrNull { !it.isTranscoding } ?: return false
        val bitrate = direct.bitrate ?: return false
        val converting = estimator.trackLink(itemId, bitrate)
        log.write("ServerPlayback",
            "file stalled at ${bitrate / 1_000_000} Mb/s, ${playedMs / 1000} s played: " +
                if (converting) "converting" else "nothing to learn")
        return converting
    }

    /**
     * Runs at most once per session through the fourKHeld flag. It is skipped when the session is
     * locked, the current candidate is the fallback, or its height is 1080 or less (a missing
     * height counts as 0).
     */
    suspend fun logFourKHeld(itemId: String) {
        val session = currentSession ?: return
        if (session.key.substringBefore('|') != itemId || session.fourKHeld || session.locked) return
        val candidate = session.currentCandidate() ?: return
        if (candidate === session.fallback || (candidate.height ?: 0) <= 1080) return
        session.fourKHeld = true
        bitrateEstimator?.saveTries4k(itemId, false)
        log.write("ServerPlayback", "4K held: ${candidate.bitrate?.let { it / 1_000_000 }} Mb/s")
    }

    /**
     * Choosing always-1080p calls clearAll with 1080; otherwise resetTime is cleared and the
     * stored per-item "mediaserver.tries_4k" preference row is deleted.
     */
    suspend fun apply4kPreference(itemId: String, always1080p: Boolean) {
        val estimator = bitrateEstimator ?: return
        if (always1080p) {
            estimator.clearAll(itemId, 1080)
        } else {
            estimator.resetTime = null
            estimator.database.preferenceDao().delete("mediaserver.tries_4k.$itemId")
        }
        log.write("ServerPlayback", if (always1080p) "always 1080p, as the user chose"
            else "keeps trying 4K, as the user chose")
    }

    /**
     * Sends the position to the server and logs its event and whole seconds, with the failure when
     * there is one.
     */
    suspend fun logPlaybackPosition(connection: ServerConnection, position: PlaybackPosition) {
        val result = converter.client().lazyItems.value.reportPlaybackProgress(connection, position)
        log.write("ServerPlayback", "${position.event} at ${position.positionMs / 1000} s: " +
            (if (result is FailureResult2) "failed, ${result.error}" else "ok"))
    }

    /**
     * Takes the lower of the file bitrate and the estimator's limit: a 40 Mb/s file with a 20 Mb/s
     * limit gives 20 Mb/s. A missing file bitrate leaves only the limit.
     */
    suspend fun adjustBitrate(itemId: String, playedMs: Long, fallingBehind: Boolean): ConversionChange? {
        val estimator = bitrateEstimator ?: return null
        val candidate = currentSession?.takeIf { it.key.substringBefore('|') == itemId }?.currentCandidate()
        val fileBitrate = candidate?.bitrate
        val current = minOf(fileBitrate ?: Long.MAX_VALUE, estimator.getBitrateLimit(itemId))
        // early on or when falling behind, switch to 1080p unless a bitrate is already set
        if (fallingBehind || playedMs < 120_000L) {
            if (estimator.getBitrate(itemId) == null &&
                estimator.markHighRes(itemId, candidate?.height)) {
                log.write("ServerPlayback", "conversion ${if (fallingBehind) "falling behind" else "stalled"} " +
                    "at ${current / 1_000_000} Mb/s, ${playedMs / 1000} s played: converting at 1080p")
                // The resolution switch keeps the current bitrate and skips resolveBitrate
                // entirely.
                return ConversionChange(switchResolution = true, bitrate = current)
            }
        }
        // A value above current is logged as going back up, because a lower one did not help; null
        // leaves the conversion unchanged and returns no change.
        val next = estimator.resolveBitrate(itemId, fileBitrate, playedMs, candidate?.height)
        log.write("ServerPlayback", "conversion ${if (fallingBehind) "falling behind" else "stalled"} " +
            "at ${current / 1_000_000} Mb/s, ${playedMs / 1000} s played: " +
            (next?.let { "${if (it > current) "lower didn't help, back up to " else "asking for "}" +
                    "${it / 1_000_000} Mb/s" } ?: "staying (picked, settled or lowest)"))
        return next?.let { ConversionChange(switchResolution = false, bitrate = it) }
    }

    // 4K didn't start in time: stop the other conversions so the 1080p one is left
    suspend fun fallBackTo1080p(itemId: String) {
        val session = currentSession ?: return
        val fallback = session.fallback ?: return
        if (session.key.substringBefore('|') != itemId) return
        session.candidates.filter {
            it.isTranscoding && it !== fallback && it.playSessionId != fallback.playSessionId
        }.forEach { candidate ->
            val playSessionId = candidate.playSessionId ?: return@forEach
            val result = converter.client().lazyItems.value.stopActiveEncodings(session.connection, playSessionId)
            log.write("ServerPlayback", "4K didn't start in time, trying 1080p: 4K conversion stopped " +
                (if (result is FailureResult2) "failed, ${result.error}" else "ok"))
        }
    }

    companion object {
        // one connection per address of the server
        fun allConfigs(config: MediaServerConfig): List<ServerConnection> =
            config.addresses().map { config.connectionFor(it) }
    }
}
