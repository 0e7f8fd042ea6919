/*
 * RangeDownloader's rules against a local HTTP server on a raw socket (nothing in the program
 * constructs the downloader yet): a body that breaks off is resumed from the bytes held with a
 * Range request and comes whole; a server that ignores the Range and re-sends the whole body has
 * the held prefix dropped; an error answer stops at once with its status reported and nothing
 * written.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric like the other ktor/OkHttp tests: OkHttp's platform probe on the bare JVM
// would initialise the stub android.os.Build and break every later Robolectric test of the run.
@RunWith(RobolectricTestRunner::class)
class RangeDownloaderTest {
    private val body = Random(7).nextBytes(200_000)
    private val server = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
    private val ranges = Collections.synchronizedList(mutableListOf<String?>())
    private val client = HttpClient(OkHttp)

    /** Serves each request by [answer] (its index and Range header, writing the whole reply) on its own connection. */
    private fun serve(answer: (Int, String?, Socket) -> Unit) {
        Thread {
            var index = 0
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                socket.use {
                    val reader = it.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                    var range: String? = null
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (line.isEmpty()) break
                        if (line.startsWith("Range:", true)) range = line.substringAfter(':').trim()
                    }
                    ranges.add(range)
                    answer(index++, range, it)
                }
            }
        }.apply { isDaemon = true }.start()
    }

    private fun Socket.reply(status: String, headers: List<String>, bytes: ByteArray) {
        val head = (listOf("HTTP/1.1 $status") + headers + "Connection: close").joinToString("\r\n") + "\r\n\r\n"
        getOutputStream().apply { write(head.toByteArray(Charsets.ISO_8859_1)); write(bytes); flush() }
        // The client takes in what was sent before the connection ends (ktor drops bytes still
        // buffered when a body breaks off), then sees a FIN, not a reset.
        Thread.sleep(200)
        shutdownOutput()
        getInputStream().readBytes()
    }

    private class Run(val out: ByteArrayOutputStream, val sink: FileSink, val log: MutableList<String>)

    private fun download(): Run {
        val out = ByteArrayOutputStream()
        val sink = FileSink()
        val log = mutableListOf<String>()
        val logSink = object : LogSink { override fun log(tag: String, message: String) { log.add("$tag: $message") } }
        val config = DownloadConfig(RangeFetcher(client, "http://127.0.0.1:${server.localPort}/file"), logSink)
        runBlocking { RangeDownloader(config, { out.write(it) }, sink, { _, _ -> }, { }, ).runDownload() }
        return Run(out, sink, log)
    }

    @After fun close() {
        server.close()
        client.close()
    }

    @Test fun aBrokenBodyResumesFromTheBytesHeld() {
        serve { index, _, socket ->
            if (index == 0) {
                // The whole length is promised, half is sent, and the connection closes.
                socket.reply("200 OK", listOf("Content-Length: 200000", "Accept-Ranges: bytes"), body.copyOfRange(0, 100_000))
            } else {
                socket.reply("206 Partial Content", listOf("Content-Length: 100000", "Content-Range: bytes 100000-199999/200000"), body.copyOfRange(100_000, 200_000))
            }
        }
        val run = download()
        assertEquals(run.log.toString(), listOf(null, "bytes=100000-"), ranges.toList())
        assertArrayEquals(body, run.out.toByteArray())
        assertEquals(null, run.sink.error)
        assertTrue(run.log.toString(), run.log.single().startsWith("Fetch: body ") && run.log.single().endsWith(" at 100000 B of 200000: resuming"))
    }

    @Test fun aWholeBodySentAgainHasTheHeldPrefixDropped() {
        serve { index, _, socket ->
            val sent = if (index == 0) body.copyOfRange(0, 120_000) else body
            socket.reply("200 OK", listOf("Content-Length: 200000"), sent)
        }
        val run = download()
        assertEquals(listOf(null, "bytes=120000-"), ranges.toList())
        assertArrayEquals(body, run.out.toByteArray())
        assertTrue(run.log.toString(), run.log.any { it.endsWith("resume from 120000 B answered 200 (Content-Range: none, Accept-Ranges: none): dropping the first 120000 B again (1 of 2)") })
    }

    @Test fun anErrorAnswerStopsWithItsStatus() {
        serve { index, _, socket ->
            // A 500 is retried (after 750 ms); the 404 that follows stops the download.
            if (index == 0) socket.reply("500 Server Error", listOf("Content-Length: 0"), ByteArray(0))
            else socket.reply("404 Not Found", listOf("Retry-After: 30", "Content-Length: 0"), ByteArray(0))
        }
        val run = download()
        assertEquals(2, ranges.size)
        val error = run.sink.error as RetryAfterError
        assertEquals(404 to 30L, error.status to error.retryAfterSeconds)
        assertEquals(0, run.out.size())
    }
}
