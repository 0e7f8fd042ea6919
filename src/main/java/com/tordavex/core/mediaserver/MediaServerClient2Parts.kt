/*
 * What MediaServerClient2 reads under its own names: the session's token and server kind, the
 * capabilities' per-codec height limits and transcode targets, whether a subtitle stream can be
 * fetched on its own, and the playback request DTOs built with named arguments (Kotlin refuses
 * named arguments on Java constructors, so each DTO has a factory here that the client imports
 * under the DTO's name).
 */
package com.tordavex.core.mediaserver

import unnamed.PlaybackCapabilities
import unnamed.ServerEndpoint
import unnamed.ServerKind
import unnamed.StreamCandidate

/** The session's access token (the api key the server issued at sign-in). */
val StreamCandidate.accessToken: String get() = apiKey

/** Jellyfin or Emby. */
val ServerEndpoint.type: ServerKind get() = kind

/** The height limit per video codec (codecs without one play at any height). */
@Suppress("UNCHECKED_CAST")
val PlaybackCapabilities.maxHeightByCodec: Map<String, Int> get() = maxHeight as Map<String, Int>

/** The video codecs a conversion may produce. */
@Suppress("UNCHECKED_CAST")
val PlaybackCapabilities.transcodeVideoCodecs: List<String> get() = transcodeVideo as List<String>

/** The audio codecs a conversion may produce. */
@Suppress("UNCHECKED_CAST")
val PlaybackCapabilities.transcodeAudioCodecs: List<String> get() = transcodeAudio as List<String>

/**
 * Whether the server can hand the subtitle stream over as a file of its own. The DTO does not keep
 * the server's flag; the server extracts text subtitles (not image ones) to a file.
 */
val MediaStreamDto.supportsExternalStream: Boolean get() = isTextSubtitleStream

fun deviceProfileDto(
    maxStreamingBitrate: Long,
    directPlayProfiles: List<DirectPlayProfileDto>,
    transcodingProfiles: List<TranscodingProfileDto>,
    codecProfiles: List<CodecProfileDto>,
    subtitleProfiles: List<SubtitleProfileDto>,
): DeviceProfileDto = DeviceProfileDto(maxStreamingBitrate, directPlayProfiles, transcodingProfiles, ArrayList(codecProfiles), ArrayList(subtitleProfiles))

fun directPlayProfileDto(type: String, container: String, videoCodec: String?, audioCodec: String?): DirectPlayProfileDto =
    DirectPlayProfileDto(type, container, videoCodec, audioCodec)

fun transcodingProfileDto(type: String, container: String, protocol: String, videoCodec: String, audioCodec: String, maxAudioChannels: String): TranscodingProfileDto =
    TranscodingProfileDto(type, container, protocol, videoCodec, audioCodec, maxAudioChannels)

fun codecProfileDto(type: String, codec: String, conditions: List<ConditionDto>): CodecProfileDto =
    CodecProfileDto(type, codec, conditions)

/** A LessThanEqual condition: the property ("Height") and its limit. */
fun conditionDto(condition: String, property: String): ConditionDto = ConditionDto(condition, property)

fun subtitleProfileDto(format: String, method: String): SubtitleProfileDto = SubtitleProfileDto(format, method)

fun playbackInfoRequestDto(
    userId: String,
    deviceProfile: DeviceProfileDto,
    startTimeTicks: Long,
    maxStreamingBitrate: Long,
    enableDirectPlay: Boolean,
    enableDirectStream: Boolean,
): PlaybackInfoRequestDto = PlaybackInfoRequestDto(userId, deviceProfile, startTimeTicks, maxStreamingBitrate, enableDirectPlay, enableDirectStream)

fun playbackReportDto(
    itemId: String,
    mediaSourceId: String?,
    playSessionId: String?,
    positionTicks: Long,
    isPaused: Boolean,
    playMethod: String,
    eventName: String?,
): PlaybackReportDto = PlaybackReportDto(itemId, mediaSourceId, playSessionId, positionTicks, isPaused, playMethod, eventName)
