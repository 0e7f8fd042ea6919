/*
 * State of the channel matching that follows a guide change, as the guides screen holds it
 * (GuidesUiState.matching; null while no matching runs). No member of it is shown in the tree.
 */
package unnamed;

public interface MatchingState {
}
