/*
 * The media-server lookup StreamUrlResolver asks for the streams of one item (sourceId, item id,
 * start position): a result, or null when the server offers none. Only lookup is called on it.
 * DependencyProvider hands the resolver the ServerPlayback service here (its lookup runs
 * PlaybackInfoBuilder); without it media-server items fall back to their fallback entries.
 * Not com.tordavex.core.mediaserver.MediaServerClient (the server API client).
 */
package unnamed

import com.tordavex.core.playback.PlaybackInfo

interface MediaServerClient {
    suspend fun lookup(sourceId: String, itemId: String, positionMs: Long): PlaybackInfo?
}
