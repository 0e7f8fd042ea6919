/*
 * Reading mpv's track-list JSON: the lenient Json the engine parses it with, and the typed reads of
 * one track object (a missing key or a value of another type reads as null, or false for flags).
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

object TrackJson {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    @JvmStatic
    fun getString(entry: JsonObject, key: String): String? = (entry[key] as? JsonPrimitive)?.contentOrNull

    @JvmStatic
    fun getBoolean(entry: JsonObject, key: String): Boolean = (entry[key] as? JsonPrimitive)?.booleanOrNull ?: false

    @JvmStatic
    fun getInt(entry: JsonObject, key: String): Int? = (entry[key] as? JsonPrimitive)?.intOrNull
}
