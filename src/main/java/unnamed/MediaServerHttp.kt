/*
 * The HTTP layer the media-server clients (MediaServerClient, ItemsApi) send through: one adapter
 * over the app's shared ktor HttpClient (taken from the supplier on first use) that sends a
 * request with the given headers and an optional JSON body, and turns the reply into a
 * PageSuccess with the decoded value or a failure result with the PageFailure the callers test
 * for. The callers name it CodecAdapter (an R8 bundle of unrelated classes in the tree); the
 * query, header and result helpers they take from ScreenRouter and MediaGuideUtils (both other
 * classes in the tree) are the object MediaServerRequests.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URLEncoder
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import com.tordavex.core.mediaserver.AuthenticateByNameDto

/** Supplies the app's shared ktor HttpClient (MediaServerSession passes its lazily built one). */
typealias ProviderSupplier = Function0<*>

/** The app's identity as EmbyConnectClient names it. */
typealias AppConfig = ClientInfo

/** A list of the element serializer's values. */
fun <T> ListCodec(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)

/** The request verbs the media-server calls use, as upper-case constants on ktor's HttpMethod (unnamed.HttpMethod). */
val io.ktor.http.HttpMethod.Companion.GET: HttpMethod get() = io.ktor.http.HttpMethod.Get
val io.ktor.http.HttpMethod.Companion.POST: HttpMethod get() = io.ktor.http.HttpMethod.Post
val io.ktor.http.HttpMethod.Companion.DELETE: HttpMethod get() = io.ktor.http.HttpMethod.Delete

/** The filters of the played/resumable item read. */
enum class MediaFilter { PLAYED, RESUMABLE }

/** What the app tells a media server about itself in every request's authorization header. */
data class ClientInfo(val clientName: String, val deviceType: String, val deviceId: String, val version: String)

/** Headers of one signed-in session, for the calls that take them from a provider. */
fun interface HeaderProvider {
    fun headersFor(request: StreamCandidate): Map<String, String>

    /** SessionClient's name for headersFor (it calls its provider Requester). */
    fun buildHeaders(request: StreamCandidate): Map<String, String> = headersFor(request)
}

/** The Quick Connect "Enabled" reply is a bare JSON boolean. */
object RawBodyCodec : KSerializer<Boolean> by Boolean.serializer()

/** A lazily used handle on a member function (MediaServerClient keeps three). */
fun <F> LazyLoader(function: F): Lazy<F> = lazyOf(function)

/** The AuthenticateByName body: user name and password (Jellyfin and Emby call it "Pw"). */
fun authenticateByNameBody(name: String, pw: String): JsonElement =
    Json.encodeToJsonElement(AuthenticateByNameDto.serializer(), AuthenticateByNameDto(name, pw))

/** The AuthenticateWithQuickConnect body: the secret Initiate gave. */
fun QuickConnectBody(info: QuickConnectInfo): JsonElement = buildJsonObject { put("Secret", info.secret) }

/** A query string of the pairs whose value is not null, names and values URL-encoded. */
fun buildQuery(vararg params: Pair<String, Any?>): String = MediaServerRequests.joinQueryParams(*params)

class MediaServerHttp(private val supplier: ProviderSupplier) {
    private companion object {
        const val CONNECT_SERVICE = "https://connect.emby.media/service"
    }

    private val client by lazy { supplier.invoke() as HttpClient }
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun <T> fetchJson(target: String, authHeaders: Map<String, String>, serializer: KSerializer<T>): PageResult<T> =
        performRequest(HttpMethod.GET, target, authHeaders, serializer)

    /** MediaServerClient2's name for fetchJson. */
    suspend fun <T> get(url: String, headers: Map<String, String>, serializer: KSerializer<T>): PageResult<T> =
        fetchJson(url, headers, serializer)

    /**
     * MediaServerClient2's call: the body lambda gives the request DTO (sent as JSON); a null
     * serializer leaves the reply unread (success is Unit).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(method: HttpMethod, url: String, headers: Map<String, String>, serializer: KSerializer<T>?, body: (() -> Any)? = null): PageResult<T> {
        val json = body?.let { jsonBody(it()) }
        return if (serializer == null) performRequest(method, url, headers, null, json) as PageResult<T>
        else performRequest(method, url, headers, serializer, json)
    }

    private fun jsonBody(dto: Any): JsonElement = when (dto) {
        is JsonElement -> dto
        is com.tordavex.core.mediaserver.PlaybackInfoRequestDto ->
            json.encodeToJsonElement(com.tordavex.core.mediaserver.PlaybackInfoRequestDto.serializer() as KSerializer<Any>, dto)
        is com.tordavex.core.mediaserver.PlaybackReportDto ->
            json.encodeToJsonElement(com.tordavex.core.mediaserver.PlaybackReportDto.serializer() as KSerializer<Any>, dto)
        else -> throw IllegalArgumentException("no JSON form for ${dto::class.java.name}")
    }

    /** A call whose reply body is not read (played marks): success is Unit. */
    suspend fun performRequest(method: HttpMethod, target: String, authHeaders: Map<String, String>, serializer: Nothing?, body: JsonElement? = null): PageResult<Unit> =
        when (val r = send(method, target, authHeaders, body?.let { TextContent(it.toString(), ContentType.Application.Json) })) {
            is PageFailureResult -> r
            is PageSuccess -> PageSuccess(Unit)
        }

    /** A call whose body is the form the lambda builds (Emby Connect's pin calls). */
    suspend fun <T> performRequest(method: HttpMethod, target: String, authHeaders: Map<String, String>, serializer: KSerializer<T>, form: () -> String): PageResult<T> =
        performRequest(method, target, authHeaders, serializer, TextContent(form(), ContentType.Application.FormUrlEncoded))

    suspend fun <T> performRequest(method: HttpMethod, target: String, authHeaders: Map<String, String>, serializer: KSerializer<T>, body: JsonElement? = null): PageResult<T> =
        performRequest(method, target, authHeaders, serializer, body?.let { TextContent(it.toString(), ContentType.Application.Json) })

    private suspend fun <T> performRequest(method: HttpMethod, target: String, authHeaders: Map<String, String>, serializer: KSerializer<T>, body: TextContent?): PageResult<T> =
        when (val r = send(method, target, authHeaders, body)) {
            is PageFailureResult -> r
            is PageSuccess -> try {
                PageSuccess(json.decodeFromString(serializer, r.value))
            } catch (e: IllegalArgumentException) {
                PageFailureResult(NetworkFailure)
            }
        }

    private suspend fun send(method: HttpMethod, target: String, authHeaders: Map<String, String>, body: TextContent?): PageResult<String> {
        val response = try {
            client.request(connectService(target)) {
                this.method = method
                for ((name, value) in authHeaders) header(name, value)
                header("Accept", "application/json")
                if (body != null) setBody(body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val timeout = generateSequence(e as Throwable) { it.cause }.any {
                it is HttpRequestTimeoutException || it is ConnectTimeoutException || it is SocketTimeoutException
            }
            return PageFailureResult(
                when {
                    !timeout -> NetworkFailure
                    isHomeAddress(target) -> HomeTimeoutFailure
                    else -> TimeoutFailure
                },
            )
        }
        val status = response.status.value
        if (status !in 200..299) {
            return PageFailureResult(
                when (status) {
                    401, 403 -> InvalidCredentialsFailure
                    404, 405, 501 -> NotSupportedFailure
                    else -> HttpStatusFailure(status)
                },
            )
        }
        return try {
            PageSuccess(response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PageFailureResult(NetworkFailure)
        }
    }

    // The setting verso.connect.url (a system property) points the Emby Connect service at another
    // address, e.g. a stand-in on this machine.
    private fun connectService(target: String): String {
        val override = System.getProperty("verso.connect.url") ?: return target
        return if (target.startsWith(CONNECT_SERVICE)) override.trimEnd('/') + target.removePrefix(CONNECT_SERVICE) else target
    }

    // A literal address of a private, loopback or link-local network; names are not resolved.
    private fun isHomeAddress(target: String): Boolean {
        val host = runCatching { URI(target).host }.getOrNull()?.trim('[', ']') ?: return false
        if (!host.all { it.isDigit() || it == '.' || it == ':' || it in 'a'..'f' || it in 'A'..'F' }) return false
        val address = runCatching { InetAddress.getByName(host) }.getOrNull() ?: return false
        return address.isSiteLocalAddress || address.isLoopbackAddress || address.isLinkLocalAddress
    }
}

object MediaServerRequests {
    /** MediaServerClient2's name for joinQueryParams. */
    fun buildQuery(vararg params: Pair<String, Any?>): String = joinQueryParams(*params)

    /** "a=1&b=x%20y" from the pairs whose value is not null. */
    fun joinQueryParams(vararg params: Pair<String, Any?>): String =
        params.filter { it.second != null }.joinToString("&") { (name, value) ->
            URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20")
        }

    /**
     * A sign-in call's reply: a missing endpoint means the address is no media server's, and a
     * 400 (what the servers answer to a malformed or unknown user) is a refused sign-in.
     */
    fun <T> normalizeResult(result: PageResult<T>): PageResult<T> =
        when ((result as? PageFailureResult)?.failure) {
            NotSupportedFailure -> PageFailureResult(ServerNotFoundFailure)
            HttpStatusFailure(400) -> PageFailureResult(InvalidCredentialsFailure)
            else -> result
        }

    /**
     * The MediaBrowser authorization header both products read (Jellyfin as Authorization, Emby as
     * X-Emby-Authorization), with the token also in X-Emby-Token once signed in.
     */
    fun buildHeaders(kind: ServerKind, clientInfo: ClientInfo, apiKey: String?, userId: String?): Map<String, String> {
        val parts = buildList {
            if (userId != null) add("UserId" to userId)
            add("Client" to clientInfo.clientName)
            add("Device" to clientInfo.deviceType)
            add("DeviceId" to clientInfo.deviceId)
            add("Version" to clientInfo.version)
            if (apiKey != null) add("Token" to apiKey)
        }
        val value = "MediaBrowser " + parts.joinToString(", ") { (k, v) -> "$k=\"${v.replace("\"", "")}\"" }
        return buildMap {
            put(if (kind == ServerKind.JELLYFIN) "Authorization" else "X-Emby-Authorization", value)
            if (apiKey != null) put("X-Emby-Token", apiKey)
        }
    }

    /** EmbyConnectClient's name for buildHeaders. */
    fun authHeaders(kind: ServerKind, clientInfo: ClientInfo, apiKey: String?, userId: String?): Map<String, String> =
        buildHeaders(kind, clientInfo, apiKey, userId)

    fun instantFromMillis(millis: Long): Instant = Instant.ofEpochMilli(millis)
}
