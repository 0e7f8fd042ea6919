/*
 * Streams an XMLTV document from an okio Source into channel and programme callbacks without
 * building a tree. parse drives an XmltvTokenizer, reading and setting its shared text buffer,
 * capturing flag, pending end tag and latin1 flag, and turns raw bytes into one open or close tag
 * per loop turn. Open tags start channel or programme builders and switch on text capture. The
 * matching close tags decode the captured text through unescapeEntities into the builders.
 * Channels are reported when they close, onChannelsDone fires once before the first programme or
 * at the end, and acceptProgramme filters each programme before it is built.
 */
package unnamed

import okio.Buffer
import okio.ByteString
import unnamed.Programme2 as XmltvProgramme
import okio.Source

object XmltvParser {

    /**
     * Matches a letter S, one to three digits, optional whitespace, a letter E and one to four
     * digits, in either case. "S02E05" gives groups 2 and 5, and "s1 e12" gives 1 and 12. It is
     * used for episode-num values whose system is not xmltv_ns.
     */
    @JvmField
    val EPISODE_PATTERN = Regex("[Ss](\\d{1,3})\\s*[Ee](\\d{1,4})")

    /**
     * Returns null for values outside 0..0x10FFFF, so unescapeEntities leaves such a numeric
     * reference as written. Values below 0x10000 become one char, and larger ones become a UTF-16
     * surrogate pair.
     */
    @JvmStatic
    fun codePointToString(cp: Int): String? {
        if (cp !in 0..0x10FFFF) return null
        return if (cp < 0x10000) {
            cp.toChar().toString()
        } else {
            // Example: 0x1F600 gives v = 0xF600, a high unit of 0xD800 + 0x3D = 0xD83D and a low
            // unit of 0xDC00 + 0x200 = 0xDE00.
            val v = cp - 0x10000
            String(charArrayOf(((v shr 10) + 0xD800).toChar(), ((v and 0x3FF) + 0xDC00).toChar()))
        }
    }

    /**
     * Decodes the five predefined XML entities and decimal or hexadecimal numeric references. Any
     * '&' that does not start a known, well-formed reference is copied as it is, and scanning goes
     * on at the next character. It is used for attribute values and for captured element text.
     */
    @JvmStatic
    fun unescapeEntities(s: String): String {
        // With no '&' present, the input string itself is returned without building a copy.
        if (!s.contains('&')) return s

        val sb = StringBuilder(s.length)
        var i = 0

        while (i < s.length) {
            val c = s[i]
            if (c != '&') {
                sb.append(c)
                i++
                continue
            }

            // Only short references up to the next ';' are treated as entities
            val semi = s.indexOf(';', i + 1)
            // The ';' must lie at most ten characters after '&', so the name between them has at
            // most nine characters; "&amp;" has semi - i = 4. A '&' with no later ';' is kept as
            // text.
            if (semi < 0 || semi - i > 10) {
                sb.append(c)
                i++
                continue
            }

            val name = s.substring(i + 1, semi)
            val repl: String? = when {
                name == "amp" -> "&"
                name == "lt" -> "<"
                name == "gt" -> ">"
                name == "quot" -> "\""
                name == "apos" -> "'"
                // Example: "&#x41;" and "&#65;" both yield "A". "&#xZZ;" fails toIntOrNull, so
                // repl stays null and the text is copied unchanged.
                name.startsWith("#x") || name.startsWith("#X") -> {
                    val hex = name.substring(2)
                    val cp = hex.toIntOrNull(16)
                    cp?.let { codePointToString(it) }
                }
                // A bare "&#;" or a number too large for Int gives null from toIntOrNull, so the
                // reference is kept literally.
                name.startsWith("#") -> {
                    val dec = name.substring(1)
                    val cp = dec.toIntOrNull()
                    cp?.let { codePointToString(it) }
                }
                else -> null
            }

            // On success the whole reference through ';' is consumed. Otherwise only the '&' is
            // emitted, and the following iterations copy the name characters one by one.
            if (repl != null) {
                sb.append(repl)
                i = semi + 1
            } else {
                sb.append(c)
                i++
            }
        }

        return sb.toString()
    }

    /**
     * Reads until the tv element closes, the input ends or a tag is cut off, and returns whether
     * tv closed along with the counts. Callbacks run on the caller's coroutine in document order:
     * onChannel for each finished channel, onChannelsDone once, and onProgramme for each accepted
     * programme. acceptProgramme receives the channel id, start and end before any programme
     * builder exists.
     */
    suspend fun parse(
        source: Source,
        onChannel: suspend (XmltvChannel) -> Unit,
        onChannelsDone: suspend () -> Unit,
        acceptProgramme: (String, Long, Long) -> Boolean,
        onProgramme: suspend (XmltvProgramme) -> Unit
    ): XmltvParseResult {
        val tokenizer = XmltvTokenizer(source)
        var channelCount = 0
        var programmeCount = 0
        // At most one channel and one programme builder are open at a time. A new channel or
        // programme tag replaces the current one without reporting it.
        var currentChannel: ChannelBuilder? = null
        var currentProgramme: ProgrammeBuilder? = null
        var episodeSystem: String? = null
        var channelsDone = false
        // Counts programme tags lacking a channel attribute or a start that parseXmltvTime can
        // read. Programmes refused by acceptProgramme are not counted here.
        var skippedProgrammes = 0
        var programmeTags = 0
        // Holds the name of the element whose text is being collected; its close tag ends the
        // capture. Only one capture is active at a time, so a new capture tag restarts the buffer.
        var captureTag: String? = null
        // Set only when the tv close tag is reached, and it stays false if the input ends first.
        var complete = false

        // Each turn yields at most one tag and handles it. A null tag means the input ran out or a
        // tag was cut off, and it ends the loop.
        parse@ while (true) {
            val text = tokenizer.text
            val input = tokenizer.source
            var tag: XmltvTag? = null

            // Checked before any scanning, so "<new/>" produces an OpenTag and then a CloseTag in
            // consecutive turns. Self-closing programme or channel tags therefore still reach the
            // close-tag handling.
            val pendingEnd = tokenizer.pendingEndTag
            if (pendingEnd != null) {
                // A self-closing tag is reported as an end tag right after its start tag
                tokenizer.pendingEndTag = null
                tag = CloseTag(pendingEnd)
            } else {
                scan@ while (true) {
                    // Text before the next '<' belongs to the open element. It is appended to the
                    // capture buffer while capturing and discarded otherwise.
                    val lt = input.indexOf('<'.code.toByte())
                    val capturing = tokenizer.capturing
                    // With no '<' left, the remaining bytes are consumed the same way. The scan
                    // then ends with no tag, which ends parse.
                    if (lt < 0L) {
                        if (capturing) {
                            text.writeAll(input)
                        } else {
                            input.skip(tokenizer.remainingLength())
                        }
                        break@scan
                    }
                    if (capturing) {
                        text.write(input.readByteString(lt))
                    } else {
                        input.skip(lt)
                    }
                    // Consumes the '<'. If no byte follows it, the input has ended and no tag is
                    // produced.
                    input.skip(1L)
                    if (!input.request(1L)) break@scan

                    // Peeks at the byte after '<' without consuming it, to choose between markup
                    // declarations, processing instructions, close tags and open tags.
                    when (input.buffer[0L]) {
                        '!'.code.toByte() -> {
                            // CDATA content goes raw into the capture buffer, so '<' inside it is
                            // not read as markup. An unterminated section takes
                            // tokenizer.remainingLength() bytes.
                            if (input.rangeEquals(0L, XmltvTokenizer.CDATA_START)) {
                                input.skip(XmltvTokenizer.CDATA_START.size.toLong())
                                val end = input.indexOf(XmltvTokenizer.CDATA_END)
                                val length = if (end < 0L) tokenizer.remainingLength() else end
                                if (tokenizer.capturing) {
                                    var data = input.readByteString(length)
                                    // Example: CDATA "A & B" is stored as "A &amp; B", which
                                    // unescapeEntities turns back into "A & B". A literal "&lt;"
                                    // becomes "&amp;lt;" and so decodes to "&lt;", not "<".
                                    if (data.indexOf(XmltvTokenizer.AMPERSAND) >= 0) {
                                        // Escape so that the later entity decoding keeps literal ampersands
                                        data = ByteString.of(*data.utf8().replace("&", "&amp;").encodeToByteArray())
                                    }
                                    text.write(data)
                                } else {
                                    input.skip(length)
                                }
                                if (end >= 0L) {
                                    input.skip(XmltvTokenizer.CDATA_END.size.toLong())
                                }
                            } else if (input.rangeEquals(0L, XmltvTokenizer.COMMENT_START)) {
                                // Comments are skipped through their terminator and never reach
                                // the capture buffer, even while capturing.
                                val end = input.indexOf(XmltvTokenizer.COMMENT_END)
                                input.skip(if (end < 0L) tokenizer.remainingLength() else end + XmltvTokenizer.COMMENT_END.size)
                            } else {
                                // Other "<!" markup, such as a DOCTYPE, is consumed by readTagBody
                                // and produces no token.
                                tokenizer.readTagBody()
                            }
                        }
                        '?'.code.toByte() -> {
                            val declaration = tokenizer.readTagBody()
                            // Only the first declaration seen while checkDeclaration is set is
                            // examined. If its lowercased encoding names ISO-8859-1, a latin
                            // variant, windows-1252 or cp1252, captured text is later decoded as
                            // Windows-1252; otherwise it is decoded as UTF-8.
                            if (declaration != null && tokenizer.checkDeclaration) {
                                tokenizer.checkDeclaration = false
                                val encoding = XmltvTokenizer.ENCODING_PATTERN.find(declaration.utf8())
                                    ?.groupValues?.get(1)?.lowercase()
                                tokenizer.latin1 = encoding != null && (encoding.contains("8859-1")
                                        || encoding.contains("latin")
                                        || encoding == "windows-1252"
                                        || encoding == "cp1252")
                            }
                        }
                        '/'.code.toByte() -> {
                            input.skip(1L)
                            // The '/' is skipped, then the name is trimmed and lowercased, so
                            // "</Title >" closes "title". A null body from readTagBody ends the
                            // scan and therefore parsing.
                            val name = tokenizer.readTagBody() ?: break@scan
                            tag = CloseTag(name.utf8().trim().lowercase())
                            break@scan
                        }
                        else -> {
                            // Read up to the closing '>' that is not inside a quoted value
                            val raw = Buffer()
                            // quote holds the opening quote byte, or 0 outside quotes, so a '>'
                            // inside a value such as title="a>b" does not end the tag. The final
                            // '>' is not stored in raw.
                            var quote: Byte = 0
                            var body: ByteString? = null
                            while (input.request(1L)) {
                                val b = input.readByte()
                                if (quote != 0.toByte()) {
                                    if (b == quote) quote = 0
                                } else if (b == '"'.code.toByte() || b == '\''.code.toByte()) {
                                    quote = b
                                } else if (b == '>'.code.toByte()) {
                                    body = raw.readByteString(raw.size)
                                    break
                                }
                                raw.writeByte(b.toInt())
                            }
                            // If the input ends before an unquoted '>', body stays null. The scan
                            // ends without a tag, and so does parse.
                            if (body == null) break@scan

                            var content = body.utf8()
                            // A trailing '/' marks a self-closing tag, so the body icon src="x"/
                            // becomes the content icon src="x" with selfClosing true.
                            val selfClosing = content.endsWith('/')
                            if (selfClosing) {
                                content = content.dropLast(1)
                            }
                            // The tag name runs up to the first whitespace and is lowercased, so
                            // "<Programme" and "<programme" are treated alike.
                            var nameEnd = content.indexOfFirst { it.isWhitespace() }
                            if (nameEnd < 0) {
                                nameEnd = content.length
                            }
                            val name = content.substring(0, nameEnd).lowercase()
                            // An empty name, as in "<>" or "< b>", produces no tag, and scanning
                            // continues from the byte after the '>'.
                            if (name.isEmpty()) {
                                // Not a tag: keep the text as it was
                                if (tokenizer.capturing) {
                                    text.writeUtf8("<")
                                    text.write(body)
                                }
                                continue@scan
                            }
                            // Recorded so that the next outer turn emits the matching CloseTag
                            // before reading more input.
                            if (selfClosing) {
                                tokenizer.pendingEndTag = name
                            }

                            // Attributes are parsed from the text after the name. A blank
                            // remainder gives an empty map without allocating one.
                            val rest = content.substring(nameEnd)
                            val attributes: Map<String, String> = if (rest.isBlank()) {
                                emptyMap()
                            } else {
                                val map = HashMap<String, String>(4)
                                val length = rest.length
                                var pos = 0
                                while (pos < length) {
                                    // Characters that cannot start a name, such as spaces or a
                                    // stray '/', are stepped over one at a time.
                                    if (!XmltvTokenizer.isNameStart(rest[pos])) {
                                        pos++
                                        continue
                                    }
                                    var nameStop = pos
                                    // The name continues over name-start characters, digits, '-'
                                    // and '.'.
                                    while (nameStop < length) {
                                        val ch = rest[nameStop]
                                        if (!XmltvTokenizer.isNameStart(ch) && ch !in '0'..'9' && ch != '-' && ch != '.') {
                                            break
                                        }
                                        nameStop++
                                    }
                                    var eq = nameStop
                                    while (eq < length && XmltvTokenizer.isSpace(rest[eq])) eq++
                                    if (eq < length && rest[eq] == '=') {
                                        var valueStart = eq + 1
                                        while (valueStart < length && XmltvTokenizer.isSpace(rest[valueStart])) valueStart++
                                        if (valueStart < length && (rest[valueStart] == '"' || rest[valueStart] == '\'')) {
                                            val open = valueStart + 1
                                            // Example: the rest ` channel="ch1" start='2024'`
                                            // stores channel=ch1 and start=2024. The closing quote
                                            // must match the opening one, and the value is
                                            // entity-decoded, so "a&amp;b" is stored as "a&b".
                                            val close = rest.indexOf(rest[valueStart], open)
                                            // An unclosed quote stores nothing, and scanning
                                            // resumes just inside the quote.
                                            if (close < 0) {
                                                pos = open
                                            } else {
                                                // Names are lowercased, and a repeated attribute
                                                // overwrites the earlier value.
                                                map[rest.substring(pos, nameStop).lowercase()] =
                                                    unescapeEntities(rest.substring(open, close))
                                                pos = close + 1
                                            }
                                        } else {
                                            // An unquoted value is not stored. Scanning resumes at
                                            // its first character, which may then be read as
                                            // another attribute name.
                                            pos = valueStart
                                        }
                                    } else {
                                        // A name not followed by '=' is dropped, and scanning
                                        // resumes right after it.
                                        pos = eq
                                    }
                                }
                                map
                            }
                            tag = OpenTag(name, attributes, selfClosing)
                            break@scan
                        }
                    }
                }
            }

            val token = tag ?: break@parse

            when (token) {
                is OpenTag -> {
                    val attributes = token.attributes
                    when (token.name) {
                        "sub-title", "desc", "category", "title", "display-name" -> {
                            // Capture starts only where the text has a home: display-name inside a
                            // channel, and the other four inside a programme. Elsewhere, for
                            // example a title directly under channel, the text is discarded.
                            if (currentChannel != null && token.name == "display-name"
                                || currentProgramme != null && token.name != "display-name"
                            ) {
                                tokenizer.capturing = true
                                // Clearing drops any text left by an earlier capture that never
                                // saw its close tag.
                                text.clear()
                                captureTag = token.name
                            }
                        }
                        "premiere" -> currentProgramme?.isPremiere = true
                        "episode-num" -> {
                            if (currentProgramme != null) {
                                // The system attribute is kept for the close of episode-num. A
                                // missing attribute gives null, which sends the value to
                                // EPISODE_PATTERN.
                                episodeSystem = attributes["system"]
                                tokenizer.capturing = true
                                text.clear()
                                captureTag = token.name
                            }
                        }
                        "programme" -> {
                            // The first programme marks the end of the channel section for
                            // onChannelsDone. Channels that appear later are still reported
                            // through onChannel.
                            if (!channelsDone) {
                                onChannelsDone()
                                channelsDone = true
                            }
                            // Counts every programme open tag, whether it is reported, refused or
                            // skipped.
                            programmeTags++
                            val channelId = attributes["channel"]
                            val start = attributes["start"]?.let { parseXmltvTime(it) }
                            val stop = attributes["stop"]?.let { parseXmltvTime(it) }
                            val programme: ProgrammeBuilder?
                            if (channelId != null && start != null) {
                                // Without a usable stop time a programme lasts 30 minutes
                                val end = stop?.takeIf { it > start } ?: (start + 1_800_000L)
                                // Example: start 1,000 ms with no stop, or with a stop not after
                                // start, gives end 1,801,000 ms. The filter sees this end, and the
                                // builder keeps it as stop.
                                programme = if (acceptProgramme(channelId, start, end)) {
                                    ProgrammeBuilder(start, end, channelId)
                                } else {
                                    null
                                }
                            } else {
                                // A missing channel or an unreadable start skips the programme
                                // without consulting acceptProgramme.
                                skippedProgrammes++
                                programme = null
                            }
                            // Setting null also discards any previous programme that was still
                            // open.
                            currentProgramme = programme
                            // A self-closing programme has no children to skip, and its pending
                            // close tag arrives on the next turn.
                            if (programme == null && !token.selfClosing) {
                                // Jump to the end of a programme that is not reported
                                val endTag = ByteString.of(*"</programme".encodeToByteArray())
                                // Skipping to just before "</programme" leaves that close tag to
                                // be scanned next, where currentProgramme is null and nothing is
                                // reported. Child elements are never tokenized. If there is no
                                // close tag, the rest of the input is consumed.
                                val endIndex = input.indexOf(endTag)
                                if (endIndex < 0L) {
                                    input.skip(tokenizer.remainingLength())
                                } else {
                                    input.skip(endIndex)
                                }
                            }
                        }
                        "new" -> currentProgramme?.isNew = true
                        "icon" -> {
                            val src = attributes["src"]
                            val channel = currentChannel
                            // Only the first icon per channel or programme is kept. An icon
                            // without src leaves the slot null, so a later icon can still fill it.
                            if (channel != null && channel.icon == null) {
                                channel.icon = src
                            }
                            val programme = currentProgramme
                            if (programme != null && programme.icon == null) {
                                programme.icon = src
                            }
                        }
                        "live" -> currentProgramme?.isLive = true
                        "channel" -> {
                            val id = attributes["id"]
                            // A channel without an id gets no builder, so its display-names and
                            // icons are ignored and onChannel is never called for it.
                            currentChannel = if (id != null) ChannelBuilder(id) else null
                        }
                    }
                }
                is CloseTag -> {
                    val name = token.name
                    // Only the close tag of the capturing element ends the capture. Other close
                    // tags, such as those of nested markup, leave it running.
                    if (name == captureTag) {
                        tokenizer.capturing = false
                        val captured = text.readByteString(text.size)
                        // Bytes are decoded as Windows-1252 or UTF-8 according to the declaration,
                        // then entities are resolved and the result trimmed. Text that is only
                        // whitespace stores nothing.
                        val value = unescapeEntities(
                            if (tokenizer.latin1) decodeString(captured, LegacyCharset.WINDOWS_1252) else captured.utf8()
                        ).trim()
                        if (value.isNotEmpty()) {
                            when (name) {
                                "sub-title" -> {
                                    val programme = currentProgramme
                                    // The first non-empty sub-title wins, and title and desc
                                    // follow the same rule.
                                    if (programme != null && programme.subTitle == null) {
                                        programme.subTitle = value
                                    }
                                }
                                "episode-num" -> {
                                    val programme = currentProgramme
                                    if (programme != null) {
                                        val system = episodeSystem
                                        val start = programme.start
                                        var numbers: Pair<Int?, Int?>? = null
                                        // Example: "0.4/12." splits to "0", "4/12" and "", giving
                                        // season 1 and episode 5. ".4." gives a null season and
                                        // episode 5.
                                        if (system == "xmltv_ns") {
                                            // xmltv_ns counts from zero, each part optionally written as "n/total"
                                            val parts = value.split('.')
                                            val season = parts.getOrNull(0)?.substringBefore('/')?.trim()?.toIntOrNull()?.plus(1)
                                            val episode = parts.getOrNull(1)?.substringBefore('/')?.trim()?.toIntOrNull()?.plus(1)
                                            var isAirDate = false
                                            if (season != null && episode != null) {
                                                // Values like year . MMDD matching the start day are a date, not an episode
                                                val month = episode / 100
                                                val day = episode % 100
                                                if (season in 1900..2100 && month in 1..12 && day in 1..31) {
                                                    val startDay = Math.floorDiv(start, 86_400_000L)
                                                    if (Math.abs(daysFromCivil(season, month, day) - startDay) <= 1L) {
                                                        isAirDate = true
                                                    }
                                                }
                                            }
                                            // An air date, or neither part being readable, leaves
                                            // numbers null.
                                            if (!isAirDate && (season != null || episode != null)) {
                                                numbers = Pair(season, episode)
                                            }
                                        } else {
                                            // Other systems, including a missing one, use the
                                            // first match, so "S02E05" gives 2 and 5.
                                            val match = EPISODE_PATTERN.find(value)
                                            if (match != null) {
                                                numbers = Pair(
                                                    match.groupValues[1].toIntOrNull(),
                                                    match.groupValues[2].toIntOrNull()
                                                )
                                            }
                                        }
                                        if (numbers != null) {
                                            val season = numbers.first
                                            val episode = numbers.second
                                            // Both numbers are taken together, and only while
                                            // season is still null. A first value with only an
                                            // episode therefore lets a later episode-num overwrite
                                            // both.
                                            if (programme.season == null) {
                                                programme.season = season
                                                programme.episode = episode
                                            }
                                        }
                                    }
                                }
                                "desc" -> {
                                    val programme = currentProgramme
                                    if (programme != null && programme.description == null) {
                                        programme.description = value
                                    }
                                }
                                "category" -> {
                                    val programme = currentProgramme
                                    if (programme != null) {
                                        // Categories keep their first-seen order without
                                        // duplicates. The comparison is exact, so "News" and
                                        // "news" are both kept.
                                        val categories = programme.categories
                                        if (!categories.contains(value)) {
                                            categories.add(value)
                                        }
                                    }
                                }
                                "title" -> {
                                    val programme = currentProgramme
                                    if (programme != null && programme.title == null) {
                                        programme.title = value
                                    }
                                }
                                "display-name" -> {
                                    // Display names are appended in order, and duplicates are
                                    // removed only when the channel is reported.
                                    currentChannel?.names?.add(value)
                                }
                            }
                        }
                        // Cleared so that a later close tag with the same name finds no active
                        // capture.
                        captureTag = null
                    }

                    when (name) {
                        "programme" -> {
                            val programme = currentProgramme
                            if (programme != null) {
                                // Only an accepted and built programme is reported, and a missing
                                // title is sent as an empty string.
                                onProgramme(
                                    XmltvProgramme(
                                        programme.channelId,
                                        programme.start,
                                        programme.stop,
                                        programme.title ?: "",
                                        programme.subTitle,
                                        programme.description,
                                        programme.categories,
                                        programme.season,
                                        programme.episode,
                                        programme.icon,
                                        programme.isNew,
                                        programme.isLive,
                                        programme.isPremiere
                                    )
                                )
                                programmeCount++
                                currentProgramme = null
                            }
                        }
                        "tv" -> {
                            // Closing tv ends parsing at once, and nothing after it is read.
                            complete = true
                            break@parse
                        }
                        "channel" -> {
                            val channel = currentChannel
                            if (channel != null) {
                                // distinct keeps the first occurrence of each name, in order.
                                onChannel(XmltvChannel(channel.id, channel.icon, channel.names.distinct()))
                                channelCount++
                                currentChannel = null
                            }
                        }
                    }
                }
            }
        }

        // When no programme was seen, onChannelsDone still runs once before returning, even if
        // parsing stopped early.
        if (!channelsDone) {
            onChannelsDone()
        }
        // programmeCount counts only reported programmes. programmeTags can therefore exceed
        // programmeCount plus skippedProgrammes by the programmes that were refused, replaced or
        // never closed.
        return XmltvParseResult(complete, channelCount, programmeTags, programmeCount, skippedProgrammes)
    }
}
