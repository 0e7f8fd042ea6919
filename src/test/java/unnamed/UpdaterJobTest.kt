/*
 * The in-app update job through the running program's updater (VersoApp.graph.updater, the
 * UpdateManager DependencyFactory 4 builds over R.string.verso_update_feed), against the update-feed
 * stand-in stubs/update/UpdateFeedServer.java on 127.0.0.1:8788: check, download with its sha256 and
 * archive checks, an installer session committed, and the installer's failure answer.
 */
package unnamed

import android.os.Looper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdaterJobTest {
    companion object {
        lateinit var feed: Process
        @BeforeClass @JvmStatic fun start() {
            val java = File(System.getProperty("java.home"), "bin/java").path
            feed = ProcessBuilder(java, "stubs/update/UpdateFeedServer.java").redirectErrorStream(true).start()
            val seen = StringBuilder()
            val lines = feed.inputStream.bufferedReader().lineSequence().onEach { seen.appendLine(it) }
            check(lines.any { it.startsWith("update feed ready") }) { "update feed: $seen" }
        }
        @AfterClass @JvmStatic fun stop() { feed.destroy() }
    }

    @get:Rule val app = RunningApp()

    @Test fun updateIsOfferedDownloadedInstalledAndAFailedInstallIsReported() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val updater = app.graph.updater.value as UpdateManager
        suspendCoroutineUninterceptedOrReturn<Any?> { updater.downloadUpdate(it) }
        val offered = updater.stateFlow.value as UpdateState
        assertEquals(2000000, offered.info!!.versionCode)
        assertTrue(offered.completed && !offered.checking)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // An older release's download left in the updates directory goes when the download starts (prepare).
        val stale = File(context.cacheDir, "updates/verso-1.apk").apply { parentFile!!.mkdirs(); writeText("old") }
        updater.startInstall()
        updater.installJob!!.join()
        assertTrue(!stale.exists())
        assertEquals(UpdateStatus.INSTALLING to 100, (updater.stateFlow.value as UpdateState).let { it.status to it.progress })
        // The installer answers the committed session through InstallResultReceiver (manifest).
        val installer = context.packageManager.packageInstaller
        shadowOf(installer).setSessionFails(installer.allSessions.single().sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateStatus.FAILED, (updater.stateFlow.value as UpdateState).status)
    }

    @Test fun aCheckThatFindsNoReleaseClearsOldDownloads() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // This install is already the feed's version, so the feed offers nothing newer.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 2000000L
        val old = File(context.cacheDir, "updates/verso-1.apk").apply { parentFile!!.mkdirs(); writeText("old") }
        val updater = app.graph.updater.value as UpdateManager
        suspendCoroutineUninterceptedOrReturn<Any?> { updater.downloadUpdate(it) }
        val state = updater.stateFlow.value as UpdateState
        assertTrue(state.info == null && state.completed && !old.exists())
    }
}
