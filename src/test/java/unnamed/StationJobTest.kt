/*
 * Browse by station in the running program (app.graph.repositories.stations) over two panel
 * sources and the backend stand-in's station catalogue: each source's channels grouped into
 * stations by name (one station, an edition per region, a feed per channel), a channel matched to
 * the catalogue by an alias taking its key, name and kind, kinds counted; one source's feeds served
 * (the all-sources switch is off), a pinned feed first; a hidden edition's station left out; a feed
 * split off its station standing alone after the rebuild. The rebuild also groups the channels by
 * match (station_match_group/link): by name before the guide is read, by the EPG code airing once the
 * guide refresh links them (StationMatchSync's incremental pass), a channel with neither alone.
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

    @Test
    fun channelsMatchedIntoGroupsByNameThenByTheirGuideCode() = runBlocking {
        val stations = app.graph.repositories.stations
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
            // A second BBC One and a Sky Sports feed by tvg-id; sixty other channels, so the few the guide links stay a small change.
            val fillers = (1..60).joinToString("") { """,{"num":${10 + it},"name":"Filler $it","stream_id":${1000 + it},"category_id":"1"}""" }
            File(dir, "live_streams.json").apply {
                writeText(readText().dropLast(1) + """,{"num":4,"name":"UK: BBC One FHD","stream_id":104,"epg_channel_id":"bbc1.uk","category_id":"1"},""" +
                    """{"num":5,"name":"SSME","stream_id":105,"epg_channel_id":"skysports.uk","category_id":"2"}$fillers]""")
            }
            val id = app.graph.repositories.sources().createSource(ServerType.XTREAM, "", panel.baseUrl, "user", "pass")
            assertTrue(app.graph.repositories.sources().refreshSource(id, true).ok)
            val links = "SELECT remote_key, group_id, match_type, confidence FROM station_match_link WHERE remote_key IN ('101', '102', '103', '104', '105') ORDER BY remote_key"
            fun link(key: String, group: String, type: String, confidence: String) = listOf(key, "$id|$group", type, confidence)

            stations.refreshStation(app.graph.orchestrator.stationCatalogue.value.getCatalogue())
            // No guide read yet: the two BBC One feeds share a name; Sky Sports Main Event, with no code or name match, stands alone.
            assertEquals(listOf(link("101", "101", "NAME", "0.8"), link("102", "102", "NONE", "0"), link("103", "103", "NONE", "0"),
                link("104", "101", "NAME", "0.8"), link("105", "105", "NONE", "0")), app.rows(links))
            assertEquals(65, app.rows("SELECT COUNT(*) FROM station_match_link")[0][0]!!.toInt())

            assertTrue(app.graph.repositories.guideRefresh.refresh("provider:$id") {}.success)
            stations.refreshStation(app.graph.orchestrator.stationCatalogue.value.getCatalogue())
            // Linked to airing guide channels: BBC One's feeds and Sky Sports' two by code; CNN, alone on its code and name, ungrouped.
            assertEquals(listOf(link("101", "101", "CODE", "0.9"), link("102", "102", "NONE", "0"), link("103", "103", "CODE", "0.9"),
                link("104", "101", "CODE", "0.9"), link("105", "103", "CODE", "0.9")), app.rows(links))
            assertEquals(emptyList<Any>(), app.rows("SELECT id FROM station_match_group WHERE id = '$id|105'"))
        } finally {
            panel.stop()
        }
    }
}
