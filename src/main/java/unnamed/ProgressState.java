/*
 * The progress of the matching workspace's feed setup (MatchWorkspaceUiState.feedSetup), as a
 * sealed family: DispatchFunction's kind 2 turns a suggestion result into not-premium, done
 * (count, total, detail) or failed (code, message, details). Each member carries its own data; the
 * interface has none.
 */
package unnamed;

public interface ProgressState {
}
