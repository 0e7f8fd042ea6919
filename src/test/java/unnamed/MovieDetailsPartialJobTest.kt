/*
 * A movie's details with a partial answer first, in the running program: the graph's
 * MetadataRepository (AppContainer.repositories.metadata) runs movieDetailsCoroutine over a stored
 * movie row, the panel's get_vod_info answer (panel stand-in) and TMDB through the device session
 * (backend stand-in). The partial answer (row + provider) goes out before TMDB's record is in, a
 * second (MovieDetailsLoader: TMDB's record with the provider's cached info) once it is; with
 * no TMDB record to be had (cache only, nothing cached) the graph's trending list fills the
 * metadata. A movie the source doesn't hold gives null.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class MovieDetailsPartialJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    /** A panel with movie 501 and its info; source s1 with the rows given. */
    private fun panelWith(vararg rows: String): PanelStub {
        val dir = Files.createTempDirectory("panel").toFile()
        File(dir, "vod_streams.json").writeText("""[{"num":1,"name":"The Glass Harbour","stream_type":"movie","stream_id":501,"category_id":"10","container_extension":"mkv"}]""")
        File(dir, "vod_info.json").writeText("""{"501":{"name":"The Glass Harbour","plot":"Provider plot.","director":"Ines Vale","cast":"Ada Lind",""" +
            """"genre":"Drama","rating":"6.1","duration":"01:50:00","releasedate":"2021-03-12"}}""")
        val panel = PanelStub(dir).start()
        val codec = app.graph.catalogueStore
        runBlocking {
            app.graph.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "s1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "OK"))
            app.graph.database.useWriterConnection { c -> for (row in rows) c.usePrepared(row) { it.step() } }
        }
        return panel
    }

    @Test
    fun thePartialAnswerComesBeforeTmdbs() = runBlocking {
        val panel = panelWith("INSERT INTO movie (source_id, remote_key, title, year, stream_id, sort, content_hash, raw_title) " +
            "VALUES ('s1', '501', 'The Glass Harbour', 2021, '501', 0, 0, 'The Glass Harbour')")
        val partials = ArrayList<MediaDetails>()
        val details = app.graph.repositories.metadata.movieDetailsCoroutine("s1", "501", false) { partials.add(it) }!!
        // First the row and the provider: no TMDB yet, the provider's plot and director.
        assertEquals(2, partials.size)
        assertEquals(listOf(false, null, "Provider plot.", "Ines Vale"), partials[0].let { listOf(it.hasTmdb, it.tmdbId, it.overview, it.director) })
        // Then TMDB's step (MovieDetailsLoader): its record with the provider's cached info.
        assertEquals(listOf(true, 900001L, "A lighthouse keeper finds a map that should not exist.", "Ines Vale"),
            partials[1].let { listOf(it.hasTmdb, it.tmdbId, it.overview, it.director) })
        // Then TMDB's record (found by title and year) wins over the provider's.
        assertEquals(listOf(true, 900001L, "A lighthouse keeper finds a map that should not exist.", "Ines Vale"),
            listOf(details.hasTmdb, details.tmdbId, details.overview, details.director))
        assertNull(app.graph.repositories.metadata.movieDetailsCoroutine("s1", "no-such-movie", false) {})
        panel.stop()
    }

    @Test
    fun withoutTmdbTheTrendingListFillsTheMetadata() = runBlocking {
        val panel = panelWith("INSERT INTO movie (source_id, remote_key, title, raw_title, year, sort, content_hash) " +
            "VALUES ('s1', 'm3', 'Night Freight', 'Night Freight (2019)', 2019, 0, 0)")
        val trending = app.graph.repositories.trending
        val ranked = trending.fetchRanks(trending.fetchTrending()!!, "s1", 10)
        assertEquals(listOf(Triple(MediaType2.MOVIE, "s1", "m3")), ranked.filter { it.type == MediaType2.MOVIE }.map { Triple(it.type, it.sourceId, it.itemId) })
        val title = ranked.first { it.itemId == "m3" }.title
        // Cache only and nothing cached: no TMDB id, no TMDB record; the trending title gives both.
        val details = app.graph.repositories.metadata.movieDetailsCoroutine("s1", "m3", true) {}!!
        assertEquals(listOf(title.tmdbId, title.overview, title.genres, title.rating),
            listOf(details.tmdbId, details.overview, details.genres, details.rating))
        assertEquals("https://image.tmdb.org/t/p/w500" + title.posterPath, details.posterUrl)
        panel.stop()
    }
}
