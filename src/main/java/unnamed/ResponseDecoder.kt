/*
 * Decodes and encodes bodies by first offering them to a list of ContentDecoders, one per
 * registered provider, all built with the same format. When none of them produces a result, it
 * falls back to the format's own string serialization. decodeStream buffers the whole body before
 * trying decoders, and writeBody takes the first non-null encoding.
 */
package unnamed

import java.nio.charset.Charset
import java.util.ArrayList

class ResponseDecoder(private val format: TextFormat) {
    private val decoders: ArrayList<ContentDecoder> = ArrayList()

    init {
        val providers = ProviderRegistry.providers
        for (provider in providers) {
            decoders.add(ContentDecoder(format))
        }
        ResponseDecoderHelper(format.serializersModule)
    }

    suspend fun decodeStream(charset: Charset, typeInfo: ResponseTypeInfo, body: BodyChannel): Any? {
        val packet = AppUtils.awaitBody(body)
        val iterator = decoders.iterator()
        while (true) {
            if (iterator.hasNext()) {
                val decoder = iterator.next()
                // Each decoder gets a new channel over the buffered packet. The first non-null
                // result is returned, and null means try the next decoder.
                val channel = PacketChannel(packet)
                val result = decoder.decodeBody(charset, typeInfo, channel)
                if (result == null) {
                    continue
                }
                return result
            }
            // Reached only when every decoder returned null. A failure while parsing the text is
            // rethrown as ChainedException with an "Illegal input:" message.
            val serializer = Serializers.find(format.serializersModule, typeInfo)
            try {
                return format.decodeFromString(PacketReader.readText(packet, charset, 2), serializer)
            } catch (e: Throwable) {
                val message = "Illegal input: ${e.message}"
                throw ChainedException(message, e, 1)
            }
        }
    }

    suspend fun writeBody(contentType: MimeType, charset: Charset, typeInfo: ResponseTypeInfo, value: Any?): Any? {
        val module = format.serializersModule
        val results = EncodedResultFlow(DecoderFlow(decoders, 4), contentType, charset, typeInfo, value)
        val content = FlowSearch.firstMatching(results) { it != null }
        if (content != null) {
            return content
        }
        // If no serializer is found for typeInfo, Serializers.fallback is asked with the value
        // instead. The resulting text body's content type carries the charset.
        val serializer = try {
            Serializers.find(module, typeInfo)
        } catch (error: SerializerLookupException) {
            Serializers.fallback(value, module)
        }
        val text = format.encodeToString(serializer, value)
        return TextBody(text, ContentTypes.forCharset(contentType, charset))
    }
}
