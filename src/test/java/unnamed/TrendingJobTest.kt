/*
 * The trending job in the running program: the graph's TrendingRepository (AppContainer
 * .repositories.trending) fetches the week's trending titles from the backend stand-in through the
 * device session, keeps them in meta_cache (not fetched again while fresh, served from there), and
 * matches each title to a stored row of two sources: by TMDB id, else by the name search with the
 * year rule (a movie within a year; a series not older than a year before), the first source in
 * the source order winning.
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

@RunWith(RobolectricTestRunner::class)
class TrendingJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    @Test
    fun trendingTitlesAreFetchedCachedAndMatchedAcrossTwoSources() = runBlocking {
        val db = app.graph.database
        val codec = app.graph.catalogueStore
        for ((id, priority) in listOf("a" to 0, "b" to 1)) {
            db.getSourceDao().insert(SourceEntity(id, "XTREAM", id, codec.encrypt("http://panel-$id"), null, null,
                priority = priority, createdAt = 1L, syncState = "OK"))
        }
        db.useWriterConnection { c ->
            for ((source, key, title, raw, year, tmdb) in listOf(
                Row("b", "m1", "The Glass Harbour", "The Glass Harbour", 2021, 900001L),
                Row("b", "m2", "Night Freight", "Night Freight (2005)", null, null),
                Row("a", "m3", "Night Freight", "Night Freight (2019)", null, null),
                Row("b", "m4", "Night Freight", "Night Freight (2020)", null, null),
            )) c.usePrepared("INSERT INTO movie (source_id, remote_key, title, raw_title, year, tmdb_id, sort, content_hash) VALUES (?, ?, ?, ?, ?, ?, 0, 0)") {
                it.bindText(1, source); it.bindText(2, key); it.bindText(3, title); it.bindText(4, raw)
                if (year == null) it.bindNull(5) else it.bindLong(5, year.toLong())
                if (tmdb == null) it.bindNull(6) else it.bindLong(6, tmdb)
                it.step()
            }
            for (source in listOf("b", "a")) {
                c.usePrepared("INSERT INTO series (source_id, remote_key, title, raw_title, sort, content_hash) VALUES (?, 's1', 'Orchard Lane', 'Orchard Lane (2024)', 0, 0)") {
                    it.bindText(1, source); it.step()
                }
            }
        }
        val trending = app.graph.repositories.trending

        val response = trending.fetchTrending()!!
        assertEquals(listOf("The Glass Harbour", "Night Freight"), response.movies.map { it.name })
        // Fresh in meta_cache: not fetched again, served from there.
        assertNull(trending.fetchTrending())
        assertEquals(response.series.map { it.name to it.posterPath }, trending.getCachedTrending()!!.series.map { it.name to it.posterPath })

        val entries = trending.fetchRanks(response, "b", 10)
        // The Glass Harbour by its TMDB id; Night Freight by name, 2019 within a year of 2019 and
        // source a first (2020 in b is within a year too, 2005 is not); Orchard Lane by name (a
        // series from 2024 is not older than 2019), source a first.
        assertEquals(
            listOf(Triple(MediaType2.MOVIE, "b", "m1"), Triple(MediaType2.MOVIE, "a", "m3"), Triple(MediaType2.SERIES, "a", "s1")),
            entries.map { Triple(it.type, it.sourceId, it.itemId) },
        )
    }

    private data class Row(val source: String, val key: String, val title: String, val raw: String, val year: Int?, val tmdb: Long?)
}
