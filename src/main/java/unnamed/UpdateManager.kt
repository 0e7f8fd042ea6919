/*
 * Runs an in-app update flow whose whole state lives in one DeviceState held in stateFlow. Each
 * change is a compare-and-set retry loop over a copy of the latest value. downloadUpdate fetches
 * release information on the IO scheduler and records either the release or the failure.
 * startInstall launches a download job in the scope once a release is known and install permission
 * is available. dismiss and reset move the state back, and install results arrive through a
 * callback registered on InstallResultReceiver during construction.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.tordavex.android.updater.InstallResultReceiver
import java.io.IOException
import android.content.Intent
import com.tordavex.android.updater.InstallResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.Job as CancellableJob
import kotlinx.coroutines.Job as LaunchedJob
import okhttp3.OkHttpClient
import unnamed.ResumeContinuation6 as UpdateCheckFrame
import unnamed.UpdateController as UpdateFeature
import unnamed.UpdateInfo as UpdateRelease
import unnamed.UpdateState as DeviceState
import unnamed.UpdateStatus as DownloadStatus

private typealias ContinuationImplBase = kotlin.coroutines.Continuation<Any?>
private typealias LazyValue = Lazy<Any?>
private typealias StateCell = MutableStateFlow<Any?>

private fun LazyValue(initializer: () -> Any?): LazyValue = lazy(initializer)

/** The offered release (the state's info). */
private val DeviceState.payload: UpdateRelease? get() = info

class UpdateManager(
    context: Context,
    val concurrentTasks: String,
) : UpdateFeature {

    /**
     * Holds the job launched by startInstall so that reset can cancel it.
     */
    var installJob: LaunchedJob? = null

    @JvmField
    val appContext: Context = context.applicationContext

    val scope: LaunchScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val detachedLazy: LazyValue = LazyValue(ValueInitializer(25.toByte()))

    val boundLazy: LazyValue = LazyValue { UpdateDownloader(detachedLazy.value as OkHttpClient, File(appContext.cacheDir, "updates")) }

    val installer: InstallerHelper = InstallerHelper(appContext, 1.toByte(), false)

    val versionCode: Int

    init {
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        // longVersionCode exists only from API 28; older devices fall back to the int versionCode,
        // and the result is narrowed to Int either way.
        versionCode = (if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()).toInt()
    }

    @JvmField
    val stateFlow: StateCell = MutableStateFlow(DeviceState(null, DownloadStatus.OFFERED, 0, null, false, false, false))

    val stateFlowView: StateCell = stateFlow

    /**
     * The receiver's callback is a single static slot, so the most recently constructed
     * UpdateManager receives install results.
     */
    init {
        val callback = MethodReference(1, this, UpdateManager::class.java, "onInstallResult",
            "onInstallResult(Lcom/tordavex/android/updater/InstallResult;)V", 0, 18.toByte())
        InstallResultReceiver.resultCallback = callback
    }

    fun isDownloading(): Boolean {
        val stateFlow = this.stateFlow
        // Both DOWNLOADING and INSTALLING count as busy; downloadUpdate and startInstall do
        // nothing while busy.
        return (stateFlow.value as DeviceState).status == DownloadStatus.DOWNLOADING || (stateFlow.value as DeviceState).status == DownloadStatus.INSTALLING
    }

    fun downloadUpdate(completion: ContinuationImplBase?): Any? {
        val frame: UpdateCheckFrame
        // A frame whose label has the top bit set is a resumption of this call: the bit is cleared
        // and the frame reused, otherwise a new frame is created.
        if (completion is UpdateCheckFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = UpdateCheckFrame(this, completion)
        }
        var pending: Any? = frame.result
        val label = frame.label
        val done = Unit
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultSupport.throwOnFailure(pending)
                    return done
                }
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = try {
                ResultSupport.throwOnFailure(pending)
                pending as UpdateRelease?
            } catch (e: Throwable) {
                ResultSupport.failure(e)
            }
        } else {
            ResultSupport.throwOnFailure(pending)
            // A check is skipped while a download or install is in progress.
            if (isDownloading()) {
                return done
            }
            outcome = try {
                frame.label = 1
                pending = CoroutineBuilders.withContext(IoScheduler.instance, UpdateTask(this, null, 1.toByte()), frame)
                if (pending === suspended) {
                    return suspended
                }
                pending as UpdateRelease?
            } catch (e: Throwable) {
                ResultSupport.failure(e)
            }
        }
        // Network and parse failures are recorded in the state; anything else propagates.
        val error = ResultBox.exceptionOrNull(outcome)
        if (error != null && error !is IOException && error !is UpdateParseException) {
            throw error
        }
        while (true) {
            val stateFlow = this.stateFlow
            val value = stateFlow.value
            val current = value as DeviceState
            val failed = ResultSupport.isFailure(outcome)
            // On failure the state is copied without a release; on success the fetched release,
            // which may be null, is stored.
            val next: DeviceState = if (failed) {
                DeviceState.copy(current, null, null, 0, null, false, false, false, 111)
            } else {
                DeviceState.copy(current, (if (failed) null else outcome) as UpdateRelease?, null, 0, null, false, true, false, 70)
            }
            if (stateFlow.compareAndSet(value, next)) {
                // When the fetch succeeded but returned no release, a second UpdateTask runs on
                // the IO scheduler; if it suspends, the loop breaks and the suspension marker is
                // returned, and the resumption arrives at label 2.
                if ((if (failed) null else outcome) == null && !failed) {
                    val task = UpdateTask(this, null, 0.toByte())
                    frame.label = 2
                    if (CoroutineBuilders.withContext(IoScheduler.instance, task, frame) === suspended) {
                        break
                    }
                }
                return done
            }
        }
        return suspended
    }

    fun reset() {
        // The running install job is cancelled before the status returns to OFFERED.
        val job: CancellableJob? = this.installJob
        job?.cancel(null)
        while (true) {
            val stateFlow = this.stateFlow
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, DeviceState.copy(current as DeviceState, null, DownloadStatus.OFFERED, 0, null, false, false, false, 53))) {
                break
            }
        }
    }

    fun dismiss() {
        val stateFlow = this.stateFlow
        // With a release present, dismiss only updates flags; without one, and only if the state
        // is not completed, it sets a flag and launches a CheckTask without waiting for it.
        if ((stateFlow.value as DeviceState).payload != null) {
            while (true) {
                val v = stateFlow.value
                if (stateFlow.compareAndSet(v, DeviceState.copy(v as DeviceState, null, null, 0, null, false, false, true, 63))) break
            }
        } else if (!(stateFlow.value as DeviceState).completed) {
            while (true) {
                val v = stateFlow.value
                if (stateFlow.compareAndSet(v, DeviceState.copy(v as DeviceState, null, null, 0, null, true, false, false, 103))) break
            }
            val task = CheckTask(this, null, 15.toByte())
            CoroutineBuilders.launch(this.scope, null, null, task, 3)
            return
        }
    }

    fun startInstall() {
        val stateFlow = this.stateFlow
        val release = (stateFlow.value as DeviceState).payload
        if (release != null && !this.isDownloading()) {
            // canRequestPackageInstalls exists from API 26, so older devices skip the check;
            // without permission the status becomes NEEDS_PERMISSION and nothing is launched.
            if (Build.VERSION.SDK_INT < 26 || this.appContext.packageManager.canRequestPackageInstalls()) {
                while (true) {
                    val v = stateFlow.value
                    // The status becomes DOWNLOADING before the launch, so isDownloading already
                    // blocks a second startInstall call.
                    if (stateFlow.compareAndSet(v, DeviceState.copy(v as DeviceState, null, DownloadStatus.DOWNLOADING, 0, null, false, false, false, 113))) break
                }
                val task = DownloadTask(this, release, null, 6.toByte())
                this.installJob = CoroutineBuilders.launch(this.scope, null, null, task, 3)
                return
            }
            while (true) {
                val v = stateFlow.value
                if (stateFlow.compareAndSet(v, DeviceState.copy(v as DeviceState, null, DownloadStatus.NEEDS_PERMISSION, 0, null, false, false, false, 117))) break
            }
        }
    }

    /** The downloader (the boundLazy value: the http client and cacheDir/updates). */
    val downloader: UpdateDownloader get() = boundLazy.value as UpdateDownloader

    /** Download progress in percent, from the downloader, into the state. */
    fun onDownloadProgress(percent: Int) {
        stateFlow.update { DeviceState.copy(it as DeviceState, null, null, percent, null, false, false, false, 123) }
    }

    /**
     * Hands the verified APK to the package installer (ActionCoroutine case 3's body): an
     * IOException or SecurityException becomes an INSTALL failure.
     */
    fun install(file: File) {
        try {
            installer.install(file)
        } catch (e: IOException) {
            throw UpdateException(UpdateFailure.INSTALL, e)
        } catch (e: SecurityException) {
            throw UpdateException(UpdateFailure.INSTALL, e)
        }
    }

    /**
     * The package installer's answer (InstallResultReceiver): a confirmation request is shown
     * to the user, a failure becomes FAILED(INSTALL), an abort offers the release again, and a
     * success needs nothing (the app is replaced). This member's body is not in the tree; it is
     * written from the receiver's results and the state's documented meanings.
     */
    fun onInstallResult(result: InstallResult) {
        when (result) {
            is ConfirmIntent -> appContext.startActivity(result.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            is InstallFailed -> stateFlow.update {
                DeviceState.copy(it as DeviceState, null, DownloadStatus.FAILED, 0, UpdateFailure.INSTALL, false, false, false, 117)
            }
            is InstallAborted -> stateFlow.update {
                DeviceState.copy(it as DeviceState, null, DownloadStatus.OFFERED, 0, null, false, false, false, 125)
            }
            else -> Unit
        }
    }
}
