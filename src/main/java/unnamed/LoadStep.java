/*
 * The step a matching workspace's load is at (MatchWorkspaceUiState.loadStep, null when no load
 * runs), as a family of states: the workspace only stores and compares it, so the interface has no
 * members and each step carries its own data.
 */
package unnamed;

public interface LoadStep {
}
