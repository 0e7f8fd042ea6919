/*
 * How much the player overlay's banner shows (PlayerOverlay.playerOverlay's last argument): FULL shows
 * the channel, its programme now and next with their times, and the clock; COMPACT only the channel and
 * the programme on air.
 */
package unnamed;

public enum OverlayStyle {
    FULL,
    COMPACT
}
