/*
 * The playback-info resolver ServerPlayback hands PlaybackInfoBuilder: over the signed-in client's
 * playback calls ([client], MediaServerClient.lazyItems), resolve probes direct play of an item at
 * one address (the server offers the file as it is when this device can play it, and the
 * conversion beside it); the transcode request goes through client.requestPlaybackInfo.
 */
package com.tordavex.core.mediaserver

import unnamed.PlaybackCapabilities
import unnamed.ResolveOutcome
import unnamed.StreamCandidate
import unnamed.requestPlaybackInfo

class DefaultPlaybackResolver(val client: Lazy<MediaServerClient2>) {
    suspend fun resolve(source: StreamCandidate, itemId: String, profile: PlaybackCapabilities, startPositionMs: Long): ResolveOutcome =
        client.value.requestPlaybackInfo(source, itemId, profile, startPositionMs, true, DIRECT_CEILING, null)

    companion object {
        /** A direct-play request is not capped (the server's own limit applies). */
        const val DIRECT_CEILING = 200_000_000L
    }
}
