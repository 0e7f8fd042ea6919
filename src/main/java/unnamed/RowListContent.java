/*
 * The match workspace's lazy list content: one item per shown entry, keyed by the row's key, each
 * drawn by ProgrammeListComposer in its all-channels mode (a ChannelChip) with the screen's state,
 * callbacks, focus handle, Cache and the two focus states (the key of the row to focus next, and
 * whether that focus was given).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RowListContent implements ActionCallback3 {
    public final List entries;
    public final MatchWorkspaceUiState state;
    public final ActionCallback3 onOpen;
    public final FocusTarget focusTarget;
    public final ActionCallback3 onEvent;
    public final Cache cache;
    public final MutableState nextKey;
    public final MutableState focusGiven;

    public RowListContent(List entries, MatchWorkspaceUiState state, ActionCallback3 onOpen, FocusTarget focusTarget,
                          ActionCallback3 onEvent, Cache cache, MutableState nextKey, MutableState focusGiven) {
        this.entries = entries;
        this.state = state;
        this.onOpen = onOpen;
        this.focusTarget = focusTarget;
        this.onEvent = onEvent;
        this.cache = cache;
        this.nextKey = nextKey;
        this.focusGiven = focusGiven;
    }

    @Override
    public Object invoke(Object scope) {
        List rows = entries;
        ProgrammeListComposer row = new ProgrammeListComposer(rows, rows, state, onOpen, focusTarget, onEvent, cache, nextKey, focusGiven);
        ((LazyListScope) scope).items(rows.size(), index -> ((ListEntry) rows.get((Integer) index)).item.key, index -> null,
                (Function4) new ComposableLambdaImpl(-1246793178, true, row));
        return Unit.INSTANCE;
    }
}
