/*
 * A series' details from the metadata layer, in the running program: SeriesDetailsLoader over the
 * graph's MetadataRepository reads a stored series row, the panel's get_series_info answer (panel
 * stand-in) and TMDB's TV record through the device session (backend stand-in). The partial answer
 * (row + the panel's info) goes out before TMDB's record is in; the full one carries TMDB's seasons
 * and where else the user's sources hold the series. A series the source doesn't hold gives null.
 * TMDB's TV record coming in again (TvDetailsUpdater) hands the listener the refreshed record.
 * An episode's page (ArtworkViewModel) shows the episode once across the sources holding the series
 * (a vod_variant link), with the profile's progress, the season's other episodes and the play request.
 */
package unnamed

import androidx.room.useWriterConnection
import com.tordavex.core.api.MediaType
import com.tordavex.core.api.TvDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun theEpisodePageListsItsSourcesAndTheSeasonsOtherEpisode() {
        val g = app.graph
        val db = g.database
        runBlocking {
            for ((id, name) in listOf("s1" to "Alpha", "s2" to "Beta")) {
                db.getSourceDao().insert(SourceEntity(id, "XTREAM", name, g.catalogueStore.encrypt("http://panel.invalid"), g.catalogueStore.encrypt("u"),
                    g.catalogueStore.encrypt("p"), priority = 0, createdAt = 1L, syncState = "OK"))
            }
            db.useWriterConnection { c ->
                for (sql in listOf(
                    "INSERT INTO series (id, source_id, remote_key, title, year, raw_title, sort, content_hash) VALUES " +
                        "(1, 's1', '77', 'Orchard Lane', 2020, 'Orchard Lane', 0, 0), (2, 's2', '9', 'Orchard Lane', 2020, 'Orchard Lane', 0, 0)",
                    "INSERT INTO vod_variant VALUES ('SERIES', 's2', 2, 1)",
                    "INSERT INTO episode (source_id, remote_key, series_key, season, number, title, container_ext) VALUES " +
                        "('s1', '101', '77', 1, 1, 'Arrival', 'm3u8'), ('s1', '102', '77', 1, 2, 'Roots', 'm3u8'), ('s2', '901', '9', 1, 1, 'Arrival', 'mkv')",
                )) c.usePrepared(sql) { it.step() }
            }
            db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "s1|101", "s1", "101", "EPISODE", "s1|77", 300_000L, 1_500_000L, false, 5L, false)))
        }
        val page = ArtworkViewModel("s1|77", 1, 1, g.repositories.metadata, HomeProgress(db, ProfileSelector(db)), g.repositories.watchedMarks,
            g.contentRepository(), g.repositories.sources(), ValueReader { "s1" }, ValueReader { System.currentTimeMillis() }, ValueReader { false })
        val end = System.currentTimeMillis() + 60_000
        while (page.readonlyState.value?.let { it.fetching || it.sources.size < 2 } != false) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        val shown = page.readonlyState.value!!
        // Episode 1 on both sources (the opened one first), 20 of 25 minutes left; episode 2 (only on s1) is the other one.
        assertEquals(listOf("Orchard Lane", 1, 1, 0.2f, 20), listOf(shown.showTitle, shown.season, shown.number, shown.progress, shown.remainingMin))
        assertEquals(listOf("Alpha" to true, "Beta" to false), shown.sources.map { (it as SourceOption).variant.sourceName to it.isDefault })
        assertEquals(listOf("Roots"), shown.more.map { (it as EpisodeDetailItem).title })
        val request = runBlocking { page.resolveStream("", true) }!!
        assertEquals(listOf("s1|101", "s1|77", 300_000L), listOf(request.contentKey, request.seriesKey, request.positionMs))
    }
}
