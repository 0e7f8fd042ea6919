/*
 * The content reads of two panel sources in the running program, through the graph's
 * ContentRepository (AppContainer.contentRepository()): each source's newest movies and series
 * (newest by the panel's date first, undated titles after them), a movie's variants linked in
 * vod_variant, favourites kept per source, and the recent channels of every source; and the
 * all-sources index (playlist "*": LineupRepository's live lineup and the VOD merge's lineups).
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
    /**
     * The all-sources index ("*") of two panels listing the same channels and titles: the live
     * lineup merges each channel's two rows into one entry (the first source's row shown), the
     * categories by name; the VOD merge's lineups page the movies once each; the newest titles of
     * both sources come once per title; the lineup is saved, an unreadable saved copy is rebuilt,
     * and a removed source leaves its rows out of the next read.
     */
    @Test
    fun allSourcesIndexOfTwoSources() = runBlocking {
        val sources = app.graph.repositories.sources()
        val content = app.graph.contentRepository()
        val db = app.graph.database
        val panels = List(2) { n ->
            val dir = Files.createTempDirectory("panel").toFile()
            PanelStub(dir).start().also {
                PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis())
                if (n == 1) File(dir, "live_streams.json").apply {
                    writeText(readText().dropLast(1) + """,{"num":4,"name":"UK: BBC Two FHD","stream_id":104,"category_id":"1"}]""")
                }
            }
        }
        try {
            val ids = panels.map { sources.createSource(ServerType.XTREAM, "", it.baseUrl, "user", "pass") }
            for (id in ids) assertTrue(sources.refreshSource(id, true).ok)
            assertEquals(MergeOutcome.BUILT, app.graph.repositories.contentMerger.value.runMerge())

            // Live: BBC One HD, CNN and Sky Sports of both sources are one entry each, shown by the first source's row.
            assertEquals(listOf("m:news" to "News", "m:sport" to "Sport"), content.fetchCategories(MediaType2.LIVE, "*").map { it.remoteId to it.name })
            val all = content.fetchPage("*", null, PageCursor.START, 10).first
            assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event", "UK: BBC Two FHD"), all.map { it.name })
            assertEquals(listOf(ids[0], ids[0], ids[0], ids[1]), all.map { it.sourceId })
            assertEquals(4, content.countEntries("*"))
            assertEquals(mapOf("m:news" to 3, "m:sport" to 1), content.fetchEpisodeCounts("*"))
            // Paged one entry at a time, the cursor walks the category without repeating.
            val (first, next) = content.fetchPage("*", "m:news", PageCursor.START, 1)
            val second = content.fetchPage("*", "m:news", next, 2).first
            assertEquals(listOf("BBC One HD", "CNN International", "UK: BBC Two FHD"), (first + second).map { it.name })
            @Suppress("UNCHECKED_CAST")
            val variants = content.fetchMatches(MediaType2.LIVE, listOf("${ids[1]}|101"), false) as Map<String, List<LineupEntry>>
            assertEquals(setOf(ids[0], ids[1]), variants.getValue("${ids[1]}|101").map { it.sourceId }.toSet())

            // Movies: the merged category pages each title once; a movie's ids include its other source's copy.
            assertEquals(listOf("m:films" to "Films"), content.fetchCategories(MediaType2.MOVIE, "*").map { it.remoteId to it.name })
            assertEquals(setOf("The Matrix", "Heat"), content.loadPagedMovies("*", "m:films", PageCursor.START, 10).first.map { it.title }.toSet())
            val matrix = ids.map { db.getMovieDao().find(it, "201")!!.id }
            assertEquals(matrix, content.fetchMovieIds(ids[0], "201", true).map { it.id })
            // Newest titles of every source, once per title, newest first.
            assertEquals(listOf("Heat", "The Matrix"), content.fetchMovieFiltered(10, "*").map { it.title })
            assertEquals(listOf("Breaking Bad"), content.fetchSeriesFiltered(10, "*").map { it.title })

            // Recent channels of both sources: one entry watched in each source shows once.
            db.useWriterConnection { c ->
                for ((n, key) in listOf("101", "101").withIndex()) {
                    c.usePrepared("INSERT INTO recent_channel VALUES ('main', ?, ?, ?)") {
                        it.bindText(1, ids[n]); it.bindText(2, key); it.bindLong(3, n.toLong()); it.step()
                    }
                }
            }
            assertEquals(listOf(ids[0] to "101"), content.fetchFilteredByType(5, "*").map { it.sourceId to it.remoteKey })

            // The lineup is saved; a fresh repository over an unreadable copy builds it again.
            val saved = app.graph.orchestrator.cachePath.resolve("lineup").resolve("live.bin").toFile()
            assertTrue(saved.length() > 0)
            saved.writeText("not a lineup")
            val hub = app.graph.repositories
            val fresh = LineupRepository(db, LogSink.NONE, { System.currentTimeMillis() }, hub.vodLineups,
                LineupStorage(okio.FileSystem.SYSTEM, app.graph.orchestrator.cachePath.resolve("lineup").resolve("live.bin"), LogSink.NONE),
                app.graph.scope, KeySerializer())
            assertEquals(4, fresh.currentLineup().entryCount)
            // A guide match (updated at 7) is in the rebuilt lineup's key: the epg_match stamp "rows:latest".
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO epg_match VALUES (?, '101', 'g1', 'bbc1.uk', 'USER', 1.0, 'CONFIRMED', 5, 7)") { it.bindText(1, ids[0]); it.step() }
            }
            saved.writeText("not a lineup")
            val storage = LineupStorage(okio.FileSystem.SYSTEM, app.graph.orchestrator.cachePath.resolve("lineup").resolve("live.bin"), LogSink.NONE)
            assertEquals(4, LineupRepository(db, LogSink.NONE, { System.currentTimeMillis() }, hub.vodLineups, storage, app.graph.scope, KeySerializer()).currentLineup().entryCount)
            assertTrue(storage.loadLineup()!!.first.version.endsWith("#1:7"))

            // The second source removed: the next read rebuilds the lineup from the first alone.
            sources.deleteSource(ids[1])
            assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), content.fetchPage("*", null, PageCursor.START, 10).first.map { it.name })
            // The movie lineup was merged from both sources: a read asks the merge to run again, in the
            // background, which finds one source left and clears it.
            val deadline = System.currentTimeMillis() + 10_000
            while (content.fetchCategories(MediaType2.MOVIE, "*").isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(emptyList<CacheRow>(), content.fetchCategories(MediaType2.MOVIE, "*"))
        } finally {
            panels.forEach { it.stop() }
        }
    }
    /**
     * The parental lock's locked category ("Sport", locked as ParentalControl stores it, a PIN set)
     * is hidden in every source and in the all-sources index, with its channels; an unlocked
     * category still shows.
     */
    @Test
    fun parentalLockHidesALockedCategoryInEverySource() = runBlocking {
        val db = app.graph.database
        db.getKvDao().put(SettingWrite("parental.pin", ":00:x:00"))
        db.getKvDao().put(SettingWrite("parental.locked", "LIVE|sport"))
        val sources = app.graph.repositories.sources()
        val content = app.graph.contentRepository()
        val panels = List(2) {
            val dir = Files.createTempDirectory("panel").toFile()
            PanelStub(dir).start().also { PanelStub.writeSample(dir, it.baseUrl, System.currentTimeMillis()) }
        }
        try {
            val ids = panels.map { sources.createSource(ServerType.XTREAM, "", it.baseUrl, "user", "pass") }
            for (id in ids) assertTrue(sources.refreshSource(id, true).ok)
            for (id in ids) {
                assertEquals(listOf("News"), content.fetchCategories(MediaType2.LIVE, id).map { it.name })
                assertEquals(mapOf("1" to 2, "2" to 0), content.fetchEpisodeCounts(id))
            }
            assertEquals(listOf("m:news"), content.fetchCategories(MediaType2.LIVE, "*").map { it.remoteId })
            assertEquals(listOf("BBC One HD", "CNN International"), content.loadPagedChannels("*", null, PageCursor.START, 10).first.map { it.name })
            assertEquals(emptyList<ChannelEntity>(), content.loadPagedChannels(ids[0], "2", PageCursor.START, 10).first)
            // Movies have nothing locked: their category shows.
            assertEquals(listOf("Films"), content.fetchCategories(MediaType2.MOVIE, ids[1]).map { it.name })
        } finally {
            panels.forEach { it.stop() }
        }
    }
}
