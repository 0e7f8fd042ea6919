/*
 * Talks to a media server over HTTP for one client device: it lists a series' episodes, negotiates
 * playback sources, reports playback state and stops server-side encodings. Each call builds its
 * URL from the session's server base URL and takes headers from headerProvider for that session. A
 * failure from apiClient is passed through unchanged, while a success is mapped to a simpler
 * value. getPlaybackSources sends a device profile built from DeviceCapabilities and turns the
 * first returned media source into up to two PlaybackSource entries. Those entries carry the item,
 * media source and play session ids that reportPlaybackProgress and stopActiveEncodings later send
 * back.
 */
package com.tordavex.core.mediaserver

import unnamed.MediaServerHttp as ApiClient
import unnamed.PageFailureResult as ApiFailure
import unnamed.ApiResult
import unnamed.PageSuccess as ApiSuccess
import unnamed.DeviceCapabilities
import unnamed.ClientInfo as DeviceInfo
import unnamed.ExternalSubtitle
import unnamed.HeaderProvider
import unnamed.MediaServerRequests as HttpUtils
import unnamed.PlayMethod
import unnamed.PlaybackEvent
import unnamed.PlaybackInfoError
import unnamed.PlaybackPosition as PlaybackProgress
import unnamed.PlaybackSource
import unnamed.QueryParam
import unnamed.RequestMethod
import unnamed.ServerSession
import unnamed.ServerKind as ServerType
import unnamed.SubtitleFormats
import unnamed.UrlEncoding
import com.tordavex.core.mediaserver.deviceProfileDto as DeviceProfileDto
import com.tordavex.core.mediaserver.directPlayProfileDto as DirectPlayProfileDto
import com.tordavex.core.mediaserver.transcodingProfileDto as TranscodingProfileDto
import com.tordavex.core.mediaserver.codecProfileDto as CodecProfileDto
import com.tordavex.core.mediaserver.conditionDto as ConditionDto
import com.tordavex.core.mediaserver.subtitleProfileDto as SubtitleProfileDto
import com.tordavex.core.mediaserver.playbackInfoRequestDto as PlaybackInfoRequestDto
import com.tordavex.core.mediaserver.playbackReportDto as PlaybackReportDto

/**
 * Holds no mutable state, so one instance can serve any number of sessions, each passed in per
 * call. deviceInfo supplies the DeviceId used both in direct stream URLs and in the request that
 * stops active encodings.
 */
class MediaServerClient2(
    private val apiClient: ApiClient,
    private val deviceInfo: DeviceInfo,
    private val headerProvider: HeaderProvider,
) {
    /**
     * Asks for overview, premiere date, media sources, one primary image and user data for each
     * episode of seriesId, scoped to the session's user. Only the page's items list reaches the
     * caller.
     */
    suspend fun getEpisodes(session: ServerSession, seriesId: String): ApiResult<List<*>> {
        val query = HttpUtils.buildQuery(
            QueryParam("UserId", session.userId),
            QueryParam("Fields", "Overview,PremiereDate,MediaSources"),
            QueryParam("EnableImageTypes", "Primary"),
            QueryParam("ImageTypeLimit", "1"),
            QueryParam("EnableUserData", "true"),
        )

        // A success is rewrapped around the items, so callers get a list rather than the page DTO;
        // a failure is returned as it came.
        return when (
            val result = apiClient.get(
                url = "${session.server.baseUrl}/Shows/$seriesId/Episodes?$query",
                headers = headerProvider.headersFor(session),
                serializer = ItemsPageDto.serializer(),
            )
        ) {
            is ApiSuccess -> ApiSuccess(result.value.items)
            is ApiFailure -> result
        }
    }

    /**
     * Returns a failure when the request fails or the server reports an errorCode, and an empty
     * list when no media source comes back. Otherwise it returns a direct source first, when
     * allowed and supported, then a transcoded source when the server gave a transcoding URL.
     * maxHeight only ever limits the transcoded source.
     */
    suspend fun getPlaybackSources(
        session: ServerSession,
        itemId: String,
        capabilities: DeviceCapabilities,
        startPositionMs: Long,
        directPlayEnabled: Boolean,
        maxStreamingBitrate: Long,
        maxHeight: Int?,
    ): ApiResult<List<PlaybackSource>> {
        // With direct play on, the cap is fixed at 200,000,000 and maxStreamingBitrate is ignored;
        // otherwise the caller's value, e.g. 8_000_000 for 8 Mbps, is used. The same value goes
        // into the profile, the body and the query.
        val maxBitrate = if (directPlayEnabled) 200_000_000L else maxStreamingBitrate

        // Describes what the device can decode: direct play entries from the capability lists,
        // transcoding targets, one height condition per entry of maxHeightByCodec, an audio
        // channel cap and subtitle delivery options. Lists are joined with commas, so containers
        // ["mkv", "mp4"] become "mkv,mp4".
        val deviceProfile = DeviceProfileDto(
            maxStreamingBitrate = maxBitrate,
            directPlayProfiles = listOf(
                DirectPlayProfileDto(
                    type = "Video",
                    container = capabilities.containers.joinToString(","),
                    videoCodec = capabilities.videoCodecs.joinToString(","),
                    audioCodec = capabilities.audioCodecs.joinToString(","),
                ),
                DirectPlayProfileDto(
                    type = "Audio",
                    container = capabilities.audioCodecs.joinToString(","),
                    videoCodec = null,
                    audioCodec = null,
                ),
            ),
            transcodingProfiles = listOf(
                TranscodingProfileDto(
                    type = "Video",
                    container = "",
                    protocol = "",
                    videoCodec = capabilities.transcodeVideoCodecs.joinToString(","),
                    audioCodec = capabilities.transcodeAudioCodecs.joinToString(","),
                    maxAudioChannels = "8",
                ),
                TranscodingProfileDto(
                    type = "Audio",
                    container = "",
                    protocol = "http",
                    videoCodec = "",
                    audioCodec = "",
                    maxAudioChannels = "2",
                ),
            ),
            codecProfiles = capabilities.maxHeightByCodec.map { (codec, maxHeight) ->
                CodecProfileDto(
                    type = "Video",
                    codec = codec,
                    conditions = listOf(
                        ConditionDto(
                            condition = "Height",
                            property = maxHeight.toString(),
                        ),
                    ),
                )
            } + CodecProfileDto(
                type = "VideoAudio",
                codec = capabilities.audioCodecs.joinToString(","),
                conditions = listOf(
                    ConditionDto(
                        condition = "AudioChannels",
                        property = "8",
                    ),
                ),
            ),
            subtitleProfiles = listOf(
                SubtitleProfileDto(
                    format = "",
                    method = "",
                ),
            ) + SubtitleFormats.externalFormats.flatMap { format ->
                listOf(
                    SubtitleProfileDto(
                        format = format,
                        method = "External",
                    ),
                    SubtitleProfileDto(
                        format = format,
                        method = "Embed",
                    ),
                )
            } + SubtitleFormats.embeddedFormats.map { format ->
                SubtitleProfileDto(
                    format = format,
                    method = "Embed",
                )
            },
        )

        // The server expects positions in ticks (10,000 per millisecond)
        val startTimeTicks = startPositionMs * 10_000L
        // The body repeats the ticks, bitrate and direct flags that also go in the query string,
        // and it is the only place the device profile is sent. For example, startPositionMs 90_000
        // gives 900_000_000 ticks.
        val playbackInfoRequest = PlaybackInfoRequestDto(
            userId = session.userId,
            deviceProfile = deviceProfile,
            startTimeTicks = startTimeTicks,
            maxStreamingBitrate = maxBitrate,
            enableDirectPlay = directPlayEnabled,
            enableDirectStream = directPlayEnabled,
        )

        // Transcoding and video and audio stream copy are always allowed, and live streams are not
        // opened automatically; only direct play and direct stream follow directPlayEnabled.
        val result = HttpUtils.normalizeResult(
            apiClient.request(
                method = RequestMethod.POST,
                url = "${session.server.baseUrl}/Items/$itemId/PlaybackInfo?${
                    HttpUtils.buildQuery(
                        QueryParam("UserId", session.userId),
                        QueryParam("StartTimeTicks", startTimeTicks),
                        QueryParam("MaxStreamingBitrate", maxBitrate),
                        QueryParam("EnableDirectPlay", directPlayEnabled),
                        QueryParam("EnableDirectStream", directPlayEnabled),
                        QueryParam("EnableTranscoding", true),
                        QueryParam("AllowVideoStreamCopy", true),
                        QueryParam("AllowAudioStreamCopy", true),
                        QueryParam("AutoOpenLiveStream", false),
                    )
                }",
                headers = headerProvider.headersFor(session),
                serializer = PlaybackInfoResponseDto.serializer(),
                body = { playbackInfoRequest },
            ),
        )

        // A request failure is returned to the caller unchanged.
        return when (result) {
            is ApiFailure -> result
            is ApiSuccess -> {
                val response = result.value
                // A response can decode successfully and still carry an errorCode; that case
                // becomes a PlaybackInfoError failure instead of a list of sources.
                if (response.errorCode != null) {
                    return ApiFailure(PlaybackInfoError)
                }

                // Only the first media source is used and any others are ignored. With none, the
                // call still succeeds, with an empty list.
                val selectedSource = response.mediaSources.firstOrNull()
                    ?: return ApiSuccess(emptyList())
                val baseUrl = session.server.baseUrl
                // The name of the token query parameter depends on the server kind: "ApiKey" for
                // Jellyfin, "api_key" for every other kind.
                val apiKeyHeader = if (session.server.type == ServerType.JELLYFIN) "ApiKey" else "api_key"
                // The token is URL-encoded once here, and the resulting key=value pair is reused
                // for the direct URL, the subtitle URLs and the transcode URL.
                val encodedToken = "$apiKeyHeader=${UrlEncoding.encode(session.accessToken)}"
                // Only external text subtitle streams that have a delivery URL become
                // ExternalSubtitle entries, and the filter's null check guards the later !!.
                // Relative delivery URLs are resolved against baseUrl, and the token is added only
                // when the result shares the server's origin. A missing title falls back to
                // displayTitle.
                val externalSubtitles = selectedSource.mediaStreams
                    .filter { stream ->
                        stream.type == "Subtitle" &&
                            stream.deliveryMethod == "External" &&
                            stream.deliveryUrl != null &&
                            stream.isTextSubtitleStream &&
                            stream.supportsExternalStream
                    }
                    .map { stream ->
                        ExternalSubtitle(
                            location = Companion.appendQueryForServer(
                                baseUrl,
                                Companion.resolveUrl(baseUrl, stream.deliveryUrl!!),
                                encodedToken,
                            ),
                            codec = stream.codec.orEmpty(),
                            language = stream.language,
                            title = stream.title ?: stream.displayTitle,
                            isForced = stream.isForced,
                            isDefault = stream.isDefault,
                        )
                    }
                // Converts ticks to milliseconds, e.g. 36_000_000_000 ticks gives 3_600_000 ms,
                // which is one hour; an unknown runtime stays null.
                val durationMs = selectedSource.runTimeTicks?.div(10_000L)
                // The height of the first video stream becomes the direct source's maxHeight and
                // decides below whether the caller's height limit applies.
                val videoHeight = selectedSource.mediaStreams
                    .firstOrNull { it.type == "Video" }
                    ?.height

                // Entries are added in order, so when both exist the direct source sits at index 0
                // and the transcoded one at index 1.
                ApiSuccess(
                    buildList {
                        // Both conditions must hold: the caller must allow direct play, and the
                        // source must support either direct play or direct stream.
                        if (directPlayEnabled && (selectedSource.supportsDirectPlay || selectedSource.supportsDirectStream)) {
                            // The file extension comes from the first entry of the container list,
                            // so "mkv,webm" gives "/stream.mkv"; a null or blank container gives
                            // no extension. The token is joined with '&' because the built query
                            // always follows '?'.
                            add(
                                PlaybackSource(
                                    url = "$baseUrl/Videos/$itemId/stream${
                                        selectedSource.container
                                            ?.split(',')
                                            ?.firstOrNull()
                                            ?.trim()
                                            ?.takeIf(String::isNotEmpty)
                                            ?.let { ".$it" }
                                            .orEmpty()
                                    }?${
                                        HttpUtils.buildQuery(
                                            QueryParam("Static", "true"),
                                            QueryParam("MediaSourceId", selectedSource.id),
                                            QueryParam("PlaySessionId", response.playSessionId),
                                            QueryParam("DeviceId", deviceInfo.deviceId),
                                            QueryParam("Tag", selectedSource.eTag),
                                        )
                                    }&$encodedToken",
                                    strategy = PlayMethod.DIRECT_PLAY,
                                    transcodes = false,
                                    itemId = itemId,
                                    mediaSourceId = selectedSource.id,
                                    playSessionId = response.playSessionId,
                                    externalSubtitles = externalSubtitles,
                                    durationMs = durationMs,
                                    transcodeReasons = emptyList<String>(),
                                    bitrate = selectedSource.bitrate,
                                    maxHeight = videoHeight,
                                    transcodeProfile = "",
                                ),
                            )
                        }

                        // A height limit only matters when the source is taller than it
                        val heightLimit = maxHeight?.takeIf { (videoHeight ?: Int.MAX_VALUE) > it }

                        // Examples: maxHeight 720 on a 1080 source gives a limit of 720, while
                        // maxHeight 1080 on a 720 source gives none; an unknown source height
                        // counts as taller. With a limit, the width comes from integer division,
                        // so 720 gives MaxWidth=1280 and 480 gives 853.
                        val limitedTranscodePath = selectedSource.transcodingUrl?.let { path ->
                            if (heightLimit != null) {
                                // Takes the query after the first '?', or nothing if the path has
                                // none, and drops any MaxWidth= or MaxHeight= parameter in any
                                // letter case so the new pair is not duplicated.
                                val keptParameters = path.substringAfter('?', "")
                                    .split(*charArrayOf())
                                    .filter { parameter ->
                                        parameter.isNotEmpty() &&
                                            !parameter.startsWith("MaxWidth=", ignoreCase = true) &&
                                            !parameter.startsWith("MaxHeight=", ignoreCase = true)
                                    }
                                // Width is derived from the height assuming a 16:9 frame
                                "${path.substringBefore('?')}?${
                                    (keptParameters + "MaxWidth=${heightLimit * 16 / 9}" + "MaxHeight=$heightLimit")
                                        .joinToString("&")
                                }"
                            } else {
                                // Without a limit, the server's transcoding path is used
                                // unchanged.
                                path
                            }
                        }

                        // A source with no transcodingUrl yields no transcoded entry.
                        limitedTranscodePath?.let { path ->
                            val videoCodec = selectedSource.mediaStreams
                                .firstOrNull { it.type == "Video" }
                                ?.codec
                                ?.lowercase()
                            // Prefers the default audio stream's codec and falls back to the first
                            // audio stream. Codecs are lowercased before being compared with the
                            // capability lists.
                            val audioCodec = selectedSource.mediaStreams
                                .firstOrNull { it.type == "Audio" && it.isDefault }
                                ?.codec
                                ?.lowercase()
                                ?: selectedSource.mediaStreams
                                    .firstOrNull { it.type == "Audio" }
                                    ?.codec
                                    ?.lowercase()
                            // Marks the source DIRECT_STREAM when the video codec, and the audio
                            // codec if there is one, appear in the transcode capability lists; a
                            // missing video stream always means TRANSCODE. The comparison uses
                            // lowercase codec names, so capability entries need to be lowercase to
                            // match.
                            val streamCopy = videoCodec != null &&
                                videoCodec in capabilities.transcodeVideoCodecs &&
                                (audioCodec == null || audioCodec in capabilities.transcodeAudioCodecs)
                            // Reads the TranscodeReasons parameter, whose name is matched in any
                            // letter case, and keeps its non-blank comma-separated values; with no
                            // such parameter, the list is empty.
                            val transcodeReasons = path.substringAfter('?', "")
                                .split(*charArrayOf())
                                .firstOrNull { it.startsWith("TranscodeReasons=", ignoreCase = true) }
                                ?.let { reasons ->
                                    reasons.substringAfter('=', reasons)
                                        .replace("", ",", ignoreCase = true)
                                        .split(',')
                                        .filter { !it.isBlank() }
                                }
                                ?: emptyList()
                            // Maps lowercased parameter names to their values. A parameter without
                            // '=' maps to "", and when a name repeats, associateBy keeps the last
                            // value.
                            val requestParameters = path.substringAfter('?', "")
                                .split(*charArrayOf())
                                .associateBy(
                                    { it.substringBefore('=').lowercase() },
                                    { it.substringAfter('=', "") },
                                )
                            // The URL is resolved against baseUrl and gets the token only on the
                            // server's origin. Bitrate is videobitrate plus audiobitrate, e.g.
                            // 4_000_000 + 192_000 = 4_192_000; a missing audio bitrate counts as
                            // 0, and a missing video bitrate makes it null. transcodeProfile joins
                            // with spaces the parameters named in streamParamNames.
                            add(
                                PlaybackSource(
                                    url = Companion.appendQueryForServer(baseUrl, Companion.resolveUrl(baseUrl, path), encodedToken),
                                    strategy = if (streamCopy) PlayMethod.DIRECT_STREAM else PlayMethod.TRANSCODE,
                                    transcodes = selectedSource.transcodingSubProtocol.equals("", ignoreCase = true) ||
                                        path.contains(""),
                                    itemId = itemId,
                                    mediaSourceId = selectedSource.id,
                                    playSessionId = response.playSessionId,
                                    externalSubtitles = externalSubtitles,
                                    durationMs = durationMs,
                                    transcodeReasons = transcodeReasons,
                                    bitrate = requestParameters["videobitrate"]?.toLongOrNull()
                                        ?.plus(requestParameters["audiobitrate"]?.toLongOrNull() ?: 0L),
                                    maxHeight = heightLimit ?: videoHeight,
                                    transcodeProfile = path.substringAfter('?', "")
                                        .split(*charArrayOf())
                                        .filter { query ->
                                            streamParamNames.any { param ->
                                                query.startsWith("$param=", ignoreCase = true)
                                            }
                                        }
                                        .joinToString(" "),
                                ),
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * Sends one playback report for the session. START posts to Sessions/Playing, STOP to
     * Sessions/Playing/Stopped, and every other event to Sessions/Playing/Progress. No response
     * body is decoded.
     */
    suspend fun reportPlaybackProgress(session: ServerSession, progress: PlaybackProgress): ApiResult<Unit> {
        // The ids come from the PlaybackSource, which ties the report to the play session that
        // getPlaybackSources opened. The position goes in ticks, e.g. 1_500 ms becomes 15_000_000.
        val playbackReport = PlaybackReportDto(
            itemId = progress.source.itemId,
            mediaSourceId = progress.source.mediaSourceId,
            playSessionId = progress.source.playSessionId,
            positionTicks = progress.positionMs * 10_000L,
            isPaused = progress.isPaused,
            playMethod = when (progress.source.strategy) {
                // These are the server's names for the three play methods a PlaybackSource can
                // carry.
                PlayMethod.DIRECT_PLAY -> "DirectPlay"
                PlayMethod.DIRECT_STREAM -> "DirectStream"
                PlayMethod.TRANSCODE -> "Transcode"
            },
            eventName = when (progress.event) {
                // Only progress, pause and resume get an event name; any other event, START and
                // STOP included, sends null and is told apart by its URL alone.
                PlaybackEvent.PROGRESS -> "TimeUpdate"
                PlaybackEvent.PAUSE -> "Pause"
                PlaybackEvent.RESUME -> "Unpause"
                else -> null
            },
        )

        // The endpoint is picked from progress.event, independently of the event name set in the
        // body.
        return when (
            val result = apiClient.request<Unit>(
                method = RequestMethod.POST,
                url = "${session.server.baseUrl}/${
                    when (progress.event) {
                        PlaybackEvent.START -> "Sessions/Playing"
                        PlaybackEvent.STOP -> "Sessions/Playing/Stopped"
                        else -> "Sessions/Playing/Progress"
                    }
                }",
                headers = headerProvider.headersFor(session),
                serializer = null,
                body = { playbackReport },
            )
        ) {
            is ApiSuccess -> ApiSuccess(Unit)
            is ApiFailure -> result
        }
    }

    /**
     * Asks the server to end the encodings that this device's DeviceId and the given play session
     * started. playSessionId is expected to be the one returned in a PlaybackSource, and any
     * successful reply maps to Unit.
     */
    suspend fun stopActiveEncodings(session: ServerSession, playSessionId: String): ApiResult<Unit> =
        when (
            val result = apiClient.request<Unit>(
                method = RequestMethod.DELETE,
                url = "${session.server.baseUrl}/Videos/ActiveEncodings?${
                    HttpUtils.buildQuery(
                        QueryParam("DeviceId", deviceInfo.deviceId),
                        QueryParam("PlaySessionId", playSessionId),
                    )
                }",
                headers = headerProvider.headersFor(session),
                serializer = null,
            )
        ) {
            is ApiSuccess -> ApiSuccess(Unit)
            is ApiFailure -> result
        }

    /**
     * URL helpers shared by the source building above.
     */
    companion object {
        /**
         * These names select the parameters that make up transcodeProfile. Each is matched as a
         * "name=" prefix, ignoring case, so Width does not pick up MaxWidth and Profile does not
         * pick up AudioProfile.
         */
        private val streamParamNames = listOf(
            "VideoCodec",
            "AudioCodec",
            "SegmentContainer",
            "Container",
            "VideoBitrate",
            "AudioBitrate",
            "MaxWidth",
            "MaxHeight",
            "Width",
            "Height",
            "MaxFramerate",
            "Profile",
            "Level",
        )

        /** Resolves [path] against [baseUrl] unless it is already an absolute url. */
        fun resolveUrl(baseUrl: String, path: String): String =
            if (path.startsWith("http://", ignoreCase = true) || path.startsWith("https://", ignoreCase = true)) {
                path
            } else {
                "${baseUrl.trimEnd('/')}/${path.trimStart('/')}"
            }

        /** Appends [query] to [url], continuing an existing query string if there is one. */
        fun appendQuery(url: String, query: String): String =
            if ('?' in url) "$url&$query" else "$url?$query"

        /** Appends [query] to [url] only when [url] points at the same origin as [baseUrl]. */
        private fun appendQueryForServer(baseUrl: String, url: String, query: String): String =
            if (originOf(url) == originOf(baseUrl)) appendQuery(url, query) else url

        /**
         * Returns the scheme and authority in lowercase, or null when there is no scheme. Two URLs
         * that both lack a scheme compare equal as null == null, so appendQueryForServer treats
         * them as the same origin.
         */
        private fun originOf(url: String): String? {
            // The scheme ends where the first "://" appears.
            val schemeEnd = url.indexOf("://")
            // A URL without "://", or one that starts with it, has no scheme and gives null.
            if (schemeEnd <= 0) return null
            // The authority runs from just after "://" to the first '/', '?' or '#'; with none of
            // these present, the whole URL counts as the origin.
            val authorityEnd = url.indexOfAny(charArrayOf('/', '?', '#'), schemeEnd + 3)
                .let { if (it < 0) url.length else it }
            // Lowercasing keeps case differences in the scheme or host from breaking the match. A
            // different port or scheme still counts as a different origin, so such URLs get no
            // token.
            return url.substring(0, authorityEnd).lowercase()
        }
    }
}
