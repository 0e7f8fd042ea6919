/*
 * The start's own jobs, run as Android runs them (VersoApp, then MainActivity through
 * onCreate/onStart/onResume): the startup source sync (StartupSyncTask), the debug extras
 * "verso.profile" (the profile repository and session) and "verso.resetNudges" (ResetNudgesTask);
 * the startup routine's services (AppStartupRoutine): old update downloads removed, the update feed
 * checked once the start is done.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.tordavex.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * Each test starts MainActivity through Robolectric's full lifecycle, then polls the app's graph,
 * database, WorkManager or files until the start's background work shows its effect, failing after
 * ten seconds.
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /**
     * Every controller a test builds is kept here, because a test may start several activities and
     * each one must be taken down afterwards.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    private fun startActivity(extras: Intent.() -> Unit = {}) {
        val application = RuntimeEnvironment.getApplication()
        // The debuggable flag is set on the application before the activity is built, so the
        // activity sees it from onCreate onward.
        application.applicationInfo.flags = application.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val intent = Intent(application, MainActivity::class.java).apply(extras)
        // The extras lambda runs on the intent before it is passed in, and setup() drives the
        // activity through create, start and resume.
        started.add(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
    }

    /** Each activity is taken down as Android would, so no composition outlives its test. */
    @After
    fun finishActivities() {
        started.forEach { it.pause().stop().destroy() }
        // Idling the main looper after destroy runs any work posted during teardown before the
        // next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The check runs before any idling, so a condition that is already true costs no wait;
        // otherwise each round idles the main looper and sleeps 20 ms.
        while (!check()) {
            // The deadline is tested only after a failed check, so the last check made before ten
            // seconds pass can still succeed.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the sync_state text of one source row; step() followed by getText(0) expects that row
     * to exist.
     */
    private fun syncState(id: String): String = runBlocking {
        app.graph.database.useReaderConnection { c ->
            c.usePrepared("SELECT sync_state FROM source WHERE id = '$id'") { it.step(); it.getText(0) }
        }
    }

    @Test
    fun firstStartResetsStaleSyncsAndSchedulesTheStartupSync() {
        runBlocking {
            val dao = app.graph.database.getSourceDao()
            // One row is left RUNNING, as a killed earlier run would leave it, and one is left OK,
            // so the reset's choice of rows can be checked.
            for ((id, state) in listOf("killed" to "RUNNING", "done" to "OK")) {
                dao.insert(
                    SourceEntity(id, "XTREAM", id, "enc:url", null, null, null, null, null, null, null, null, null, null,
                        null, 0, 1L, null, state, null, null, null),
                )
            }
        }
        startActivity()
        waitFor("the startup sync") { syncState("killed") != "RUNNING" }
        // Only the RUNNING row becomes CANCELLED, while the OK row keeps its state.
        assertEquals("CANCELLED", syncState("killed"))
        assertEquals("OK", syncState("done"))
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The reset comes first; the two syncs are enqueued once WorkManager is up.
        waitFor("the startup sync's schedule") { workManager.getWorkInfosForUniqueWork("verso-sync-startup").get().isNotEmpty() }
        // single() also fails the test if the unique name holds more than one work entry.
        val startup = workManager.getWorkInfosForUniqueWork("verso-sync-startup").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, startup.state)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("verso-sync-periodic").get().size)
        // A second start in the same process schedules no second startup sync.
        startActivity()
        shadowOf(Looper.getMainLooper()).idle()
        // The same work id after a second start shows the unique work was kept rather than
        // replaced.
        assertEquals(startup.id, workManager.getWorkInfosForUniqueWork("verso-sync-startup").get().single().id)
    }

    @Test
    fun versoProfileCreatesTheNamedProfileOnceAndSelectsIt() {
        val orchestrator = app.graph.orchestrator
        // The padded name "  Kids room " is stored trimmed, as the lookup by "Kids room" below
        // shows.
        startActivity { putExtra("verso.profile", "  Kids room ") }
        waitFor("the profile switch") { orchestrator.session().currentProfileId() != "main" }
        val created = runBlocking { orchestrator.profiles().getAll() }.single { it.name == "Kids room" }
        assertEquals(SyncOption.STAR, created.avatar)
        assertEquals(SyncMode.LIME, created.colour)
        assertEquals(created.key, orchestrator.session().currentProfileId())
        // The selection is persisted in the kv table under the active-profile key, not just held
        // in the session.
        assertEquals(created.key, runBlocking { app.graph.database.getKvDao().get(ProfileSelector.KEY_ACTIVE_PROFILE) })
        // "main" is selected directly; naming the profile again finds it instead of making another.
        startActivity { putExtra("verso.profile", "main") }
        waitFor("main") { orchestrator.session().currentProfileId() == "main" }
        startActivity { putExtra("verso.profile", "Kids room") }
        waitFor("the second switch") { orchestrator.session().currentProfileId() == created.key }
        // Two profiles means "main" plus the one "Kids room" created earlier, since naming it
        // again found the existing profile instead of creating another.
        assertEquals(2, runBlocking { orchestrator.profiles().getAll() }.size)
    }

    @Test
    fun profileRepositoryKeepsAtMostSixProfilesAndNeverDeletesMain() = runBlocking {
        val orchestrator = app.graph.orchestrator
        // Awaiting the startup result lets this test use the repositories without starting an
        // activity.
        orchestrator.startup.value.await()
        val profiles = orchestrator.profiles()
        val made = (1..5).map { profiles.create("P$it", SyncOption.SUN, SyncMode.TEAL, SyncPriority.KIDS) }
        assertEquals(listOf("", "P1", "P2", "P3", "P4", "P5"), profiles.getAll().map { it.name })
        // With main and P1 to P5 there are six profiles, so a seventh create returns null.
        assertNull(profiles.create("P6", SyncOption.SUN, SyncMode.TEAL, SyncPriority.STANDARD))
        assertTrue(orchestrator.session().selectProfile(made[0]!!.key))
        // P1 was created with KIDS priority, so selecting it turns kids mode on.
        assertTrue(orchestrator.session().kidsModeState.value)
        assertEquals(false, profiles.deleteProfile("main"))
        // Deleting the selected profile moves the selection back to "main" and turns kids mode
        // off, as the next two assertions show.
        assertTrue(profiles.deleteProfile(made[0]!!.key))
        assertEquals("main", profiles.currentProfileId())
        assertEquals(false, orchestrator.session().kidsModeState.value)
    }

    @Test
    fun resetNudgesForgetsOnlyThePremiumNudges() {
        val kv = app.graph.database.getKvDao()
        runBlocking {
            kv.put(SettingWrite("premium.strip.hiddenAt", "5"))
            kv.put(SettingWrite("premium.offer.shownAt", "6"))
            kv.put(SettingWrite("parental.pin", "1234"))
        }
        // The kv table is read right after setup without waiting, so the reset has to be finished
        // by the time setup returns.
        startActivity { putExtra("verso.resetNudges", true) }
        runBlocking {
            assertNull(kv.get("premium.strip.hiddenAt"))
            assertNull(kv.get("premium.offer.shownAt"))
            assertEquals("1234", kv.get("parental.pin"))
        }
    }

    @Test
    fun theStartRemovesUpdateDownloadsAnEarlierRunLeft() {
        val updates = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "updates").apply { mkdirs() }
        // This is a leftover archive in cacheDir/updates, and the start is expected to delete it.
        val old = java.io.File(updates, "verso-9.9.0.apk").apply { writeText("old archive") }
        startActivity()
        waitFor("the downloads cleaner") { !old.exists() }
    }

    @Test
    fun theStartChecksTheUpdateFeedOnceItIsDone() {
        app.updateFeed("8788", "2000000", "9.9.0", "1")
        val updater = app.graph.updater.value as UpdateManager
        // No feed information exists before the activity starts, so any info that appears later
        // comes from the start's check.
        assertNull((updater.stateFlow.value as UpdateState).info)
        startActivity()
        waitFor("the update check") { (updater.stateFlow.value as UpdateState).info != null }
        assertEquals("9.9.0", (updater.stateFlow.value as UpdateState).info!!.version)
    }

    @Test
    fun theStartLoadsTheChannelLogosOnceItIsDone() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        // Port 0 lets the system pick a free port, which is then written into the channel's logo
        // URL.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/logo.png") { exchange ->
            asked.incrementAndGet()
            // The handler answers 404 with no body (length -1), because the test only counts that
            // a request arrived, not that a logo loaded.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        try {
            runBlocking {
                app.graph.database.useWriterConnection { c ->
                    c.usePrepared("INSERT INTO channel (source_id, remote_key, name, logo_url, tvg_shift_min, catchup_days, is_radio, sort, content_hash) VALUES ('s', '1', 'One', ?, 0, 0, 0, 0, 0)") {
                        it.bindText(1, "http://127.0.0.1:${server.address.port}/logo.png"); it.step()
                    }
                }
            }
            startActivity()
            waitFor("the logo prefetch") { asked.get() > 0 }
        } finally {
            // The server is stopped even when the wait times out.
            server.stop(0)
        }
    }
}
