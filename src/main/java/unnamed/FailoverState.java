/*
 * Type of the player screen's failover state (PlaybackUiState.failover). PlaybackUiState only
 * stores, compares, hashes and prints it; the tree shows none of its members and nothing
 * implements it yet.
 */
package unnamed;

public interface FailoverState {
}
