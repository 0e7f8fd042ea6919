/*
 * Type of the player screen's failover state (PlaybackUiState.failover). PlaybackUiState only
 * stores, compares, hashes and prints it; the tree shows none of its members. The build's is the
 * stream status the player's status holder publishes (StreamStatus: reconnecting, another copy ...).
 */
package unnamed;

public interface FailoverState {
}
