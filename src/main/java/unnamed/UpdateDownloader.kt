/*
 * Downloads a release APK as "verso-<versionCode>.apk" into its directory (cacheDir/updates) with
 * the updater's http client, and verifies it. A file whose length already equals the release size
 * skips the download; a longer one is stale and is downloaded again; a shorter one is continued
 * from its length (needs the missing bytes plus a 50 MB margin of free space, else STORAGE). Only a
 * file of exactly the release size whose SHA-256 (lower-case hex) matches the release is returned,
 * after reporting 100; any other file is deleted (BAD_FILE). An IOException while downloading is a
 * DOWNLOAD failure. The verification steps are CoroutineTask2 kind 6's body; the transfer itself
 * (an HTTP range request from the file's length, progress in percent of the release size) and
 * prepare (which receives the file name first: it deletes the directory's other files, downloads of
 * other releases, read from its name and place; its body is not in the tree) are written here.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateDownloader(@JvmField val client: OkHttpClient, @JvmField val directory: File) {

    /** Free bytes on the directory's volume. */
    @JvmField
    val freeSpace: (File) -> Long = { it.usableSpace }

    fun prepare(fileName: String) {
        directory.listFiles()?.filter { it.name != fileName }?.forEach { it.delete() }
    }

    fun download(release: UpdateInfo, progress: (Int) -> Unit): File {
        directory.mkdirs()
        val size = release.sizeBytes
        val fileName = "verso-" + release.versionCode + ".apk"
        prepare(fileName)
        val file = File(directory, fileName)
        if (file.length() > size) {
            file.delete()
        }
        if (file.length() < size) {
            if (freeSpace(directory) < size - file.length() + 50000000L) {
                throw UpdateException(UpdateFailure.STORAGE)
            }
            try {
                transfer(release, file, progress)
            } catch (e: IOException) {
                throw UpdateException(UpdateFailure.DOWNLOAD, e)
            }
        }
        if (file.length() == size) {
            val digest = MessageDigest.getInstance("SHA-256")
            FileInputStream(file).use { stream ->
                val buffer = ByteArray(65536)
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            if (digest.digest().joinToString("") { "%02x".format(it) } == release.sha256) {
                progress(100)
                return file
            }
        }
        file.delete()
        throw UpdateException(UpdateFailure.BAD_FILE)
    }

    /** Fetches the bytes the file lacks (a range request when part of it is there). */
    private fun transfer(release: UpdateInfo, file: File, progress: (Int) -> Unit) {
        val have = file.length()
        val request = Request.Builder().url(release.url)
        if (have > 0) request.header("Range", "bytes=$have-")
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("update download: HTTP " + response.code)
            val append = have > 0 && response.code == 206
            var written = if (append) have else 0L
            var reported = -1
            response.body.byteStream().use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        val percent = if (release.sizeBytes > 0) (written * 100 / release.sizeBytes).toInt().coerceAtMost(99) else 0
                        if (percent != reported) {
                            reported = percent
                            progress(percent)
                        }
                    }
                }
            }
        }
    }
}
