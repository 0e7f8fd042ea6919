/*
 * One live channel as the sports event-name pass reads it (EventChannelNameRepository's channel
 * source): the source it comes from (channelId, stored as KeptHit.sourceId), its key in that source
 * (genreId, stored as KeptHit.remoteKey), its display name and its group title.
 */
package com.tordavex.core.mediaserver

data class ChannelRow(
    val channelId: String,
    val genreId: String,
    val name: String,
    val category: String?,
)
