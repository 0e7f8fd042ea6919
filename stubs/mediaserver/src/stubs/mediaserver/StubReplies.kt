/*
 * The two HTTP helpers the JSON stand-ins share (MediaServerStub, EmbyConnectStub and
 * stubs.trakt.TraktApiStub): writing a JSON reply and reading a query string or form body.
 */
package stubs.mediaserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonElement
import java.net.URLDecoder

/** Sends [body] as the UTF-8 JSON reply with [status]. */
fun sendJson(ex: HttpExchange, status: Int, body: JsonElement) {
    val bytes = body.toString().toByteArray()
    ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
    ex.sendResponseHeaders(status, bytes.size.toLong())
    ex.responseBody.write(bytes)
}

/** The decoded name=value pairs of a query string or form body (empty for null). */
fun parseQuery(raw: String?): Map<String, String> =
    raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    } ?: emptyMap()
