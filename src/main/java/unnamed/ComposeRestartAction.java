/*
 * The sports day tile's restart block (DisplayComponents.DeviceTile, kind 2): recomposing it draws the
 * tile again with the same event, callbacks and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda kept for the tile's scope: it holds each argument DeviceTile was called with and,
 * when invoked with a composer, calls DeviceTile again with them, ignoring its second argument.
 */
public final class ComposeRestartAction implements Function2 {
    public final DayTab dayTab;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * The caller's changed bits from the first call, replayed on every restart.
     */
    public final int changed;
    public final byte kind;

    public ComposeRestartAction(DayTab dayTab, Function0 onClick, Function0 onLongClick, Modifier modifier, int changed, byte kind) {
        this.dayTab = dayTab;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting the low bit makes the tile redraw instead of skipping; updateChangedFlags
        // adjusts the other parameter bits for reuse.
        DisplayComponents.DeviceTile(dayTab, onClick, onLongClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
