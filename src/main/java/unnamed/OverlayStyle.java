/*
 * The player overlay's style (PlayerOverlay.playerOverlay's last argument): the full player screen
 * (FULL) or the preview's small box (COMPACT). The banner the overlay draws (ChannelCardContent, through
 * qc3) is the same in both: the first commit's banner takes a State in this place, which no caller has.
 */
package unnamed;

public enum OverlayStyle {
    FULL,
    COMPACT
}
