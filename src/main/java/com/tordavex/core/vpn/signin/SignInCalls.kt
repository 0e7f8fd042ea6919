/*
 * What the three provider sign-ins call and the tree holds under other names: the request verbs
 * as upper-case constants, a bearer token and a JSON object body on the request, ApiRequest.execute
 * with the (deserializer, mapError-by-status) argument names Mullvad and Nord use, and the
 * VpnAccount constructors they call with named arguments (Kotlin allows none on the Java class).
 * Each forwards to the one real implementation: ktor's HttpMethod and headers, ApiRequest.execute,
 * the Java VpnAccount constructor (its plan left at the default, UNKNOWN, until servers tell).
 */
package com.tordavex.core.vpn.signin

import com.tordavex.core.vpn.CustomPeer
import com.tordavex.core.vpn.SignInState
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import unnamed.SignInError
import unnamed.SignInResult
import unnamed.VpnProvider
import unnamed.WgKeyPair
import com.tordavex.core.vpn.VpnAccount as Account

val HttpMethod.Companion.GET: HttpMethod get() = Get
val HttpMethod.Companion.POST: HttpMethod get() = Post
val HttpMethod.Companion.DELETE: HttpMethod get() = Delete

fun HttpRequestBuilder.bearerAuth(token: String) = header(HttpHeaders.Authorization, "Bearer $token")

/** A flat JSON object of string fields as the request body. */
fun HttpRequestBuilder.jsonBody(fields: Map<String, String>) =
    setBody(TextContent(JsonObject(fields.mapValues { JsonPrimitive(it.value) }).toString(), ContentType.Application.Json))

suspend fun <T : Any> ApiRequest.execute(
    client: HttpClient,
    method: HttpMethod,
    url: String,
    deserializer: KSerializer<T>?,
    mapError: (Int) -> SignInError,
    configure: HttpRequestBuilder.() -> Unit,
): SignInResult<T?> = execute(client, method, url, deserializer, { status, _ -> mapError(status) }, configure)

/** Mullvad's and Nord's names: laned = the public key, mtu = the preshared key, endpointHost = a custom peer. */
fun VpnAccount(
    serverKind: VpnProvider,
    privateKey: String,
    laned: String?,
    addresses: List<String>,
    dnsServers: List<String>,
    mtu: String?,
    signInState: SignInState?,
    endpointHost: CustomPeer?,
    linkedAtMillis: Long,
): Account = Account(serverKind, privateKey, laned, addresses, dnsServers, mtu, signInState, endpointHost, linkedAtMillis, 0)

/** PiaSignIn's: the key pair's private and public key, addresses, DNS, the sign-in state and the time. */
fun VpnAccount(
    provider: VpnProvider,
    privateKey: String,
    publicKey: String?,
    addresses: List<String>,
    dns: List<String>,
    signInState: SignInState?,
    createdAt: Long,
): Account = Account(provider, privateKey, publicKey, addresses, dns, null, signInState, null, createdAt, 0)

/** PiaSignIn's names: the host of the account's peer (where its key is registered) and its sign-in state. */
val Account.host: String? get() = customPeer?.host
val Account.signInState: SignInState? get() = signIn

/** PiaSignIn's names for the key pair it is given: id is the private key, host the public key. */
val WgKeyPair.id: String get() = privateKey
val WgKeyPair.host: String get() = publicKey
