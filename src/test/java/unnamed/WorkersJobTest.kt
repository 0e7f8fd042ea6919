/*
 * The background workers in the running program: SourceSyncWorker and VodMergeWorker built by the
 * app's WorkerFactory (ModuleTable) and run by WorkManager's test driver. Two panel sources (two
 * stand-ins) are synced by one SourceSyncWorker run, which queues VodMergeWorker; it merges their
 * movies, the same film listed by both under two spellings becoming one entry with two members, and
 * a second run finds the lineup current. A source whose password is refused makes SourceSyncWorker retry.
 */
package unnamed

import android.os.Looper
import androidx.room.useReaderConnection
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.tordavex.android.work.SourceSyncWorker
import com.tordavex.android.work.VodMergeWorker
import com.tordavex.app.VersoApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WorkersJobTest {
    @get:Rule val app = RunningApp()

    private fun run(work: WorkManager, request: OneTimeWorkRequest): WorkInfo {
        work.enqueue(request).result.get()
        return await { work.getWorkInfoById(request.id).get()!! }
    }

    /** The work's info once it finished or was put back to retry (the driver runs it on its own threads). */
    private fun await(read: () -> WorkInfo): WorkInfo {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            val info = read()
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) || System.currentTimeMillis() > deadline) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sourcesSyncedThenMoviesMergedAcrossSources() {
        val versoApp = RuntimeEnvironment.getApplication() as VersoApp
        val db = app.graph.database
        fun rows(sql: String) = runBlocking { db.useReaderConnection { c -> c.usePrepared(sql) { val out = ArrayList<String>(); while (it.step()) out += (0 until it.getColumnCount()).joinToString(":") { i -> it.getText(i) }; out } } }
        // The app's start (runStartupTasks) makes the workers' app provider ready.
        val deadline = System.currentTimeMillis() + 10_000
        while (!WorkManagerImpl.isInitialized() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val context = versoApp.applicationContext
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setWorkerFactory(ModuleTable { versoApp }).setExecutor(SynchronousExecutor()).build())
        val work = WorkManager.getInstance(context)

        val panels = (0..1).map { n ->
            val dir = Files.createTempDirectory("panel$n").toFile()
            val panel = PanelStub(dir).start()
            PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
            // The second panel lists the same film under another spelling and another film.
            if (n == 1) File(dir, "vod_streams.json").apply { writeText(readText().replace("The Matrix (1999)", "THE MATRIX: (1999)").replace("\"Heat\"", "\"Ronin\"")) }
            panel
        }
        try {
            val sources = app.graph.repositories.sources()
            val ids = panels.mapIndexed { n, p -> runBlocking { sources.createSource(ServerType.XTREAM, "P$n", p.baseUrl, "user", "pass") } }

            val sync = run(work, OneTimeWorkRequest.Builder(SourceSyncWorker::class.java).setInputData(workDataOf("startup" to false)).build())
            assertEquals(WorkInfo.State.SUCCEEDED, sync.state)
            assertEquals(listOf("2", "2"), ids.map { rows("SELECT COUNT(*) FROM movie WHERE source_id = '$it'").single() })

            // The refresh queued the merge, which the driver ran.
            val merge = await { work.getWorkInfosForUniqueWork(ModuleTable.MERGE_WORK).get().single() }
            assertEquals(listOf(WorkInfo.State.SUCCEEDED, setOf(VodMergeWorker::class.java.name)), listOf(merge.state, merge.tags))
            val lineup = rows("SELECT lineup, entries FROM merged_lineup WHERE media_type = 'MOVIE'").single()
            // One entry holds the film of both sources (head first, by source rank); the others stand alone.
            assertEquals(listOf("The Matrix:0", "THE MATRIX:1", "Heat:0", "Ronin:0"),
                rows("SELECT v.title, m.member_rank FROM merged_member m JOIN movie v ON v.id = m.row_id WHERE m.lineup = ${lineup.substringBefore(':')} ORDER BY m.pos, m.member_rank"))
            assertEquals("3", lineup.substringAfter(':'))
            // Both sources' "Films" folders are one merged category holding the three entries.
            assertEquals(listOf("m:films:Films:3"), rows("SELECT category_key, name, size FROM merged_category WHERE lineup = ${lineup.substringBefore(':')} AND category_key LIKE 'm:%'"))

            // Nothing changed: the stored fingerprint matches, no new lineup is built.
            assertEquals(WorkInfo.State.SUCCEEDED, run(work, OneTimeWorkRequest.Builder(VodMergeWorker::class.java).build()).state)
            assertEquals(listOf(lineup), rows("SELECT lineup, entries FROM merged_lineup WHERE media_type = 'MOVIE'"))
            // A new movie merge is the movie type's one state (its older lineup's rows gone); the series lineup stays.
            val series = rows("SELECT lineup FROM merged_lineup WHERE media_type = 'SERIES'").single()
            runBlocking { app.graph.repositories.contentMerger.value.mergeType(MediaType2.MOVIE, "changed") }
            assertNotEquals(lineup.substringBefore(':'), rows("SELECT lineup FROM merged_lineup WHERE media_type = 'MOVIE'").single())
            assertEquals(listOf(series), rows("SELECT lineup FROM merged_lineup WHERE media_type = 'SERIES'"))
            assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM merged_member WHERE lineup = ${lineup.substringBefore(':')}"))
            assertNotEquals(listOf("0"), rows("SELECT COUNT(*) FROM merged_member WHERE lineup = $series"))

            // A refused password: the source's refresh fails and the worker asks to run again.
            val bad = runBlocking { sources.createSource(ServerType.XTREAM, "Bad", panels[0].baseUrl, "user", "wrong") }
            val retry = run(work, OneTimeWorkRequest.Builder(SourceSyncWorker::class.java).setInputData(workDataOf("source_id" to bad)).build())
            assertEquals(listOf(WorkInfo.State.ENQUEUED, 1), listOf(retry.state, retry.runAttemptCount))
            assertEquals(listOf("FAILED"), rows("SELECT sync_state FROM source WHERE id = '$bad'"))
        } finally {
            panels.forEach { it.stop() }
        }
    }
}
