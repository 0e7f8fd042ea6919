/*
 * Reads an M3U playlist line by line and emits one item per URL line, streaming each item to the
 * suspend collector as soon as it is built. The charset is chosen once from the first 64 KiB:
 * UTF-8 if every byte sequence checks out, Windows-1252 otherwise; each line is then decoded with
 * it and trimmed. Directive lines accumulate attributes, title, group, headers and DRM properties
 * into a pending entry. The next URL line turns that entry into either a live TunerEntryPoint or a
 * typed LiveChannel and then replaces it with an empty one. Groups are registered in first-seen
 * order and are returned with the header and the entry count once the source is exhausted.
 */
package unnamed

import kotlin.text.Regex as Pattern2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject as JsonEntry
import kotlinx.serialization.json.JsonPrimitive as JsonString
import kotlinx.serialization.json.contentOrNull
import okio.BufferedSource as BufferSource
import okio.BufferedSource as ByteSource2
import okio.ByteString
import unnamed.LegacyCharset as StandardCharsetName
import unnamed.PendingEntry as HttpFetcher
import unnamed.StreamCategory as ChannelEntry

object PlaylistParser {

    /**
     * parseAttributes reads group 1 of each match as the key and group 2 as the value.
     */
    @JvmField
    val attributePattern = Pattern2("")

    /**
     * Lenient parsing lets #EXTHTTP payloads that are not strict JSON, such as ones with unquoted
     * keys, still parse.
     */
    @JvmField
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    // URL extensions that mark an entry without a type attribute as a movie.
    @JvmField
    val videoExtensions = setOf(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
    )

    /** Collects the key/value attributes of a directive line; keys are lower-cased. */
    @JvmStatic
    fun parseAttributes(line: String): LinkedHashMap<String, String> {
        // A key that appears twice keeps its first position in the map but takes the later value.
        val matches = attributePattern.findAll(line)
        val map = LinkedHashMap<String, String>()
        for (match in matches) {
            val key = match.groupValues[1].lowercase()
            map[key] = match.groupValues[2]
        }
        return map
    }

    @JvmStatic
    fun normalizeHeaderName(name: String): String {
        // Matching ignores case and surrounding spaces, so " USER-AGENT " becomes "User-Agent";
        // any other name is only trimmed and keeps its case.
        val key = name.trim().lowercase()
        return when (key) {
            "cookie" -> "Cookie"
            "origin" -> "Origin"
            "referrer", "referer" -> "Referer"
            "user-agent" -> "User-Agent"
            else -> name.trim()
        }
    }

    @JvmStatic
    fun getUrlExtension(url: String): String? {
        val path = url.substringBefore('?')
        val extension = path.substringAfterLast('/', path).substringAfterLast('.', "").lowercase()
        return if (extension.length in 1..5) extension else null
    }

    /**
     * Parses an M3U playlist from [source], handing every entry to [collector] as soon as it is read.
     * Returns the playlist header, the groups seen and the number of entries.
     */
    suspend fun parsePlaylist(
        source: ByteSource2,
        collector: suspend (Any) -> Unit,
    ): ParsedPlaylist {
        val reader: BufferSource = source
        // Skips a UTF-8 byte order mark.
        if (source.rangeEquals(0L, CharsetDecoder2.BYTE_ORDER_MARK)) {
            source.skip(3L)
        }
        // peek reads ahead without consuming, so the sampled bytes are read again later as lines.
        val peeked = source.peek()
        // The request fills the peek buffer with up to 64 KiB, fewer for a shorter source; the
        // snapshot below uses the buffer's actual size.
        peeked.request(65536L)
        // Checks the first 64 KiB for valid UTF-8; anything else is read as Windows-1252.
        var charset: StandardCharsetName = StandardCharsetName.UTF_8
        val buffer = peeked.buffer
        val sample = buffer.snapshot(minOf(65536L, buffer.size).toInt())
        val sampleSize = sample.size
        var index = 0
        // Lead bytes 128 to 193 and 245 to 255 cannot start a UTF-8 sequence; for example, 0xE9
        // followed by 'a' starts a 3-byte sequence, but 'a' lacks the 10xxxxxx continuation bits,
        // so the charset falls back.
        detect@ while (index < sampleSize) {
            val lead = sample.byteAt(index).toInt() and 255
            val sequenceLength = when {
                lead < 128 -> 1
                lead in 194..<224 -> 2
                lead in 224..<240 -> 3
                lead in 240..<245 -> 4
                else -> {
                    charset = StandardCharsetName.WINDOWS_1252
                    break@detect
                }
            }
            val next = index + sequenceLength
            // A sequence cut off by the end of the sample stops the check and keeps UTF-8, since
            // the 64 KiB limit can split a valid character.
            if (next > sampleSize) {
                break@detect
            }
            for (offset in 1..<sequenceLength) {
                if (sample.byteAt(index + offset).toInt() and 192 != 128) {
                    charset = StandardCharsetName.WINDOWS_1252
                    break@detect
                }
            }
            index = next
        }
        // Default used when no header directive appears: zero shift and no values.
        var header = PlaylistHeader(0, emptyList())
        // Pending entry filled by directive lines; directives after the last URL line are dropped
        // with it.
        var current = HttpFetcher()
        // Number of entries seen so far for each base id, used to keep ids unique.
        val idCounts = HashMap<String, Int>()
        val groups = LinkedHashMap<GroupKey, ChannelEntry>()
        var channelIndex = 0

        while (true) {
            @Suppress("UNCHECKED_CAST")
            val properties = current.properties as LinkedHashMap<String, String>
            @Suppress("UNCHECKED_CAST")
            val headers = current.headers as LinkedHashMap<String, String>
            val bytes: ByteString? =
                if (reader.exhausted()) {
                    null
                } else {
                    // Reads up to the next '\n' and consumes it; a final line without a newline is
                    // read whole.
                    val newline = reader.indexOfByte(10.toByte())
                    val raw: ByteString =
                        if (newline == -1L) reader.readAllByteString()
                        else {
                            val read = reader.readByteString(newline)
                            reader.skip(1L)
                            read
                        }
                    // Strips a trailing '\r', so CRLF files yield the same lines as LF files.
                    if (raw.size > 0 && raw.byteAt(raw.size - 1) == '\r'.code.toByte()) raw.substring(0, raw.size - 1) else raw
                }
            if (bytes == null) {
                return ParsedPlaylist(header, groups.values.toList(), channelIndex)
            }
            var line = CharsetDecoder2.decode(bytes, charset).trim()
            // Blank lines are skipped without resetting the pending entry.
            if (line.isEmpty()) continue
            if (line.startsWith("", true)) {
                // Two attribute values are split at commas, then trimmed, emptied of blanks and
                // deduplicated in first-seen order, so "a, b,,a" gives [a, b].
                val attributes = parseAttributes(line)
                val values =
                    listOfNotNull(
                        attributes[""],
                        attributes[""],
                    )
                val parts = ArrayList<String>()
                for (value in values) {
                    parts.addAll(value.split(','))
                }
                val trimmedParts = ArrayList<String>(parts.size)
                for (part in parts) {
                    trimmedParts.add(part.trim())
                }
                val nonEmptyParts = ArrayList<String>()
                for (part in trimmedParts) {
                    if (part.isNotEmpty()) {
                        nonEmptyParts.add(part)
                    }
                }
                val headerValues = nonEmptyParts.toSet().toList()
                val shiftText = attributes["tvg-shift"]
                val shiftHours = shiftText?.trim()?.toDoubleOrNull()
                // tvg-shift is read as decimal hours and truncated to whole minutes: "1.5" gives
                // 90, "-0.5" gives -30, and unparsable text gives 0.
                val shiftMinutes: Int =
                    if (shiftHours != null) {
                        (shiftHours * 60.0).toInt()
                    } else {
                        0
                    }
                header = PlaylistHeader(shiftMinutes, headerValues)
                continue
            }
            if (line.startsWith("#EXTINF", true)) {
                // The title follows the first comma that is not inside double quotes.
                val length = line.length
                var comma = 0
                var quoted = 0
                // Finds the first comma outside double quotes, so in #EXTINF:-1 x="A, B",Title the
                // title is "Title"; without such a comma the whole line is parsed for attributes
                // and the title stays null.
                while (true) {
                    if (comma >= length) {
                        comma = -1
                        break
                    }
                    val charAt = line[comma]
                    if (charAt == '"') {
                        quoted = quoted xor 1
                    } else if (charAt == ',' && quoted == 0) {
                        break
                    }
                    comma++
                }
                current.attributes = parseAttributes(if (comma >= 0) line.substring(0, comma) else line)
                val title: String?
                if (comma >= 0) {
                    comma++
                    title = line.substring(comma).trim()
                } else {
                    title = null
                }
                current.title = title
                continue
            }
            if (line.startsWith("", true)) {
                // Without a ':' the whole trimmed line becomes the group.
                current.group = line.substringAfter(':', line).trim()
                continue
            }
            if (line.startsWith("", true)) {
                // The option name is the text before the first '=', lower-cased, so
                // "http-user-agent=Foo/1" sets User-Agent to "Foo/1"; any other name is ignored.
                val option = line.substringAfter(':', line)
                val optionName = option.substringBefore('=').trim().lowercase()
                val optionValue = option.substringAfter('=', "").trim()
                when (optionName) {
                    "http-user-agent" -> headers["User-Agent"] = optionValue
                    "http-referrer", "http-referer" -> headers["Referer"] = optionValue
                    "http-origin" -> headers["Origin"] = optionValue
                }
                continue
            }
            if (line.startsWith("#EXTHTTP:", true)) {
                val payload = line.substringAfter(':', line)
                var parsed: Any? =
                    try {
                        val element = json.parseToJsonElement(payload)
                        if (element is JsonEntry) element else null
                    } catch (e: Throwable) {
                        e
                    }
                // Malformed JSON or a non-object value leaves the headers unchanged.
                if (parsed is Throwable) {
                    parsed = null
                }
                val jsonObject = parsed as JsonEntry?
                if (jsonObject != null) {
                    for ((headerName, element) in jsonObject) {
                        val primitive = element as? JsonString ?: continue
                        // Only primitives with content are used; numbers and booleans become their
                        // text, and JSON null is skipped.
                        val text = primitive.contentOrNull ?: continue
                        headers[normalizeHeaderName(headerName)] = text
                    }
                }
                continue
            }
            if (line.startsWith("#KODIPROP:", true)) {
                val property = line.substringAfter(':', line)
                val propertyName = property.substringBefore('=').trim().lowercase()
                val propertyValue = property.substringAfter('=', "").trim()
                if (propertyName.startsWith("inputstream.adaptive.license", false) ||
                    propertyName.startsWith("inputstream.adaptive.drm", false)
                ) {
                    // Stored under the last dotted segment, so "inputstream.adaptive.license_key"
                    // becomes "license_key".
                    properties[propertyName.substringAfterLast('.', propertyName)] = propertyValue
                }
                if ((propertyName == "inputstream.adaptive.stream_headers") ||
                    (propertyName == "inputstream.adaptive.manifest_headers")
                ) {
                    // Each '&'-separated name=value pair becomes a header, with its value passed
                    // through decodeHeaderValue.
                    for (pair in propertyValue.split(*charArrayOf('&'))) {
                        headers[normalizeHeaderName(pair.substringBefore('='))] =
                            CharsetDecoder2.decodeHeaderValue(pair.substringAfter('=', ""))
                    }
                }
                continue
            }
            // Any other comment or directive line is ignored; everything that reaches past this
            // point is a URL line.
            if (line.startsWith("#", false)) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val attributes = current.attributes as Map<String, String>
            // Headers may follow the URL after a '|'.
            var pipe = line.indexOf('|')
            // A '|' at position 0 is not treated as a separator; otherwise the pairs after it set
            // headers, replacing earlier ones with the same name, and the URL is cut back to the
            // text before the '|'.
            if (pipe > 0) {
                val url = line.substring(0, pipe)
                pipe++
                for (pair in line.substring(pipe).split(*charArrayOf('&'))) {
                    val headerName = pair.substringBefore('=').trim()
                    val headerValue = CharsetDecoder2.decodeHeaderValue(pair.substringAfter('=', "").trim())
                    if (headerName.isNotEmpty()) headers[normalizeHeaderName(headerName)] = headerValue
                }
                line = url
            }
            // Attribute user agents and referrers only fill headers that are still missing, and
            // user-agent is checked before http-user-agent, so user-agent wins when both are
            // present.
            if (attributes.containsKey("user-agent")) {
                if (!headers.containsKey("User-Agent")) headers["User-Agent"] = attributes["user-agent"]!!
            }
            if (attributes.containsKey("http-user-agent")) {
                if (!headers.containsKey("User-Agent")) headers["User-Agent"] = attributes["http-user-agent"]!!
            }
            if (attributes.containsKey("http-referrer")) {
                if (!headers.containsKey("Referer")) headers["Referer"] = attributes["http-referrer"]!!
            }
            // A blank title falls back to an attribute and then to the URL itself, so name is
            // never blank unless the URL is.
            val name =
                (current.title as String?)?.takeIf { !it.isBlank() }
                    ?: attributes[""]?.takeIf { !it.isBlank() }
                    ?: line
            // The group-title attribute takes precedence over the separately given group, and a
            // blank value counts as absent.
            val group =
                attributes["group-title"]?.takeIf { !it.isBlank() }
                    ?: (current.group as String?)?.takeIf { !it.isBlank() }
            var id = name + "" + (group ?: "")
            // Repeated base ids get a suffix: the first stays as is, the second becomes "id#1",
            // the third "id#2".
            val previousCount = idCounts[id]
            val count = previousCount ?: 0
            idCounts[id] = count + 1
            if (count != 0) {
                id = "$id#$count"
            }
            val episodeTitle = attributes[""]?.takeIf { !it.isBlank() }
            val typeAttribute = attributes[""]
            val series = MediaType2.SERIES
            val live = MediaType2.LIVE
            val movie = MediaType2.MOVIE
            // An explicit type attribute decides first; otherwise a "/series/" path means series,
            // and a "/movie/" path, or a listed extension on a path without "/live/", means movie.
            fun deriveType(): MediaType2 {
                if (typeAttribute != null) {
                    when (typeAttribute.lowercase()) {
                        "movie", "movies" -> return movie
                        "series" -> return series
                    }
                }
                val path = line.substringBefore('?').lowercase()
                return when {
                    path.contains("/series/", false) -> series
                    path.contains("/movie/", false) ||
                        (!path.contains("/live/", false) && videoExtensions.contains(getUrlExtension(path))) -> movie
                    else -> live
                }
            }
            val type = deriveType()
            val item: Any
            // Non-live items carry only their URL and extension; the collected headers and
            // properties are not attached.
            if (type != live) {
                val extension = getUrlExtension(line)
                item =
                    ChannelWithType(
                        LiveChannel(
                            id,
                            name,
                            group,
                            channelIndex,
                            episodeTitle = episodeTitle,
                            extension = extension,
                            urlSuffix = line,
                        ),
                        type,
                    )
            } else {
                // catchup-days takes precedence over timeshift, and a non-numeric value is treated
                // as absent.
                val catchupType = attributes["catchup"] ?: attributes["catchup-type"]
                val catchupDays = attributes["catchup-days"] ?: attributes["timeshift"]
                val days = catchupDays?.toIntOrNull()
                val numberText = attributes[""] ?: attributes["channel-number"] ?: attributes[""]
                val channelNumber = numberText?.toIntOrNull()
                val firstExtra = attributes[""]?.takeIf { !it.isBlank() }
                val secondExtra = attributes[""]?.takeIf { !it.isBlank() }
                val shiftText = attributes["tvg-shift"]
                // An entry's own tvg-shift overrides the header's shift; unparsable text gives 0
                // rather than the header value.
                val shiftMinutes: Int =
                    if (shiftText != null) {
                        val shiftHours = shiftText.trim().toDoubleOrNull()
                        if (shiftHours != null) (shiftHours * 60.0).toInt() else 0
                    } else {
                        header.shiftMinutes
                    }
                // Copies are taken so the items stay unchanged when the maps of the next pending
                // entry are filled.
                val headerMap = headers.toMap()
                val propertyMap = properties.toMap()
                // Catch-up is attached when either a type or a day count is present, with 0 days
                // or "default" filling in the missing part.
                val catchUp =
                    if (catchupType != null || days != null) {
                        CatchUp(
                            days ?: 0,
                            catchupType ?: "default",
                            attributes["catchup-source"],
                        )
                    } else null
                // attributes["radio"] is null when the attribute is missing, and equals then
                // returns false.
                val isRadio = attributes["radio"].equals("true", true)
                item =
                    LiveItem(
                        TunerEntryPoint(
                            id,
                            name,
                            group,
                            channelIndex,
                            channelNumber,
                            episodeTitle,
                            firstExtra,
                            secondExtra,
                            shiftMinutes,
                            line,
                            headers = headerMap,
                            properties = propertyMap,
                            catchUp = catchUp,
                            isRadio = isRadio,
                        )
                    )
            }
            // Live items are grouped under the live type and typed channels under their own type,
            // so one group name can give separate groups; an entry without a group adds none.
            val key: GroupKey?
            if (item is LiveItem) {
                val groupName = item.channel.group
                key = groupName?.let { GroupKey(live, it) }
            } else if (item is ChannelWithType) {
                val groupName = item.channel.group
                key = groupName?.let { GroupKey(item.type, it) }
            } else throw NoWhenBranchMatchedException()
            if (key != null && !groups.containsKey(key)) {
                val groupName = key.name as String
                val groupType = key.type as MediaType2
                // The position is the group's first-seen order among all groups.
                val position = groups.size
                groups[key] = ChannelEntry(groupName, groupName, groupType, position, null)
            }
            // The collector runs before the next line is read, so a suspending collector pauses
            // the parse.
            collector(item)
            // Counts every emitted entry, including those without a group, and becomes the entry
            // count returned at the end.
            channelIndex++
            current = HttpFetcher()
        }
    }
}

// okio spells these indexOf, readByteString() and get.
private fun BufferSource.indexOfByte(b: Byte): Long = indexOf(b)

/**
 * Reads everything left in the source, which is used for a final line that has no newline.
 */
private fun BufferSource.readAllByteString(): ByteString = readByteString()

private fun ByteString.byteAt(index: Int): Byte = this[index]
