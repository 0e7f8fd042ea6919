/*
 * A source's film-and-series home (MediaCardRepository) in the running program, over the graph's
 * content repository, the watch history and the stored artwork: its rows are the source's
 * half-watched movie (minutes left), a genre card per kind with its first title's poster, and the
 * newest titles of both kinds, newest first; watching on and refreshing rebuilds the row.
 */
package unnamed

import android.os.Looper
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SourceHomeJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun theSourcesHomeShowsItsRows() {
        val graph = app.graph
        val db = graph.database
        val codec = graph.catalogueStore
        fun progress(position: Long) = PlaybackProgress("main", "s1|501", "s1", "501", "MOVIE", null, position, 5_700_000L, false, 5L, false)
        runBlocking {
            db.getSourceDao().insert(SourceEntity("s1", "M3U", "s1", codec.encrypt("http://localhost:9/list.m3u"), priority = 0, createdAt = 1L, syncState = "OK"))
            db.useWriterConnection { c ->
                c.usePrepared("INSERT INTO movie (source_id, remote_key, category_remote_id, title, year, poster_url, added_at, sort, content_hash, raw_title) " +
                    "VALUES ('s1', '501', '10', 'The Glass Harbour', 2021, 'http://img/harbour.jpg', 200, 0, 0, 'x')") { it.step() }
                c.usePrepared("INSERT INTO series (source_id, remote_key, category_remote_id, title, year, poster_url, last_modified, sort, content_hash, raw_title) " +
                    "VALUES ('s1', '77', '20', 'Orchard Lane', 2020, 'http://img/orchard.jpg', 300, 0, 0, 'x')") { it.step() }
                c.usePrepared("INSERT INTO category (source_id, media_type, remote_id, name, sort) VALUES ('s1', 'MOVIE', '10', 'Drama', 0), ('s1', 'SERIES', '20', 'Drama', 0)") { it.step() }
            }
            db.getWatchProgressDao().upsertAll(listOf(progress(1_800_000L)))
        }
        val content = graph.contentRepository()
        val home = MediaCardRepository("s1", graph.repositories.sources(), content, HomeProgress(db, content.deviceIdProvider), HomeArtwork(db), null)
        fun state(): MediaCardsState? {
            val deadline = System.currentTimeMillis() + 5_000
            while (home.uiState.value == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return home.uiState.value as MediaCardsState?
        }
        val shown = state()!!
        assertEquals(listOf("The Glass Harbour" to 65), shown.continueWatching.map { it.title to it.remainingMin })
        assertEquals(listOf("s1|77" to "Orchard Lane", "s1|501" to "The Glass Harbour"), shown.recent.map { it.contentKey to it.title })
        assertEquals(listOf("DRAMA" to "http://img/harbour.jpg", "NEW" to null, "DRAMA" to "http://img/orchard.jpg", "NEW" to null),
            shown.genres.map { it.id to it.artwork.url })
        // Watched on, then refreshed: the row is built again.
        runBlocking { db.getWatchProgressDao().upsertAll(listOf(progress(3_600_000L))) }
        home.uiStateSource.value = null
        home.refresh()
        assertEquals(listOf(35), state()!!.continueWatching.map { it.remainingMin })
    }
}
