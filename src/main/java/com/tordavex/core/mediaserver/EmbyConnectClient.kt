/*
 * Runs the Emby Connect PIN sign-in against the cloud service, then reaches a chosen server. A
 * caller requests a PIN, polls its status until it is confirmed or expired, and authenticates it
 * to get a Connect user id and token. That token lists the user's servers, and a server's access
 * key is then exchanged for a local user id and token. Failures from any call are passed back
 * unchanged as FailureResult2.
 */
package com.tordavex.core.mediaserver

import unnamed.AppConfig
import unnamed.MediaServerHttp as CodecAdapter
import unnamed.ConnectServer
import unnamed.EmbyConnectPin
import unnamed.EmbyConnectUser
import unnamed.FailureResult2
import unnamed.HttpMethod
import unnamed.ListCodec
import unnamed.MediaServerRequests as MediaGuideUtils
import unnamed.PageFailure
import unnamed.PageResponse
import unnamed.PageSuccess
import unnamed.PinStatus
import unnamed.ProviderSupplier
import unnamed.MediaServerRequests as ScreenRouter
import unnamed.ServerEndpoint
import unnamed.ServerKind
import unnamed.StreamCandidate

class EmbyConnectClient(providerSupplier: ProviderSupplier, private val appConfig: AppConfig) {
  private val httpClient = CodecAdapter(providerSupplier)
  private val connectBaseUrl = "https://connect.emby.media/service"

  suspend fun authenticatePin(pin: EmbyConnectPin): PageResponse {
    // The deviceId and pin parameters are built by the trailing lambda rather than placed in the
    // URL.
    val response = httpClient.performRequest(HttpMethod.POST, "$connectBaseUrl/pin/authenticate", appHeaders(), PinAuthDto.serializer()) {
      ScreenRouter.joinQueryParams("deviceId" to pin.deviceId, "pin" to pin.pin)
    }
    return when (val r = ScreenRouter.normalizeResult(response)) {
      is PageSuccess -> PageSuccess(EmbyConnectUser(r.value.userId, r.value.accessToken))
      is FailureResult2 -> r
    }
  }

  suspend fun requestPin(): PageResponse {
    val response = httpClient.performRequest(HttpMethod.POST, "$connectBaseUrl/pin", appHeaders(), PinDto.serializer()) {
      // The returned PIN is paired with this device's id, which checkPinStatus and authenticatePin
      // send back later.
      ScreenRouter.joinQueryParams("deviceId" to appConfig.deviceId)
    }
    return when (val r = ScreenRouter.normalizeResult(response)) {
      is PageSuccess -> PageSuccess(EmbyConnectPin(r.value.pin, appConfig.deviceId))
      is FailureResult2 -> r
    }
  }

  suspend fun exchangeConnectToken(server: ConnectServer, user: EmbyConnectUser, address: String): PageResponse {
    val kind = ServerKind.EMBY
    val retry = PageFailure.RETRYABLE
    val headers = mapOf("X-Emby-Token" to server.accessKey).plus(MediaGuideUtils.authHeaders(kind, appConfig, null, null))
    // Tries the address without its trailing slash, then with /emby added; for example, srv/ gives
    // srv and then srv/emby. Only a retryable failure moves on to the next base, and any other
    // failure returns at once. If both bases fail as retryable, the result is RETRYABLE.
    for (base in listOf(address.trimEnd('/'), address.trimEnd('/') + "/emby")) {
      val qs = ScreenRouter.joinQueryParams("format" to "json", "ConnectUserId" to user.userId)
      when (val r = httpClient.fetchJson("$base/Connect/Exchange?$qs", headers, ExchangeDto.serializer())) {
        is PageSuccess -> return PageSuccess(StreamCandidate(ServerEndpoint(base, kind), server.systemId, r.value.localUserId, "", r.value.accessToken))
        is FailureResult2 -> if (r.error != retry) return r
      }
    }
    return FailureResult2(retry)
  }

  private fun appHeaders(): Map<String, String> = mapOf("X-Application" to "Verso/${appConfig.version}")

  suspend fun checkPinStatus(pin: EmbyConnectPin): PageResponse {
    val qs = ScreenRouter.joinQueryParams("deviceId" to pin.deviceId, "pin" to pin.pin)
    return when (val r = httpClient.fetchJson("$connectBaseUrl/pin?$qs", appHeaders(), PinDto.serializer())) {
      is PageSuccess -> PageSuccess(when { r.value.isConfirmed -> PinStatus.CONFIRMED; r.value.isExpired -> PinStatus.EXPIRED; else -> PinStatus.WAITING })
      is FailureResult2 -> r
    }
  }

  suspend fun fetchServers(user: EmbyConnectUser): PageResponse {
    val qs = ScreenRouter.joinQueryParams("userId" to user.userId)
    val h = appHeaders()
    val headers = if (h.isEmpty()) mapOf("X-Connect-UserToken" to user.token) else h + ("X-Connect-UserToken" to user.token)
    return when (val r = httpClient.fetchJson("$connectBaseUrl/servers?$qs", headers, ListCodec(ConnectServerDto.serializer()))) {
      is PageSuccess -> PageSuccess(r.value.mapNotNull { d ->
        val ak = d.accessKey?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        val sid = d.systemId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        // The local address is read from either of two fields, and the correctly spelt field wins.
        ConnectServer(sid, d.name?.takeIf { it.isNotBlank() } ?: sid, d.url?.trimEnd('/')?.takeIf { it.isNotBlank() }, (d.localAddress ?: d.localAddressMisspelt)?.trimEnd('/')?.takeIf { it.isNotBlank() }, ak)
      })
      is FailureResult2 -> r
    }
  }
}
