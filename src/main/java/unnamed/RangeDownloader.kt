/*
 * Streams an HTTP body through network.write, resuming after breaks and stopping at a fixed size
 * cap. runDownload drives each attempt through the configured retry loop. handleResponse treats a
 * first answer and verifyResume a resumed one, and both stream through readBody. Each attempt
 * yields RETRY, STOP or MORE, where MORE means the stream ended. The byte count, known total and
 * the retry, reset and stall counters persist across attempts and limit how often each path
 * repeats.
 */
package unnamed

import java.util.concurrent.CancellationException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import unnamed.ChunkWriter as NetworkClient
import unnamed.DownloadMeter as Logger2
import unnamed.RangeDownloadSupport as BodyReader
import unnamed.RangeDownloadSupport as ByteArrays
import unnamed.RangeDownloadSupport as ComposeUtils
import unnamed.RangeDownloadSupport as CountLambdas
import unnamed.RangeDownloadSupport as Formatter
import unnamed.RangeDownloadSupport as MessageBuilder
import unnamed.RangeDownloadSupport as ResponseLoader
import unnamed.RangeDownloadSupport as StringHelpers
import unnamed.RangeDownloadSupport as StringJoiner
import unnamed.ThrowableStep as CharMapper

class RangeDownloader(
    val config: DownloadConfig,
    val network: NetworkClient,
    val sink: FileSink,
    val progressListener: (Long, Long?) -> Unit,
    val logger: Logger2
) {
    /**
     * Counts the distinct body bytes written over all attempts, which is also the offset a resume
     * must start at.
     */
    var bytesRead: Long = 0L
    var totalSize: Long? = null
    var retryCount: Int = 0
    var finished: Boolean = false
    /**
     * Counts consecutive resumes that added no bytes, and three in a row end the download.
     */
    var stallCount: Int = 0
    /**
     * Counts answers that re-sent the whole body, and at most two are accepted.
     */
    var resetCount: Int = 0
    var acceptRanges: String? = null
    /**
     * Reset to "closed" before each attempt and replaced by a short failure text for the resume
     * log.
     */
    var statusText: String = "closed"

    /**
     * A success streams from byte 0 unless its length exceeds the cap, while an error either stops
     * or waits and asks for a retry.
     */
    suspend fun handleResponse(response: HttpResponse): DownloadResult {
        if (CountLambdas.isSuccessful(response.getHeaders())) {
            val len = ComposeUtils.getContentLength(response)
            totalSize = len
            if ((len ?: 0L) > 8589934592L) {
                sink.report(RangeTooLargeError(8589934592L))
                return DownloadResult.STOP
            }
            acceptRanges = response.responseHeaders().value("Accept-Ranges")
            sink.report(null)
            progressListener(0L, totalSize)
            return readBody(response, 0L)
        }

        val status = response.getHeaders().statusCode
        // Client errors other than 429 stop at once, as does any error after two retries.
        if ((status < 500 && status != 429) || retryCount >= 2) {
            val retryAfter = response.responseHeaders().value("Retry-After")
            sink.report(RetryAfterError(status, retryAfter?.let { StringHelpers.toLongOrNull(it, 10) }))
            return DownloadResult.STOP
        }
        retryCount += 1
        val retryAfter = response.responseHeaders().value("Retry-After")
        val retrySeconds = retryAfter?.let { StringHelpers.toLongOrNull(it, 10) }
        // Retry-After is taken as seconds; without it the wait is 750 ms on the first retry and
        // 1500 ms on the second.
        val waitMillis = if (retrySeconds != null) retrySeconds * 1000L else retryCount * 750L
        ComposeUtils.delayUntil(waitMillis)
        return DownloadResult.RETRY
    }

    /**
     * Reads 64 KiB at a time and discards the first start bytes. It returns MORE only at end of
     * stream, leaving completeness to the caller.
     */
    suspend fun readBody(response: HttpResponse, start: Long): DownloadResult {
        var skip = start
        val channel = ResponseLoader.openBody(response)
        val buffer = ByteArray(65536)
        while (true) {
            val count = BodyReader.readChunk(channel, buffer, buffer.size)
            if (count < 0) {
                return DownloadResult.MORE
            }
            if (count == 0) continue

            // Bytes before the resume point were already received and are dropped
            var skipped = 0
            if (skip > 0L) {
                // With start 100000, the first 65536-byte read is dropped whole, and the next
                // drops 34464 bytes and writes the remaining 31072.
                skipped = minOf(skip, count.toLong()).toInt()
                skip -= skipped
            }
            if (skipped == count) continue

            bytesRead += (count - skipped).toLong()
            // Only new bytes count toward the cap, and runDownload rethrows this exception, so the
            // whole download aborts.
            if (bytesRead > 8589934592L) {
                throw BodyTooLargeException()
            }
            val chunk = ByteArrays.copyRange(buffer, skipped, count)
            network.write(chunk)
            logger.update(bytesRead)
            progressListener(bytesRead, totalSize)
        }
    }

    /**
     * Any other status, or a third full body, is logged and stops. Otherwise a 200 is read again
     * with the already held prefix skipped.
     */
    suspend fun verifyResume(response: HttpResponse): DownloadResult {
        val logger3 = config.logger3
        val status = response.getHeaders().statusCode
        val contentRange = response.responseHeaders().value("Content-Range")
        // A partial answer starting exactly at the current offset continues the body
        if (status == 206 && contentRange != null && StringHelpers.startsWith(contentRange, Formatter.wrapLong(bytesRead, "bytes ", "-"), false)) {
            return readBody(response, 0L)
        }
        val resumedFrom = bytesRead
        val rangeText = contentRange ?: "none"
        val ranges = acceptRanges
        val rangesText = ranges ?: "none"
        val builder = StringBuilder("resume from ")
        builder.append(resumedFrom)
        builder.append(" B answered ")
        builder.append(status)
        StringJoiner.appendAll(builder, " (Content-Range: ", rangeText, ", Accept-Ranges: ", rangesText)
        val summary = builder.append(")").toString()
        if (status != 200 || resetCount >= 2) {
            val endedAt = bytesRead
            val resends = resetCount
            val suffix = if (resends > 0) Formatter.wrapInt(resends, " after ", " re-sent bodies") else ""
            logger3.log("Fetch", StringBuilder(summary).append(": body ends at ").append(endedAt).append(" B").append(suffix).toString())
            return DownloadResult.STOP
        }
        resetCount += 1
        // A re-sent full body may carry the length the first answer lacked, so it is checked
        // against the cap.
        if (totalSize == null) {
            val length = ComposeUtils.getContentLength(response)
            if (length != null) {
                val size = length.toLong()
                totalSize = size
                if (size > 8589934592L) {
                    throw BodyTooLargeException()
                }
            }
        }
        val droppedBytes = bytesRead
        val attempt = resetCount
        logger3.log("Fetch", StringBuilder(summary).append(": dropping the first ").append(droppedBytes).append(" B again (").append(attempt).append(" of 2)").toString())
        val restartAt = bytesRead
        val result = readBody(response, restartAt)
        val reachedAt = bytesRead
        // If the re-sent body ended exactly where the held bytes end, nothing was missing, so the
        // count becomes the known total and runDownload stops.
        if (reachedAt == restartAt && totalSize == null) {
            totalSize = reachedAt
            logger3.log("Fetch", Formatter.wrapLong(bytesRead, "re-sent body ended at the same ", " B: complete"))
        }
        return result
    }

    /**
     * Loops until an attempt returns STOP or the known total is reached. Cancellation and the
     * size-cap exception always propagate.
     */
    suspend fun runDownload() {
        var startedAt = 0L
        while (true) {
            val result: DownloadResult = try {
                startedAt = bytesRead
                statusText = "closed"
                config.retryLoop.execute(startedAt, RetryAction(this, null, 23.toByte())) as DownloadResult
            } catch (e: CancellationException) {
                throw e
            } catch (e: BodyTooLargeException) {
                throw e
            } catch (e: Exception) {
                // Once the response was reported, a failure is resumed instead of retried
                if (sink.hasReport()) {
                    statusText = MessageBuilder.joinToText(MessageBuilder.take(MessageBuilder.generate(e, CharMapper(18.toByte())), 4), " < ", CharMapper(19.toByte()), 30)
                    DownloadResult.MORE
                } else {
                    // Before any report, a failure is retried once after 300 ms, and a later one
                    // is rethrown.
                    if (finished) {
                        throw e
                    }
                    finished = true
                    ComposeUtils.delayUntil(300L)
                    DownloadResult.RETRY
                }
            }
            when (result) {
                DownloadResult.RETRY -> continue
                DownloadResult.STOP -> return
                DownloadResult.MORE -> {
                    val total = totalSize
                    if (total != null && bytesRead >= total) {
                        return
                    }
                    val current = bytesRead
                    // Any new byte resets the counter, so startedAt 500 with bytesRead still 500
                    // after three MOREs in a row gives 3, which ends the download.
                    val stalls = if (current > startedAt) 0 else stallCount + 1
                    stallCount = stalls
                    val endedAt = bytesRead
                    val logger3 = config.logger3
                    if (stalls > 2) {
                        val rangesText = acceptRanges ?: "none"
                        logger3.log("Fetch", "$stalls resumes brought nothing new (Accept-Ranges: $rangesText): body ends at $endedAt B of ${totalSize ?: "unknown"}")
                        return
                    }
                    val status = statusText
                    val knownSize = totalSize
                    val sizeText: Any = knownSize ?: "unknown"
                    logger3.log("Fetch", Formatter.builderOf("body ", status, " at ", endedAt).append(" B of ").append(sizeText).append(": resuming").toString())
                    continue
                }
            }
        }
    }
}

// The ktor response as the compiled calls read it: getHeaders() its status, statusCode the
// status's value, responseHeaders() its headers, value(name) one header.
private fun HttpResponse.getHeaders(): HttpStatusCode = status

private val HttpStatusCode.statusCode: Int get() = value

private fun HttpResponse.responseHeaders(): Headers = headers

private fun Headers.value(name: String): String? = get(name)
