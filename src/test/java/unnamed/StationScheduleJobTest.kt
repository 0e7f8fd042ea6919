/*
 * The station rebuild from parsed inputs (StationRepository3 + StationSyncJob) over the
 * running program's database: a panel source synced, its channels imported into station_input in
 * id-ordered batches and grouped into stations by the first commit's ChannelGrouper (a region edition, a split
 * feed alone, a radio row no station), the stations, feeds and stamps written; an unchanged marker skips the import, a
 * version-only change keeps the stored inputs and a new source clears them first.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class StationScheduleJobTest {
    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
    }

    @get:Rule val app = RunningApp()

    private fun count(sql: String) = app.rows(sql)[0][0]!!.toInt()

    @Test
    fun channelsImportedAndGroupedIntoStations() = runBlocking {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
            File(dir, "live_streams.json").apply {
                writeText(readText().dropLast(1) + """,{"num":4,"name":"UK: BBC One FHD","stream_id":104,"category_id":"1"},""" +
                    """{"num":5,"name":"Radio 1","stream_id":105,"category_id":"1"},{"num":6,"name":"CNN International","stream_id":106,"category_id":"1"}]""")
            }
            val source = app.graph.repositories.sources().createSource(ServerType.XTREAM, "", panel.baseUrl, "user", "pass")
            assertTrue(app.graph.repositories.sources().refreshSource(source, true).ok)
            val db = app.graph.database
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO station_split VALUES (?, '106', 1)") { it.bindText(1, source); it.step() }
            }
            val repository = StationRepository3(db, Dispatchers.Default, Clock { System.currentTimeMillis() }, SyncState3())

            val first = repository.loadSchedule("s1", "c1", "names", "m1", true, MatchConfig.EMPTY)
            assertEquals(6, first.importedStations)
            assertEquals(6, count("SELECT COUNT(*) FROM station_input"))
            // The radio row is stored without a core and stands in no station.
            assertEquals(listOf(listOf("")), app.rows("SELECT core FROM station_input WHERE remote_key = '105'"))
            assertEquals(
                listOf(
                    // ChannelGrouper: a station without a guide name is named after its core; the split feed keeps its own keys.
                    listOf("bbc one", "Bbc One", "2", "uk"), listOf("cnn international", "Cnn International", "1", ""),
                    listOf("cnn international~$source|106", "Cnn International", "1", ""),
                    listOf("sky sports main event", "Sky Sports Main Event", "1", ""),
                ),
                app.rows("SELECT key, name, feed_count, editions FROM station ORDER BY key"),
            )
            // The feed without a region is listed under the one region its station's feeds name.
            assertEquals(listOf(listOf("101", "bbc one", "uk"), listOf("104", "bbc one", "uk")),
                app.rows("SELECT remote_key, station_key, edition FROM station_member WHERE station_key = 'bbc one' ORDER BY remote_key"))
            assertEquals(5, first.programmes)
            assertEquals(4, first.channels)
            assertEquals(5, (repository.syncState.state as StationScheduleStatus).progress.count.value)
            assertEquals(listOf(listOf("s1"), listOf("m1"), listOf("c1\nnames")),
                listOf("stations.stamp", "stations.matches", "stations.parsed").map { app.rows("SELECT value FROM kv WHERE key = '$it'")[0] })

            // Same version and source: nothing imported; a version-only change parses on top of the
            // stored inputs (a stale one stays), a new source clears them first.
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO station_input VALUES ('gone', 'x', 'Old', NULL, 'old', 0, '', 0)") { it.step() }
            }
            assertEquals(0, repository.importStations("c1", "names", MatchConfig.EMPTY))
            assertEquals(6, repository.importStations("c2", "names", MatchConfig.EMPTY))
            assertEquals(7, count("SELECT COUNT(*) FROM station_input"))
            assertEquals(6, repository.importStations("c2", "other", MatchConfig.EMPTY))
            assertEquals(6, count("SELECT COUNT(*) FROM station_input"))
            assertTrue(repository.isStationsParsed("c2", "other"))
        } finally {
            panel.stop()
        }
    }
}
