/*
 * What the film player's overlay (ScreenContentLambda's variant 1) draws from: the options of the
 * playing item (its row of choices), and whether the debug line shows, with its stats.
 */
package unnamed;

public final class PlayerOverlayState {
    public final PlayerOptionsState options;
    public final boolean showDebug;
    public final DebugStats debug;

    public PlayerOverlayState(PlayerOptionsState options, boolean showDebug, DebugStats debug) {
        this.options = options;
        this.showDebug = showDebug;
        this.debug = debug;
    }
}
