/*
 * Search: a panel source synced into VersoApp's database (as in
 * SourceSyncJobTest), a guide whose channel is matched to one of its channels, and SearchService
 * over the graph's database, content reads and log sink finding channels, movies, series and
 * programmes by name: SearchNormalizer's folding gives an accented word a second, folded pattern;
 * a query with no word finds nothing and throws nothing.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule val app = RunningApp()

    private val now = 1_800_000_000_000L

    private fun exec(connection: SQLiteConnection, sql: String, vararg args: Any) = connection.prepare(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        st.step()
    }

    /** Syncs panel source "p1" (with two more channels, one accented) and a guide "g1" matched to BBC One HD. */
    private fun synced() = runBlocking {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        File(dir, "live_streams.json").apply {
            writeText(readText().dropLast(1) + """,{"num":4,"name":"Café Olé","stream_id":104,"category_id":"1"},{"num":5,"name":"Cafe Society","stream_id":105,"category_id":"1"}]""")
        }
        val codec = graph.catalogueStore
        db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
            codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
        assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        panel.stop()
        val bbc = graph.contentRepository().loadPagedChannels("p1", "1", PageCursor.START, 10).first.first { it.name == "BBC One HD" }
        db.getChannelDao().db.writeOn { c ->
            exec(c, "INSERT INTO guide (id, kind, name, created_at, current_gen, channel_count, programme_count, sync_state) VALUES ('g1', 'XMLTV', 'g1', 1, 2, 1, 3, 'IDLE')")
            exec(c, "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('p1', ?, 'g1', 'bbc1.uk', 'AUTO', 1.0, 'CONFIRMED', 0, 1)", bbc.remoteKey)
        }
        fun programme(gen: Int, start: Long, title: String) =
            EpgProgrammeEntity("g1", gen, "bbc1.uk", start, start + 3_600_000L, title, null, null, null, null, false, null, false, false)
        db.getEpgProgrammeDao().insertAll(listOf(
            programme(2, now - 1_800_000L, "Match of the Day"),
            programme(2, now + 3_600_000L, "Newsnight"),
            // outside the window (a day and more ahead) and of an old generation: never found
            programme(2, now + 30 * 3_600_000L, "Match of the Day 2"),
            programme(1, now, "Match of the Week"),
        ))
        SearchService(db, graph.contentRepository(), graph.orchestrator.logger) { now }
    }

    @Test
    fun catalogueAndGuideFoundByName() = runBlocking {
        val search = synced()

        val bbc = search.searchCatalogue("bbc one", "*", 20)
        assertEquals(listOf("BBC One HD"), bbc.channels.map { it.name })
        assertEquals(listOf("The Matrix"), search.searchCatalogue("MATRIX", "p1", 20).movies.map { it.title })
        assertEquals(listOf("Breaking Bad"), search.searchCatalogue("breaking", "*", 20).series.map { it.title })
        // "é" folds to "e": the word is searched as typed and again folded, so both cafés are found.
        assertEquals(listOf("Café Olé", "Cafe Society"), search.searchCatalogue("café", "*", 20).channels.map { it.name })
        assertEquals(listOf("Cafe Society"), search.searchCatalogue("cafe", "*", 20).channels.map { it.name })
        // Another source's filter finds nothing; the limit cuts the list.
        assertEquals(SearchResult.EMPTY, search.searchCatalogue("bbc", "p2", 20))
        assertEquals(1, search.searchCatalogue("a", "*", 1).channels.size)

        // The guide: the current generation's programmes in the window, each with its channel.
        @Suppress("UNCHECKED_CAST")
        val hits = search.searchGuide(10, now, "match of", "*") as List<Pair<GuideSearchRow, ChannelEntity>>
        assertEquals(listOf("Match of the Day" to "BBC One HD"), hits.map { it.first.title to it.second.name })
        assertEquals(listOf("Newsnight"), (search.searchGuide(10, now, "newsnight", "p1") as List<Pair<GuideSearchRow, ChannelEntity>>).map { it.first.title })
    }

    @Test
    fun aQueryWithoutWordsFindsNothing() = runBlocking {
        val search = synced()
        assertEquals(SearchResult.EMPTY, search.searchCatalogue("", "*", 20))
        assertEquals(SearchResult.EMPTY, search.searchCatalogue("  -  ", "*", 20))
        assertEquals(emptyList<Any>(), search.searchGuide(10, now, " ", "*"))
    }
}
