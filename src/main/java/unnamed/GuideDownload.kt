/*
 * GuideRefresher's downloader (`repository.downloader`), which the tree holds nowhere, with the
 * outcomes and errors GuideRefresher reads from it: check answers whether a guide's server can be
 * reached, download fetches the XMLTV document over HTTP (gzip when its first bytes say so),
 * checks that it starts like markup (the sniff step CharsetSniffer keeps: at most 1024
 * whitespace/BOM bytes, then '<', FE or FF) and streams it through XmltvParser, handing each
 * channel (GuideChannel) and programme (Programme2) to the caller with the bytes parsed so far,
 * and null once the document is complete. A document that is not XML throws NotXmltvException;
 * one that ends before `</tv>` throws TruncatedGuideException.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.GzipSource
import okio.Source
import okio.buffer

/** A guide failure with its message. */
data class PlainGuideError(@JvmField val message: String)

/** A finished download: the bytes that came over the wire. */
data class Downloaded(@JvmField val bytes: Long)

/** A download that failed with error. */
data class DownloadFailed(@JvmField val error: PlainGuideError)

/** The guide's body does not start like an XML document. */
class NotXmltvException : IOException("not an XMLTV document")

/** The guide's body ended before its `</tv>`. */
class TruncatedGuideException : IOException("XMLTV document ended before </tv>")

class GuideDownloader(private val client: OkHttpClient) {

    /** null when the guide's server answers a HEAD request (any status), else the error. */
    suspend fun check(url: String): PlainGuideError? = withContext(Dispatchers.IO) {
        val request = try {
            Request.Builder().url(url).head().build()
        } catch (e: IllegalArgumentException) {
            return@withContext PlainGuideError("bad url")
        }
        try {
            client.newCall(request).execute().close()
            null
        } catch (e: IOException) {
            PlainGuideError("unreachable: ${e.message}")
        }
    }

    suspend fun download(
        url: String,
        headers: Map<String, String>,
        onProgress: (Float) -> Unit,
        onItem: suspend (Any?, Long) -> Unit,
    ): Any = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url)
        for ((name, value) in headers) builder.header(name, value)
        val response = try {
            client.newCall(builder.build()).execute()
        } catch (e: IOException) {
            return@withContext DownloadFailed(PlainGuideError("download failed: ${e.message}"))
        }
        response.use {
            if (!response.isSuccessful) return@withContext DownloadFailed(PlainGuideError("HTTP ${response.code}"))
            val body = response.body
            val length = body.contentLength()
            var wireBytes = 0L
            val wire = object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    if (n > 0) {
                        wireBytes += n
                        if (length > 0) onProgress(minOf(1f, wireBytes.toFloat() / length))
                    }
                    return n
                }
            }.buffer()
            val gzip = wire.request(2) && wire.buffer[0] == 0x1f.toByte() && wire.buffer[1] == 0x8b.toByte()
            var parsedBytes = 0L
            val text: BufferedSource = object : ForwardingSource(if (gzip) GzipSource(wire) else wire) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    if (n > 0) parsedBytes += n
                    return n
                }
            }.buffer()
            if (!startsLikeMarkup(text)) throw NotXmltvException()
            val result = XmltvParser.parse(
                text as Source,
                { channel -> onItem(GuideChannel(channel.id, channel.names), parsedBytes) },
                {},
                { _, _, _ -> true },
                { programme -> onItem(programme, parsedBytes) },
            )
            if (!result.complete) throw TruncatedGuideException()
            onItem(null, parsedBytes)
            Downloaded(wireBytes)
        }
    }

    private companion object {
        /** CharsetSniffer's step: skip up to 1024 whitespace/BOM bytes, then '<', FE or FF. */
        fun startsLikeMarkup(source: BufferedSource): Boolean {
            val peek = source.peek()
            var i = 0
            while (i < 1024 && peek.request(1L)) {
                val b = peek.readByte().toInt() and 0xFF
                if (b == 0x09 || b == 0x0A || b == 0x0D || b == 0x20 || b == 0xBB || b == 0xBF || b == 0xEF) {
                    i++
                    continue
                }
                return b == 0xFE || b == 0xFF || b == 0x3C
            }
            return false
        }
    }
}
