/*
 * The state of a bulk change in the matching workspace (MatchWorkspaceUiState.bulk, null when
 * none runs), as a family of states: the workspace only stores and compares it, so the interface
 * has no members.
 */
package unnamed;

public interface BulkState {
}
