/*
 * Movies and Series: a panel source synced into VersoApp's database (as in
 * SourceSyncJobTest); MediaBrowseViewModel over the graph's source list and content reads, with
 * the current profile's session, opens on the newest titles, pages a provider folder, switches to
 * the genre shelves and shows a shelf; the series grid lists the drama shelf.
 */
package unnamed

import com.tordavex.core.data.vod.VodGenre
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseJobTest {
    @get:Rule val app = RunningApp()

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most five seconds. */
    private fun settle(done: () -> Boolean) = app.settle(5, 0, done)

    private fun grid(type: MediaType2): MediaBrowseViewModel {
        val graph = app.graph
        val content = graph.contentRepository()
        return MediaBrowseViewModel(graph.repositories.sources(), content, type, BrowseSession(graph.database, content.deviceIdProvider),
            RefreshEvents(emptyFlow()))
    }

    @Test
    fun gridsByCategoryAndGenre() {
        app.syncedPanel().stop()

        val movies = grid(MediaType2.MOVIE)
        settle { movies.uiState.value?.hasMore == false }
        val opened = movies.uiState.value!!
        assertEquals(listOf("p1"), opened.servers.map { it.id })
        // Newest first, then the provider's folders after Recent and All.
        assertEquals(RecentCategory, opened.category)
        assertEquals(listOf("Heat", "The Matrix"), opened.items.map { it.title })
        val films = opened.categories.filterIsInstance<FolderCategory>()
        assertEquals(listOf("Films"), films.map { it.name })
        assertEquals(listOf(RecentCategory, AllCategory), opened.categories.take(2))

        // A folder pages its titles in the provider's order.
        movies.onAction(SelectCategory(films.single()))
        settle { movies.uiState.value?.let { it.category == films.single() && it.items.isNotEmpty() } == true }
        assertEquals(listOf("The Matrix", "Heat"), movies.uiState.value!!.items.map { it.title })

        // The series grid by genre shelves: the shelves of the source's genres, then a shelf's titles.
        val series = grid(MediaType2.SERIES)
        settle { series.uiState.value?.hasMore == false }
        series.onAction(ToggleCategoryMode)
        settle { series.uiState.value?.showGenres == true && series.uiState.value?.hasMore == false }
        val shelves = series.uiState.value!!.categories.filterIsInstance<GenreCategory>().map { it.genre }
        assertEquals(listOf(VodGenre.DRAMA, VodGenre.NEW), shelves)
        series.onAction(SelectCategory(GenreCategory(VodGenre.DRAMA)))
        settle { series.uiState.value?.let { it.category == GenreCategory(VodGenre.DRAMA) && it.items.isNotEmpty() } == true }
        assertEquals(listOf("Breaking Bad"), series.uiState.value!!.items.map { it.title })
        assertFalse(series.uiState.value!!.hasMore)
    }
}
