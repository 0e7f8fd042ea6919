/*
 * The two IO steps of UpdateManager.downloadUpdate (`UpdateTask(manager, null, kind)`, run with
 * withContext on the IO dispatcher).
 * Kind 1 fetches the feed (the manager's feed url, GET with the updater's client) and returns the
 * release this install should be offered, or null: the newest version above the installed version
 * code whose minSdk the device meets, with the file for the first of the device's ABIs the version
 * lists, else its "universal" file; forced when the installed version is below the feed's minimum.
 * A network failure is an IOException and an unreadable feed an UpdateParseException; both end up
 * in the state. The selection rule is read from the feed's model (Feed/Version/FeedFile) and the
 * update feed stand-in, the fetch code itself is not in the tree.
 * Kind 0 runs after a check that found no release: with nothing newer to offer, every APK left in the
 * downloader's directory (cacheDir/updates) is stale, so it deletes them (read from its place after
 * an empty check and the downloader's one directory; the body is not in the tree).
 */
package unnamed

import android.os.Build
import com.tordavex.core.update.Feed
import com.tordavex.core.update.FeedFile
import com.tordavex.core.update.Version
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateTask(
    private val manager: UpdateManager,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind.toInt() == 0) {
            (manager.boundLazy.value as UpdateDownloader).directory.listFiles()?.forEach { it.delete() }
            return Unit
        }
        if (kind.toInt() != 1) return Unit
        val client = manager.detachedLazy.value as OkHttpClient
        val text = client.newCall(Request.Builder().url(manager.concurrentTasks).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("update feed: HTTP " + response.code)
            response.body.string()
        }
        val feed = try {
            VersoJson.decodeFromString(Feed.`$serializer`.INSTANCE, text) as Feed
        } catch (e: IllegalArgumentException) {
            throw UpdateParseException("update feed", e)
        }
        val installed = manager.versionCode
        val version = feed.versions.filterIsInstance<Version>()
            .filter { it.versionCode > installed && (it.minSdk ?: 0) <= Build.VERSION.SDK_INT }
            .maxByOrNull { it.versionCode } ?: return null
        val file = (Build.SUPPORTED_ABIS.toList() + "universal").firstNotNullOfOrNull { version.files[it] as FeedFile? }
            ?: return null
        return UpdateInfo(version.version, version.versionCode, file.url, file.size, file.sha256, installed < feed.minimumVersionCode)
    }
}
