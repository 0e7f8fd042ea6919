/*
 * Decodes account JSON and streamed item arrays. parseAccount builds an AccountInfo from user_info
 * and server_info, and reads every scalar through getStringField so quoted and bare values are
 * handled alike. processItems lazily decodes a top-level array, passes each object to a callback
 * and reports how many were handled and whether decoding failed. collectItems and processAndCount
 * wrap it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.okio.decodeBufferedSourceToSequence
import okio.Buffer
import okio.BufferedSource

object AccountInfoParser {

    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun parseAccount(s: String): AccountInfo? {
        // Malformed text and a non-object root both give null instead of throwing.
        val root = runCatching { json.parseToJsonElement(s) as? JsonObject }.getOrNull() ?: return null
        val userInfo = root["user_info"] as? JsonObject ?: return null
        // Only an auth value equal to 0 rejects the account; a missing or non-numeric auth passes.
        if (getIntField(userInfo, "auth") == 0) return null

        val serverInfo = root["server_info"] as? JsonObject
        val formats = userInfo["allowed_output_formats"] as? JsonArray
        return AccountInfo(
            status = getStringField(userInfo, "status"),
            maxConnections = getIntField(userInfo, "max_connections"),
            activeConnections = getIntField(userInfo, "active_cons"),
            expDate = getLongField(userInfo, "exp_date"),
            createdAt = getLongField(userInfo, "created_at"),
            isTrial = getIntField(userInfo, "is_trial")?.let { it == 1 },
            allowedFormats = formats?.mapNotNull { v -> (v as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
            timezone = serverInfo?.let { getStringField(it, "timezone") },
            serverOffsetMinutes = run {
                serverInfo ?: return@run null
                val timeNow = getStringField(serverInfo, "time_now")
                val timestampNow = getLongField(serverInfo, "timestamp_now")
                // A missing time_now or timestamp_now, or a time_now that the regex does not
                // match, leaves the offset null.
                if (timeNow == null || timestampNow == null) return@run null
                Regex("(\\d{4})-(\\d{2})-(\\d{2})[ T](\\d{2}):(\\d{2}):(\\d{2})").find(timeNow)?.let { match ->
                    val groups = match.groupValues
                    val yearText = groups[1]
                    val monthText = groups[2]
                    val dayText = groups[3]
                    val hourText = groups[4]
                    val minuteText = groups[5]
                    val secondText = groups[6]
                    val yr = Integer.parseInt(yearText)
                    val mo = Integer.parseInt(monthText)
                    val da = Integer.parseInt(dayText)
                    val hr = Integer.parseInt(hourText)
                    val mn = Integer.parseInt(minuteText)
                    val sec = Integer.parseInt(secondText)
                    // Server local time as epoch seconds (days from civil date), then the
                    // offset to the server timestamp rounded to the nearest 15 minutes.
                    val adj = if (mo <= 2) yr - 1 else yr
                    // Counting the year from March puts the leap day last, and subtracting 399
                    // before dividing floors the 400-year era for negative years.
                    val era = (if (adj >= 0) adj else adj - 399) / 400
                    val yoe = adj - era * 400
                    val shifted = if (mo > 2) mo - 3 else mo + 9
                    // Months counted from March give the days before each month via (153*m+2)/5;
                    // January is shifted to 10, so (1530+2)/5 = 306.
                    val doy = (shifted * 153 + 2) / 5 + da - 1
                    val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
                    // Each era holds 146097 days, and the constant lines the day count up with the
                    // epoch-seconds scale of timestamp_now.
                    val epoch = era * 146097L + doe - 719468L
                    val serverTime = epoch * 86400L + hr * 3600 + mn * 60 + sec
                    // The difference is counted in quarter-hours and rounded with Math.rint, which
                    // rounds ties to even. A difference of 3550 seconds is 3.94 quarter-hours,
                    // which gives 60 minutes.
                    val diff = (serverTime - timestampNow).toDouble() / 60.0 / 15.0
                    (Math.rint(diff) * 15.0).toInt()
                }
            },
        )
    }

    @JvmStatic
    fun categoryId(obj: JsonObject): String? {
        // category_id takes precedence; otherwise the first non-null primitive in category_ids is
        // returned, without the trimming applied to the direct field.
        val direct = getOptionalString(obj, "category_id")
        if (direct != null) return direct
        val ids = obj["category_ids"] as? JsonArray
        if (ids != null) {
            for (element in ids) {
                val v = (element as? JsonPrimitive)?.contentOrNull
                if (v != null) return v
            }
        }
        return null
    }

    @JvmStatic
    fun getStringField(obj: JsonObject, key: String): String? {
        val content = (obj[key] as? JsonPrimitive)?.contentOrNull ?: return null
        val value = content.trim()
        // Strings and bare numbers both yield their text, while objects, arrays, blank text and
        // the literal word null all count as absent.
        return if (value.isEmpty() || value == "null") null else value
    }

    /**
     * Parses through Double, so "5", 5 and 5.9 all give 5, truncated toward zero; non-numeric text
     * gives null.
     */
    @JvmStatic
    fun getIntField(obj: JsonObject, key: String): Int? =
        getStringField(obj, key)?.toDoubleOrNull()?.toInt()

    @JvmStatic
    fun getLongField(obj: JsonObject, key: String): Long? =
        getStringField(obj, key)?.toDoubleOrNull()?.toLong()

    @JvmStatic
    fun getOptionalString(obj: JsonObject, key: String): String? =
        getStringField(obj, key)

    suspend fun collectItems(source: Buffer, mapper: ItemMapper): List<Any> {
        val items = ArrayList<Any>()
        // Null mapper results are dropped and the ParseResult is ignored, so a decoding failure
        // returns the items collected before it.
        processItems(source) { item -> mapper.map(item)?.let { items.add(it) } }
        return items
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun processItems(source: BufferedSource, onEach: suspend (JsonObject) -> Unit): ParseResult {
        var count = 0
        val iterator = try {
            // ARRAY_WRAPPED expects one top-level array and decodes its elements one at a time as
            // the iterator advances.
            json.decodeBufferedSourceToSequence(source, JsonElement.serializer(), DecodeSequenceMode.ARRAY_WRAPPED)
                .iterator()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ParseResult(0, true)
        }
        while (true) {
            val item = try {
                if (!iterator.hasNext()) break
                iterator.next()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A malformed element ends the loop and keeps the count of objects already passed
                // to onEach.
                return ParseResult(count, true)
            }
            // Non-object elements are skipped and not counted, and exceptions thrown by onEach are
            // not caught here.
            if (item is JsonObject) {
                onEach(item)
                count++
            }
        }
        return ParseResult(count, false)
    }

    suspend fun processAndCount(
        source: BufferedSource,
        onEach: suspend (JsonObject) -> Unit,
    ): ParseResult {
        var processed = 0
        val result = processItems(source) { item ->
            onEach(item)
            // Incremented only after onEach returns, so it equals the inner count; the failure
            // flag comes from processItems.
            processed++
        }
        return ParseResult(processed, result.failed)
    }
}
