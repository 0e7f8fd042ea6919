/*
 * A playable stream and the request that bundles the streams of one channel or title. Entries are
 * tried in order; an entry from a fallback source carries that source's key and stream limit,
 * while the primary entries leave them unset and use the request's.
 */
package com.tordavex.core.playback

/** How a media server delivers an entry: the file itself, remuxed, or transcoded. */
enum class DeliveryMode {
    DIRECT_PLAY,
    DIRECT_STREAM,
    TRANSCODE,
}

/** The kind of stream a URL points at. */
enum class ParsedUrl {
    HLS,
    PROGRESSIVE,
}

/**
 * One stream URL with what is needed to open it. [startPositionMs] is null for live streams;
 * [sourceKey] and [cooldown] (the source's stream limit) are set only on fallback entries.
 * [subtitles] are sideloaded text tracks; [proxied] streams are fetched through the app's own HTTP
 * client rather than the engine's. The engines (Java) read the fields directly.
 */
data class StreamEntry(
    @JvmField val url: String,
    @JvmField val parsed: ParsedUrl = ParsedUrl.PROGRESSIVE,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val userAgent: String? = null,
    @JvmField val startPositionMs: Long? = null,
    val sourceKey: String? = null,
    val cooldown: Int? = null,
    @JvmField val cacheKey: String? = null,
    val mode: DeliveryMode? = null,
    val label: String? = null,
    @JvmField val subtitles: List<SubtitleTrack> = emptyList(),
    @JvmField val proxied: Boolean = false,
) {
    /** Live streams have no position to start from. */
    @JvmField val isLive: Boolean = startPositionMs == null

    /** Only entries taken from a fallback source carry their own source key. */
    val isFallback: Boolean get() = sourceKey != null
}

/**
 * The streams to try for one channel or title, under [id]. [sourceKey] and [cooldown] (stream
 * limit) describe the primary source; [acceptUnconfirmed] lets a start count without a picture,
 * as for radio.
 */
data class PlaybackInfo(
    val id: String,
    val entries: List<StreamEntry>,
    val sourceKey: String,
    val cooldown: Int,
    val acceptUnconfirmed: Boolean,
) : unnamed.PlayRequest(id) {
    companion object
}
