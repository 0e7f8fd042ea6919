/*
 * Restart block of BrowseGateKt.ChipLabel: draws the tinted icon again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

/**
 * Reruns BrowseGateKt.ChipLabel when Compose recomposes that call's scope alone, passing back the
 * icon, colour, size, modifier and masks it captured from the original call.
 */
public final class ChipRestartBlock implements BiCallback {
    private final ImageVector icon;
    private final long color;
    private final float size;
    private final Modifier modifier;
    /**
     * The caller's original change mask, kept so the rerun starts from the same flags.
     */
    private final int changed;
    private final int defaults;

    public ChipRestartBlock(ImageVector icon, long color, float size, Modifier modifier, int changed, int defaults) {
        this.icon = icon;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is ORed in before updateChangedFlags, so the rerun is marked as forced rather than
        // skipped as unchanged.
        BrowseGateKt.ChipLabel(icon, color, size, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
