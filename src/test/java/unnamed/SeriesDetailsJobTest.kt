/*
 * A series' details from the metadata layer, in the running program: SeriesDetailsLoader over the
 * graph's MetadataRepository reads a stored series row, the panel's get_series_info answer (panel
 * stand-in) and TMDB's TV record through the device session (backend stand-in). The partial answer
 * (row + the panel's info) goes out before TMDB's record is in; the full one carries TMDB's seasons
 * and where else the user's sources hold the series. A series the source doesn't hold gives null.
 * TMDB's TV record coming in again (TvDetailsUpdater) hands the listener the refreshed record.
 */
package unnamed

import androidx.room.useWriterConnection
import com.tordavex.core.api.MediaType
import com.tordavex.core.api.TvDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.nio.file.Files
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SeriesDetailsJobTest {
    companion object {
        @get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()
    }

    @get:Rule val app = RunningApp()

    @Test
    fun seriesDetailsShowTmdbSeasonsAfterThePanelsInfo() = runBlocking {
        val dir = Files.createTempDirectory("panel").toFile()
        File(dir, "series_info.json").writeText("""{"77":{"info":{"name":"Orchard Lane","plot":"Provider plot.","genre":"Drama"},"episodes":{}}}""")
        val panel = PanelStub(dir).start()
        val codec = app.graph.catalogueStore
        app.graph.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "s1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
            codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "OK"))
        app.graph.database.useWriterConnection { c ->
            c.usePrepared("INSERT INTO series (source_id, remote_key, title, year, tmdb_id, raw_title, sort, content_hash) VALUES " +
                "('s1', '77', 'Orchard Lane', 2020, 910001, 'x', 0, 0), ('s2', '9', 'Orchard Lane', 2020, 910001, 'x', 0, 0)") { it.step() }
        }
        val partials = ArrayList<MediaDetails>()
        val details = SeriesDetailsLoader(app.graph.repositories.metadata, "s1", "77", false) { partials.add(it) }.run(this)!!
        // First the row (with its stored TMDB id) and the panel's info: no TMDB record yet.
        assertEquals(listOf(listOf(false, 910001L, "Provider plot.")), partials.map { listOf(it.hasTmdb, it.tmdbId, it.overview) })
        // Then TMDB's record: its overview, its seasons, and the series on source s2.
        assertEquals(listOf(true, 910001L, "Neighbours, secrets and one very old tree.", listOf(1), listOf("s2|9")),
            listOf(details.hasTmdb, details.tmdbId, details.overview, details.seasonNumbers, details.presence))
        assertNull(SeriesDetailsLoader(app.graph.repositories.metadata, "s1", "no-such-series", false) {}.run(this))
        // TMDB's TV record coming in again refreshes the record from the cached panel info (cache only).
        val metadata = app.graph.repositories.metadata
        val tv = metadata.cachedTmdb(MetadataRepository.tmdbKey(MediaType.TV, 910001), TvDetails.serializer(), true) { error("cached") }!!
        val refreshed = ArrayList<MediaDetails>()
        TvDetailsUpdater({ refreshed.add(it) }, Job(), metadata, "s1", "77", app.graph.database.getSeriesDao().find("s1", "77")!!,
            MovieResponse(), app.graph.database.getSourceDao().getById("s1")!!).invoke(910001, tv)
        assertEquals(listOf(listOf("Neighbours, secrets and one very old tree.", "Drama", listOf(1), listOf("s2|9"))),
            refreshed.map { listOf(it.overview, it.genres.single(), it.seasonNumbers, it.presence) })
        panel.stop()
    }
}
