/*
 * The content reads of two panel sources in the running program, through the graph's
 * ContentRepository (AppContainer.contentRepository()): each source's newest movies and series
 * (newest by the panel's date first, undated titles after them), a movie's variants linked in
 * vod_variant, favourites kept per source, and the recent channels of every source.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ContentAcrossSourcesJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun newestTitlesFavouritesAndRecentsOfTwoSources() = runBlocking {
        val sources = app.graph.repositories.sources()
        val content = app.graph.contentRepository()
        val db = app.graph.database
        val panels = List(2) { n ->
            val dir = Files.createTempDirectory("panel").toFile()
            PanelStub(dir).start().also {
                PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis())
                // The second panel also lists a movie without a date.
                if (n == 1) File(dir, "vod_streams.json").apply {
                    writeText(readText().dropLast(1) + """,{"num":3,"name":"Undated","stream_id":203,"category_id":"10"}]""")
                }
            }
        }
        try {
            val ids = panels.map { sources.createSource(ServerType.XTREAM, "", it.baseUrl, "user", "pass") }
            for (id in ids) assertTrue(sources.refreshSource(id, true).ok)

            // Newest first by the panel's "added" (Heat after The Matrix); the undated movie last.
            assertEquals(listOf("Heat", "The Matrix"), content.fetchMovieFiltered(10, ids[0]).map { it.title })
            assertEquals(listOf("Heat", "The Matrix", "Undated"), content.fetchMovieFiltered(10, ids[1]).map { it.title })
            assertEquals(listOf("Heat"), content.fetchMovieFiltered(1, ids[1]).map { it.title })
            assertEquals(listOf("Breaking Bad"), content.fetchSeriesOrDefault(10, ids[1]).map { it.title })

            // The Matrix of the first source is a variant of the second source's.
            val matrix = ids.map { db.getMovieDao().find(it, "201")!!.id }
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO vod_variant VALUES ('MOVIE', ?, ?, ?)") {
                    it.bindText(1, ids[0]); it.bindLong(2, matrix[0]); it.bindLong(3, matrix[1]); it.step()
                }
            }
            assertEquals(listOf(matrix[1], matrix[0]), content.fetchMovieIds(ids[0], "201", false).map { it.id })
            assertEquals(listOf(matrix[1], matrix[0]), content.fetchMovieIds(ids[1], "201", false).map { it.id })
            assertEquals(emptyList<Long>(), content.fetchMovieIds(ids[0], "202", false).map { it.id })

            // A favourite of each source; toggled again, the first is removed and the second stays.
            assertTrue(content.saveChannelPlay(ids[0], "101"))
            assertTrue(content.saveChannelPlay(ids[1], "102"))
            assertFalse(content.saveChannelPlay(ids[0], "101"))
            db.useWriterConnection { c ->
                c.usePrepared("SELECT source_id || ':' || remote_key FROM favourite") {
                    val rows = ArrayList<String>()
                    while (it.step()) rows += it.getText(0)
                    assertEquals(listOf("${ids[1]}:102"), rows)
                }
                for ((n, key) in listOf("101", "103").withIndex()) {
                    c.usePrepared("INSERT INTO recent_channel VALUES ('main', ?, ?, ?)") {
                        it.bindText(1, ids[n]); it.bindText(2, key); it.bindLong(3, n.toLong()); it.step()
                    }
                }
            }
            // The active profile's ("main") recent channels of every source, each asked with the full limit.
            assertEquals(setOf(ids[0] to "101", ids[1] to "103"), content.fetchAllTypes(5).map { it.sourceId to it.remoteKey }.toSet())
        } finally {
            panels.forEach { it.stop() }
        }
    }
}
