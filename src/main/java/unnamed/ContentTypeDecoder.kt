/*
 * Converts a response body using its declared Content-Type, its charset and the request's encoding
 * metadata.
 */
package unnamed

internal class ContentTypeDecoder(
    private val client: Registry,
    private val types: Set<Any>,
    private val parts: MutableList<Any>,
) {
    suspend fun decode(
        context: ResponseTransformScope,
        response: HttpResponseImpl,
        source: ResponseBody2,
        buffer: ResponseTypeInfo,
    ): Any? {
        // A missing or unparsable Content-Type header makes decode return null without reading the
        // body.
        val contentType = response.headers().get("Content-Type")?.let { ContentTypeValue.parseOrNull(it) } ?: return null
        // Falls back to UTF-8 when the header declares no charset.
        val charset = contentType.charset() ?: Charsets.UTF_8
        val identityEncoding = response.getRequest().metadata().encoding()
        return BodyConverters.convert(types, parts, identityEncoding, buffer, source, contentType, charset)
    }
}
