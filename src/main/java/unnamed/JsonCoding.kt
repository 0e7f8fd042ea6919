/*
 * The two calls the repositories make on the app's shared Json (LazyHolder.instance): decode a
 * stored text with a deserializer, and encode a value with a serializer, each the plain
 * kotlinx decodeFromString / encodeToString with its arguments in the callers' order.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Decodes [raw] with [deserializer]; throws SerializationException for text that doesn't fit. */
fun <T> Json.decode(raw: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, raw)

/** Encodes [value] with [serializer] to JSON text. */
fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/** The app's shared Json (LazyHolder.instance) under the name the Kotlin repositories use. */
val VersoJson: Json get() = LazyHolder.instance
