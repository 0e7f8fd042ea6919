/*
 * The settings root's sources state (DbActions.channelUiState): every stored source, media servers included.
 * SourceViewModel's state is the same, with its add-a-source form (form), the ids being refreshed now
 * (refreshing), the filter's values and the call rates per id (CallRateTracker's snapshot; empty
 * without one); the no-argument state is the empty one its flow starts from.
 */
package unnamed

class SourcesUiState(
    sources: List<SourceSummary>,
    @JvmField val form: SourceFormState = IdleState.INSTANCE,
    @JvmField val refreshing: Set<String> = emptySet(),
    @JvmField val filter: Map<String, Any?> = emptyMap(),
    @JvmField val rates: Map<String, Any?> = emptyMap(),
) : ProvidersUiState(sources) {
    constructor() : this(emptyList())
}
