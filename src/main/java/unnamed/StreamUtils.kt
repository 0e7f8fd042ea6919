/*
 * Reads a channel's stored request headers (the channel table's headers_json: the JSON object of
 * header name to value that CatalogSession writes) back into a map, in stored order.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object StreamUtils {
    @JvmStatic
    fun parseHeaders(json: String): Map<String, String> =
        Json.parseToJsonElement(json).jsonObject.mapValues { (_, value) -> value.jsonPrimitive.content }
}
