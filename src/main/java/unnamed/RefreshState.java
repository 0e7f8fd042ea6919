/*
 * The state of the matching workspace's provider refresh (MatchWorkspaceUiState.refresh): idle,
 * running over the providers, done or failed, as a family whose members carry their own data; the
 * interface has none.
 */
package unnamed;

public interface RefreshState {
}
