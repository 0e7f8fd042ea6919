/*
 * The state of a category batch in the matching workspace (MatchWorkspaceUiState.batch, null when
 * none runs; DispatchFunction's kind 4 puts a new one in), as a family of states: the workspace
 * only stores and compares it, so the interface has no members.
 */
package unnamed;

public interface BatchState {
}
