/*
 * Type of the player screen's offer to play a smaller quality (PlaybackUiState.askSmaller).
 * PlaybackUiState only stores, compares, hashes and prints it; the tree shows none of its members
 * and nothing implements it yet.
 */
package unnamed;

public interface QualityPrompt {
}
