/*
 * What the player is doing, as the player screen's state (PlaybackUiState.status) reports it: idle,
 * tuning a channel, playing, reconnecting after a drop, or failed. These are the constants the tree
 * names; their order is not shown.
 */
package unnamed;

public enum PlayerStatus {
    IDLE,
    TUNING,
    PLAYING,
    RECONNECTING,
    FAILED
}
