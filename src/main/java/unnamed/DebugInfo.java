/*
 * Type of the player screen's debug details (PlaybackUiState.debug). PlaybackUiState only stores,
 * compares, hashes and prints it; the tree shows none of its members and nothing implements it
 * yet.
 */
package unnamed;

public interface DebugInfo {
}
