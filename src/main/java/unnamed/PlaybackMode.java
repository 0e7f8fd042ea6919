/*
 * The player sheet's mode, as a play request asks for it and the player's UI state reports it:
 * FULL (the full player), PREVIEW (the guide's channel pick plays without navigating), HIDDEN (the
 * sheet is hidden). The callers name it PlayMode, PlayerMode and PlayerVisibility; the order of the
 * constants is not shown by the tree.
 */
package unnamed;

public enum PlaybackMode {
    FULL,
    PREVIEW,
    HIDDEN
}
