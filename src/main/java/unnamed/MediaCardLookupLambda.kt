/*
 * Refreshes the state's entry for contentKey when the repository holds that card but the first
 * matching emission of the state's list lacks it.
 */
package unnamed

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
