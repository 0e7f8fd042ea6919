/*
 * GuideRefresher's downloader (`repository.downloader`), which the tree holds nowhere, with the
 * outcomes and errors GuideRefresher reads from it: check answers whether a guide's server can be
 * reached, download fetches the XMLTV document over HTTP (gzip when its first bytes say so) and
 * runs CharsetSniffer over it, which checks that it starts like markup (at most 1024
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
        run: ChannelMatchRun? = null,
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
            val text: BufferedSource = (if (gzip) GzipSource(wire) else wire).buffer()
            // CharsetSniffer checks the start, parses through the import's handlers and hands the
            // channels, the programmes and the document's end to onItem (GuideImport.kt).
            val parsed = ByteCounter()
            val matchResult = ResultSlot().apply { element = SettingsDefaults.DEFAULT }
            val sniffer = CharsetSniffer(
                GuideImportSink(parsed, onItem, run), parsed, ArrayList(), HashMap(), run?.guide, run?.previous.orEmpty(),
                run?.progress, run?.rules, run?.matched ?: ImportCounter(), run?.knownIds ?: ResultSlot(), matchResult,
                run?.storedUntil ?: ResultSlot(), run?.changed ?: BooleanHolder(), HashMap(), Long.MAX_VALUE,
                ArrayList(), ImportCounter(), ResultSlot(), 0, null,
            )
            suspendCoroutineUninterceptedOrReturn<Any?> { sniffer.invoke(text, it) }
            Downloaded(wireBytes)
        }
    }
}
