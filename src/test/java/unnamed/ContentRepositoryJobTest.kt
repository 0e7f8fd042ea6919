/*
 * The content reads of the running program: a panel source synced into VersoApp's database (as in
 * SourceSyncJobTest) and read back through ContentRepository the way the screens read it —
 * categories, channel counts, series genre shelves, channel pages by category, favourites kept and
 * listed, recent channels — through the graph's ContentRepository (AppContainer.contentRepository()),
 * and the repository's rules for hidden categories, for which the test builds one over the graph's
 * database with a filter that hides the categories a test names (the program ties no filter yet).
 */
package unnamed

import com.tordavex.core.data.vod.VodGenre
import com.tordavex.core.database.VersoDatabase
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
class ContentRepositoryJobTest {
    @get:Rule val app = RunningApp()

    /** Hides the live categories named (by remote id); with none named there is no filter. */
    private class HiddenCategories(val hidden: Set<String>) : ContentFilters {
        override val state: Any? = null

        override suspend fun filterFor(type: MediaType2): ContentFilter? =
            if (hidden.isEmpty() || type != MediaType2.LIVE) null else object : ContentFilter {
                override fun hidesCategory(sourceId: String, categoryId: String, title: String?) = categoryId in hidden
                override fun hidesItem(sourceId: String, categoryId: String?) = categoryId in hidden
            }
    }

    /** Syncs panel source "p1": News (1) holds four channels, Sport (2) one. */
    private fun syncedDatabase(): VersoDatabase {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        File(dir, "live_streams.json").apply {
            writeText(readText().dropLast(1) + """,{"num":4,"name":"Al Jazeera","stream_id":104,"category_id":"1"},{"num":5,"name":"France 24","stream_id":105,"category_id":"1"}]""")
        }
        val codec = graph.catalogueStore
        val syncer = graph.repositories.contentSyncer
        runBlocking {
            db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(syncer.runSync("p1", true, 1) { _, _ -> }.ok)
        }
        panel.stop()
        return db
    }

    private fun repository(db: VersoDatabase, hidden: Set<String>) =
        ContentRepository(db, { 1_000L }, app.graph.repositories.lineupIndex, SessionStore { _, _, _, _, _ -> },
            HiddenCategories(hidden), GenreRepository(db, app.graph.orchestrator.logger, { 0L }), ProfileSelector(db))

    @Test
    fun channelsFavouritesAndRecentsOfASource() = runBlocking {
        val db = syncedDatabase()
        val repo = app.graph.contentRepository()

        assertEquals(listOf("1" to "News", "2" to "Sport"), repo.fetchCategories(MediaType2.LIVE, "p1").map { it.remoteId to it.name })
        assertEquals(mapOf("1" to 4, "2" to 1), repo.fetchEpisodeCounts("p1"))
        assertEquals(5, repo.countEntries("p1"))
        // Series genre shelves: the source's genres are brought up to date first, "Breaking Bad"
        // stands under DRAMA, and NEW always closes the list.
        assertEquals(listOf(VodGenre.DRAMA, VodGenre.NEW), repo.fetchNamedItems(MediaType2.SERIES, "p1"))
        assertEquals(listOf("Breaking Bad"), repo.fetchSeries("p1", VodGenre.DRAMA, PageCursor.START, 10).first.map { it.title })

        // The News category read as a screen pages it, three at a time, until a page comes back
        // short; an exhausted cursor gives an empty page and itself.
        val (first, afterFirst) = repo.loadPagedChannels("p1", "1", PageCursor.START, 3)
        val (second, afterSecond) = repo.loadPagedChannels("p1", "1", afterFirst, 3)
        assertEquals(listOf("BBC One HD", "CNN International", "Al Jazeera"), first.map { it.name })
        assertEquals(listOf("France 24"), second.map { it.name })
        assertEquals(Pair(emptyList<ChannelEntity>(), afterSecond), repo.loadPagedChannels("p1", "1", afterSecond, 3))
        val all = repo.loadPagedChannels("p1", null, PageCursor.START, 10).first
        assertEquals(5, all.size)
        val key = all.associate { it.name to it.remoteKey }

        // Favourites: a toggle keeps the channel (in the order they were added) and a second toggle
        // removes it.
        assertTrue(repo.saveChannelPlay("p1", key.getValue("CNN International")))
        assertTrue(repo.saveChannelPlay("p1", key.getValue("Sky Sports Main Event")))
        fun favourites() = runBlocking { db.getFavouritesDao().forProfile("main", "CHANNEL").map { it.remoteKey to it.position } }
        assertEquals(listOf(key.getValue("CNN International") to 0, key.getValue("Sky Sports Main Event") to 1), favourites())
        assertEquals(false, repo.saveChannelPlay("p1", key.getValue("CNN International")))
        assertEquals(listOf(key.getValue("Sky Sports Main Event") to 1), favourites())

        // Recent channels of the current profile, newest first; another profile's are not listed.
        db.getRecentChannelDao().insert(RecentChannelEntity("main", 10L, "p1", key.getValue("Sky Sports Main Event")))
        db.getRecentChannelDao().insert(RecentChannelEntity("main", 20L, "p1", key.getValue("BBC One HD")))
        db.getRecentChannelDao().insert(RecentChannelEntity("kids", 30L, "p1", key.getValue("France 24")))
        assertEquals(listOf("BBC One HD", "Sky Sports Main Event"), repo.fetchFilteredByType(10, "p1").map { it.name })
        assertEquals(listOf("BBC One HD"), repo.fetchFilteredByType(1, "p1").map { it.name })
    }

    @Test
    fun hiddenCategoriesAreLeftOutOfEveryRead() = runBlocking {
        val db = syncedDatabase()
        val repo = repository(db, setOf("2"))
        val sport = repository(db, emptySet()).loadPagedChannels("p1", "2", PageCursor.START, 10).first.single()

        assertEquals(listOf("1"), repo.fetchCategories(MediaType2.LIVE, "p1").map { it.remoteId })
        // A hidden category keeps its key but reports no channels, and the total leaves it out.
        assertEquals(mapOf("1" to 4, "2" to 0), repo.fetchEpisodeCounts("p1"))
        assertEquals(4, repo.countEntries("p1"))
        // Paging a hidden category ends at once with the cursor it was given.
        val cursor = PageCursor(7L, 3)
        assertEquals(Pair(emptyList<ChannelEntity>(), cursor), repo.loadPagedChannels("p1", "2", cursor, 3))
        // Paging every category three at a time: the first page loses its hidden channel, so the
        // next page is loaded at once to fill the call.
        assertEquals(listOf("BBC One HD", "CNN International", "Al Jazeera", "France 24"),
            repo.loadPagedChannels("p1", null, PageCursor.START, 3).first.map { it.name })
        // Its cursor stands after the last page read, so the call after it finds nothing more.
        val end = repo.loadPagedChannels("p1", null, PageCursor.START, 3).second
        assertEquals(emptyList<String>(), repo.loadPagedChannels("p1", null, end, 3).first.map { it.name })
        // A recent channel of a hidden category is dropped from the recent list.
        db.getRecentChannelDao().insert(RecentChannelEntity("main", 10L, "p1", sport.remoteKey))
        assertEquals(emptyList<String>(), repo.fetchFilteredByType(10, "p1").map { it.name })
    }

    /**
     * RemoteHistoryFetcher over the graph's ContentRepository: a source's movies paged after
     * the (sort, id) cursor, the next cursor at the page's last row, so the page after the last one is
     * empty and keeps the cursor.
     */
    @Test
    fun aSourcesMoviesArePagedFromTheLastRow() = runBlocking {
        val panel = app.syncedPanel()
        try {
            val fetcher = RemoteHistoryFetcher("p1", app.graph.contentRepository(), null, 2)
            val (first, afterFirst) = fetcher.fetchMovies(PageCursor.START)
            assertEquals(listOf("201", "202"), first.map { (it as MovieEntity).remoteKey })
            assertEquals(Pair(emptyList<Any>(), afterFirst), fetcher.fetchMovies(afterFirst))
        } finally {
            panel.stop()
        }
    }
}
