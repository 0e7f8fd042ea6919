/*
 * The job UpdateManager.startInstall launches (`DownloadTask(manager, release, null, 6)`): download
 * and verify the release on the IO dispatcher, check that the archive is this app at exactly the
 * announced version code (else delete it: BAD_FILE), move to INSTALLING and hand it to the
 * installer (ActionCoroutine kind 3). An UpdateException (the tree's ResultException) becomes FAILED
 * with its reason; anything else propagates unchanged.
 * These are the steps of AppStartupRoutine.kt's downloadAndInstall(manager, release), which cannot
 * come into the build yet; point this task at it once it does.
 */
package unnamed

import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DownloadTask(
    private val manager: UpdateManager,
    private val release: UpdateInfo,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = manager.stateFlow
        try {
            val downloader = manager.downloader
            val onProgress = manager::onDownloadProgress
            val file = withContext(Dispatchers.IO) { downloader.download(release, onProgress) }
            val context = manager.installer.context
            val archiveInfo = context.packageManager.getPackageArchiveInfo(file.path, 0)
            if (archiveInfo == null ||
                archiveInfo.packageName != context.packageName ||
                (if (Build.VERSION.SDK_INT >= 28) archiveInfo.longVersionCode else archiveInfo.versionCode.toLong()) !=
                release.versionCode.toLong()
            ) {
                file.delete()
                throw UpdateException(UpdateFailure.BAD_FILE)
            }
            state.update { UpdateState.copy(it as UpdateState, null, UpdateStatus.INSTALLING, 0, null, false, false, false, 125) }
            withContext(Dispatchers.IO, ActionCoroutine(manager, file, null, 3.toByte()).asBlock())
        } catch (e: ResultException) {
            state.update { UpdateState.copy(it as UpdateState, null, UpdateStatus.FAILED, 0, e.error, false, false, false, 117) }
        }
        return Unit
    }
}
