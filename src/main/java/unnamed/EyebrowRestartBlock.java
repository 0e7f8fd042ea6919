/*
 * Restart block of BrowseGateKt.Eyebrow: draws the eyebrow text again in the colour it resolved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Holds the values the earlier Eyebrow call received, so a recomposition can call it again with
 * the same text, colour and defaults.
 */
public final class EyebrowRestartBlock implements BiCallback {
    private final int changed;
    private final int defaults;
    private final long color;
    private final String text;

    public EyebrowRestartBlock(int changed, int defaults, long color, String text) {
        this.changed = changed;
        this.defaults = defaults;
        this.color = color;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed into the saved changed flags before updateChangedFlags, and the composer
        // handed to invoke is the one Eyebrow runs in.
        BrowseGateKt.Eyebrow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, color, (Composer) composer, text);
        return Unit.INSTANCE;
    }
}
