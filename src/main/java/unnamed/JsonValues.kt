/*
 * kotlinx.serialization JSON element reads called from Java (R8 outlines of JsonElementKt's
 * extension properties). Anyone may APPEND members.
 */
@file:JvmName("JsonValues")

package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** JsonElement.jsonPrimitive: the element as a primitive; throws for objects and arrays. */
fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

/** JsonPrimitive.intOrNull: the value as an Int, or null. */
fun intOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull

/** A cloud record's data read as [deserializer]'s type (MatchKeyBuilder); null when it does not fit the type. */
fun <T> decode(json: Json, deserializer: DeserializationStrategy<T>, element: JsonElement): T? =
    try {
        json.decodeFromJsonElement(deserializer, element)
    } catch (e: SerializationException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

/** The encoded data as a cloud record carries it: the JSON element itself (MatchKeyBuilder). */
fun wrap(element: JsonElement): JsonElement = element
