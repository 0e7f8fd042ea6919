/*
 * Type of the player screen's loading state (PlaybackUiState.loading; Function2Lambda's
 * PlayerLoadingState). PlaybackUiState only stores, compares, hashes and prints it; the tree shows
 * none of its members and nothing implements it yet.
 */
package unnamed;

public interface LoadingState {
}
