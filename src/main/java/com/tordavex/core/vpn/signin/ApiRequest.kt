/*
 * Sends one HTTP request through a Ktor client and turns each outcome into a SignInResult instead
 * of throwing, except when the coroutine is cancelled. The steps run in a fixed order: send the
 * request, read the whole body as text, branch on the status, then optionally decode the body with
 * a shared Json that ignores unknown keys. Failures in the first two steps become NetworkFailure.
 * Non-2xx responses go to the caller's errorFactory, and decode errors become DecodeFailure
 * carrying the status.
 */
package com.tordavex.core.vpn.signin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import unnamed.SignInError
import unnamed.SignInResult
import java.util.concurrent.CancellationException

/**
 * Ejecuta un request y decodifica la respuesta. Devuelve [SignInResult.Success] con el cuerpo decodificado (o
 * `null` cuando [decode] es null) tras una respuesta 2xx, o [SignInResult.Failure] con un [SignInError]:
 * [SignInError.DecodeFailure] con el status cuando el cuerpo 2xx no matchea el esquema, o
 * [SignInError.NetworkFailure] cuando falla el transporte o la lectura del cuerpo.
 *
 * Para respuestas no-2xx, [errorFactory] recibe el status y el `message` del cuerpo (null si no se puede leer)
 * y lo traduce a un [SignInError] concreto.
 */
object ApiRequest {

    /** JSON compartida para los requests — campos desconocidos ignorados. */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    suspend fun <T : Any> execute(
        client: HttpClient,
        method: HttpMethod,
        url: String,
        decode: KSerializer<T>?,
        errorFactory: (status: Int, message: String?) -> SignInError,
        configure: HttpRequestBuilder.() -> Unit,
    ): SignInResult<T?> {
        val httpResponse: HttpResponse
        try {
            // configure runs after the url and method are set, so it can add headers or a body,
            // and it could also override either of them.
            httpResponse = client.request {
                this.url(url)
                this.method = method
                configure()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SignInResult.Failure(SignInError.NetworkFailure)
        }

        val status = httpResponse.status.value
        val body: String
        try {
            // The body is read in full even for error statuses, because the error branch below
            // parses it for a message.
            body = httpResponse.bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SignInResult.Failure(SignInError.NetworkFailure)
        }

        // Example: a 401 with body {"message":"bad"} calls errorFactory(401, "bad"), while a 401
        // with a non-JSON body calls errorFactory(401, null); any 3xx status also takes this
        // branch.
        if (status !in 200..299) {
            val message = runCatching {
                // runCatching absorbs any parse failure, so an unreadable error body yields a null
                // message instead of an exception.
                json.decodeFromString(ProviderError.serializer(), body).code
            }.getOrNull()
            return SignInResult.Failure(errorFactory(status, message))
        }

        // With no serializer, any 2xx response succeeds with null, and the body text is ignored.
        if (decode == null) return SignInResult.Success(null)

        return try {
            SignInResult.Success(json.decodeFromString(decode, body))
        } catch (e: SerializationException) {
            SignInResult.Failure(SignInError.DecodeFailure(status))
        } catch (e: IllegalArgumentException) {
            SignInResult.Failure(SignInError.DecodeFailure(status))
        }
    }
}
