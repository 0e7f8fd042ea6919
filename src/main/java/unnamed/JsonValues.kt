/*
 * kotlinx.serialization JSON element reads called from Java (R8 outlines of JsonElementKt's
 * extension properties). Anyone may APPEND members.
 */
@file:JvmName("JsonValues")

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** JsonElement.jsonPrimitive: the element as a primitive; throws for objects and arrays. */
fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

/** JsonPrimitive.intOrNull: the value as an Int, or null. */
fun intOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull
