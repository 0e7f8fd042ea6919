/*
 * Refreshes the state's entry for contentKey when the repository holds that card but the first
 * matching emission of the state's list lacks it.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.lazy.LazyListItemInfo as LoadedCard
import androidx.compose.foundation.lazy.LazyListState as CardListState
import unnamed.FirstMatch as UiHelpers

internal class MediaCardLookupLambda(
    private val repository: MediaCardRepository,
    private val state: CardListState,
    private val contentKey: String,
) {
    suspend operator fun invoke() {
        val index = repository.cards.indexOfFirst { it.key == contentKey }
        // A key missing from repository.cards leaves nothing to refresh.
        if (index < 0) return
        val flow = SettingsScreens.toFlow(StateSelector(state, 3))
        // Refresh only when the first matching emission does not contain the card yet.
        @Suppress("UNCHECKED_CAST")
        val containsMatchingCard = (UiHelpers.awaitFirstMatching(
            flow = flow,
            predicate = RefreshAction(2, null, 5),
        ) as List<LoadedCard>).any { it.key == contentKey }
        if (containsMatchingCard) return
        // Passes the index found in repository.cards, not a position in the emitted list.
        CardListState.refreshAt(state, index)
    }
}

// File-private glue: the home's card row brought to the card with contentKey. The state is the row's
// LazyListState; StateSelector 3 reads its visible items (a snapshot flow through SettingsScreens.toFlow);
// the first emission with items (RefreshAction 2: a non-empty list) is checked for the card, and when it
// is not shown the row scrolls to the card's index (refreshAt = scrollToItem). The repository's cards are
// its rows' cards in the order shown: continue watching, then the newest titles.
private val MediaCardRepository.cards get() = (uiState.value as MediaCardsState?)?.let { it.continueWatching + it.recent }.orEmpty()

@Suppress("UNUSED_PARAMETER")
private fun StateSelector(state: LazyListState, kind: Int): () -> List<LazyListItemInfo> = { state.layoutInfo.visibleItemsInfo }

@Suppress("UNUSED_PARAMETER")
private fun RefreshAction(kind: Int, unused: Any?, arity: Int): suspend (Any?) -> Boolean = { (it as List<*>).isNotEmpty() }

private suspend fun LazyListState.Companion.refreshAt(state: LazyListState, index: Int) = state.scrollToItem(index)

internal object FirstMatch {
    /** The flow's first value the predicate accepts. */
    suspend fun <T> awaitFirstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}
