/*
 * SyncedFileWriter writes a value to the target file and syncs it to disk before closing.
 * FetchRunner passes its URL, headers and options to the fetcher as a FetchTask.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class SyncedFileWriter(
    private val target: FileTarget,
    private val value: Any?,
) {
    suspend operator fun invoke() {
        val path = target.file
        try {
            FileOutputStream(path).use { out ->
                val sink = FileSource(out)
                writeBody(value, sink)
                // The sync happens inside use, before the stream closes.
                out.fd.sync()
            }
        } catch (e: Exception) {
            // A FileNotFoundException is replaced by the error that diagnoseDirectBootError
            // returns for the parent path. Other exceptions are rethrown as they are.
            if (e is FileNotFoundException) {
                throw OtherUtils.diagnoseDirectBootError(path.parent, e)
            }
            throw e
        }
    }
}

class FetchRunner(
    private val fetcher: HttpFetcher,
    private val url: String,
    private val headers: Map<String, String>,
    private val options: RequestOptions,
) {
    suspend operator fun invoke(): Any? {
        return fetcher.execute(FetchTask(fetcher, null, null, options, url, headers))
    }
}
