/*
 * Captures every argument for BinaryTableEncoder.ListingSearchContent and replays them when k is
 * called. k takes the j12 from its first argument and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScheduledRequest implements n02 {

    public final WorkspaceRowItem row;
    public final long rowValue;
    public final boolean flag;
    public final Modifier modifier;
    public final ActionCallback callback;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final int changedFlags;

    public ScheduledRequest(WorkspaceRowItem row, long rowValue, boolean flag, Modifier modifier, ActionCallback callback, Action firstAction, Action secondAction, Action thirdAction, int changedFlags) {
        this.row = row;
        this.rowValue = rowValue;
        this.flag = flag;
        this.modifier = modifier;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object k(Object o, Object o1) {
        final Composer composer = (Composer) o;
        // The low bit is forced on before the flags go through ResourceStrings.spreadBits, so a
        // changedFlags of 0 enters spreadBits as 1.
        final int updatedFlags = ResourceStrings.spreadBits(this.changedFlags | 1);
        BinaryTableEncoder.ListingSearchContent(this.row, this.rowValue, this.flag, this.modifier, this.callback, this.firstAction, this.secondAction, this.thirdAction, composer, updatedFlags);
        return cd7.a;
    }
}
