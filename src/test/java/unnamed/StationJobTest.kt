/*
 * Browse by station in the running program (app.graph.repositories.stations) over two panel
 * sources and the backend stand-in's station catalogue: each source's channels grouped into
 * stations by name (one station, an edition per region, a feed per channel), a channel matched to
 * the catalogue by an alias taking its key, name and kind, kinds counted; one source's feeds served
 * (the all-sources switch is off), a pinned feed first; a hidden edition's station left out; a feed
 * split off its station standing alone after the rebuild.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class StationJobTest {
    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    @get:Rule val app = RunningApp()

    @Test
    fun channelsOfTwoSourcesGroupedIntoStations() = runBlocking {
        val sources = app.graph.repositories.sources()
        val stations = app.graph.repositories.stations
        val db = app.graph.database
        val panels = List(2) { n ->
            val dir = Files.createTempDirectory("panel").toFile()
            PanelStub(dir).start().also {
                PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis())
                if (n == 1) File(dir, "live_streams.json").apply {
                    writeText(readText().dropLast(1) + """,{"num":4,"name":"UK: BBC One FHD","stream_id":104,"category_id":"1"},""" +
                        """{"num":5,"name":"NS1","stream_id":105,"category_id":"2"}]""")
                }
            }
        }
        try {
            val ids = panels.map { sources.createSource(ServerType.XTREAM, "", it.baseUrl, "user", "pass") }
            for (id in ids) assertTrue(sources.refreshSource(id, true).ok)

            val news = stations.loadStations(Genre.NEWS)
            assertEquals(listOf("Bbc One", "Cnn International"), news.map { it.name })
            assertEquals(listOf("uk"), news[0].feedKeys)
            assertEquals(3, news[0].feedCount)
            assertEquals(listOf("North Sport 1", "Sky Sports Main Event"), stations.loadStations(Genre.SPORTS).map { it.name })
            assertEquals("north-sport-1", stations.findStationEntry(ids[1], "105")!!.first)
            assertEquals(mapOf(Genre.NEWS to 2, Genre.SPORTS to 2), stations.countVotes())

            // The all-sources switch is off: the best feed's source only; a pinned feed leads its own source's list.
            assertEquals(listOf(StationSource(0, ids[1], "104", false), StationSource(2, ids[1], "101", false)), stations.findStation("bbc one", "uk", null))
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO station_pin VALUES ('bbc one', 'uk', ?, '101', 1)") { it.bindText(1, ids[1]); it.step() }
                c.usePrepared("INSERT INTO station_hidden_edition VALUES ('cnn international', '', 1)") { it.step() }
            }
            assertEquals(listOf(StationSource(2, ids[1], "101", true), StationSource(0, ids[1], "104", false)), stations.findStation("bbc one", "uk", ids[1]))
            // CNN's only edition hidden: it leaves the list and the count.
            assertEquals(listOf("Bbc One"), stations.loadStations(Genre.NEWS).map { it.name })
            assertEquals(mapOf(Genre.NEWS to 1, Genre.SPORTS to 2), stations.countVotes())

            // A feed split off its station stands alone once the stations are rebuilt.
            stations.recordStationWrite(ids[1], "104")
            stations.refreshStation(app.graph.orchestrator.stationCatalogue.value.getCatalogue())
            assertEquals(listOf("Bbc One", "Bbc One"), stations.loadStations(Genre.NEWS).map { it.name })
            assertEquals(listOf(""), stations.findStationRow("bbc one")!!.feedKeys)
        } finally {
            panels.forEach { it.stop() }
        }
    }
}
