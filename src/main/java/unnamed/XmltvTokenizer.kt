/*
 * The pieces XmltvParser.parse works with: the tokenizer state over one okio source (capture
 * buffer, capturing flag, pending end tag of a self-closing element, the latin1 flag read from
 * the XML declaration), the open and close tag tokens, the channel and programme builders, the
 * reported channel and the parse totals. parseXmltvTime reads XMLTV times
 * ("YYYYMMDDhhmmss +hhmm"), daysFromCivil counts days since 1970-01-01, and decodeString turns
 * captured bytes into text in UTF-8 or Windows-1252.
 */
package unnamed

import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.buffer

/** Holds the source being read and the text captured for the element whose text is wanted. */
class XmltvTokenizer(source: Source) {
    @JvmField
    val source: BufferedSource = source.buffer()

    /** Text of the capturing element, in raw bytes. */
    @JvmField
    val text: Buffer = Buffer()

    /** True while element text goes into [text]. */
    @JvmField
    var capturing: Boolean = false

    /** Name of a self-closing element whose close tag is still to be reported. */
    @JvmField
    var pendingEndTag: String? = null

    /** Only the first XML declaration is read for its encoding. */
    @JvmField
    var checkDeclaration: Boolean = true

    /** Captured text is Windows-1252 rather than UTF-8. */
    @JvmField
    var latin1: Boolean = false

    /** Loads the rest of the input and returns how many bytes it has, so skip can take it all. */
    fun remainingLength(): Long {
        source.request(Long.MAX_VALUE)
        return source.buffer.size
    }

    /**
     * Reads up to the next '>' and returns what came before it, consuming the '>'. Returns null
     * (after consuming the rest) when the input ends first.
     */
    fun readTagBody(): ByteString? {
        val end = source.indexOf('>'.code.toByte())
        if (end < 0L) {
            source.skip(remainingLength())
            return null
        }
        val body = source.readByteString(end)
        source.skip(1L)
        return body
    }

    companion object {
        // Read after the '<' has been consumed.
        @JvmField
        val CDATA_START: ByteString = "![CDATA[".encodeUtf8()

        @JvmField
        val CDATA_END: ByteString = "]]>".encodeUtf8()

        @JvmField
        val COMMENT_START: ByteString = "!--".encodeUtf8()

        @JvmField
        val COMMENT_END: ByteString = "-->".encodeUtf8()

        @JvmField
        val AMPERSAND: ByteString = "&".encodeUtf8()

        /** Finds the encoding pseudo-attribute of an XML declaration. */
        @JvmField
        val ENCODING_PATTERN = Regex("encoding\\s*=\\s*[\"']([^\"']+)[\"']")

        @JvmStatic
        fun isNameStart(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z' || c == '_' || c == ':' || c.code >= 0x80

        @JvmStatic
        fun isSpace(c: Char): Boolean = c == ' ' || c == '\t' || c == '\n' || c == '\r'
    }
}

/** One markup token: an element opening or closing. */
sealed class XmltvTag

class OpenTag(@JvmField val name: String, @JvmField val attributes: Map<String, String>, @JvmField val selfClosing: Boolean) : XmltvTag()

class CloseTag(@JvmField val name: String) : XmltvTag()

/** A channel element being read. */
class ChannelBuilder(@JvmField val id: String) {
    @JvmField
    var icon: String? = null

    @JvmField
    val names: ArrayList<String> = ArrayList()
}

/** A programme element being read; start and stop are epoch milliseconds. */
class ProgrammeBuilder(@JvmField val start: Long, @JvmField val stop: Long, @JvmField val channelId: String) {
    @JvmField
    var title: String? = null

    @JvmField
    var subTitle: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    val categories: ArrayList<String> = ArrayList()

    @JvmField
    var season: Int? = null

    @JvmField
    var episode: Int? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var isNew: Boolean = false

    @JvmField
    var isLive: Boolean = false

    @JvmField
    var isPremiere: Boolean = false
}

/** A finished channel: its id, first icon and distinct display names. */
data class XmltvChannel(@JvmField val id: String, @JvmField val icon: String?, @JvmField val names: List<String>)

/**
 * The totals of one parse. complete is true only when the tv element closed; programmeTags counts
 * every programme open tag, programmes the reported ones and skipped those without channel or
 * readable start.
 */
data class XmltvParseResult(
    @JvmField val complete: Boolean,
    @JvmField val channels: Int,
    @JvmField val programmeTags: Int,
    @JvmField val programmes: Int,
    @JvmField val skipped: Int,
)

/** The two encodings captured text can be in. */
enum class LegacyCharset(@JvmField val charset: Charset) {
    UTF_8(Charsets.UTF_8),
    WINDOWS_1252(Charset.forName("windows-1252")),
}

fun decodeString(bytes: ByteString, charset: LegacyCharset): String = bytes.string(charset.charset)

/**
 * Days from 1970-01-01 to the given civil date (proleptic Gregorian), negative before it.
 */
fun daysFromCivil(year: Int, month: Int, day: Int): Long {
    val y = (if (month <= 2) year - 1 else year).toLong()
    val era = Math.floorDiv(y, 400L)
    val yoe = y - era * 400L
    val mp = ((month + 9) % 12).toLong()
    val doy = (153L * mp + 2L) / 5L + day - 1L
    val doe = yoe * 365L + yoe / 4L - yoe / 100L + doy
    return era * 146097L + doe - 719468L
}

/**
 * Reads an XMLTV time: at least YYYYMMDDhhmm, optional seconds, then an optional "+hhmm" or
 * "-hhmm" offset (UTC when absent). Returns epoch milliseconds, or null when it can't be read.
 */
fun parseXmltvTime(value: String): Long? {
    val s = value.trim()
    if (s.length < 12) return null
    for (i in 0 until 12) if (s[i] !in '0'..'9') return null
    val year = s.substring(0, 4).toInt()
    val month = s.substring(4, 6).toInt()
    val day = s.substring(6, 8).toInt()
    val hour = s.substring(8, 10).toInt()
    val minute = s.substring(10, 12).toInt()
    var pos = 12
    var second = 0
    if (s.length >= 14 && s[12] in '0'..'9' && s[13] in '0'..'9') {
        second = s.substring(12, 14).toInt()
        pos = 14
    }
    if (month !in 1..12 || day !in 1..31 || hour > 23 || minute > 59 || second > 60) return null
    var offsetMinutes = 0
    val rest = s.substring(pos).trim()
    if (rest.length >= 5 && (rest[0] == '+' || rest[0] == '-')) {
        val hh = rest.substring(1, 3).toIntOrNull() ?: return null
        val mm = rest.substring(3, 5).toIntOrNull() ?: return null
        offsetMinutes = (hh * 60 + mm) * (if (rest[0] == '-') -1 else 1)
    }
    val days = daysFromCivil(year, month, day)
    val seconds = days * 86400L + hour * 3600L + minute * 60L + second - offsetMinutes * 60L
    return seconds * 1000L
}
