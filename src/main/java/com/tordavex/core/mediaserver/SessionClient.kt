/*
 * Fetches this device's sessions from the media server and reduces them to the transcoding
 * progress of the item being played. Sessions from other devices are dropped, but sessions with no
 * device id are kept. A session that matches the now-playing id and is transcoding is preferred;
 * otherwise the first transcoding session is used.
 */
package com.tordavex.core.mediaserver

import unnamed.AppConfig
import unnamed.MediaServerHttp as CodecAdapter
import unnamed.ConversionProgress
import unnamed.FailureResult2
import unnamed.ListCodec
import unnamed.PageResponse
import unnamed.PageResult
import unnamed.PageSuccess
import unnamed.HeaderProvider as Requester
import unnamed.MediaServerRequests as ScreenRouter
import unnamed.StreamCandidate

class SessionClient(
  private val httpClient: CodecAdapter,
  private val config: AppConfig,
  private val requester: Requester,
) {
  suspend fun getNowPlayingSession(request: StreamCandidate, nowPlayingId: String): PageResult<ConversionProgress?> {
    val qs = ScreenRouter.joinQueryParams("DeviceId" to config.deviceId)
    val url = "${request.endpoint.baseUrl}/Sessions?$qs"
    val list = when (val r = httpClient.fetchJson(url, requester.buildHeaders(request), ListCodec(SessionDto.serializer()))) {
      is PageSuccess -> r.value.filter { it.deviceId == null || it.deviceId == config.deviceId }
      is FailureResult2 -> return r
    }
    // If no kept session is transcoding, the result is a success holding null rather than a
    // failure.
    val dto = list.firstOrNull { it.nowPlaying?.id == nowPlayingId && it.transcoding != null }
      ?: list.firstOrNull { it.transcoding != null }
    // Ticks (100 ns) are converted to milliseconds.
    val p = dto?.transcoding?.let { t ->
      ConversionProgress(t.positionTicks?.let { (it / 10_000.0).toLong() }, t.startTicks?.let { (it / 10_000.0).toLong() }, t.percent, t.framerate)
    }
    return PageSuccess(p)
  }
}
