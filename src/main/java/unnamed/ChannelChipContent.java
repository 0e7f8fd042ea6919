/*
 * A match workspace row's inside (the SurfaceRow content of ChannelGuideScreens.ChannelChip): the
 * channel, its listing and how it was matched, in the header's columns, dark while focused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ChannelChipContent implements Function4<Object, Object, Object, Object, Object> {
    public final boolean checked;
    public final WorkspaceRowItem row;
    public final boolean undoable;

    public ChannelChipContent(boolean checked, WorkspaceRowItem row, boolean undoable) {
        this.checked = checked;
        this.row = row;
        this.undoable = undoable;
    }

    @Override
    public Object invoke(Object scope, Object focused, Object composer, Object changed) {
        MatchWorkspaceParts.rowColumns(row, checked, undoable, (Boolean) focused, (Composer) composer);
        return Unit.INSTANCE;
    }
}
