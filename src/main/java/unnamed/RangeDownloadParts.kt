/*
 * What RangeDownloader runs on, written from its uses: the config (the attempt loop that fetches
 * the body from an offset over ktor, and the log its resume notes go to), the one attempt it hands
 * that loop, the three attempt outcomes, where the answer's outcome and the body's bytes go, the
 * byte meter, the two download errors it raises, and the helpers its R8 holders named (read
 * through import aliases in RangeDownloader.kt).
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.delay

/** A download's attempt loop (the fetch of [RangeFetcher]) and the log its resume notes go to. */
class DownloadConfig(@JvmField val retryLoop: RangeFetcher, @JvmField val logger3: LogSink)

/**
 * Fetches url once per attempt: from byte 0 plainly, from a later offset with "Range: bytes=N-",
 * and hands the open (streaming) response to the attempt; the response is closed after it.
 */
class RangeFetcher(private val client: HttpClient, private val url: String) {
    suspend fun execute(offset: Long, attempt: RetryAction): Any? =
        client.prepareGet(url) {
            if (offset > 0L) header(HttpHeaders.Range, "bytes=$offset-")
        }.execute { attempt.invoke(it) }
}

/**
 * One attempt of a RangeDownloader (R8 lambda kind 23; the captured second value is null): before
 * the first answer was reported it is a first answer (handleResponse), after that a resume
 * (verifyResume), as runDownload's comment says ("once the response was reported, a failure is
 * resumed instead of retried").
 */
class RetryAction(private val downloader: RangeDownloader, private val captured: Any?, private val kind: Byte) {
    suspend fun invoke(response: HttpResponse): DownloadResult =
        if (downloader.sink.hasReport()) downloader.verifyResume(response) else downloader.handleResponse(response)
}

/** What one attempt gives: try again, stop for good, or the stream ended (more may follow by a resume). */
enum class DownloadResult { RETRY, STOP, MORE }

/** Where the first answer's outcome goes: null for a body that streams, else the error that stopped it. */
class FileSink {
    @Volatile private var reported = false
    @Volatile var error: NavigationTarget? = null
        private set

    fun report(error: NavigationTarget?) {
        this.error = error
        reported = true
    }

    fun hasReport(): Boolean = reported
}

/** Where the body's new bytes go, in order. */
fun interface ChunkWriter {
    fun write(chunk: ByteArray)
}

/** Told the count of body bytes held after each write. */
fun interface DownloadMeter {
    fun update(bytesRead: Long)
}

/** The server answered [status] (with its Retry-After seconds, if any) and the download stopped. */
class RetryAfterError(@JvmField val status: Int, @JvmField val retryAfterSeconds: Long?) : NavigationTarget

/** The body grew past the size cap; the whole download aborts. */
class BodyTooLargeException : Exception("body over the size cap")

/** The helpers RangeDownloader's R8 holders named, as their calls read. */
internal object RangeDownloadSupport {
    fun isSuccessful(status: HttpStatusCode): Boolean = status.isSuccess()

    fun getContentLength(response: HttpResponse): Long? = response.contentLength()

    suspend fun delayUntil(millis: Long) = delay(millis)

    suspend fun openBody(response: HttpResponse): ByteReadChannel = response.bodyAsChannel()

    /** The count read, -1 at the end of the body. */
    suspend fun readChunk(channel: ByteReadChannel, buffer: ByteArray, length: Int): Int =
        channel.readAvailable(buffer, 0, length)

    fun copyRange(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)

    fun toLongOrNull(text: String, radix: Int): Long? = text.toLongOrNull(radix)

    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    fun wrapLong(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    fun wrapInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    fun builderOf(a: Any?, b: Any?, c: Any?, d: Any?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d)

    fun appendAll(builder: StringBuilder, vararg parts: Any?) {
        for (part in parts) builder.append(part)
    }

    fun generate(first: Throwable, next: ThrowableStep): Sequence<Throwable> = generateSequence(first) { next(it) as Throwable? }

    fun take(items: Sequence<Throwable>, count: Int): Sequence<Throwable> = items.take(count)

    /** joinToString with the given separator and transform; [defaults] is the R8 mask of the arguments left at their defaults. */
    fun joinToText(items: Sequence<Throwable>, separator: String, transform: ThrowableStep, defaults: Int): String =
        items.joinToString(separator) { transform(it).toString() }
}

/**
 * The two steps over a failure's chain (R8 lambda kinds): 18 its cause, 19 its short text for the
 * resume log (the class's simple name and the message).
 */
class ThrowableStep(private val kind: Byte) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = when (kind.toInt()) {
        18 -> error.cause
        else -> error.javaClass.simpleName + (error.message?.let { ": $it" } ?: "")
    }
}
