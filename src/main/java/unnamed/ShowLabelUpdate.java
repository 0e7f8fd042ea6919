/*
 * Restart block of BrowseComponents.showLabel (kind 6): draws the team code's badge again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Keeps the label's text and the caller's change flags, so Compose can call invoke with a composer
 * to redraw the badge when this scope restarts.
 */
public final class ShowLabelUpdate implements BiCallback {
    private final String text;
    private final int changed;
    private final byte kind;

    public ShowLabelUpdate(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing in bit 0 forces showLabel to redraw even with the same text; updateChangedFlags
        // turns the saved flags into ones valid for a restarted call.
        BrowseComponents.showLabel(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
