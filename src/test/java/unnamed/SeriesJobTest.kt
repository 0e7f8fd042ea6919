/*
 * A series' seasons and episodes: a panel source synced into VersoApp's database
 * (as in SourceSyncJobTest); SeriesDetailViewModel over the graph's repositories fetches the
 * series' episodes from the panel (get_series_info, stored through MetadataRepository), lists its
 * seasons, opens the season of the half-watched episode and offers that episode at its position.
 * A series the panel has no episodes for shows no seasons and no error.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SeriesJobTest {
    @get:Rule val app = RunningApp()

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most five seconds. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun detail(seriesId: String): SeriesDetailViewModel {
        val graph = app.graph
        val db = graph.database
        val metadata = graph.repositories.metadata
        val clock = SeriesClock { System.currentTimeMillis() }
        return SeriesDetailViewModel(seriesId, SeriesEpisodes(db), graph.contentRepository(), graph.repositories.sources(),
            SavedSeries(db, graph.contentRepository().deviceIdProvider), db, SeriesInfoLoader(db, metadata), clock, clock, metadata, null)
    }

    @Test
    fun seasonsEpisodesAndResume() {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        File(dir, "series.json").writeText(
            """[{"num":1,"name":"Breaking Bad","series_id":301,"cover":"","category_id":"20","last_modified":"1700000200"},""" +
                """{"num":2,"name":"The Wire","series_id":302,"cover":"","category_id":"20","last_modified":"1700000300"}]""")
        File(dir, "series_info.json").writeText("""{"301":{"info":{"name":"Breaking Bad"},"episodes":{
            "1":[{"id":"401","episode_num":1,"title":"Pilot","season":1,"container_extension":"mp4","info":{"duration_secs":3480}},
                 {"id":"402","episode_num":2,"title":"Cat's in the Bag","season":1,"container_extension":"mp4","info":{"duration_secs":2880}}],
            "2":[{"id":"403","episode_num":1,"title":"Seven Thirty-Seven","season":2,"container_extension":"mp4"},
                 {"id":"404","episode_num":2,"title":"Grilled","season":2,"container_extension":"mp4","info":{"releasedate":"2999-01-01"}}]}}}""")
        val codec = graph.catalogueStore
        runBlocking {
            db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
            // The pilot watched, the second episode half-watched.
            db.getWatchProgressDao().upsertAll(listOf(
                PlaybackProgress("main", contentKey("p1", "401"), "p1", "401", "EPISODE", contentKey("p1", "301"), 3_480_000L, 3_480_000L, true, 4L, false),
                PlaybackProgress("main", contentKey("p1", "402"), "p1", "402", "EPISODE", contentKey("p1", "301"), 600_000L, 2_880_000L, false, 5L, false)))
        }

        val vm = detail(contentKey("p1", "301"))
        settle { vm.uiState.value?.let { it.seasons == listOf(1, 2) && !it.isLoading } == true }
        val state = vm.uiState.value!!
        assertEquals("Breaking Bad", state.hero.title)
        assertEquals(listOf(1, 2), state.seasons)
        // The half-watched episode's season opens, and that episode is offered at its position.
        assertEquals(1, state.season)
        assertEquals(listOf("Pilot", "Cat's in the Bag"), state.episodes.map { it.title })
        assertEquals(listOf(true, false), state.episodes.map { it.isWatched })
        assertEquals("Cat's in the Bag", state.nextEpisode!!.title)
        assertEquals(600_000L, state.nextEpisode!!.positionMs)
        assertEquals(false, state.isSaved)
        assertEquals(null, state.emptyMessage)

        // A series the panel has no episodes for: no seasons, nothing loading, no error.
        val empty = detail(contentKey("p1", "302"))
        settle { empty.uiState.value?.let { !it.isLoading } == true }
        val none = empty.uiState.value!!
        assertEquals("The Wire", none.hero.title)
        assertEquals(emptyList<Int>(), none.seasons)
        assertTrue(none.episodes.isEmpty())
        assertEquals(null, none.nextEpisode)
        assertFalse(none.isLoading)
        assertEquals("", none.emptyMessage)
        panel.stop()
    }

    @Test
    fun aPasswordWithAnAmpersandStillFetchesTheEpisodes() {
        val graph = app.graph
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir, "user", "p&ss").start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        File(dir, "series.json").writeText("""[{"num":1,"name":"Breaking Bad","series_id":301,"cover":"","category_id":"20","last_modified":"1700000200"}]""")
        File(dir, "series_info.json").writeText("""{"301":{"info":{"name":"Breaking Bad"},"episodes":{
            "1":[{"id":"401","episode_num":1,"title":"Pilot","season":1,"container_extension":"mp4"}]}}}""")
        val codec = graph.catalogueStore
        runBlocking {
            graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("p&ss"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        }
        // get_series_info carries the password encoded, so the panel takes it and lists the episode.
        val vm = detail(contentKey("p1", "301"))
        settle { vm.uiState.value?.let { !it.isLoading && it.episodes.isNotEmpty() } == true }
        assertEquals(listOf("Pilot"), vm.uiState.value!!.episodes.map { it.title })
        panel.stop()
    }
}
