/*
 * The restart block of ChannelGuideScreens.ChannelChip: draws the row again with the arguments of
 * its last call and the caller's change bits with the "forced" bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelChipRestart implements Function2<Composer, Integer, Unit> {
    public final WorkspaceRowItem row;
    public final boolean checked;
    public final boolean undoable;
    public final Action onSelect;
    public final Modifier modifier;
    public final Action onOpenMenu;
    public final int changed;

    public ChannelChipRestart(WorkspaceRowItem row, boolean checked, boolean undoable, Action onSelect, Modifier modifier,
                              Action onOpenMenu, int changed) {
        this.row = row;
        this.checked = checked;
        this.undoable = undoable;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onOpenMenu = onOpenMenu;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ChannelGuideScreens.ChannelChip(RecomposeScopeImplKt.updateChangedFlags(changed | 1), onSelect, onOpenMenu, composer,
                modifier, row, checked, undoable);
        return Unit.INSTANCE;
    }
}
